/*
 * Shows the notice that a cancellation request went through, then sends the user back to the main
 * screen from either on-screen button or the hardware back key. onCreate binds the views, sets the
 * status bar, then fills the title and notice text. The two buttons also overwrite the stored
 * token and member flag before leaving, but the back key path leaves both as they are. Leaving
 * clears the app's tracked activities, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and a
 * showTab extra of 2, then finishes this activity.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;

/**
 * Prompt page that follows Cancellation
 */
public class CancellationSuccessActivity extends BaseActivity {

    @BindView(R.id.text_center)
    public TextView mText_center;
    @BindView(R.id.text)
    public TextView mText;             //main prompt

    /**
     * Set prompts for cancellation
     */

    public final void setCancellationText() {
        mText_center.setText("注销账户-申请成功");
        // The notice is built as HTML so the font tag can color the review-period number, and
        // Html.fromHtml below turns it into styled text.
        String guide = "我们将在" + "<font color =\"#070CFC\">" + "3" + "</font>" + "天内审核您的注销申请，审核完成后将为您注销该账号。\n" + "账号注销后，再次使用该账号无法直接登录，将被视为新注册用户。";
        mText.setText(Html.fromHtml(guide));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setCancellationText, which writes to the bound text views.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        setCancellationText();
    }

    /**
     * Returns to the main screen when the back key is pressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns to the main screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.clearActivities();
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Passes showTab 2 in the extras, the same value the button path below uses.
            intent.putExtra("showTab", 2);
            openActivity(intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_success;
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClick(View v) {
        // ClickHelper drops rapid repeat taps, so a double tap does not start MainActivity twice.
        if (!ClickHelper.isFastDoubleClick()) {
            Intent it = new Intent();
            switch (v.getId()) {
                case R.id.back:
                case R.id.confirm:
                    // Clear token
                    SPreferencesUtils.setToken(this, "");
                    // Clear member flag
                    SPreferencesUtils.putPreference(this, "isMember", "");

                    // Return to main page
                    MyApplication.clearActivities();
                    it.setClass(this, MainActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.putExtra("showTab", 2);
                    openActivity(it);
                    finish();
                    break;
            }
        }
    }

}
