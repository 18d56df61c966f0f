package com.fenrazo.weibo.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrazo.weibo.R;

public class LoginPlusActivity_ViewBinding implements Unbinder {
  public LoginPlusActivity target;

  public View view2131297016;

  public View view2131296539;

  public View view2131296717;

  public View view2131297680;

  public View view2131297189;

  public View view2131296908;

  public View view2131296705;

  public View view2131296514;

  public View view2131296605;

  public View view2131296606;

  @UiThread
  public LoginPlusActivity_ViewBinding(LoginPlusActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mText_login' and method 'onViewClick'");
    target.mText_login = Utils.castView(view, R.id.tv_login, "field 'mText_login'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide, "field 'hide' and method 'onViewClick'");
    target.hide = Utils.castView(view, R.id.hide, "field 'hide'", ImageView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wx_login' and method 'onViewClick'");
    target.wx_login = Utils.castView(view, R.id.wx_login, "field 'wx_login'", ImageView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qq_login' and method 'onViewClick'");
    target.qq_login = Utils.castView(view, R.id.qq_login, "field 'qq_login'", ImageView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClick'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'onViewClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClick'");
    view2131296606 = view;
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
    LoginPlusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.mText_login = null;
    target.btn_login = null;
    target.hide = null;
    target.wx_login = null;
    target.qq_login = null;
    target.mImage = null;

    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
