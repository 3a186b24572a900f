/*
 * Loads pages of category books, or of a named VIP list, into a SubCategoryFragmentContract view.
 * The two public methods differ only in which BookApi request they build. Both pass that request
 * and the start offset to load, which subscribes on io, delivers on the main thread, and maps the
 * answer to showCategoryList, showEmpty, showError or complete.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.ui.contract.SubCategoryFragmentContract;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubCategoryFragmentPresenter extends RxPresenter<SubCategoryFragmentContract.View> implements SubCategoryFragmentContract.Presenter<SubCategoryFragmentContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList(String gender, String major, String minor, String type, int start, int limit) {
        // The API takes the values in the order gender, type, major, minor, which differs from
        // this method's parameter order, so keep them matched when changing either.
        load(bookApi.getBooksByCats(gender, type, major, minor, start, limit), start);
    }

    public void getVIPBookList(String name, String token, String userId, int start, int limit) {
        load(bookApi.getVIPBookList(name, token, userId, start, limit), start);
    }

    /**
     * Here start only decides the refresh flag, since the request already carries it as its
     * offset.
     */
    private void load(Observable<BooksByCats> request, final int start) {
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
                // An empty page is not shown as data. The view's showEmpty uses its own count, so
                // SubCategoryFragment shows the empty view for a first page and stops load-more
                // for a later one.
                if (data.books == null || data.books.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showCategoryList(data, start == 0);
                }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
