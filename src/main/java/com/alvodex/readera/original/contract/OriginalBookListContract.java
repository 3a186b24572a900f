/*
 * Pairs a paged original-book request with the view callbacks that receive its filled, empty or
 * failed outcome.
 */
package com.alvodex.readera.original.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.original.OriginalBookList;

public interface OriginalBookListContract{

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getOriginalBook(String userId, String token, int start, int limit);
    }

    interface View extends BaseContract.BaseView{
        void showOriginalBook(OriginalBookList originalBookList);
        /**
         * The presenter calls this when the response code is 1.
         */
        void showEmptyOriginalBook();
    }

}
