/*
 * Asks the book API for an identity record for a device id and platform, doing the request on the
 * io scheduler and handling the answer on the Android main thread. A successful answer's id and
 * token are saved to shared preferences and then handed to the view; any stream failure reaches
 * the view's login error callback.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.Logintest;
import com.alvodex.readera.ui.contract.SplashContract;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter<SplashContract.View> {
    private BookApi bookApi;

    @Inject
    public SplashPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void normalLogin(String device_id,String platform) {

        Subscription rxSubscription = bookApi.getUDID(device_id,platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Logintest>() {
                    @Override
                    public void onNext(Logintest data) {
                        LogUtils.e("udid",data.id);
                        // Both values are written before the view is told, so anything the success
                        // callback starts already finds them under these keys.
                        SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid,data.id);
                        SharedPreferencesUtil.getInstance().putString(Constant.loginMessagetoken,data.token);
                        mView.onNormalLoginSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("login"+e.toString());
                        mView.onNormalLoginError();
                    }
                });
        // Hands the subscription to the base presenter.
        addSubscrebe(rxSubscription);
    }
}
