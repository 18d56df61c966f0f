/*
 * Fills FunctionExplainActivity's five view fields from the layout by id, each checked against its
 * expected type, and nulls them in unbind. The activity's onCreate uses these fields through
 * initViews right after binding, so every id must be present in the layout. A second unbind call
 * throws IllegalStateException, since target is cleared first.
 */
package com.fenrazo.weibo.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrazo.weibo.R;

public class FunctionExplainActivity_ViewBinding implements Unbinder {
  public FunctionExplainActivity target;

  @UiThread
  public FunctionExplainActivity_ViewBinding(FunctionExplainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, 
        "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'mRecyc'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mText_center = Utils.findRequiredViewAsType(source, R.id.text_center, 
        "field 'mText_center'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionExplainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.mRecyc = null;
    target.back = null;
    target.mText_center = null;
    target.mText = null;
  }
}
