/*
 * Binds the six views of BlackListActivity's layout to its fields and clears them again on unbind.
 * No click listeners are installed here; the back button's handler is set in
 * BlackListActivity.initViews.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenrazo.weibo.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class BlackListActivity_ViewBinding implements Unbinder {
    public BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view is not of the requested
        // class, so the layout must contain all six ids.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
        target.mNote_login = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNote_login'", LinearLayout.class);
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListActivity target = this.target;
        // A second unbind finds target null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.mText_center = null;
        target.refreshLayout = null;
        target.scroll = null;
        target.mNote_login = null;
        target.mRecyc = null;
    }
}
