/*
 * A RecyclerView that limits an unspecified height to the screen height, accepts every nested
 * scroll start and takes over downward drags from its children. onInterceptTouchEvent stores the
 * press position on ACTION_DOWN and compares each ACTION_MOVE with it. onScrollChanged is
 * overridden with an empty body.
 */
package com.fenrazo.weibo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.utils.LogU;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        // The context is kept for onMeasure, which casts it to Activity, so this view must be
        // built with an Activity context or measuring throws ClassCastException.
        this.context = context;
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The empty body means the View implementation does not run when this view's scroll position
     * changes.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    private Context context;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED height, as given by a parent that scrolls vertically, is replaced with
        // AT_MOST at the screen height. For example, on a 2000 px tall screen, 3000 px of content
        // is measured as 2000 px and 800 px of content as 800 px.
        int heightMeasureSpec = heightSpec;
        // An UNSPECIFIED height is replaced by an AT_MOST spec with the screen height as its
        // size.
        if( MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ){
            //调用当前 activity 的 WM，获取当前设备的宽高
            Activity act = (Activity)context;
            Display display = act.getWindowManager().getDefaultDisplay();
            //获取屏幕的宽度和高度
            Point outSize = new Point();
            display.getSize(outSize);
            int screenHeight = outSize.y;
            MeasureSpec.getSize(heightSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    /**
     * Returns true for any axis, so a nested scroll from any child is accepted.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // nestedScrollAxes  滚动方向
        LogU.logDebug("nestedScrollAxes="+nestedScrollAxes);
        return true;
    }

    // 定义一个变量，来存储刚按下时的X坐标
    private float mDownPosX = 0;
    // 定义一个变量，来存储刚按下时的Y坐标
    private float mDownPosY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            final float deltaX = Math.abs(x - mDownPosX);
            final float deltaY = Math.abs(y - mDownPosY);
            // intercept downward drags
            if ((y - mDownPosY) > 0) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            mDownPosX = x;
            mDownPosY = y;
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
