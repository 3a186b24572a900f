package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BooksByCats;

public interface SubCategoryActivityContract {

    interface View extends BaseContract.BaseView {
        void showCategoryList(BooksByCats data, boolean isRefresh);

        void showEmpty();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /** from is "original" for the original books, else the book city's. */
        void getBooksByLabel(String from, String label, String token, String userId, int start, int limit);
    }
}
