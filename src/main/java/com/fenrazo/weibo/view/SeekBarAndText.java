/*
 * Draws the current progress as a number centred above the thumb's position and relays seek bar
 * events to one listener that also gets the progress as a float. init() sets up the paint, adds
 * room above the track, and installs its own change listener on the superclass. That relay
 * forwards each event to the stored listener. onDraw places the text at the progress fraction of
 * the padded width.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that writes its progress above the thumb, with a listener that also receives the
 * progress as a float.
 */
public class SeekBarAndText extends AppCompatSeekBar {

    /**
     * Extends the platform listener, so one object receives the three usual callbacks plus
     * onProgress.
     */
    public interface OnSeekBarAndtextChangeListener extends SeekBar.OnSeekBarChangeListener {
        /**
         * progressFloat is the int progress cast to float, so it never carries a fraction.
         */
        void onProgress(SeekBar seekBar, int progress, float progressFloat);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of a "0", measured once in init; their height sets both the extra top padding and the
     * text baseline.
     */
    private final Rect textBounds = new Rect();
    /**
     * Stays null until setOnSeekBarChangeListener(OnSeekBarAndtextChangeListener) is called; every
     * relayed event checks it first.
     */
    private OnSeekBarAndtextChangeListener listener;

    public SeekBarAndText(Context context) {
        super(context);
        init();
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarAndText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the text follows the display density and the user's font
        // scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Room above the track for the text.
        textPaint.getTextBounds("0", 0, 1, textBounds);
        // If "0" measures 20 px tall, 40 px are added to the top padding, and onDraw puts the
        // baseline 10 px above the padded top.
        setPadding(getPaddingLeft(), getPaddingTop() + textBounds.height() * 2, getPaddingRight(), getPaddingBottom());
        // Passing a plain OnSeekBarChangeListener to setOnSeekBarChangeListener picks the
        // superclass method and replaces this relay, so onProgress and the drawn listener stop.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                    listener.onProgress(seekBar, progress, (float) progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * An overload, not an override: it only stores the listener, and the relay set in init does
     * the delivering.
     */
    public void setOnSeekBarChangeListener(OnSeekBarAndtextChangeListener l) {
        listener = l;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Width 500 with paddings of 20 leaves 460; progress 25 of 100 gives x = 20 + 115 = 135. A
        // max of 0 keeps the text at the left instead of dividing by zero.
        float x = getPaddingLeft() + available * (getMax() == 0 ? 0 : (float) getProgress() / getMax());
        // With CENTER alignment the number is centred on x.
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - textBounds.height() / 2f, textPaint);
    }
}
