/*
 * Binds the views of BjActivity's layout to its fields and routes clicks from twelve of them to
 * its single onViewClicked handler. The constructor looks up each view in the source hierarchy and
 * checks its id and type. It keeps the views that receive clicks in this class's fields and
 * installs debounced listeners on them. unbind reverses this once: it nulls the target's view
 * fields, detaches every listener and drops the stored views, so it must run after construction
 * and only one time.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenrazo.weibo.R;

public class BjActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is how unbind detects that it has
     * already run.
     */
    public BjActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener. The viewCl* ones and
     * viewTextCopy below have no field on the target at all.
     */
    public View viewBack;
    public View viewImageHead;
    public View viewEditName;
    public View viewTextInfo;
    public View viewTextLocal;
    public View viewClNickname;
    public View viewClSex;
    public View viewClInfo;
    public View viewClAge;
    public View viewClBg;
    public View viewClLocal;
    public View viewTextCopy;

    /**
     * Must run on the UI thread with a source that contains every id below. A missing view makes
     * findRequiredView throw an IllegalStateException whose message includes the quoted
     * description, and a view of another class makes castView throw. mText_sex, mText_age and
     * mText_id are only assigned, while the other views also get a click listener.
     */
    @UiThread
    public BjActivity_ViewBinding(final BjActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view goes through the same steps: find it, cast and assign it to the
        // target field if there is one, remember it for unbind, then install a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the
        // main looper has run again after the first one, so a fast double tap reaches
        // onViewClicked once. Every listener passes the clicked view on, so the target can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onViewClicked'");
        target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
        viewImageHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
        target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", TextView.class);
        viewEditName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up and typed in one step because this view needs no listener.
        target.mText_sex = Utils.findRequiredViewAsType(source, R.id.mText_sex, "field 'mText_sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mText_info, "field 'mText_info' and method 'onViewClicked'");
        target.mText_info = Utils.castView(view, R.id.mText_info, "field 'mText_info'", TextView.class);
        viewTextInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mText_local, "field 'mText_local' and method 'onViewClicked'");
        target.mText_local = Utils.castView(view, R.id.mText_local, "field 'mText_local'", TextView.class);
        viewTextLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mText_age = Utils.findRequiredViewAsType(source, R.id.mText_age, "field 'mText_age'", TextView.class);
        target.mText_id = Utils.findRequiredViewAsType(source, R.id.mText_id, "field 'mText_id'", TextView.class);
        // The mCl_* rows have only a click listener and no target field, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.mCl_nickname, "method 'onViewClicked'");
        viewClNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCl_sex, "method 'onViewClicked'");
        viewClSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCl_info, "method 'onViewClicked'");
        viewClInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCl_age, "method 'onViewClicked'");
        viewClAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCl_bg, "method 'onViewClicked'");
        viewClBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCl_local, "method 'onViewClicked'");
        viewClLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mText_copy, "method 'onViewClicked'");
        viewTextCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing means a second unbind
        // call throws instead of touching state that is already cleared.
        BjActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the eight view fields on the activity so it no longer holds references to the
        // destroyed view hierarchy.
        target.back = null;
        target.imageHead = null;
        target.editName = null;
        target.mText_sex = null;
        target.mText_info = null;
        target.mText_local = null;
        target.mText_age = null;
        target.mText_id = null;

        // Listeners are removed before each stored view is dropped; they capture target, so a view
        // still reachable elsewhere would otherwise keep calling into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewImageHead.setOnClickListener(null);
        viewImageHead = null;
        viewEditName.setOnClickListener(null);
        viewEditName = null;
        viewTextInfo.setOnClickListener(null);
        viewTextInfo = null;
        viewTextLocal.setOnClickListener(null);
        viewTextLocal = null;
        viewClNickname.setOnClickListener(null);
        viewClNickname = null;
        viewClSex.setOnClickListener(null);
        viewClSex = null;
        viewClInfo.setOnClickListener(null);
        viewClInfo = null;
        viewClAge.setOnClickListener(null);
        viewClAge = null;
        viewClBg.setOnClickListener(null);
        viewClBg = null;
        viewClLocal.setOnClickListener(null);
        viewClLocal = null;
        viewTextCopy.setOnClickListener(null);
        viewTextCopy = null;
    }
}
