/*
 * Shows a web page whose address comes from the launching Intent's "url" extra, with a back
 * control that finishes the activity. The page load is started first, and the WebView settings
 * (wide viewport, overview mode, JavaScript, and mixed content on Lollipop and later) are applied
 * after it.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.Screen;

public class Main2Activity extends BaseActivity {

    public RelativeLayout backView;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = new Screen();
        screen.setStatusBar(this,true);
        setPageCode("");
        Intent intent = getIntent();

        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        // The address is read from the "url" extra of the Intent captured in onCreate.
        String url = intent.getStringExtra("url");

        // Concatenating with "" turns a missing extra into the literal text "null" rather than
        // passing null to loadUrl.
        webView.loadUrl(""+url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


    }
}
