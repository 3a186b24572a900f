/*
 * Holds static payment-app settings; PlayUtils checks the order's app id against APP_ID before
 * starting a payment.
 */
package com.alvodex.readera.playutil;

public class IAppPaySDKConfig {
    // ===================================================请填入在爱贝商户应用中申请的应用信息

    public static final String   APP_ID   = "YOUR_APP_ID";
    public  static final String APP_NAME = "阅酷";

    // ===================================================平台公钥
    public static final String PLATP_KEY =
            "YOUR_PLATP_KEY";
}
