/*
 * Shows the account-cancellation screen, where the user must tick an agreement box before
 * continuing. Taps on mImage toggle the agreed flag and switch the continue button's colours with
 * it. Once agreed, the continue button hands off to ResetPasswordActivity with resettype 4 and
 * closes this screen. Both agreement texts open Main2Activity with a page url extra.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

public class CancellationActivity extends BaseActivity {

    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.btn_complet)
    public TextView mBtn;
    @BindView(R.id.mImage)
    public ImageView mImage;

    /**
     * Starts false on every new instance, so the user has to tick the box again after the activity
     * is recreated.
     */
    public boolean agreed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);

        mText_center.setText("注销账户");
    }

    @OnClick({R.id.back,
            R.id.btn_complet,
            R.id.mImage,
            R.id.mText,
            R.id.mText2})
    public void onViewClick(View view) {
        // One Intent is prepared for every click, but only the branches that open another screen
        // fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.btn_complet:
                // ClickHelper.isFastDoubleClick filters repeat taps here on top of the binding's
                // debouncing, so the next screen is not opened twice.
                if (!ClickHelper.isFastDoubleClick()) {
                    if (agreed) {
                        intent.setClass(this, ResetPasswordActivity.class);
                        intent.putExtra("resettype", 4);
                        openActivity(intent);
                        // Finishing after openActivity removes this screen from the back stack, so
                        // leaving the reset flow does not land here.
                        finish();
                    } else {
                        TToast.show(CancellationActivity.this, "请先阅读并同意《微播注销协议》!");
                    }
                }
                break;

            case R.id.mImage:
                // The image and the button style always change together with agreed, so the button
                // looks active exactly when a tap on it would proceed.
                if (!agreed) {
                    mImage.setImageDrawable(getResources().getDrawable(R.drawable.private_icon_s));
                    agreed = true;
                    mBtn.setTextColor(getResources().getColor(R.color.white));
                    mBtn.setBackground(getResources().getDrawable(R.drawable.login_border_s));
                } else {
                    mImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_icon_n));
                    agreed = false;
                    mBtn.setTextColor(getResources().getColor(R.color.text_color));
                    mBtn.setBackground(getResources().getDrawable(R.drawable.btn_border_n_5dp));
                }
                break;

            case R.id.mText:
            case R.id.mText2:
                intent.setClass(this, Main2Activity.class);
                intent.putExtra("url","https://www.app-vendor.example/page/wb/logout.html");
                openActivity(intent);
                break;
        }
    }
}
