/*
 * Fetches the books recommended for a given sex and hands them to the view, which merges them with
 * the local shelf. The request runs on io with callbacks on the main thread. Each callback skips
 * its work when no view is attached.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.ui.contract.RecommendContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends RxPresenter<RecommendContract.View> implements RecommendContract.Presenter<RecommendContract.View> {

    private Context mContext;
    private BookApi bookApi;

    @Inject
    public RecommendPresenter(Context context, BookApi bookApi) {
        this.mContext = context;
        this.bookApi = bookApi;
    }

    @Override
    public void getRecommendList(String sex) {
        // The sex string is passed to getRecommend unchanged; RecommendFragment reads it from
        // SettingManager.
        Subscription rxSubscription = bookApi.getRecommend(sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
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
                    public void onNext(Recommend recommend) {
                        if (mView == null) {
                            return;
                        }
                        // A null answer, ok set to false, or a null book list all go to showError,
                        // so showRecommendList never receives null. An empty but non-null list is
                        // still shown.
                        if (recommend != null && recommend.ok && recommend.books != null) {
                            mView.showRecommendList(recommend.books);
                        } else {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
