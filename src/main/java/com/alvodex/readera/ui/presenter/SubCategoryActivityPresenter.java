/*
 * Loads one page of books for a label from one of two BookApi sources and tells the view whether
 * that page starts a new list. The request runs on io with results on the main thread. Every
 * callback checks for an attached view first.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.ui.contract.SubCategoryActivityContract;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubCategoryActivityPresenter extends RxPresenter<SubCategoryActivityContract.View> implements SubCategoryActivityContract.Presenter<SubCategoryActivityContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBooksByLabel(String from, String label, String token, String userId, final int start, int limit) {
        // Only the exact string "original" picks getOriginalBookByLabel. Any other value,
        // including null, picks getBookCityByLabel, because equals is called on the literal.
        Observable<BooksByCats> request = "original".equals(from)
                ? bookApi.getOriginalBookByLabel(label, token, userId, start, limit)
                : bookApi.getBookCityByLabel(label, token, userId, start, limit);
        Subscription rxSubscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByCats>() {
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
                    public void onNext(BooksByCats data) {
                        if (mView == null) {
                            return;
                        }
                        // Null or empty books go to showEmpty, which leaves the view to decide
                        // whether the list is empty or has simply ended.
                        if (data.books == null || data.books.isEmpty()) {
                            mView.showEmpty();
                        } else {
                            // start is final so the observer can compare it: a request from offset
                            // 0 replaces the list, while a request from offset 20 appends to it.
                            mView.showCategoryList(data, start == 0);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
