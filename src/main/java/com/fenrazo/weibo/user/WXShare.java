/*
 * Shares a web page to WeChat and hands the outcome to an OnResponseListener. Both public methods
 * build the same webpage message with an optional 120×120 thumbnail and differ only in the scene.
 * A receiver is registered before the request goes out. It is removed either when WeChat rejects
 * the request or when the first response broadcast arrives, so each instance holds at most one
 * registration.
 */
package com.fenrazo.weibo.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.utils.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信网页分享: share() sends to a chat, shares() to Moments. The result comes back through the
 * "action_wx_share_response" broadcast of WXEntryActivity and goes to the listener.
 */
public class WXShare {

    private Context context;
    private OnResponseListener listener;
    /**
     * Non-null exactly while a registration is outstanding; send and onReceive both reset it, so
     * every register is matched by one unregister.
     */
    private ResponseReceiver receiver;

    public WXShare(Context context) {
        this.context = context;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public boolean share(String title, String description, String url, Bitmap bitmap) {
        return send(title, description, url, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shares(String title, String description, String url, Bitmap bitmap) {
        return send(title, description, url, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private boolean send(String title, String description, String url, Bitmap bitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A null bitmap only means the message goes out without a thumbnail.
        if (bitmap != null) {
            // 缩略图须小于32K
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            // The scaled copy is encoded as PNG and recycled once its bytes are taken.
            msg.thumbData = ShareUtils.getInstance().bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The send time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // A second share while one is pending reuses the registered receiver instead of
        // registering another.
        if (receiver == null) {
            receiver = new ResponseReceiver();
            context.registerReceiver(receiver, new IntentFilter("action_wx_share_response"));
        }
        boolean sent = MyConstants.wxApi.sendReq(req);
        // When WeChat refuses the request no response will come, so the receiver is removed here
        // rather than left registered.
        if (!sent) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        return sent;
    }

    private class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering comes first, so a single broadcast ends the session even when the
            // listener is missing or the extra cannot be read.
            context.unregisterReceiver(this);
            receiver = null;
            ShareUtils.ShareResponse response = intent.getParcelableExtra("result");
            if (listener == null || response == null) {
                return;
            }
            // Any code other than success or user cancel reaches onFail with WeChat's errStr,
            // which may be null.
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onFail(response.errStr);
            }
        }
    }
}
