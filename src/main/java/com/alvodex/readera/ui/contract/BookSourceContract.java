/*
 * Requests a list of sources for a book, passing a view parameter together with the book. The view
 * shows the returned list.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookSource;

import java.util.List;

public interface BookSourceContract {

    interface View extends BaseContract.BaseView {
        void showBookSource(List<BookSource> bookSource);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookSource(String view, String book);
    }
}
