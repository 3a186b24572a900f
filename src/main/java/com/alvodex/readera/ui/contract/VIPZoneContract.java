/*
 * The presenter makes two separate requests, book city books by user id and VIP info by token and
 * user id; the view shows each result, or an empty state for the books.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.VIPInfo;
import com.alvodex.readera.bean.original.OriginalHomeList;

public interface VIPZoneContract {

    interface View extends BaseContract.BaseView {
        void showBookCityBook(OriginalHomeList data);

        void showEmptyBookCityBook();

        void showVIPInfo(VIPInfo info);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookCityBook(String userId);

        void getVIPInfo(String token, String user_id);
    }
}
