/*
 * Loads one help post by id, then its comments through two calls: a paged comment list and a
 * separate best-comments list. Each call has a matching view callback, so the three parts can
 * arrive in any order.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookHelp;
import com.alvodex.readera.bean.CommentList;

public interface BookHelpDetailContract {

    interface View extends BaseContract.BaseView {
        void showBookHelpDetail(BookHelp bookHelp);
        void showBookHelpComments(CommentList commentList);
        void showBestComments(CommentList commentList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookHelpDetail(String helpId);
        void getBookHelpComments(String helpId, int start, int limit);
        void getBestComments(String helpId);
    }
}
