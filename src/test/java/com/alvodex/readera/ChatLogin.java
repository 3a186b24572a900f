package com.alvodex.readera;

import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.ui.activity.ChatActivity;
import com.alvodex.readera.ui.activity.DriftBottleActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import readerbackend.ReaderBackend;
import readerbackend.State;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the state EditPersonActivity's QQ sign-in and chat login leave, and a clean chat stand-in. */
public final class ChatLogin {
    private ChatLogin() {}

    /** A new backend user signed in with QQ (prefs as the flow stores them) and logged in to the chat. */
    public static State.User signIn(ReaderBackend backend) throws Exception {
        resetChat();
        State.User u = backend.state.newUser(null, "official");
        u.qqToken = "qq-" + u.id;
        SharedPreferencesUtil p = SharedPreferencesUtil.getInstance();
        p.putString(Constant.QQ_PARAM_ACCESS_TOKEN, u.qqToken);
        p.putString(Constant.QQ_PARAM_EXPIRES_IN, "7776000");
        p.putString(Constant.QQ_PARAM_OPEN_ID, "openid-" + u.id);
        p.putString(Constant.QQ_NICK_NAME, u.nickName);
        p.putString(Constant.QQ_IMAGE, backend.url() + "/images/head_default.png");
        p.putString(Constant.loginMessageid, u.id);
        p.putString(Constant.loginMessagetoken, u.token);
        p.putString(Constant.HX_PASSWORD, u.chatPassword);
        p.putBoolean(Constant.HXLOGINED, true);
        login(u.id, u.chatPassword);
        return u;
    }

    /** Signs in, has the given users write to the user, and opens the drift screen from the find tab. */
    public static DriftBottleActivity openDrift(ReaderBackend backend, String... writers) throws Exception {
        State.User me = signIn(backend);
        for (String w : writers) EMChatManager.push(w, me.id, "你好，我是" + backend.state.user(w).nickName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.driftlayout).performClick();
        return Robolectric.buildActivity(DriftBottleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    public static void login(String id, String password) {
        HXUtils.getInstance().login(id, password, STRICT);
    }

    /** A chat callback that fails the test on an error. */
    public static final EMCallBack STRICT = new EMCallBack() {
        @Override public void onSuccess() { }
        @Override public void onError(int code, String message) { throw new AssertionError(message); }
        @Override public void onProgress(int progress, String status) { }
    };

    /** Empties the process-wide chat store and the listeners of earlier tests' screens; the app's own listener stays. */
    static void resetChat() throws Exception {
        HXUtils.getInstance().logout(STRICT);
        ((Map<?, ?>) field(EMChatManager.class, "STORE").get(null)).clear();
        ((Collection<?>) field(EMChatManager.class, "listeners").get(EMClient.getInstance().chatManager())).clear();
        field(ChatActivity.class, "listening").set(null, false);
        HXUtils.getInstance().registerGobalMessageListener();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
