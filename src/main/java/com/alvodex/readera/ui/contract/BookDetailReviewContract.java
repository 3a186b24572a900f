/*
 * Requests a book's reviews by book id and sort order, paged by start and limit. The view gets
 * each list with a flag for cached results.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.HotReview;

import java.util.List;

public interface BookDetailReviewContract {
    interface View extends BaseContract.BaseView {
        void showBookDetailReviewList(List<HotReview.Reviews> reviewsList, boolean isCache);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetailReviewList(String bookId, String sort, int start, int limit);
    }
}
