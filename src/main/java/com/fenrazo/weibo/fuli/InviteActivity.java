/*
 * Shows an in-app invitation page in a WebView and turns one navigation target of that page into a
 * native share. The saved login token is sent to the page as an X-Access-Token header. Every link
 * the page follows goes through shouldOverrideUrlLoading; when it is the site root, Share asks the
 * server for the share text, link and image and passes them, with mIUiListener, to
 * PopupWindowUtils. mIUiListener is created at the end of onCreate, and onActivityResult reuses it
 * so that results coming back from the Tencent SDK reach the same listener. The back arrow and the
 * hardware back key both step back through the WebView history before the activity is left.
 */
package com.fenrazo.weibo.fuli;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.ShareBean;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.user.OnResponseListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InviteActivity extends AppCompatActivity {

    private RelativeLayout back;
    private WebView webView;
    private String token;
    /**
     * Share text, title, link and image address, filled only by a successful share response;
     * urlToBitMap reads title, msg and url from here.
     */
    private String msg, title, url, image;
    private PopupWindow popupWindow;
    private InputStream inputStream;
    private BufferedInputStream bufferedInputStream;
    private WXShare wxShare;
    /**
     * Chooses WXShare.share when it is 0, the int default, and WXShare.shares for any other value.
     */
    private int flag;
    private MyBaseUIlistener mIUiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        new Screen().setStatusBar(this, true);
        webView = findViewById(R.id.webview);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Reads the stored token as a string, with an empty default when none is saved; Share
        // sends the same value to the share endpoint later.
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-Access-Token", token);
        webView.loadUrl("https://www.app-host.example/youshi/api/v2/invitation/youshi/inviteModel", extraHeaders);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps the WebView from navigating by itself, so
                // links other than the root address do nothing and the root address only starts
                // the share request.
                if (url != null && url.equals("http://www.app-host.example/")) {
                    showBottomDialog();
                }
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Built last in onCreate, but used only by later callbacks: the share popup and
        // onActivityResult.
        mIUiListener = new MyBaseUIlistener(InviteActivity.this);
    }


    private void showBottomDialog() {
        Share();
    }

    /**
     * Builds a new Retrofit client on each call and sends the token. On Android, Retrofit runs
     * both callbacks on the main thread, which the popup and the Toast require.
     */
    private void Share() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-host.example/youshi/")
                .build();
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        Call<ShareBean> call = shareApiService.sharService(token);
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                // A null body, as from a non-2xx reply, or isSuccess false ends the flow without
                // any message to the user; only network or parsing errors reach onFailure.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        msg = response.body().getResult().getMsg();
                        title = response.body().getResult().getTitle();
                        url = response.body().getResult().getUrl();
                        image = response.body().getResult().getImg();
                        PopupWindowUtils.getInstance().showShare(InviteActivity.this, url, image, title, msg, mIUiListener);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {
                Log.e("分享失败:", t.toString());
                Toast.makeText(InviteActivity.this, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Downloads imgurl, decodes it into a Bitmap and hands it to WXShare with the stored title,
     * msg and url. Any exception is logged and the share is skipped, including the cast failure
     * for a non-HTTP URL.
     */
    private void urlToBitMap(String imgurl) {
        try {
            URLConnection conn = new URL(imgurl).openConnection();
            // The length sizes the buffer below. getContentLength gives -1 when the length is
            // unknown, and BufferedInputStream rejects a size of 0 or less with an exception that
            // the catch handles.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            inputStream = conn.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream, length);
            Bitmap bmp = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            // BitmapFactory gives null for data it cannot decode, and then nothing is shared.
            if (bmp != null) {
                wxShare = new WXShare(InviteActivity.this);
                if (flag == 0) {
                    wxShare.share(title, msg, url, bmp);
                } else {
                    wxShare.shares(title, msg, url, bmp);
                }
                wxShare.setListener(new OnResponseListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(String message) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } catch (Exception e) {
            Log.e("保存失败:", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent, paired with the resume report in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise it falls through
        // to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is first forwarded to the Tencent SDK. For request code 10100 with one of
        // the three result codes below, the data is also given to handleResultData, in both cases
        // with mIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, intent, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(intent, mIUiListener);
            }
        }
    }
}
