/*
 * Binds the count label, the background view and the RecyclerView of a PictureActivity layout into
 * its fields, and sends clicks on the left button to onViewClick. The constructor keeps the button
 * view so that unbind can remove its listener before it nulls the activity's fields. A second
 * unbind throws because target is already null.
 */
package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class PictureActivity_ViewBinding implements Unbinder {
    public PictureActivity target;
    public View leftBtnLayoutView;

    @UiThread
    public PictureActivity_ViewBinding(PictureActivity target, View source) {
        this.target = target;
        target.mText_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mText_count'", TextView.class);
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyc'", RecyclerView.class);
        // The left button has no field on the activity, so this binding keeps its only reference
        // for unbind; findRequiredView fails with the given description if the id is missing from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.left_btn_layout, "method 'onViewClick'");
        this.leftBtnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PictureActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.mText_count = null;
            boundTarget.bg = null;
            boundTarget.mRecyc = null;
            this.leftBtnLayoutView.setOnClickListener(null);
            this.leftBtnLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
