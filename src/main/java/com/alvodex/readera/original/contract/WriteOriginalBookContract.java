package com.alvodex.readera.original.contract;

import com.alvodex.readera.base.BaseContract;

public interface WriteOriginalBookContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void upLoadOriginalBook(String user, String token, String bookName, String content, String tag);
        void upLoadOriginalChapter(String user, String token, String bookId, String title, String content);
    }

    /**
     * Both callbacks receive the server message, a success also the new book's id (null for a
     * chapter); request failures go to the base showError instead.
     */
    interface View extends BaseContract.BaseView{
        void showUpLoadSuccess(String msg, String bookId);
        void showUpLoadError(String msg);
    }
}
