// Stands in for the QQ sign-in SDK's UserInfo: answers the signed-in local identity's profile, a
// nickname made from the openid and an avatar URL on the configured API server (else 127.0.0.1).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token.getAccessToken() == null || openId == null || openId.isEmpty()) {
                    listener.onError(new UiError("未登录"));
                    return;
                }
                String base = System.getProperty("readera.api.url", "http://127.0.0.1").replaceAll("/+$", "");
                try {
                    listener.onComplete(new JSONObject().put("ret", 0)
                            .put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 6)))
                            .put("figureurl_qq_2", base + "/images/avatar.png"));
                } catch (JSONException e) {
                    listener.onError(new UiError(e.getMessage()));
                }
            }
        });
    }
}
