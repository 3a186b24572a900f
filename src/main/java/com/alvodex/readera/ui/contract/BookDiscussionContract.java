/*
 * Lists discussion posts filtered by book type, block and sort, paged by start and limit. Here the
 * presenter is fixed to this contract's View instead of a type parameter.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.DiscussionList;

import java.util.List;

public interface BookDiscussionContract {

    interface View extends BaseContract.BaseView {
        void showBookDisscussionList(List<DiscussionList.PostsBean> discussionList, boolean isCache);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookDisscussionList(String bookType,String block, String sort, int start, int limit);
    }
}
