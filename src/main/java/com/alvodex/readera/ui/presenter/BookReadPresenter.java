/*
 * Serves the reading screen: the chapter list, a chapter's text, buying chapters and reporting
 * reading time, each one a BookApi request run on the io scheduler. The first three deliver on the
 * main thread and are registered with addSubscrebe; the read-time upload is fire-and-forget. These
 * callbacks use mView directly, so they need a view attached when an answer arrives.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.bean.BuyChapters;
import com.alvodex.readera.bean.ChapterRead;
import com.alvodex.readera.ui.contract.BookReadContract;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookReadPresenter extends RxPresenter<BookReadContract.View> implements BookReadContract.Presenter<BookReadContract.View> {

    private BookApi bookApi;

    @Inject
    public BookReadPresenter(Context context, BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookMixAToc(String bookId) {
        Subscription rxSubscription = bookApi.getBookMixAToc(bookId, "chapters")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookMixAToc data) {
                        // Code 1 (no chapters) is passed to showBookToc as an empty list rather
                        // than through a separate view call, so the screen handles both cases in
                        // one place. Any code other than 0 or 1 is an error.
                        if (data.getCode() == 0) {
                            mView.showBookToc(data.mixToc.chapters);
                        } else if (data.getCode() == 1) {
                            mView.showBookToc(new ArrayList<BookMixAToc.mixToc.Chapters>());
                        } else {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChapterRead(String bookId, final int chapter) {
        // The chapter index goes to the API as text, so chapter 12 is sent as "12". It is final so
        // the observer can pass the same index back with the content.
        Subscription rxSubscription = bookApi.getChapterRead1(bookId, String.valueOf(chapter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterRead>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(ChapterRead data) {
                        // Only code -1 counts as an error; any other code, including ones not
                        // listed here, reaches showChapterRead.
                        if (data.getCode() == -1) {
                            mView.showError();
                        } else {
                            mView.showChapterRead(data, chapter);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyChapter(String bookId, String chapterIds) {
        Subscription rxSubscription = bookApi.buyChapter(bookId, chapterIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyChapters>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported through the same view call as a server
                        // answer, with a fixed status 5 and a fixed message in place of the
                        // server's status and msg.
                        mView.showBuyChapters(5, "网络错误");
                    }

                    @Override
                    public void onNext(BuyChapters data) {
                        // The server's status and message go to the view unchanged; this presenter
                        // does not interpret them.
                        mView.showBuyChapters(data.status, data.msg);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /** Not kept with the screen's requests, so that leaving the screen does not cancel it. */
    @Override
    public void upLoadReadTime(String userId, long seconds) {
        // Only subscribeOn is set, so the empty callbacks run off the main thread, and a failure
        // is dropped without telling the user.
        bookApi.upLoadReadTime("user/read_time", userId, seconds)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                    }
                });
    }
}
