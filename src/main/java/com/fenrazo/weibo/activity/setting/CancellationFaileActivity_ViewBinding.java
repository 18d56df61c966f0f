/*
 * Binds CancellationFaileActivity's title and list views and routes back-button clicks to its
 * onViewClick handler. unbind clears both target fields, detaches the back listener and throws if
 * called a second time.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenrazo.weibo.R;

public class CancellationFaileActivity_ViewBinding implements Unbinder {
    public CancellationFaileActivity target;

    /**
     * Held only so unbind can detach the listener; the back view has no field on the target.
     */
    public View viewBack;

    @UiThread
    public CancellationFaileActivity_ViewBinding(final CancellationFaileActivity target, View source) {
        this.target = target;

        View view;
        target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        // Debounced listener that forwards the clicked view, so onViewClick can switch on
        // R.id.back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancellationFaileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mText_center = null;
        target.mRecyc = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
