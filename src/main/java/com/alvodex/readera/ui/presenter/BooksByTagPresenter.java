/*
 * Fetches the books that carry one tag for the books-by-tag screen and reports the outcome through
 * onLoadComplete, with a success flag and a message. The request runs on io, and results come back
 * on the main thread. Every callback checks that a view is still attached.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BooksByTag;
import com.alvodex.readera.ui.contract.BooksByTagContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BooksByTagPresenter extends RxPresenter<BooksByTagContract.View> implements BooksByTagContract.Presenter<BooksByTagContract.View> {

    private BookApi bookApi;

    @Inject
    public BooksByTagPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /** The first limit books carrying tag; major is not sent (BookApi.getBooksByTag takes tag, start, limit). */
    @Override
    public void getBooksByTag(String major, String tag, String limit) {
        // The offset is always "0" and limit is passed as the given text, so each call fetches
        // only the first page.
        Subscription rxSubscription = bookApi.getBooksByTag(tag, "0", limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A network failure goes through the same onLoadComplete path as an
                            // empty result, with a different message.
                            mView.onLoadComplete(false, "网络错误");
                        }
                    }

                    @Override
                    public void onNext(BooksByTag data) {
                        if (mView == null) {
                            return;
                        }
                        // A null or empty list is a failed load with a message, and no books are
                        // shown. Otherwise the books are shown first, and the success call follows
                        // with an empty message.
                        if (data.books == null || data.books.isEmpty()) {
                            mView.onLoadComplete(false, "暂无数据");
                        } else {
                            mView.showBooksByTag(data.books, false);
                            mView.onLoadComplete(true, "");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
