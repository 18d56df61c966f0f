package com.fenrazo.weibo.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.utils.LogU;

/**
 * LinearLayoutManager that survives RecyclerView's "Inconsistency detected" error, which a list
 * changed and notified out of step with its layout pass can raise.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogU.logError("MyLinearLayoutManager=" + e.getLocalizedMessage());
        }
    }
}
