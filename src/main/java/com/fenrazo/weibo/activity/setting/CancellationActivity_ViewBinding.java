/*
 * Binds CancellationActivity's views and routes clicks on five views to its onViewClick handler.
 * mBtn and mImage are assigned to target fields and given listeners. back and the two agreement
 * texts get listeners only, and mText_center is only assigned. unbind clears the three target
 * fields, detaches all five listeners and can run only once.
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

public class CancellationActivity_ViewBinding implements Unbinder {
    public CancellationActivity target;

    /**
     * Stored only so unbind can remove their listeners; back, mText and mText2 have no field on
     * the target.
     */
    public View viewBtn;
    public View viewImage;
    public View viewBack;
    public View firstAgreementLink;
    public View secondAgreementLink;

    /**
     * Requires a source containing every id below; a missing id or a view of the wrong class
     * throws with the quoted field or method name in the message.
     */
    @UiThread
    public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_complet, "field 'mBtn' and method 'onViewClick'");
        target.mBtn = Utils.castView(view, R.id.btn_complet, "field 'mBtn'", TextView.class);
        viewBtn = view;
        // Debounced listener: repeat clicks before the main looper runs again are dropped, and the
        // clicked view is passed on so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Assigned between the two clickable lookups without a listener; the lookup order does not
        // matter because each id is found on its own.
        target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClick'");
        target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", ImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mText, "method 'onViewClick'");
        firstAgreementLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mText2, "method 'onViewClick'");
        secondAgreementLink = view;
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
        CancellationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.mBtn = null;
        target.mText_center = null;
        target.mImage = null;

        // The listeners capture target, so they are detached before the stored views are dropped.
        viewBtn.setOnClickListener(null);
        viewBtn = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        firstAgreementLink.setOnClickListener(null);
        firstAgreementLink = null;
        secondAgreementLink.setOnClickListener(null);
        secondAgreementLink = null;
    }
}
