/*
 * A RelativeLayout that always lays its children out in a square, with the side set by the width
 * it is given.
 */
package com.fenrazo.weibo.view.imgsel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // Storing a measured size first lets getMeasuredWidth below return the width taken from
        // the incoming spec. An UNSPECIFIED width spec yields 0.
        setMeasuredDimension(width, height);

        // Both specs are rebuilt as EXACTLY at that width, so the parent's height limit is
        // ignored. For example, a 300px width with a 500px height spec measures 300x300.
        int mode = View.MeasureSpec.EXACTLY;
        int size = getMeasuredWidth();
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, mode), View.MeasureSpec.makeMeasureSpec(size, mode));
    }
}
