package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.bean.ChapterRead;

import java.util.List;

public interface BookReadContract {

    interface View extends BaseContract.BaseView {
        void showBookToc(List<BookMixAToc.mixToc.Chapters> list);

        /** chapter is 1-based; data.code 0 text, 1 no such chapter, 2 must be bought. */
        void showChapterRead(ChapterRead data, int chapter);

        /** status as BuyAlertDialog.showErrorBuyDialog takes it (0 bought). */
        void showBuyChapters(int status, String msg);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookMixAToc(String bookId);

        void getChapterRead(String bookId, int chapter);

        void buyChapter(String bookId, String chapterIds);

        /** seconds: the time read, as the server's free_time takes it. */
        void upLoadReadTime(String userId, long seconds);
    }
}
