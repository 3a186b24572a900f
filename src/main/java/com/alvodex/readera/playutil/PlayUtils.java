/*
 * Starts an in-app payment in two steps. toPlay asks the reader API to create an order for a user
 * and a good, doing the request on an IO thread and delivering the result on the main thread. The
 * returned order goes to iAppPlay, which builds the transaction string from the order's
 * transaction and app ids. iAppPlay launches the pay SDK only when the order's app id numerically
 * matches APP_ID. A failed request, a null order or an id mismatch each end in a toast, and the
 * result callback is not invoked.
 */
package com.alvodex.readera.playutil;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.bean.buyGoods;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.ToastUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayUtils {

    /**
     * The returned subscription is the only handle for cancelling the pending order request;
     * iPayResultCallback receives the SDK's pay result.
     */
    public static Subscription toPlay(String user_id, String good_id, final Activity activity, final IPayResultCallback iPayResultCallback){
        Subscription rxSubscription = ReaderApplication.getsInstance().getAppComponent()
                .getReaderApi()
                .buyGoods(user_id,good_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<buyGoods>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("网络错误");
                    }

                    @Override
                    public void onNext(buyGoods data) {
                        // A null order gets the same network-error toast as a failed request.
                        if (data != null){
                            iAppPlay(activity, data, iPayResultCallback);
                        }else {
                            ToastUtils.showToast("网络错误");
                        }
                    }
                });
        return rxSubscription;
    }
    
    public static void iAppPlay(Activity activity, buyGoods buyGoods, IPayResultCallback iPayResultCallback){


        // For example, transId T1 and appId 300 give "transid=T1&appid=300".
        String mTransdata =  "transid="
                + buyGoods.transId
                + "&appid="
                + buyGoods.appId;
        LogUtils.e(buyGoods.appId + ":" + IAppPaySDKConfig.APP_ID);
        // Both ids are parsed as doubles, so "0123" and "123" compare equal. A non-numeric id on
        // either side throws NumberFormatException here, before the check below.
        LogUtils.e(Double.parseDouble(buyGoods.appId) == Double.parseDouble(IAppPaySDKConfig.APP_ID));

        if (Double.parseDouble(buyGoods.appId) == Double.parseDouble(IAppPaySDKConfig.APP_ID)) {

            LogUtils.e(buyGoods);
            LogUtils.e("------------------------------------------------------");
            LogUtils.e(mTransdata);

            IAppPay.startPay(activity, mTransdata, iPayResultCallback);
        } else {
            ToastUtils.showLongToast("appid出错");
        }

    }
}
