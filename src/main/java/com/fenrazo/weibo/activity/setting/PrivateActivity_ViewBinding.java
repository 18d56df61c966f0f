/*
 * Connects PrivateActivity's three view fields to views found under the given source view, and
 * clears them again in unbind. The constructor looks up each view by id and casts it to the
 * field's type. unbind can succeed once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

/**
 * @ClassName PrivateActivity_ViewBinding
 * @Description 隐私 页面
 */
public class PrivateActivity_ViewBinding implements Unbinder {
    public PrivateActivity target;

    @UiThread
    public PrivateActivity_ViewBinding(PrivateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the id is absent or the
        // view has another type, so the activity can use these fields without null checks.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mText_center'", TextView.class);
        target.cl_list = Utils.findRequiredViewAsType(source, R.id.cl_list, "field 'cl_list'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateActivity target;
        if ((target = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.mText_center = null;
        target.cl_list = null;
    }
}
