package com.alvodex.readera.original.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.original.OriginalChapterList;

/**
 * Pairs the chapter-list presenter with the view that receives its results.
 */
public interface OriginalBookChapterListContract{

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        /**
         * Requests a single page of chapters; start and limit are passed to the API unchanged.
         */
        void getOriginalChatpters(String userId, String token, String bookId, int start, int limit);
    }

    interface View extends BaseContract.BaseView{
        void showOriginalChatpters(OriginalChapterList originalChapterList);
        void showEmptyOriginalChatpters();
    }

}
