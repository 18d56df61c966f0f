/*
 * Reacts to the result of an IUiListener call. An error shows an authorization-failed toast.
 * Completion shows a share-succeeded toast, logs it and reports the share through
 * ShareUtils.reportShare. A cancel is only logged.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class MyBaseUIlistener implements IUiListener {
    public Context context;

    public MyBaseUIlistener(Context con) {
        this.context = con;
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
        LogU.logDebug("qq_onError  授权失败");
    }

    @Override
    public void onComplete(Object response) {

        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        LogU.logDebug("qq_mybaseui  分享成功");
        ShareUtils.reportShare(context);
    }

    @Override
    public void onCancel() {
        LogU.logDebug("qq_mybaseui  onCancel");
    }
}
