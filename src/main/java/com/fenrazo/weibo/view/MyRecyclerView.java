package com.fenrazo.weibo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that hands each scroll change to a listener. RecyclerView reports a scroll by dx/dy
 * through onScrollChanged(x, y, x - dx, y - dy), so the old and new values differ on every move.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnScrollToBottomListener {
        void srollToBottom(int horizontal, int height, int oldhor, int oldheight);
    }

    private OnScrollToBottomListener listener;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollViewScrollToBottom(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.srollToBottom(l, t, oldl, oldt);
        }
    }
}
