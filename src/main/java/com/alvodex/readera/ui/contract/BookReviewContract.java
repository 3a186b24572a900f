/*
 * Lists reviews by type, sort and book type, paged by start and limit. The view receives each
 * batch with a flag marking cached data.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookReviewList;

import java.util.List;

public interface BookReviewContract {

    interface View extends BaseContract.BaseView {
        void showBookReviewList(List<BookReviewList.ReviewsBean> reviewsBeanList, boolean isCache);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookReviewList(String type, String sort, String bookType,int start, int limit);
    }
}
