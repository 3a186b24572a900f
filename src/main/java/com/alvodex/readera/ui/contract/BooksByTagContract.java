/*
 * Requests books by major and tag, with the limit passed as a string. The view gets each batch
 * with a flag for bottom loading, plus a completion call with success and a hint.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BooksByTag;

import java.util.List;

public interface BooksByTagContract {

    interface View extends BaseContract.BaseView {
        void showBooksByTag(List<BooksByTag.TagBook> tagBooks, boolean isLoadBottom);
        void onLoadComplete(boolean isSuccess,String hint);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBooksByTag(String major,String tag,String limit);
    }
}
