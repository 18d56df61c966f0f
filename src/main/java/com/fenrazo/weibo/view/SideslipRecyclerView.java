/*
 * Lets each row be dragged left by scrolling the row view itself, as far as its children reach
 * past its right edge, and reports taps with the innermost view hit. onInterceptTouchEvent records
 * the down point and row on ACTION_DOWN, closes a row opened earlier if another is touched, and
 * takes over a mostly horizontal move. onTouchEvent then scrolls that row and snaps it open or
 * shut on release. The two handlers share touchedItem, openItem, the down and last coordinates,
 * and the sliding flag, which ACTION_DOWN resets.
 */
package com.fenrazo.weibo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose rows slide left to show the buttons laid out past their right edge. A tap
 * reports the innermost view under the finger, with the row's adapter position. One row is open
 * at a time; touching another row closes it.
 */
public class SideslipRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * While null, taps are not reported.
     */
    private OnItemClickListener listener;
    /**
     * System touch slop in pixels; it both starts a slide and separates a tap from a drag.
     */
    private final int touchSlop;
    /**
     * Row under the finger at ACTION_DOWN, or null when the touch starts outside every row.
     */
    private View touchedItem;
    /**
     * The row left open by the last release; any later down outside it closes it.
     */
    private View openItem;
    /**
     * downX and downY stay fixed for the gesture; lastX moves on each slide step, so each step
     * scrolls by the distance since the previous one.
     */
    private float downX, downY, lastX;
    private boolean sliding;

    public SideslipRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SideslipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListenre(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                touchedItem = findChildViewUnder(e.getX(), e.getY());
                // Touching the open row itself leaves it open, so its buttons can be tapped.
                if (openItem != null && openItem != touchedItem) {
                    openItem.scrollTo(0, 0);
                    openItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                // With a slop of 16, a move of 20 px sideways and 5 down starts a slide; 20
                // sideways and 25 down leaves the gesture to list scrolling.
                if (touchedItem != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    // Returning true sends the rest of the gesture to onTouchEvent here, and the
                    // children get ACTION_CANCEL.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While sliding, every event is consumed here, so the list does not scroll vertically at
        // the same time.
        if (sliding && touchedItem != null) {
            int menuWidth = menuWidth(touchedItem);
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Moving the finger left raises scrollX. With scrollX 30, lastX 200 and x now 180,
                // x becomes 50, then is clamped to between 0 and menuWidth.
                int x = touchedItem.getScrollX() + (int) (lastX - e.getX());
                touchedItem.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = e.getX();
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                // Past half the buttons' width the row stays open, otherwise it closes.
                boolean open = touchedItem.getScrollX() > menuWidth / 2;
                // With menuWidth 120, a scrollX above 60 snaps open; exactly 60 closes, because of
                // the integer half and the strict comparison.
                touchedItem.scrollTo(open ? menuWidth : 0, 0);
                openItem = open ? touchedItem : null;
                sliding = false;
            }
            return true;
        }
        // A tap is an up within the slop of the down point on both axes, reached only when no
        // slide began.
        if (e.getAction() == MotionEvent.ACTION_UP && touchedItem != null && listener != null
                && Math.abs(e.getX() - downX) < touchSlop && Math.abs(e.getY() - downY) < touchSlop) {
            int position = getChildAdapterPosition(touchedItem);
            // The finger position is moved into the row's frame before searching its children.
            View target = findTarget(touchedItem, e.getX() - touchedItem.getLeft(), e.getY() - touchedItem.getTop());
            // NO_POSITION occurs when the row no longer matches an adapter item, for example while
            // layout is pending; then no click is reported.
            if (position != NO_POSITION) {
                listener.onClick(target, position);
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * How far the row can slide: the distance its children reach past its right edge.
     */
    private int menuWidth(View item) {
        // Starts at the row's own width, so a row with no child past its edge, or a row that is
        // not a ViewGroup, gives 0. A row 400 wide with a child whose right edge is at 560 gives
        // 160.
        int right = item.getWidth();
        if (item instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) item;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() != GONE) {
                    right = Math.max(right, group.getChildAt(i).getRight());
                }
            }
        }
        return right - item.getWidth();
    }

    /**
     * The innermost visible view under (x, y), given in the coordinates of view's own frame.
     */
    private View findTarget(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Adding the group's scroll maps the point onto what an open row shows. With scrollX
            // 160, a tap at x 300 becomes 460, inside a button laid out from 400 to 560.
            float cx = x + group.getScrollX();
            float cy = y + group.getScrollY();
            // Searched from the last child down, since later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // INVISIBLE and GONE children are skipped; bounds include the left and top edges
                // and exclude the right and bottom edges.
                if (child.getVisibility() == VISIBLE && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom()) {
                    return findTarget(child, cx - child.getLeft(), cy - child.getTop());
                }
            }
        }
        // A view that is not a group, or a group with no visible child under the point, is itself
        // the target.
        return view;
    }
}
