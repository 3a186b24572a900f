// Stands in for the payment SDK's result callback (local payment stand-in, see IAppPay).
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
