package com.alvodex.readera.original.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.original.OriginalBookList;

public interface OriginalBookListContract{

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getOriginalBook(String id, String token, int page, int rows);
    }

    /**
     * Empty results get their own callback, separate from the showError path in
     * BaseContract.BaseView.
     */
    interface View extends BaseContract.BaseView{
        void showOriginalBook(OriginalBookList originalBookList);
        void showEmptyOriginalBook();
    }

}
