/*
 * Binds AccountInfoActivity's refresh layout, scroll view, empty-state note and list by id,
 * failing in the constructor if any is missing, and routes debounced clicks on button1 to
 * onViewClick. unbind nulls those four fields, detaches the button1 listener and throws if called
 * again.
 */
package com.fenrazo.weibo.activity.main;

import android.view.View;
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

public class AccountInfoActivity_ViewBinding implements Unbinder {
  public AccountInfoActivity target;

  /**
   * The only reference to button1, since the activity has no field for it; it is kept so unbind
   * can remove the listener.
   */
  public View button1View;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollBottomScrollView.class);
    target.mNote_login = Utils.findRequiredViewAsType(source, R.id.mNote_login, "field 'mNote_login'", LinearLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.mRecyc, "field 'mRecyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClick'");
    button1View = view;
    // The debouncing listener drops a click arriving while an earlier debounced click is still
    // pending, so a double tap on button1 reaches onViewClick once.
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
    AccountInfoActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scroll = null;
    target.mNote_login = null;
    target.mRecyc = null;

    // Detaching before dropping the reference stops a surviving button1 from calling into the
    // unbound activity.
    button1View.setOnClickListener(null);
    button1View = null;
  }
}
