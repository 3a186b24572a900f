/*
 * Requests a book's discussion posts by book id and block, paged by start and limit. The view gets
 * each list with a flag marking results that came from cache.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.DiscussionList;

import java.util.List;

public interface BookDetailDiscussionContract {
    interface View extends BaseContract.BaseView {
        void showBookDetailDiscussionList(List<DiscussionList.PostsBean> postsBeanList, boolean isCache);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetailDiscussionList(String bookId, String block, int start, int limit);
    }
}
