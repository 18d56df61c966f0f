/*
 * ButterKnife-style binder for VideoCommentFragment: the constructor finds each required view in
 * the inflated layout, assigns it to the fragment's field and routes clicks on the note, collect,
 * brow and comment views to onViewClick. onCreateView creates it through ButterKnife.bind, and the
 * fragment's onDestroy calls unbind, which nulls those fields and detaches the listeners. Callers
 * rely on that nulling, since loadComments checks the views for null before using them.
 */
package com.fenrazo.weibo.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

public class VideoCommentFragment_ViewBinding implements Unbinder {
    private VideoCommentFragment target;

    /**
     * Click targets kept here so unbind can remove their listeners.
     */
    private View noteView;
    private View collectView;
    private View browView;
    private View commentButtonView;


    @UiThread
    public VideoCommentFragment_ViewBinding(final VideoCommentFragment fragment, View source) {
        target = fragment;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        fragment.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);

        View view = Utils.findRequiredView(source, R.id.note, "field 'mNote' and method 'onViewClick'");
        fragment.mNote = Utils.castView(view, R.id.note, "field 'mNote'", LinearLayout.class);
        noteView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, in addition to
        // the ClickHelper check inside onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mImage_collect, "field 'mImage_collect' and method 'onViewClick'");
        fragment.mImage_collect = Utils.castView(view, R.id.mImage_collect, "field 'mImage_collect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mImage_brow, "field 'mImage_brow' and method 'onViewClick'");
        fragment.mImage_brow = Utils.castView(view, R.id.mImage_brow, "field 'mImage_brow'", ImageView.class);
        browView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });


        // The comment button has no field on the fragment, only a click listener.
        view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClick'");
        commentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        VideoCommentFragment fragment = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        // After this, any late network callback sees null views and returns early.
        fragment.mRecyc = null;
        fragment.refreshLayout = null;
        fragment.scroll = null;
        fragment.mNote = null;
        fragment.mImage_collect = null;
        fragment.mImage_brow = null;

        noteView.setOnClickListener(null);
        noteView = null;

        collectView.setOnClickListener(null);
        collectView = null;

        browView.setOnClickListener(null);
        browView = null;

        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
    }
}
