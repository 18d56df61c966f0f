/*
 * Splash screen that shows a rounded logo, spins a second image with a rotate animation and, 500
 * ms after that animation ends, opens MainActivity and closes itself. The animation listener posts
 * message 1 to mHandler, and the handler's callback does the switch. onDestroy clears pending
 * messages, so a splash destroyed during the delay does not launch the main screen. Back keeps its
 * default handling while Home is consumed.
 */
package com.fenrazo.weibo.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.utils.ImageLoaderUtils;

public class StartActivity extends BaseActivity {
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.app_meiying_logo)
    public ImageView app_meiying_logo;
    @BindView(R.id.ivlogo)
    public ImageView ivlogo;

    /**
     * Only what == 1 acts; returning false lets the Handler's own handleMessage run afterwards as
     * well.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    startMainAndFinish();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * finish keeps the splash out of the back stack, so Back from the main screen does not return
     * here.
     */
    public final void startMainAndFinish() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setPageCode("");
        ImageLoaderUtils.loadRoundedImage(this, ivlogo, R.drawable.ic_app_logo_202110);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.my_rotate_progress);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end callback is the only place in this class that sends message 1, so the
                // main screen opens only after the animation completes plus this 500 ms delay.
                mHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        app_meiying_logo.setAnimation(rotateAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        container.removeAllViews();
        // Drops a still-pending message 1 so it cannot start MainActivity after this activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the default handling, Home returns true and is consumed, and every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
