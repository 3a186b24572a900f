/*
 * Lists help posts by type and sort with start and limit paging. The view receives each batch with
 * a flag marking cached data.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookHelpList;

import java.util.List;

public interface BookHelpContract {

    interface View extends BaseContract.BaseView {
        void showBookHelpList(List<BookHelpList.HelpsBean> helpsBeanList, boolean isCache);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookHelpList(String type, String sort, int start, int limit);
    }
}
