/*
 * Opens a web page chosen by the caller. The address comes from the launching intent's "url" extra
 * and is loaded into a WebView, whose settings are then adjusted. Tapping the back area finishes
 * the activity.
 */
package com.fenrazo.weibo.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.Screen;

public class Main2Activity extends AppCompatActivity {
private RelativeLayout back;
private WebView webView;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main2);
    Screen screen=new Screen();
    screen.setStatusBar(Main2Activity.this,true);
    Intent intent=getIntent();
    back=(RelativeLayout)findViewById(R.id.back) ;
    back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    webView=findViewById(R.id.webview);

     String url=intent.getStringExtra("url");
     webView.loadUrl(url+"");
     WebSettings webSettings = webView.getSettings();
     // Wide viewport together with overview mode lays pages out at their own width and zooms out
     // until that width fits the screen.
     webSettings.setUseWideViewPort(true);
     webSettings.setLoadWithOverviewMode(true);

     webSettings.setJavaScriptEnabled(true);
     // setMixedContentMode exists only from API 21, hence the version check.
     if (Build.VERSION.SDK_INT >= 21) {
         webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
     }

}
}
