/*
 * Fetches the overall ranking list from BookApi and shows it in the view. The request is
 * subscribed on Schedulers.io and observed on the main thread; onNext passes a non-null
 * RankingList to showRankList, while onError and onCompleted end the load with showError or
 * complete.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.RankingList;
import com.alvodex.readera.ui.contract.TopRankContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopRankPresenter extends RxPresenter<TopRankContract.View> implements TopRankContract.Presenter<TopRankContract.View> {

    private BookApi bookApi;

    @Inject
    public TopRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRankList() {
        // This is the argument-free getRanking, not the paged one that takes id, start and limit.
        Subscription rxSubscription = bookApi.getRanking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingList>() {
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
                    public void onNext(RankingList data) {
                if (data != null && mView != null) {
                    mView.showRankList(data);
                }
                    }
                });
        // The subscription is registered with RxPresenter through addSubscrebe rather than kept
        // here.
        addSubscrebe(rxSubscription);
    }
}
