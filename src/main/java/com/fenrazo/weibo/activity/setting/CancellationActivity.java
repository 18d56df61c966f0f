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

import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

public class CancellationActivity extends BaseActivity {

    @BindView(2131296994)
    public TextView mText_center;
    @BindView(2131296535)
    public TextView mBtn;
    @BindView(2131296908)
    public ImageView mImage;

    /**
     * Mirrors the agreement checkbox. Only the image toggle changes it, and the button proceeds
     * only while it is true.
     */
    public boolean agreed = false;

    @Override
    public int getLayoutId() {
        return 2131492899;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);

        mText_center.setText("注销账户");
    }

    @OnClick({2131296514,
            2131296535,
            2131296908,
            2131296974,
            2131296975})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        // One handler serves back, the button, the checkbox image and both agreement links, told
        // apart by view id.
        switch (view.getId()) {

            case 2131296514:
                finish();
                break;

            case 2131296535:
                // Guards against opening ResetPasswordActivity twice from a quick double tap.
                if (!ClickHelper.isFastDoubleClick()) {
                    if (agreed) {
                        intent.setClass(this, ResetPasswordActivity.class);
                        // ResetPasswordActivity is started with resettype 4. This screen then
                        // finishes, so back does not return to it.
                        intent.putExtra("resettype", 4);
                        openActivity(intent);
                        finish();
                    } else {
                        TToast.show(CancellationActivity.this, "请先阅读并同意《微播注销协议》!");
                    }
                }
                break;

            // Each toggle flips agreed together with the checkbox image and the button's color and
            // background, keeping the visuals in step with the flag.
            case 2131296908:
                if (!agreed) {
                    mImage.setImageDrawable(getResources().getDrawable(2131231586));
                    agreed = true;
                    mBtn.setTextColor(getResources().getColor(2131100159));
                    mBtn.setBackground(getResources().getDrawable(2131231502));
                } else {
                    mImage.setImageDrawable(getResources().getDrawable(2131231616));
                    agreed = false;
                    mBtn.setTextColor(getResources().getColor(2131100072));
                    mBtn.setBackground(getResources().getDrawable(2131231041));
                }
                break;

            // Both agreement links open the same page in Main2Activity.
            case 2131296974:
            case 2131296975:
                intent.setClass(this, Main2Activity.class);
                intent.putExtra("url","https://www.app-vendor.example/page/wb/logout.html");
                openActivity(intent);
                break;
        }
    }
}
