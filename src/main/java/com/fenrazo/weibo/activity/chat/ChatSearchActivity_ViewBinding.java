/*
 * Fills the three view fields of a ChatSearchActivity from a root view and clears them again on
 * unbind. The constructor must run before unbind, and unbind works only once per instance.
 */
package com.fenrazo.weibo.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
    public ChatSearchActivity target;

    @UiThread
    public ChatSearchActivity_ViewBinding(ChatSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // a layout change fails at bind time rather than later.
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first stops the binding from holding the screen after unbind.
        this.target = null;

        target.rl_nodata = null;
        target.mRecyc = null;
        target.mEdit = null;
    }
}
