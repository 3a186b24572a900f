// Stands in for the payment SDK's IAppPay: a plain local stand-in that never takes money. startPay
// always reports, on the main thread, that the order was not paid.
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_ERROR = 1;
    private static String appId;

    public static void init(Activity activity, int screenOrientation, String appId) {
        IAppPay.appId = appId;
    }

    public static void startPay(Activity activity, String transdata, final IPayResultCallback callback) {
        final String info = appId == null ? "支付未初始化" : "支付未完成";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(PAY_ERROR, null, info);
            }
        });
    }
}
