/*
 * Checks whether WeChat or Weibo is installed, sends web-page shares to WeChat with the app logo
 * as thumbnail, and turns bitmaps into PNG bytes. It also reports a completed share to the server.
 * pendingShareId and pendingShareContent carry the shared work from the share menu to reportShare.
 * That method reads MyConstants.shareType to choose which record request to send. ShareResponse
 * copies WeChat's BaseResp into a Parcelable, so the result can travel in a broadcast Intent.
 */
package com.fenrazo.weibo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;

/**
 * 微信分享与分享记录上报
 */
public class ShareUtils {
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_SINA = "com.sina.weibo";

    /**
     * The work being shared, set before a share menu opens (MyConstants.shareType 0) and reported
     * by reportShare once the share succeeds. pendingShareContent holds its table name.
     */
    public static String pendingShareId;
    public static String pendingShareContent;

    /**
     * The instance is created when the class loads, and the constructor is private, so getInstance
     * finds the field already set.
     */
    private static volatile ShareUtils shareUtils = new ShareUtils();

    private ShareUtils() {
    }

    public static ShareUtils getInstance() {
        if (shareUtils == null) {
            shareUtils = new ShareUtils();
        }
        return shareUtils;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstallApp(context, PACKAGE_WECHAT);
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstallApp(context, PACKAGE_SINA);
    }

    // 判断是否安装app
    public static boolean isInstallApp(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package cannot be found, and that
        // exception is taken as the answer "not installed".
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享网页到微信, with the app logo as thumbnail. scene: WXSceneSession (chat) or
     * WXSceneTimeline (Moments). Returns whether WeChat accepted the request.
     */
    public boolean shareWebpageWithDefaultThumbnail(Activity activity, String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // decodeResource returns null when the logo cannot be decoded, in which case the message
        // is sent without a thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo2);
        if (bitmap != null) {
            // The decoded logo belongs to this call only, so it is recycled once its bytes are
            // taken.
            msg.thumbData = bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // MyConstants.wxApi must be set before this call; true only means WeChat accepted the
        // request, and the share result arrives later.
        return MyConstants.wxApi.sendReq(req);
    }

    //转化为byte数组分享
    public byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value of 100, so the byte size depends only on
        // the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress has read the pixels; with needRecycle true the caller
            // must not use the bitmap again.
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 上报分享记录: a work (shareType 0) by its id and table, an author or app card by the share
     * type and my authorId. The pending work is cleared once reported; failures are only logged.
     */
    public static void reportShare(Context context) {
        String token = SPreferencesUtils.getToken(context);
        Observable<NoDataBean> request;
        // shareType 0 reports a single work by id and table; any other value is passed unchanged
        // to addAuthorShareRecord.
        if (MyConstants.shareType == 0) {
            // With no pending work id nothing is sent, so a second success callback for the same
            // share sends no second record.
            if (TextUtils.isEmpty(pendingShareId)) return;
            request = RetrofitUtils.getVideoApiService().addShareRecord(token, pendingShareId, pendingShareContent);
            // The pending work is cleared before the request finishes, so a failed report is not
            // sent again.
            pendingShareId = null;
            pendingShareContent = null;
        } else {
            // authorId is read with a String default, so it must have been stored as a string.
            String authorId = SPreferencesUtils.getPreference(context, "authorId", "").toString();
            request = RetrofitUtils.getVideoApiService().addAuthorShareRecord(token, MyConstants.shareType, authorId);
        }
        // The transformer from RxHelper runs with the application instance; the outcome is only
        // written to the log, and nothing is returned to the caller.
        request.compose(RxHelper.ioMainTransformer(MyApplication.getInstance()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        LogU.logDebug("reportShare=" + bean.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("reportShare " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 微信回调结果, carried in the "action_wx_share_response" broadcast's "result" extra.
     */
    public static class ShareResponse extends BaseResp implements Parcelable {
        /**
         * type and checkResult hold the values getType() and checkArgs() gave on the original
         * response, so the copy can return them after parceling.
         */
        private int type;
        private boolean checkResult;

        public ShareResponse(BaseResp resp) {
            this.errCode = resp.errCode;
            this.errStr = resp.errStr;
            this.transaction = resp.transaction;
            this.openId = resp.openId;
            this.type = resp.getType();
            this.checkResult = resp.checkArgs();
        }

        /**
         * Fields are read in the order writeToParcel writes them: errCode, errStr, transaction,
         * openId, type, then checkResult. A change to one side needs the same change on the other.
         */
        protected ShareResponse(Parcel in) {
            this.errCode = in.readInt();
            this.errStr = in.readString();
            this.transaction = in.readString();
            this.openId = in.readString();
            this.type = in.readInt();
            this.checkResult = in.readByte() != 0;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public boolean checkArgs() {
            return this.checkResult;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.errCode);
            dest.writeString(this.errStr);
            dest.writeString(this.transaction);
            dest.writeString(this.openId);
            dest.writeInt(this.type);
            // The boolean travels as byte 1 or 0, and the reading constructor treats any non-zero
            // byte as true.
            dest.writeByte(this.checkResult ? (byte) 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShareResponse> CREATOR = new Creator<ShareResponse>() {
            @Override
            public ShareResponse createFromParcel(Parcel source) {
                return new ShareResponse(source);
            }

            @Override
            public ShareResponse[] newArray(int size) {
                return new ShareResponse[size];
            }
        };
    }
}
