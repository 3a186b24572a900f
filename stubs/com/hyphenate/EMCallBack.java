// Stands in for the chat SDK's EMCallBack (local in-memory chat, see com.hyphenate.chat.EMClient).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
