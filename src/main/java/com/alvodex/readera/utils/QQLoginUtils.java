/*
 * Wraps the Tencent QQ SDK login and turns its callbacks into EventBus events. init creates the
 * Tencent client and the singleton, and login starts authorization. On success, BaseUIListener
 * saves the token through initOpenidAndToken, then requests the user profile and posts
 * QQUserInfoEvent. Failures and cancels post ErrorEvent tagged with the login or user-info stage.
 * The token, expiry and openid are kept in SharedPreferencesUtil; isLogined and getUserInfo treat
 * them as present only when all three are non-empty, and logout blanks them. All state is static,
 * so init must run before any other method.
 */
package com.alvodex.readera.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.QQUseInfo;
import com.alvodex.readera.bean.support.ErrorEvent;
import com.alvodex.readera.bean.support.QQLoginEvent;
import com.alvodex.readera.bean.support.QQUserInfoEvent;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QQLoginUtils {
    /**
     * This field is static but assigned in the constructor, so each new instance replaces it.
     */
    public static IUiListener loginListener;
    /**
     * Once set, this takes precedence over loginListener in login() and stays in place until it is
     * replaced.
     */
    private static IUiListener checkLoginListenr;
    private static Tencent mTencent;
    private static Context mContext;
    private static QQLoginUtils qqLoginUtils;

    public synchronized static QQLoginUtils getInstance() {

        // No lazy creation happens here, so this returns null until init has run. BaseUIListener
        // calls through this method, which means init must come first.
        return qqLoginUtils;
    }

    public static void init(Context context) {
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, context);
        mContext = context;
        qqLoginUtils = new QQLoginUtils();
    }

    public QQLoginUtils() {
        loginListener = new BaseUIListener();
    }


    /**
     * Blanking the keys makes isLogined return false. The same call also clears loginMessageid,
     * HX_PASSWORD and the HXLOGINED flag, which are unrelated to the Tencent session.
     */
    public static void logout(Activity activit) {
        mTencent.logout(activit);
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_ACCESS_TOKEN, "");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_EXPIRES_IN, "");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_OPEN_ID, "");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_NICK_NAME, "");
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_IMAGE, "");
        SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid, "");
        SharedPreferencesUtil.getInstance().putString(Constant.HX_PASSWORD, "");
        SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED, false);

    }

    public static void login(Activity activity) {
        // When the session is already valid, nothing is started and no listener fires, so a caller
        // waiting for an event gets none.
        if (!mTencent.isSessionValid()) {
            if (checkLoginListenr != null) {
                mTencent.login(activity, "all", checkLoginListenr);
            } else {
                mTencent.login(activity, "all", loginListener);
            }

        }
    }

    /**
     * Returns false without any request when any stored value is empty. Otherwise it loads the
     * stored values into the client and sends an asynchronous profile request. A true result only
     * means the request was sent; the outcome arrives through the listener.
     */
    public boolean getUserInfo(IUiListener listener) {
        boolean isSuccess = true;
        String mAccessToken = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_ACCESS_TOKEN, "");
        String mExpires = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_EXPIRES_IN, "");
        String mOpenId = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_OPEN_ID, "");
        if (TextUtils.isEmpty(mAccessToken) || TextUtils.isEmpty(mExpires) || TextUtils.isEmpty(mOpenId)) {
            isSuccess = false;
        } else {
            mTencent.setAccessToken(mAccessToken, mExpires);
            mTencent.setOpenId(mOpenId);
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(mContext.getApplicationContext(), qqToken);
            info.getUserInfo(listener);
        }
        return isSuccess;
    }

    /**
     * Only checks that the three stored values are non-empty; the stored expiry value is not
     * compared with the current time.
     */
    public static boolean isLogined() {
        boolean isLogined = true;
        String mAccessToken = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_ACCESS_TOKEN, "");
        String mExpires = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_EXPIRES_IN, "");
        String mOpenId = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_OPEN_ID, "");
        if (TextUtils.isEmpty(mAccessToken) || TextUtils.isEmpty(mExpires) || TextUtils.isEmpty(mOpenId)) {
            isLogined = false;
        }
        return isLogined;
    }

    /**
     * This is an inner class, so it needs an enclosing QQLoginUtils instance; the constructor
     * provides one.
     */
    public class BaseUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            initOpenidAndToken(jsonObject);
            // The profile request reads the values that initOpenidAndToken just stored. If nothing
            // was stored and no older values exist, getUserInfo returns false and no event is
            // posted.
            QQLoginUtils.getInstance().getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    LogUtils.e(jsonObject);
                    Gson mGson = new Gson();
                    // The JSONObject is converted to a string so Gson can map it onto QQUseInfo.
                    QQUseInfo qqUseInfo = mGson.fromJson(jsonObject.toString(), QQUseInfo.class);
                    EventBus.getDefault().post(new QQUserInfoEvent(qqUseInfo));
                }

                @Override
                public void onError(UiError uiError) {
                    EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_USERINFO_ERROR, uiError.errorMessage));
                }

                @Override
                public void onCancel() {
                    EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_USERINFO_ERROR, "取消用户信息获取"));
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_LOGIN_ERROR, uiError.errorMessage));
        }

        @Override
        public void onCancel() {
            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_LOGIN_ERROR, "取消登录"));
        }
    }

    /**
     * The QQLoginEvent is posted before the emptiness check, so subscribers see it even when
     * nothing is stored. If a key is missing or the result cannot be read, nothing is saved and a
     * login-stage ErrorEvent is posted instead.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            EventBus.getDefault().post(new QQLoginEvent(token, expires, openId));
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_ACCESS_TOKEN, token);
                SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_EXPIRES_IN, expires);
                SharedPreferencesUtil.getInstance().putString(Constant.QQ_PARAM_OPEN_ID, openId);
                // Keeps the live client in step with the stored credentials, so later calls in the
                // same process use the new token.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.QQ_LOGIN_ERROR, e.getMessage()));
        }
    }

    /**
     * 登录时授权使用
     *
     * @param listener
     */
    public void setCheckLoginListenr(IUiListener listener) {
        checkLoginListenr = listener;
    }
}
