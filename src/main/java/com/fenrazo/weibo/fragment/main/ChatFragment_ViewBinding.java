/*
 * Binds ChatFragment's title text and sideslip list, and routes clicks on four header views to
 * onViewClicked. Each click view is kept in a field so unbind can remove its listener. The
 * constructor must run first; unbind then clears the fragment fields, detaches the listeners and
 * can run once only.
 */
package com.fenrazo.weibo.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.SideslipRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
    public ChatFragment target;

    /**
     * Kept only so unbind can remove the listener from each view it was attached to.
     */
    public View viewSearch;
    public View viewMClick;
    public View viewIcon;
    public View viewFinish;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;
        target.mText_center = Utils.findRequiredViewAsType(source, R.id.mText_center, "field 'mText_center'", TextView.class);
        // Requires a SideslipRecyclerView at this id; another view type throws at bind time.
        target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", SideslipRecyclerView.class);
        // Throws if the layout has no view with this id, so all four click views must exist in
        // fragment_chat.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, and it forwards the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mClick, "method 'onViewClicked'");
        viewMClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIcon, "method 'onViewClicked'");
        viewIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        viewFinish = view;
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
        ChatFragment target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mText_center = null;
        target.mRecyc = null;

        // Removing listeners drops the anonymous classes' references to the fragment, so the views
        // no longer keep it alive after unbinding.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewMClick.setOnClickListener(null);
        viewMClick = null;
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
