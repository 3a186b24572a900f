/*
 * Loads a book's chapter list for the chapter-list screen and turns the server's answer into one
 * view call. The request runs on the io scheduler and its callbacks on the main thread. Each
 * callback first checks that a view is attached.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.ui.contract.BookChapterListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookChapterListPresenter extends RxPresenter<BookChapterListContract.View> implements BookChapterListContract.Presenter<BookChapterListContract.View> {

    private BookApi bookApi;

    @Inject
    public BookChapterListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookChatpters(String bookId) {
        // The second argument asks getBookMixAToc for chapters; BookReadPresenter makes the same
        // call with the same argument.
        Subscription rxSubscription = bookApi.getBookMixAToc(bookId, "chapters")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(BookMixAToc data) {
                if (mView == null) {
                    return;
                }
                // Code 0 carries the chapters, code 1 means the book has none, and any other code
                // is reported as an error.
                if (data.getCode() == 0) {
                    mView.showBookToc(data.mixToc.chapters);
                } else if (data.getCode() == 1) {
                    mView.showEmptyChatpters();
                } else {
                    mView.showError();
                }
                    }
                });
        // Handed to RxPresenter so the request is tracked together with the presenter's other
        // requests.
        addSubscrebe(rxSubscription);
    }
}
