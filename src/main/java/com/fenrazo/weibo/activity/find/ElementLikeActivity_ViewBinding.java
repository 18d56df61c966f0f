package com.fenrazo.weibo.activity.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

/**
 * Binds the views of ElementLikeActivity and routes clicks on back and mText_more to onViewClick.
 * unbind() undoes all of it.
 */
public class ElementLikeActivity_ViewBinding implements Unbinder {
  public ElementLikeActivity target;

  public View backView;

  public View moreView;

  @UiThread
  public ElementLikeActivity_ViewBinding(final ElementLikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // cannot call finish or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This throws if the view is missing or has a different type.
    target.fragmen = Utils.findRequiredViewAsType(source, R.id.fragmen, "field 'fragmen'", FrameLayout.class);
    target.mTextTiyle = Utils.findRequiredViewAsType(source, R.id.mTextTiyle, "field 'mTextTiyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mText_more, "field 'mText_more' and method 'onViewClick'");
    target.mText_more = Utils.castView(view, R.id.mText_more, "field 'mText_more'", TextView.class);
    moreView = view;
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
    ElementLikeActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.fragmen = null;
    target.mTextTiyle = null;
    target.mText_more = null;

    // The listeners are cleared so the views no longer reference the activity through their
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
