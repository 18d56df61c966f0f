// Stand-in for the Umeng SDK (com.umeng), not the SDK itself: a plain stand-in, nothing remote.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
