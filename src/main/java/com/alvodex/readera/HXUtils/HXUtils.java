/*
 * Wraps the Hyphenate chat SDK as one process-wide object. init creates the instance, keeps the
 * context and sets up EaseUI so that invitations are not accepted automatically; login and logout
 * forward to EMClient. Two listeners run only after their register methods are called. On an
 * ordinary disconnect, the connection listener logs back in with credentials saved in
 * SharedPreferences, limited by the static reLoginCount. The message listener posts an EventBus
 * event for each batch of messages and shows notifications while no activity is in the foreground.
 */
package com.alvodex.readera.HXUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.support.HXMessageEvent;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HXUtils {
    /**
     * Assigned only by init; until init has run, getInstance returns null.
     */
    private static HXUtils hxUtils;
    public Context applicationContext;
    public boolean isVoiceCalling = false;
    public boolean isVideoCalling = false;
    /**
     * Re-login attempts left before the connection listener stops retrying. It is static and
     * public, so all code shares it and can change it.
     */
    public static int reLoginCount = 3;

    public synchronized static HXUtils getInstance() {
        return hxUtils;
    }

    /**
     * Each call replaces the singleton with a fresh instance. Call it before getInstance or the
     * register methods, because the re-login path reaches login through getInstance.
     */
    public static void init(Context context) {
        hxUtils = new HXUtils();
        hxUtils.applicationContext = context;

        EMOptions emOptions = new EMOptions();
        emOptions.setAcceptInvitationAlways(false);
        EaseUI.getInstance().init(context, emOptions);
    }

    public void login(String Eusername, String Epassword, EMCallBack emCallBack) {
        EMClient.getInstance().login(Eusername,Epassword,emCallBack);
    }

    /**
     * The wrapped callback reloads groups and conversations before passing success on. Progress is
     * not forwarded, and emCallBack must be non-null because the success and error paths both call
     * it.
     */
    public void logout(final EMCallBack emCallBack) {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("HXUtils", "退出聊天服务器成功！");
                emCallBack.onSuccess();
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
                Log.d("HXUtils", "登录聊天服务器失败！");
                emCallBack.onError(code, message);
            }
        });
    }

    /**
     * 注册一个监听连接状态的listener
     */
    public void regisiterConnectionListener() {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            reLoginCount = 3;
        }

        @Override
        public void onDisconnected(int error) {
            // Account removal and a login on another device are only logged; every other
            // disconnect code leads to a re-login attempt.
            if (error == EMError.USER_REMOVED) {
                LogUtils.e("环信登录:显示帐号已经被移除");
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                LogUtils.e("环信登录:显示帐号在其他设备登录");
            } else {
                LogUtils.e("环信登录:连接不到聊天服务器");
                // Credentials come from SharedPreferences; if either one is empty, nothing is
                // retried.
                String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
                String EMpassword = SharedPreferencesUtil.getInstance().getString(Constant.HX_PASSWORD);
                if (!TextUtils.isEmpty(user_id)
                        && !TextUtils.isEmpty(EMpassword)) {
                    // Example: starting from 3, three disconnects whose logins fail use up the
                    // budget. A fourth disconnect only logs, until a connect, a successful
                    // re-login or an incoming message sets the count back to 3.
                    if (reLoginCount > 0) {
                        reLoginCount--;
                        // Reaches login through getInstance, so init must have run before any
                        // disconnect arrives.
                        HXUtils.getInstance().login(user_id, EMpassword, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                LogUtils.e("LoginActivity", "onSuccess");
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                reLoginCount = 3;
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            @Override
                            public void onError(final int code, final String message) {
                                // A failed attempt is only logged; the count stays decremented, so
                                // the next disconnect may retry.
                                LogUtils.e("环信登录"+code, message);
                            }
                        });
                    }
                } else {
                    LogUtils.e("环信登录:user_id或password为空");
                }
            }
        }
    };


    /**
     * Empty; message listening is set up by registerGobalMessageListener instead.
     */
    public void registerMessageListener() {
    }

    // 注册到SDK的EMMessageListener
    public void registerGobalMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Receiving messages counts as a working connection, so the re-login budget is
            // restored.
            reLoginCount = 3;
            // One event per batch, carrying only the sender of the first message; the list must
            // not be empty.
            EventBus.getDefault().post(new HXMessageEvent(messages.get(0).getFrom()));
            for (EMMessage message : messages) {
                LogUtils.d("onMessageReceived id : " + message.getMsgId());
                // in background, do not refresh UI, notify it in notification bar
                if (!EaseUI.getInstance().hasForegroundActivies()) {
                    EaseUI.getInstance().getNotifier().onNewMsg(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            LogUtils.d("change:");
            LogUtils.d("change:" + change);
        }
    };
}
