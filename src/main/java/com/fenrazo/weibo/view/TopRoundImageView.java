/*
 * Clips an image view to a rectangle whose top two corners are rounded by 5 dp and whose bottom
 * corners stay square. On each onDraw one reused path is reset to the view's current bounds and
 * the canvas is clipped to it, and only then does the image draw.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopRoundImageView extends AppCompatImageView {
    private Path mPath;
    private RectF mRectF;
    //四个角的圆角半径,只有上面两个角是圆角
    private float[] radii = {dp2px(5), dp2px(5), dp2px(5), dp2px(5),
            0f, 0f, 0f, 0f};
    public TopRoundImageView(Context context) {
        this(context, null);
    }

    public TopRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
    private void init() {
        mPath = new Path();
        mRectF = new RectF();

    }
    /**
     * 绘制圆角
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h =getHeight();
        mRectF.set(0, 0, w, h);

        //路径
        mPath.reset();
        mPath.addRoundRect(mRectF, radii, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the image would draw with square corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
