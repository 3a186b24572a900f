package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;

/**
 * Comments for one book. Paging takes a page string as well as start and limit.
 */
public interface BookCommentContract {

    interface View extends BaseContract.BaseView{
        void showComments(BookCommentBean bookCommentBean);
        void showEmptydata();
        /**
         * Sending reports only success or failure. No payload reaches the view.
         */
        void showSendSuccess();
        void showSendError();
        void showCommentRecv(BookCommentDeatilBean detailBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getBookComments(String userId,String bookId,String page,int start,int limit);
        void sendComment(String bookid,String userId,String text);
        void sendCommentRecv(String bookId, String userId, String recvId);
        void getCommentRecv(String userId,String page,int start,int limit);
        /**
         * One call covers both directions, and isLike says which one.
         */
        void hanldeLike(String userId, String commentId, boolean isLike);
        void deleteComment(String userId, String commentId, String page);


    }

}
