/*
 * Lets a comment screen and its presenter list, post, reply to, like and delete comments. The view
 * learns each outcome through its own callback.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;

/**
 * Comments of one book or one user (type decides), paged by start and limit.
 */
public interface BookCommentContract {

    interface View extends BaseContract.BaseView{
        void showComments(BookCommentBean bookCommentBean);
        void showEmptydata();
        void showSendSuccess();
        void showSendError();
        void showCommentRecv(BookCommentDeatilBean detailBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * start and limit page the list: limit is the page size, and start moves forward by it for
         * each next page.
         */
        void getBookComments(String type,String id,String userId,int start,int limit);
        void sendComment(String bookid,String userId,String text);
        void sendCommentRecv(String commentId, String userId, String content);
        /**
         * Loads replies to one comment, paged the same way as getBookComments.
         */
        void getCommentRecv(String commentId,String userId,int start,int limit);
        /**
         * A single call serves both directions, chosen by the isLike flag.
         */
        void hanldeLike(String commentId, String userId, boolean isLike);
        /**
         * Unlike the other calls, deleting takes a token besides the user id.
         */
        void deleteComment(String commentIds, String userId, String token);


    }

}
