// Stands in for the QQ sign-in SDK's UiError (local sign-in, see Tencent).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
