package com.fenrazo.weibo.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Shows a countdown on the TextView and keeps it unclickable until the timer finishes.
 */
public class CountDownTimerUtils extends CountDownTimer {

    public TextView textView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {
        textView.setTextColor(Color.parseColor("#070CFC"));
        textView.setText("重新获取");
        // Re-enables the clicks that onTick disabled.
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division rounds down, so 59999 ms remaining shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
        textView.setTextColor(Color.parseColor("#AAAAAA"));
    }
}
