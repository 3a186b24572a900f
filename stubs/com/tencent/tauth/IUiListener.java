// Stands in for the QQ sign-in SDK's IUiListener (local sign-in, see Tencent).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
