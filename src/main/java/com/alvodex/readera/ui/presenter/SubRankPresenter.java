/*
 * Loads one page of a ranking through BookApi and reports it to the view. The request runs on the
 * IO scheduler and its result arrives on the Android main thread, where the observer turns it into
 * showRankList, showEmptydata, showError or complete. Each callback checks mView first, since it
 * may be null by then.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.bean.Rankings;
import com.alvodex.readera.ui.contract.SubRankContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubRankPresenter extends RxPresenter<SubRankContract.View> implements SubRankContract.Presenter<SubRankContract.View> {

    private BookApi bookApi;

    @Inject
    public SubRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * One page of a rank's books, handed to the view as BooksByCats.
     */
    @Override
    public void getRankList(String id, String start, String limit) {
        Subscription rxSubscription = bookApi.getRanking(id, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Rankings>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // An Rx stream ends with either onError or onCompleted, never both, so
                            // after a failure complete() is not called.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(Rankings data) {
                if (mView == null) {
                    return;
                }
                // A missing or empty books list shows the empty state rather than an empty list.
                if (data.books == null || data.books.isEmpty()) {
                    mView.showEmptydata();
                } else {
                    // Only books is carried over into the BooksByCats the view expects.
                    BooksByCats cats = new BooksByCats();
                    cats.books = data.books;
                    mView.showRankList(cats);
                }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
