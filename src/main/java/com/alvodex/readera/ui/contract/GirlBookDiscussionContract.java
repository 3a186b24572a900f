/*
 * Lists discussion posts by book type and subtype, paged by start and limit. The view gets each
 * list with a flag marking cached data.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.DiscussionList;

import java.util.List;

public interface GirlBookDiscussionContract {
    interface View extends BaseContract.BaseView {
        void showGirlBookDisscussionList(List<DiscussionList.PostsBean> discussionList, boolean isCache);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getGirlBookDisscussionList(String bookType, String bookSubType, int start, int limit);
    }
}
