// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not the SDK itself: a plain stand-in, never authorised.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
