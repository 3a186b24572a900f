/*
 * Loads VIP goods for the VIP purchase view. The request runs on the io scheduler, the result
 * comes back on the Android main thread, and the subscription is handed to the base presenter's
 * addSubscrebe.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.VIPGoods;
import com.alvodex.readera.ui.contract.PlayVIPContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayVIPPresenter extends RxPresenter<PlayVIPContract.View> implements PlayVIPContract.Presenter<PlayVIPContract.View> {

    private BookApi bookApi;

    @Inject
    public PlayVIPPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getVIPGoods(String token,String user_id) {
        // The token is passed before user_id here, in the same order as this method's parameters.
        Subscription rxSubscription=bookApi.getVIPGoods(token,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VIPGoods>() {
                    @Override
                    public void onNext(VIPGoods data) {
                        // Whatever arrives is shown without a status check.
                        mView.showVIPGoods(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view, and it may be null when the
                        // throwable carries none.
                        mView.showError(e.getMessage());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyVIPGoods(String good_id) {

    }

}
