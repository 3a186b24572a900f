/*
 * Loads one review by id, then its comments through two calls: a paged list and a separate
 * best-comments list. Each feeds its own view callback, so the detail and the two comment sections
 * can arrive independently.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookReview;
import com.alvodex.readera.bean.CommentList;

public interface BookReviewDetailContract {

    interface View extends BaseContract.BaseView {
        void showBookReviewDetail(BookReview bookReview);
        void showBookReviewComments(CommentList commentList);
        void showBestComments(CommentList commentList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookReviewDetail(String reviewId);
        void getBookReviewComments(String reviewId, int start, int limit);
        void getBestComments(String reviewId);
    }
}
