// Stands in for the chat SDK's EMClient: a plain local client, no cloud. Login accepts any non-empty
// user and password (the signed-in user again answers USER_ALREADY_LOGIN); messages and
// conversations live in memory (see EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Answers through the callback at once, on the calling thread, whereas the SDK's login runs
     * asynchronously.
     */
    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty()) {
            callBack.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callBack.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        if (username.equals(currentUser)) {
            callBack.onError(EMError.USER_ALREADY_LOGIN, "already logged in");
            return;
        }
        currentUser = username;
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callBack.onSuccess();
    }

    /**
     * unbindToken is ignored and this always succeeds at once, whereas the SDK's logout runs
     * asynchronously and can report an error.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        callBack.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
