/*
 * The presenter loads a page of a ranking by id, with start and limit passed as strings; the view
 * shows the books or an empty state.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BooksByCats;

public interface SubRankContract {

    interface View extends BaseContract.BaseView {
        void showRankList(BooksByCats data);

        void showEmptydata();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRankList(String id, String start, String limit);
    }
}
