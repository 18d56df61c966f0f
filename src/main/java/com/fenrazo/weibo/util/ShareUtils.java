/*
 * Builds and sends WeChat share requests (text, image, or webpage with thumbnail) through the
 * IWXAPI taken from Constants, and shares to QQ and QQ zone by filling Tencent SDK parameter
 * Bundles. It also loads bitmaps from URLs, file paths or content Uris, checks which target apps
 * are installed, reports a share to a server with Retrofit, and writes bitmaps into the app's
 * files. For WeChat, regToWx must run before shareText, sharePic or shareUrl, because they all
 * funnel into the five-argument share, which dereferences the api field. Replies are carried as
 * ShareResponse parcels, which ResponseReceiver turns into calls on the listener. The bitmap field
 * is shared state written by returnBitMap, returnBitmap and shareWx.
 */
package com.fenrazo.weibo.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.user.OnResponseListener;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShareUtils {
    public static final String shareTitle = "微播视频";
    public static final String shareDescription = "海量高清美女";
    public static final String shareQQUrl = "http://connect.qq.com/";
    public static final String shareUrl = "http://www.share-host.example/mm/homeVideo.html?id=11495&tableName=mm_mk";

    /**
     * Created eagerly when the class loads, so getInstance hands back this same instance to every
     * caller.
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

    private Context context;
    private IWXAPI api;
    private String imgUrl;
    private OnResponseListener listener;
    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }
    private ResponseReceiver receiver;
    public static final String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    public static final String EXTRA_RESULT = "result";

    //WX-START
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    /**
     * Copies the shared Constants.api into the api field and registers the app id with it;
     * share(...) reads api, so this call is a precondition for every WeChat share.
     */
    public void regToWx(final Context context) {
        api = Constants.api;
        //将应用的appId注册到微信,记得在开启混淆的时候添加混淆(-keep class com.tencent.mm.opensdk.** { *; })
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The same string is used as the text object's content and as the message description.
     */
    public boolean shareText(String shareText, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareText;
        return share(textObject, shareText, scene);
    }

    /**
     * The 60x60 thumbnail is built before the source bitmap is recycled, so callers must not use
     * the passed bitmap afterwards; the thumbnail itself is recycled later in share via
     * bmpToByteArray.
     */
    public boolean sharePic(Bitmap bitmap, int scene) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        Bitmap thumBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
        bitmap.recycle();
        return share(imageObject, thumBmp, scene);
    }

    public boolean shareUrl(String webpageUrl, String title, Bitmap bitmap, String description,
                            int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        return share(webpage, title, bitmap, description, scene);
    }

    /**
     * Image shares carry only a thumbnail; title and description stay unset.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObject, Bitmap bitmap, int scene) {
        return share(mediaObject, null, bitmap, null, scene);
    }
    /**
     * Text shares carry only a description; no title or thumbnail.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObject, String description, int scene) {
        return share(mediaObject, null, null, description, scene);
    }
    /**
     * Null arguments leave the matching message field at the SDK default. The thumbnail is turned
     * into PNG bytes and recycled. The transaction is the current time in milliseconds, which tags
     * the request so its reply can be matched. Returns whatever sendReq reports for handing the
     * request off.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap bitmap, String description,
                          int scene) {
        // WXWebpageObject设置缩略图在此处
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (bitmap != null) {
            msg.thumbData = bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //发送到聊天界面——WXSceneSession，发送到朋友圈——WXSceneTimeline， 发送到微信收藏——WXSceneFavorite
        req.scene = scene;
        return api.sendReq(req);
    }

    //get请求连接返回bitmap对象
    public void urlToBitMap(String strUrl, final OnShareImgListener onShareImgListener) {
        URL url;
        try {
            url = new URL(strUrl);
            URLConnection urlConnection = url.openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            int nFileLength = httpURLConnection.getContentLength();
            urlConnection.connect();
            InputStream is = urlConnection.getInputStream();
            // Sizes the buffer to the reported length when known, e.g. 20480 bytes gives a
            // 20480-byte buffer; a length of -1 (unknown) falls back to the default buffer size.
            BufferedInputStream bis = nFileLength > 0 ? new BufferedInputStream(is, nFileLength) : new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            onShareImgListener.onImg(bitmap);
        } catch (IOException e) {
            LogU.e("IOException  失败:" + e.getLocalizedMessage());
        }catch (Exception e) {
            LogU.e("保存失败:" + e.getLocalizedMessage());
        }
    }

    /**
     * Shared result slot: the worker thread in returnBitMap writes it, returnBitmap and shareWx
     * overwrite it, so concurrent callers see each other's values.
     */
    Bitmap bitmap =null;
    /**
     * Downloads on a separate thread, so the platform's main-thread network check does not fire,
     * but join makes the caller block until the download ends. Returns null for a malformed URL or
     * an IO error.
     */
    public Bitmap returnBitMap(final String url) {
        bitmap = null;
        Thread thread = new Thread(new Runnable() {
            public void run () {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and falls through, returning whatever the field holds at
            // that moment, possibly null or a stale bitmap.
            Thread.currentThread().interrupt();
        }
        //网络请求在子线程中进行，结果写入成员变量bitmap，此处等待子线程结束后返回该成员变量的值
        return bitmap;
    }


    /**
     * On API 28 and below, url is treated as a file path and decoded in two passes; above that, it
     * is parsed as a content Uri, decoded at full size through a read-only descriptor, and null is
     * returned if opening or decoding fails.
     */
    public Bitmap returnBitmap(Context context, String url) {
        //根据图片的url路径获得Bitmap对象
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only pass: it fills outHeight and assigns null to the field.
            bitmap = BitmapFactory.decodeFile(url, options);
            options.inJustDecodeBounds = false;
            // Scales by height against 200 px, truncated: 1000 px high gives 5, while 150 px gives
            // 0, which is raised to 1 (no downsampling).
            int sampleSize = (int) (options.outHeight / (float) 200);
            if (sampleSize <= 0)
                sampleSize = 1;
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(url, options);
        } else {
            bitmap = null;
            ContentResolver resolver = context.getContentResolver();
            try {
                ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(Uri.parse(url), "r");
                if (parcelFileDescriptor != null) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    parcelFileDescriptor.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /*
     *@Parms activity, url(分享地址), thumbnailUrl(未使用), title(标题), description(描述), scene(分享场景)
     *@return void
     *@Describe 分享微信
     */
    public void shareWx(Activity activity, String url, String thumbnailUrl, String title, String description, int scene) {
        // Registers with WeChat on each call, then uses the bundled share_logo2 drawable as the
        // thumbnail; the boolean from shareUrl is dropped.
        ShareUtils shareUtils = ShareUtils.getInstance();
        shareUtils.regToWx(activity);
        bitmap = BitmapFactory.decodeResource(
                activity.getResources(),
                R.drawable.share_logo2);
        shareUrl(url, title, bitmap, description, scene);

    }
    //转化为byte数组分享
    public byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
       /**
        * Snapshot of a BaseResp, including its type and checkArgs result, made Parcelable so a
        * reply can travel in a broadcast Intent under EXTRA_RESULT.
        */
       public static class ShareResponse extends BaseResp implements Parcelable {
        public int errCode;
        public String errStr;
        public String transaction;
        public String openId;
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

        public int getType() {
            return this.type;
        }

        public boolean checkArgs() {
            return this.checkResult;
        }

        /**
         * The write order (int, three strings, int, byte) must match the read order in the Parcel
         * constructor below, or fields will be read into the wrong slots.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.errCode);
            dest.writeString(this.errStr);
            dest.writeString(this.transaction);
            dest.writeString(this.openId);
            dest.writeInt(this.type);
            dest.writeByte(this.checkResult ? (byte)1 : 0);
        }

        protected ShareResponse(Parcel in) {
            this.errCode = in.readInt();
            this.errStr = in.readString();
            this.transaction = in.readString();
            this.openId = in.readString();
            this.type = in.readInt();
            // Any non-zero byte restores true, mirroring the 1/0 written above.
            this.checkResult = in.readByte() != 0;
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<ShareResponse> CREATOR = new Creator<ShareResponse>() {
            public ShareResponse createFromParcel(Parcel source) {
                return new ShareResponse(source);
            }

            public ShareResponse[] newArray(int size) {
                return new ShareResponse[size];
            }
        };
    }
    /**
     * Ignores the broadcast entirely when no listener is set. ERR_OK and user cancel call
     * onSuccess or onCancel and show a toast; every other code is mapped to a message and passed
     * to onFail without a toast.
     */
    private class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShareResponse shareResponse = intent.getParcelableExtra(EXTRA_RESULT);
            String strMsg = "";
            if (listener != null) {
                if (shareResponse.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onSuccess();
                    TToast.show(context, "分享成功");
                    strMsg = " wx  分享成功 ";
                    LogU.d(strMsg);
                } else if (shareResponse.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel();
                    strMsg = " wx  分享取消 ";
                    LogU.d(strMsg);
                    TToast.show(context, "分享取消");
                } else {
                    switch (shareResponse.errCode) {
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            strMsg = "发送被拒绝";
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            strMsg = "不支持错误";
                            break;
                        default:
                            strMsg = "发送返回";
                            break;
                    }
                    LogU.d(" wx  onFail=" + strMsg);
                    listener.onFail(strMsg);
                }
            }
        }
    }

    /*
     *@Parms ShareUtils 获取网络bitmap处理接口
     *@return void
     */
    public interface OnShareImgListener {
        void onImg(Bitmap bitmap);
    }


//     WX-END

//    QQ START
    /**
     * qq平台的appid
     */
    private static final String APPID_QQ = "YOUR_QQ_APP_ID";
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_QZONE = "com.qzone";
    public static final String PACKAGE_SINA = "com.sina.weibo";

    /**
     * req_type 1 with a title, summary, target URL and a single image URL string; an empty or null
     * logoUrl is replaced by the built-in default image, and appName is the calling app's package
     * name.
     */
    public void shareQQ(final Activity activity, String appUrl, String logoUrl, String name, String cateName,
                        IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(APPID_QQ, activity.getApplicationContext());
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = "http://puep.qpic.cn/coral/Q3auHgzwzM4fgQ41VTF2rOJxdyc2ePXaG9iaftNj8iadollTKy4QHN3A/";
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", name);
        params.putString("summary", cateName);
        params.putString("targetUrl", appUrl);
        params.putString("imageUrl", logoUrl);
        params.putString("appName", activity.getPackageName());
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * Same parameters as shareQQ, except that QQ zone takes imageUrl as a string list, here always
     * holding exactly one URL.
     */
    public void shareQQZone(final Activity activity, String appUrl, String logoUrl, String name, String cateName,
                            IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(APPID_QQ, activity.getApplicationContext());
        final ArrayList<String> list = new ArrayList<>();

        if (TextUtils.isEmpty(logoUrl)) {
            list.add("http://puep.qpic.cn/coral/Q3auHgzwzM4fgQ41VTF2rOJxdyc2ePXaG9iaftNj8iadollTKy4QHN3A/");
        } else {
            list.add(logoUrl);
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", name);
        params.putString("summary", cateName);
        params.putString("targetUrl", appUrl);
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(activity, params, listener);
    }

    public static boolean isInstallAppQQ(Context context) {
        return ShareUtils.isInstallApp(context, ShareUtils.PACKAGE_MOBILE_QQ);
    }

    public static boolean isInstallAppQQZone(Context context) {
        return ShareUtils.isInstallApp(context, ShareUtils.PACKAGE_QZONE);
    }

    public static boolean isInstallAppWECHAT(Context context) {
        return ShareUtils.isInstallApp(context, ShareUtils.PACKAGE_WECHAT);
    }


    // 判断是否安装app
    public static boolean isInstallApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();// 获取packageManager

        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageName.equals(packageInfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new Retrofit client on every call and posts the stored token, which defaults to an
     * empty string when none is saved. The call is asynchronous; only failures and non-success or
     * empty bodies are logged.
     */
    public static void shareCircle(final Context context) {
        String token = SharedPreferencesUtils.getParam(context, "token", "").toString();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.share-host.example/youshi/")
                .build();

        ShareApiService service = retrofit.create(ShareApiService.class);
        Call<NoDataBean> call = service.sharecircleService(token);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {

                } else {
                    LogUtils.d("shareCircle null");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                LogUtils.d( "shareCircle onFailure="+t.getLocalizedMessage());

            }
        });
    }
    
    /**
     * Names the file with the current milliseconds plus ".jpg", so writeBitmap encodes JPEG at
     * quality 75, and places it in the app-specific Downloads directory. Returns null if creation
     * throws or the written file is empty. If a file with that name already exists, its path is
     * returned without writing.
     */
    public String saveBitmap(Context context, Bitmap mBitmap) {
        isHaveSDCard();
        if (isHaveSDCard()) {
            Environment.getExternalStorageDirectory();
        } else {
            Environment.getDataDirectory();
        }
        String strFileName = System.currentTimeMillis() + ".jpg";
        
        File imagePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), strFileName);
        if (!imagePath.exists()) {
            try {
                //在指定路径下创建文件
                imagePath.createNewFile();
                //往文件里写入字节流
                writeBitmap(imagePath, strFileName, mBitmap);
                if (imagePath.length() == 0) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

        }
        return imagePath.getAbsolutePath();
    }

    /**
     * True only for the exact MEDIA_MOUNTED state; a read-only mount counts as false.
     */
    public boolean isHaveSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }



    /**
     * Picks the encoder from the text after the last dot, lower-cased: "a.JPG" gives "jpg" and
     * JPEG at quality 75, "a.png" gives PNG. A name ending in a dot, with no dot, or with any
     * other extension writes nothing, leaving the opened file empty.
     */
    public static void writeBitmap(File imagePath, String strFileName, Bitmap mBitmap) {
        //新建文件输出流
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imagePath);
            //根据文件名获取文件扩展名
            if (strFileName != null && !"".equals(strFileName)) {
                //获取最后一个点的位置
                int lastIndex = strFileName.lastIndexOf(".");
                if (lastIndex != -1 && lastIndex + 1 < strFileName.length()) {
                    //根据扩展名选择图片编码格式
                    String extension = strFileName.substring(lastIndex + 1).toLowerCase();
                    if ("png".equals(extension)) {
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } else if ("jpg".equals(extension) || "jpeg".equals(extension)) {
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
