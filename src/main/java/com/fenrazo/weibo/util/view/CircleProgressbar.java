/*
 * Draws an arc that starts at the top and sweeps progress/100 of a full circle. startProgress
 * posts a runnable that moves progress one step every timeMillis/100 ms, reports it with the
 * listener's what tag and redraws. It reposts itself until 0 or 100 is reached, and stopProgress
 * removes it. reStartProgress resets progress to the start value for the current type before
 * starting.
 */
package com.fenrazo.weibo.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形倒计时进度条: the progress runs from 0 to 100 (COUNT) or 100 to 0 (COUNT_BACK) over the set
 * time, drawn as an arc, and reports every step to the listener.
 */
public class CircleProgressbar extends View {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ProgressType progressType = ProgressType.COUNT;
    /**
     * The default 3000 ms gives 30 ms steps; integer division makes any total under 100 ms post
     * with no delay.
     */
    private long timeMillis = 3000;
    private int progress = 0;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps at most one step scheduled, even if the task was
            // also posted from startProgress.
            removeCallbacks(this);
            progress += progressType == ProgressType.COUNT ? 1 : -1;
            // A step that leaves 0..100, such as COUNT started at 100, is clamped to the end value
            // without a report or a redraw.
            if (progress >= 0 && progress <= 100) {
                if (listener != null) {
                    listener.onProgress(listenerWhat, progress);
                }
                invalidate();
                // Reaching 0 or 100 ends the chain after its last report; counting up from 0 in
                // 3000 ms gives 100 reports, 30 ms apart.
                if (progress > 0 && progress < 100) {
                    postDelayed(this, timeMillis / 100);
                }
            } else {
                progress = progressType == ProgressType.COUNT ? 100 : 0;
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public void setTempTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * The value is not clamped here, so the next onDraw sweeps 360 * progress / 100 degrees for
     * whatever was set.
     */
    public void setTempProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    public void startProgress() {
        removeCallbacks(progressChangeTask);
        // The first step comes one interval after the call. Progress carries on from its current
        // value; reStartProgress begins again at 0 or 100.
        postDelayed(progressChangeTask, timeMillis / 100);
    }

    public void stopProgress() {
        removeCallbacks(progressChangeTask);
    }

    public void reStartProgress() {
        progress = progressType == ProgressType.COUNT ? 0 : 100;
        startProgress();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke width keeps the stroke inside the view; -90 degrees is the
        // top, and progress 25 sweeps 90 degrees clockwise.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, paint);
    }
}
