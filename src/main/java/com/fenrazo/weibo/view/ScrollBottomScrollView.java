package com.fenrazo.weibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change, and reports once each time its content's
 * bottom edge comes into view (used for paging the list inside it).
 */
public class ScrollBottomScrollView extends NestedScrollView {

    public interface OnScrollBottomListener {
        void srollToBottom();
    }

    public interface OnScrollToBottomListener {
        void srollToBottom(int l, int t, int oldl, int oldt);
    }

    private OnScrollBottomListener bottomListener;
    private OnScrollToBottomListener scrollListener;
    /**
     * Set while the bottom is in view, so one arrival gives one callback.
     */
    private boolean atBottom;

    public ScrollBottomScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollBottomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener l) {
        bottomListener = l;
    }

    public void setOnScrollViewScrollToBottom(OnScrollToBottomListener l) {
        scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.srollToBottom(l, t, oldl, oldt);
        }
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        boolean bottom = t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (bottom && !atBottom && bottomListener != null) {
            bottomListener.srollToBottom();
        }
        atBottom = bottom;
    }
}
