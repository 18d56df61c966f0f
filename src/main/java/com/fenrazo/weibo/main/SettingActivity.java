/*
 * Settings screen that shows the stored username and turns taps on eight views into navigation.
 * Three entries open Main2Activity with a web address in the "url" extra. Others open
 * VoucherActivity, ServiceActivity and GuanYuActivity. The logout button starts LoginActivity,
 * finishes the main activity, clears the stored token and closes this screen. Every entry except
 * back first asks ClickHelper whether the tap is a fast double click and ignores it if so.
 */
package com.fenrazo.weibo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MainActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.fuli.ServiceActivity;
import com.fenrazo.weibo.login.LoginActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.click)
    TextView click;
    @BindView(R.id.clicks)
    TextView clicks;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.gongneng)
    RelativeLayout gongneng;
    @BindView(R.id.kefu)
    RelativeLayout kefu;
    @BindView(R.id.tui)
    Button tui;
    @BindView(R.id.guanyu)
    RelativeLayout guanyu;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        setContentView(R.layout.settings_activity);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        ButterKnife.bind(this);
        // Holds an empty string when no username is stored, which leaves the phone field blank.
        phone = SharedPreferencesUtils.getParam(this, "username", "").toString();
        textPhone.setText(phone);


    }

    //点击事件
    @OnClick({R.id.back, R.id.ss, R.id.click, R.id.clicks, R.id.gongneng, R.id.kefu, R.id.tui, R.id.guanyu})
    public void onViewClicked(View view) {
        // ButterKnife routes each id listed above to this method, and the switch picks the action
        // by the clicked view's id.
        Intent intent;
        switch (view.getId()) {
            // Back skips the double-click check, so it always closes the screen at once.
            case R.id.back:
                finish();
                break;
            case R.id.ss:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    // Returning here instead of breaking means a quick second tap starts no second
                    // copy of the page.
                    return;
                }
                intent = new Intent(SettingActivity.this,Main2Activity.class);
                // The address is passed to the opened screen in the "url" extra.
                intent.putExtra("url","http://www.app.example/userpolicy/app/");
                startActivity(intent);
                break;
            case R.id.click:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(SettingActivity.this,Main2Activity.class);
                intent.putExtra("url","http://www.app.example/privacy/");
                startActivity(intent);
                break;
            case R.id.clicks:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(SettingActivity.this,Main2Activity.class);
                intent.putExtra("url","http://www.app.example/mm/user2.html");
                startActivity(intent);
                break;
            case R.id.gongneng:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(SettingActivity.this, VoucherActivity.class);
                startActivity(intent);
                break;
            case R.id.kefu:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                //客服
                intent = new Intent(SettingActivity.this, ServiceActivity.class);
                startActivity(intent);

                break;

            case R.id.tui:
                //防止双击

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing the activity held in MainActivity.aActivity removes it, so back does
                // not return to it after logout.
                MainActivity.aActivity.finish();
                //退出本页面并清空存储的token
                SharedPreferencesUtils.setParam(this,"token","");
                finish();
                break;
            case R.id.guanyu:
                //点击关于我们
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                intent = new Intent(SettingActivity.this, GuanYuActivity.class);
                startActivity(intent);
                break;
        }
    }

}
