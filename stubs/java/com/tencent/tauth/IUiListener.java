// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not the SDK itself: a plain stand-in, never authorised.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
