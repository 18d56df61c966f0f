/*
 * Draws its image centred on the middle of the text line, between the font's ascent and descent,
 * rather than on the baseline or bottom. Only draw is overridden, and every constructor passes its
 * arguments straight to ImageSpan.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    /**
     * 设置imagespan坐标位置如何根据文字居中对齐
     * @param canvas 画布
     * @param text  要替换的文本
     * @param start 起始位置
     * @param end 结束位置
     * @param x  ImageSpan的x坐标
     * @param top 此行文本的顶部位置
     * @param y  此行文本的基线
     * @param bottom  此行文本的底部位置
     * @param paint  画笔
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The text centre is y + (ascent + descent) / 2, because ascent is negative and descent is
        // positive; half the drawable's height is then subtracted, taking the bounds' bottom as
        // the height. For example, y = 100, ascent = -40, descent = 10 gives a centre of 85; a
        // drawable 30 tall then starts at 70 and spans 70 to 100. Integer division rounds toward
        // zero.
        int transY = (y + y +fontMetricsInt.descent + fontMetricsInt.ascent) / 2
                - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from affecting anything drawn on the canvas later.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Because draw is overridden, a verticalAlignment passed to any of these constructors does not
     * change where the image is drawn.
     */
    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    public CenteredImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(@NonNull Drawable b, @NonNull String source) {
        super(b, source);
    }

    public CenteredImageSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable b, @NonNull String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }
}
