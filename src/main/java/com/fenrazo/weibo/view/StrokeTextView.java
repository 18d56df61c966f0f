/*
 * Draws a TextView's text twice at the same point: first a faint translucent black, fake-bold pass
 * with a 5-pixel stroke that acts as an outline, then a plain white pass on top. Each constructor
 * keeps the TextView's own paint in m_TextPaint, and onDraw changes that paint in place instead of
 * calling super.onDraw, so the stock text drawing does not happen.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 描述:带描边的textview
 */
public class StrokeTextView extends TextView {
    /**
     * Same object the TextView returns from getPaint, so settings changed in onDraw stay on the
     * paint the TextView uses.
     */
    public TextPaint m_TextPaint;

    public StrokeTextView(Context context) {
        super(context);
        m_TextPaint = getPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_TextPaint = getPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_TextPaint = getPaint();
    }
    /*
     * 重写布局的方法
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }
    /*
     * 重写测量的方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /*
     * 重写绘图方法
     * 先画半透明的粗体描边,再在同一位置画白色文字
     */
    @Override
    public void onDraw(Canvas canvas) {
        int tx = 0;
        // The baseline is half the height plus a fixed 12 pixels, not taken from font metrics; a
        // 60-pixel-high view draws at y = 42. x is always 0, so gravity and horizontal padding are
        // not applied.
        int ty = (this.getHeight() / 2) + 12;
        m_TextPaint.setColor(Color.argb(48, 0, 0, 0));
        m_TextPaint.setStrokeWidth(5);
        m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        m_TextPaint.setFakeBoldText(true);
        canvas.drawText(getText().toString(), tx, ty, m_TextPaint);
        m_TextPaint.setColor(Color.WHITE);
        // The first pass's stroke width and fake bold are cleared before the white pass, because
        // both passes share one paint.
        m_TextPaint.setStrokeWidth(0);
        m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        m_TextPaint.setFakeBoldText(false);
        canvas.drawText(getText().toString(), tx, ty, m_TextPaint);
    }
}
