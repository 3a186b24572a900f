/*
 * Backs the goods shop screen: getGoods loads the list of goods, and buyGoods buys one by id for
 * the user stored in shared preferences. Both requests run on the io scheduler and report on the
 * Android main thread. Both pass their results to PlayContract.View without inspecting them, and
 * each subscription goes to the base presenter's addSubscrebe.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.Goods;
import com.alvodex.readera.bean.buyGoods;
import com.alvodex.readera.ui.contract.PlayContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayPresenter extends RxPresenter<PlayContract.View> implements PlayContract.Presenter<PlayContract.View> {

    private BookApi bookApi;

    @Inject
    public PlayPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    @Override
    public void getGoods() {
        Subscription rxSubscription=bookApi.getGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Goods>() {
                    @Override
                    public void onNext(Goods data) {
                        // The goods response is shown as received, with no status check.
                        mView.showGoods(data);
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        // The throwable's message, which may be null, is passed to the view as
                        // text.
                        mView.showError(e.getMessage());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyGoods(String good_id) {
        // The user id is read when the purchase starts, not when the presenter is built, so it
        // reflects whatever id is stored at that moment.
        String user_id = com.alvodex.readera.utils.SharedPreferencesUtil.getInstance().getString(com.alvodex.readera.base.Constant.loginMessageid, "");
        Subscription rxSubscription=bookApi.buyGoods(user_id,good_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<buyGoods>() {
                    @Override
                    public void onNext(buyGoods data) {
                        // Every delivered response counts as success here; only a failed request
                        // reaches showBuyGoodsError.
                        mView.showBuyGoodsSuccess(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        mView.showBuyGoodsError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
