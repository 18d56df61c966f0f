/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with matching ids
 * in the given root view. unbind sets both fields back to null.
 */
package com.fenrazo.weibo.fragment.vd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class MainVideoFragment_ViewBinding implements Unbinder {
    public MainVideoFragment target;

    @UiThread
    public MainVideoFragment_ViewBinding(MainVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainVideoFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
