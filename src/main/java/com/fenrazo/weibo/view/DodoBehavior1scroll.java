/*
 * A CoordinatorLayout behaviour that makes the view it is attached to follow another view's
 * vertical scrolling. It accepts only nested scrolls that are purely vertical, copies the target's
 * scrollY to the child after each scroll step, and on a fling starts the child's own fling when
 * the child is a NestedScrollView.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * 实现两个scrollview同步滑动
 */
public class DodoBehavior1scroll extends CoordinatorLayout.Behavior<View> {

    /**
     * The (Context, AttributeSet) constructor is what CoordinatorLayout uses when a behaviour is
     * named in a layout attribute.
     */
    public DodoBehavior1scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes) {
        //表示要接受控制的滑动方向，这里表示垂直方向
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);
        //获取目标滑动的距离
        child.setScrollY(target.getScrollY());
    }

    //手指离开屏幕的惯性 就是惯性滑动
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull View child, @NonNull View target, float velocityX,
                                 float velocityY, boolean consumed) {
        if (child instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) child;
            //惯性滑动，让NestedScrollView进入fling状态
            nestedScrollView.fling((int) velocityY);
        }
        // The fling is always reported as handled, even when the child is not a NestedScrollView
        // and nothing moved.
        return true;
    }
}
