/*
 * Binds the views of a photo-details layout into fields of a PhotoDetailsTestActivity and sends
 * clicks on five of them to its onViewClick method. The constructor looks up each view by id in
 * the given root view and stores the typed view in the target's fields. It also keeps each
 * clickable view in a field of its own, which unbind later uses to clear the listeners before it
 * nulls the target's fields. Construction runs on the UI thread once the layout exists, and unbind
 * can succeed only once per binding.
 */
package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.MyRecyclerView;

public class PhotoDetailsTestActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null as the first step of unbind, which is what makes a second unbind call throw.
     */
    public PhotoDetailsTestActivity target;
    /**
     * Each of these five fields holds a view whose click listener was set in the constructor, so
     * unbind can remove it; bootInputView holds photoDetails_cl_bottom and sendView holds more.
     */
    public View tipView;
    public View bottomView;
    public View bootInputView;
    public View sendView;
    public View shareView;

    @UiThread
    public PhotoDetailsTestActivity_ViewBinding(PhotoDetailsTestActivity target, View source) {
        this.target = target;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyc'", MyRecyclerView.class);
        // The view is looked up once and used both for the share field and for the click listener;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and castView fails if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        this.shareView = view;
        // The debouncing listener drops a click that follows another too quickly, then passes the
        // clicked view on so onViewClick can tell by its id which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        View clTip = Utils.findRequiredView(source, R.id.cl_tip, "field 'cl_tip' and method 'onViewClick'");
        target.cl_tip = Utils.castView(clTip, R.id.cl_tip, "field 'cl_tip'", ConstraintLayout.class);
        this.tipView = clTip;
        clTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // cl_top gets a field but no listener, so it needs no holder field and unbind only nulls
        // it.
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        View clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'cl_bottom' and method 'onViewClick'");
        target.cl_bottom = Utils.castView(clBottom, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        this.bottomView = clBottom;
        clBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // photoDetails_cl_bottom and more have no field on the target. Only the listener is set,
        // and the view is held just so the listener can be removed later.
        View photoDetailsClBottom = Utils.findRequiredView(source, R.id.photoDetails_cl_bottom, "method 'onViewClick'");
        this.bootInputView = photoDetailsClBottom;
        photoDetailsClBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        View more = Utils.findRequiredView(source, R.id.more, "method 'onViewClick'");
        this.sendView = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PhotoDetailsTestActivity boundTarget = this.target;
        // target is nulled before any other step, so a repeated call finds null and reaches the
        // exception below.
        if (boundTarget != null) {
            this.target = null;
            boundTarget.mTextTitle = null;
            boundTarget.mRecyc = null;
            boundTarget.share = null;
            boundTarget.cl_tip = null;
            boundTarget.cl_top = null;
            boundTarget.cl_bottom = null;
            // Listeners come off the held views first, so no later click can call back into an
            // activity whose view fields are now null.
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.tipView.setOnClickListener(null);
            this.tipView = null;
            this.bottomView.setOnClickListener(null);
            this.bottomView = null;
            this.bootInputView.setOnClickListener(null);
            this.bootInputView = null;
            this.sendView.setOnClickListener(null);
            this.sendView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
