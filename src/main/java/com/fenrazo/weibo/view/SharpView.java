/*
 * Draws a small filled up-pointing triangle in a fixed light gray and reports its own size to
 * layout. Both constructors call initView, which turns 10 dp and 6 dp into pixels; onMeasure and
 * onDraw then both use those two values.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrazo.weibo.utils.DensityUtils;

public class SharpView extends View {

    private Context mContext; // 上下文
    private int mWidth = 0; // 三角形底边

    private int mHeight = 0; //三角形高
    public SharpView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SharpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The base is 10 dp wide and the height is 6 dp; for example, at density 3 this gives 30
        // by 18 pixels.
        mWidth = DensityUtils.dp2px(mContext, 10) ;
        mHeight = DensityUtils.dp2px(mContext, 6) ;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#F2F3F4"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 通过画线画三角形,尖角朝上
        Path path = new Path();
        path.moveTo(0, mHeight); // 此点为多边形的起点
        path.lineTo(mWidth, mHeight);
        // Integer division puts the tip at the top center; an odd width such as 25 puts it at x =
        // 12.
        path.lineTo(mWidth / 2, 0);
        path.close(); // 使这些点构成封闭的多边形

        canvas.drawPath(path,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the view is always mWidth by mHeight whatever size
        // its layout asks for.
        setMeasuredDimension(mWidth, mHeight);
    }
}
