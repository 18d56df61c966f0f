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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

/**
 * This is a field-only binding. BlackListActivity attaches its own listeners in initViews, so
 * unbind has no listeners to detach.
 */
public class BlackListActivity_ViewBinding implements Unbinder {
    public BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, 2131296514, "field 'back'", ImageView.class);
        target.mText_center = Utils.findRequiredViewAsType(source, 2131296994, "field 'mText_center'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297198, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, 2131297234, "field 'scroll'", ScrollBottomScrollView.class);
        target.mNote_login = Utils.findRequiredViewAsType(source, 2131296952, "field 'mNote_login'", LinearLayout.class);
        target.mRecyc = Utils.findRequiredViewAsType(source, 2131296953, "field 'mRecyc'", RecyclerView.class);
    }

    /**
     * Target is nulled first, so a second unbind throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        BlackListActivity target = this.target;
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
