/*
 * Binds SelectCityActivity's views by id and routes clicks on edit, text_local and back to its
 * onViewClick, then reverses all of it in unbind. The required-view lookups make the constructor
 * fail at once if an id is missing. It keeps the three clickable views so that unbind can detach
 * their listeners.
 */
package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    public SelectCityActivity target;

    public View editView;
    public View localTextView;
    public View backView;

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.mImage_search = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'mImage_search'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onViewClick'");
        target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
        editView = view;
        // The debouncing listener drops a second click that comes before the main thread
        // re-enables clicks after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
        target.mRecyc_child = Utils.findRequiredViewAsType(source, R.id.recyc_child, "field 'mRecyc_child'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_local, "field 'mText_local' and method 'onViewClick'");
        target.mText_local = Utils.castView(view, R.id.text_local, "field 'mText_local'", TextView.class);
        localTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // back has no field in the activity, so only its listener is set and kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // unbind may run once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage_search = null;
        target.mEdit = null;
        target.mRecyc = null;
        target.mRecyc_child = null;
        target.mText_local = null;

        // Detaching the listeners stops the views from holding the activity through the captured
        // target.
        editView.setOnClickListener(null);
        editView = null;
        localTextView.setOnClickListener(null);
        localTextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
