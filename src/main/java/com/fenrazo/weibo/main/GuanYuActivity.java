/*
 * Shows an about screen: it styles the status bar, writes the app version into a label and closes
 * itself when the back area is tapped.
 */
package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.UpUtils;

public class GuanYuActivity extends AppCompatActivity {
private RelativeLayout back;
private TextView mTextVersion;
private TextView text_name;
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guan_yu);
    Screen screen=new Screen();
    screen.setStatusBar(GuanYuActivity.this,true);
    back=(RelativeLayout)findViewById(R.id.back) ;
    text_name=(TextView)findViewById(R.id.text_name);
    mTextVersion=(TextView)findViewById(R.id.mTextVersion);

    // Prefixes the version name with "V ", so a version name 1.2 is shown as V 1.2.
    mTextVersion.setText("V "+ UpUtils.getVersionName(this));
    back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });

    }

}
