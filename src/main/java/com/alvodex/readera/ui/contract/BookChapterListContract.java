/*
 * Pairs a chapter-list screen with its presenter. The presenter asks for the chapters of a book
 * id, and the view either shows them or shows an empty state.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookMixAToc;

import java.util.List;

public interface BookChapterListContract {
   interface View extends BaseContract.BaseView{
       //显示书籍信息
       void showBookToc(List<BookMixAToc.mixToc.Chapters> chapterLists);

       //章节内容为空
       void showEmptyChatpters();
   }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getBookChatpters(String bookId);
    }
}
