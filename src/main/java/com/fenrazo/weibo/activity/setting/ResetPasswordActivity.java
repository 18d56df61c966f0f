/*
 * Runs a multi-step page driven by resetType: modes 0 and 1 ask for an SMS code, modes 2 and 3
 * take a new password twice, and mode 4 asks for a code before closing the account. In modes 0 and
 * 1, a successful verifyCode moves to mode 2 or 3 on the same screen through updateStepViews. In
 * mode 4 it goes to showCancelDialog, then cancelAccount and confirmCancellation. resetPassword
 * sends the phone, the new password and the code typed earlier, and on success logs the user out
 * and restarts at LoginActivity. resetType is shared state that the click handler, the text
 * watchers and the step views each read at the moment they run.
 */
package com.fenrazo.weibo.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.CancellationBean;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnVersionDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.CancellationDialog;
import com.fenrazo.weibo.view.dialog.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName ResetPasswordActivity
 * @Description 重置密码_注销账户 页面。resetType:0.密码设置-验证码 1.修改密码-验证码 2.设置密码 3.修改密码 4.注销账户-获取验证码。
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.text_center)
    public TextView mText_center;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.pass)
    public EditText pass;
    @BindView(R.id.text_view)
    public TextView mTextView;
    @BindView(R.id.btn_complet)
    public Button btnComplet;
    @BindView(R.id.pass_one)
    public EditText passOne;
    @BindView(R.id.hide)
    public ToggleButton hide;
    @BindView(R.id.pass_two)
    public EditText passTwo;
    @BindView(R.id.hides)
    public ToggleButton hides;
    @BindView(R.id.ll_code)
    public LinearLayout ll_code;
    @BindView(R.id.cl_pass)
    public ConstraintLayout cl_pass;
    /**
     * Filled from saved preferences in onCreate; phone feeds the masked label and every SMS call,
     * and userToken feeds the cancellation calls.
     */
    public String phone, authorId, userToken;
    /**
     * Created in initViews; shown before network calls and dismissed in their callbacks.
     */
    public LoadingDialog loadingDialog;
    /**
     * Holds the latest countdown started by sendVerificationCode so onDestroy can cancel it.
     */
    private CountDownTimerUtils timerUtils;
    /**
     * After onCreate it changes only in verifyCode, from 0 to 2 or from 1 to 3.
     */
    public int resetType = 0;//0.密码设置-验证码 1.修改密码-验证码 2.设置密码 3.修改密码 4.注销账户-获取验证码

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initViews, whose listeners and step views use the bound fields.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        // These reads and the resetType extra must come before initViews, which uses phone for the
        // masked label and resetType for the first step.
        phone = SPreferencesUtils.getPreference(this, "phone", "").toString();
        authorId = SPreferencesUtils.getPreference(this, "authorId", "").toString();
        userToken = SPreferencesUtils.getToken(this);
        Intent intent = getIntent();
        // A missing "resettype" extra gives mode 0.
        resetType = intent.getIntExtra("resettype", 0);
        initViews();
        setPageCode("44");
    }

    @OnClick({
            R.id.text_view, R.id.btn_complet, R.id.back
    })
    public void onViewClick(View view) {
        // Read for every click; in modes 2 and 3 it still holds the code typed during the earlier
        // step, because changing the step does not clear the field, and resetPassword sends it.
        String code = pass.getText().toString();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The resend tap does nothing, not even a toast, unless the saved phone has exactly 11
            // characters.
            case R.id.text_view:
                // 重新获取
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // 获取验证码
                    if (resetType == 4) {
                        // Mode 4 requests SMS type 4; every other mode requests type 5.
                        sendVerificationCode(phone, 4);
                    } else {
                        sendVerificationCode(phone, 5);
                    }
                }
                break;
            case R.id.btn_complet:
                // 完成
                switch (resetType) {
                    case 0://0.密码设置-验证码
                    case 1://1.修改密码-验证码
                        // An empty field only shows a toast; any non-empty text goes to the server
                        // with no length check.
                        if (code.length() > 0) {
                            verifyCode(code);
                        } else {
                            TToast.show(this, "请输入验证码");
                        }
                        break;
                    case 2://2.设置密码
                    case 3://3.修改密码
                        String password = passOne.getText().toString();
                        String passwordTwo = passTwo.getText().toString();
                        // Both entries are checked by SystemUtils.isValidPassword before they are
                        // compared, so a bad entry reports the format rule even when the two
                        // differ.
                        if (!SystemUtils.isValidPassword(password) || !SystemUtils.isValidPassword(passwordTwo)) {
                            TToast.show(this, "密码必须为6-16位的包含字母和数字的组合");
                            return;
                        }
                        if (password.equals(passwordTwo)) {
                            // The dialog shown here is dismissed in resetPassword's callbacks.
                            loadingDialog.show();
                            // 重置密码的接口
                            resetPassword(phone, password, code);
                        } else {
                            TToast.show(this, "两次密码必须保持一致");
                        }
                        break;
                    case 4://4.注销账户-获取验证码
                        if (code.length() > 0) {
                            verifyCode(code);
                        } else {
                            TToast.show(this, "请输入验证码");
                        }
                        break;
                }
                break;
        }
    }

    // 验证验证码
    @SuppressLint("CheckResult")
    public void verifyCode(String verificationCode) {
        // A 200 reply in modes 0 or 1 advances to mode 2 or 3 on this same page. In mode 4 it
        // opens the cancellation dialog. Other codes show the server message, and a network
        // failure shows a toast.
        RetrofitUtils.getApiService().smsVerify(phone, verificationCode).compose(RxHelper.ioMainTransformer(ResetPasswordActivity.this)).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onSuccess(NoDataBean noDataBean) {
                if (noDataBean.getCode() == 200) {
                    // Mode 4 keeps resetType unchanged; the dialog decides what happens next.
                    if (resetType == 4) {
                        // 注销账户
                        showCancelDialog();
                    } else {
                        if (resetType == 0) {
                            // 设置密码
                            resetType = 2;
                        } else {
                            // 修改密码
                            resetType = 3;
                        }
                        // 刷新界面
                        updateStepViews(resetType);
                        // After the step switch the button returns to the inactive style whatever
                        // the fields hold; the watchers restyle it on the next edit.
                        btnComplet.setTextColor(getResources().getColor(R.color.text_color));
                        btnComplet.setBackground(getResources().getDrawable(R.drawable.btn_border_n_5dp));
                    }
                } else {
                    // A non-200 reply keeps the current step and shows the server text.
                    TToast.show(ResetPasswordActivity.this, noDataBean.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                TToast.show(ResetPasswordActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    // 注销账户的接口
    @SuppressLint("CheckResult")
    public final void cancelAccount() {
        // On a 200 reply a sticky MessageRefresh(0) is posted before confirmCancellation runs, so
        // subscribers that register later still receive it.
        RetrofitUtils.getApiService().cancelAccount(userToken).compose(RxHelper.ioMainTransformer(ResetPasswordActivity.this)).subscribe(new BaseObserver<CancellationBean>() {
            @Override
            public void onSuccess(CancellationBean cancellationBean) {
                if (cancellationBean.getCode() == 200) {
                    EventBus.getDefault().postSticky(new MessageRefresh(0));
                    confirmCancellation();
                } else {
                    // A failure reply that carries a result list opens CancellationFaileActivity
                    // with that list and closes this page; a failure with no list leaves the page
                    // as it is, with only the log line below.
                    if (cancellationBean.getResult() != null) {
                        Intent intent = new Intent();
                        intent.setClass(ResetPasswordActivity.this, CancellationFaileActivity.class);
                        // The cast needs getResult() to hold an ArrayList of Parcelable items at
                        // runtime, or it throws ClassCastException.
                        intent.putParcelableArrayListExtra("result", (ArrayList<? extends Parcelable>) cancellationBean.getResult());
                        openActivity(intent);
                        finish();
                    }
                }
                // Logged for both branches, after any navigation above.
                LogU.logDebug("code=" + cancellationBean.getCode() + ",msg=" + cancellationBean.getMessage());
            }

            @Override
            public void onFailed(Throwable throwable) {
                TToast.show(ResetPasswordActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    // 确认注销 的接口
    @SuppressLint("CheckResult")
    public final void confirmCancellation() {
        // Read from preferences and sent with the user token to deleteYmToken.
        String deviceToken = SPreferencesUtils.getDeviceToken(ResetPasswordActivity.this);
        // Only a 200 reply moves on to the success page. Any other reply or failure shows a
        // message and leaves the user here.
        RetrofitUtils.getApiService().deleteYmToken(userToken, deviceToken).compose(RxHelper.ioMainTransformer(ResetPasswordActivity.this)).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onSuccess(NoDataBean noDataBean) {
                if (noDataBean.getCode() == 200) {
                    // 跳转到注销成功界面
                    Intent intent = new Intent();
                    intent.setClass(ResetPasswordActivity.this, CancellationSuccessActivity.class);
                    openActivity(intent);
                    finish();
                } else {
                    TToast.show(ResetPasswordActivity.this, noDataBean.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                TToast.show(ResetPasswordActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    // 重置密码的接口
    @SuppressLint("CheckResult")
    public final void resetPassword(String phone, String pass, String code) {
        RetrofitUtils.getApiService().resetPassword(phone, pass, code).compose(RxHelper.ioMainTransformer(ResetPasswordActivity.this)).subscribe(new BaseObserver<ForgetBean>() {
            @Override
            public void onSuccess(ForgetBean forgetBean) {
                // The dialog is dismissed on both success and error replies, and again in
                // onFailed, so it closes however the call ends.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (forgetBean.getCode() == 200) {
                    // Posted sticky before the activity stack is cleared.
                    EventBus.getDefault().postSticky(new MessageRefresh(0));
                    // 清除token,存储一个空值表示退出登录
                    SPreferencesUtils.setToken(ResetPasswordActivity.this, "");
                    // isMember is overwritten with an empty string as part of the logout.
                    SPreferencesUtils.putPreference(ResetPasswordActivity.this, "isMember", "");
                    // All tracked activities are closed, then the new-task and clear-task flags
                    // make LoginActivity the only activity in a fresh task.
                    MyApplication.clearActivities();
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // The raw code is passed to checkResponseCode before the server message is
                    // toasted.
                    checkResponseCode(ResetPasswordActivity.this, forgetBean.getCode());
                    TToast.show(ResetPasswordActivity.this, forgetBean.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A network failure is only logged and the dialog closed; no toast is shown here.
                LogU.logError("forgetPassword   onFailed=" + throwable.getLocalizedMessage());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    // 获取验证码
    @SuppressLint("CheckResult")
    public final void sendVerificationCode(String phone, int type) {
        RetrofitUtils.getApiService().sendSmsCode(phone, type).compose(RxHelper.ioMainTransformer(ResetPasswordActivity.this)).subscribe(new BaseObserver<YzmBean>() {
            @Override
            public void onSuccess(YzmBean yzmBean) {
                if (yzmBean.getCode() == 200) {
                    // Success starts a countdown on mTextView lasting 60000 ms with a tick every
                    // 1000 ms, so 60 one-second ticks; each successful send replaces timerUtils
                    // with a new timer.
                    loadingDialog.dismiss();
                    timerUtils = new CountDownTimerUtils(mTextView, 60000, 1000);
                    timerUtils.start();
                } else {
                    loadingDialog.dismiss();
                    TToast.show(ResetPasswordActivity.this, yzmBean.getMessage() + "");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Failure is only logged and the dialog closed; the user sees no message.
                LogU.logError("   onFailed=" + throwable.getLocalizedMessage());
                loadingDialog.dismiss();
            }
        });
    }

    public final void initViews() {
        // The dialog must exist before onViewClick runs, because the password branch and
        // sendVerificationCode call it without a null check.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");
        // 更新UI
        updateStepViews(resetType);
        // 设置密码的第一个眼睛图标按钮的回调，点击之后变为明文显示，再次点击则为密文隐藏状态
        hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means plain text; the eye icon switches between resum_pass and hide_pass
                // to match.
                if (isChecked) {
                    //如果选中，显示密码
                    passOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));
                } else {
                    //否则隐藏密码
                    passOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
        // 设置密码的第二个眼睛图标按钮的回调，点击之后变为明文显示，再次点击则为密文隐藏状态
        hides.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    passTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));
                } else {
                    //否则隐藏密码
                    passTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
        //输入框监听，有输入时完成按钮切换为可用样式
        addButtonStateWatcher(pass);
        addButtonStateWatcher(passOne);
        addButtonStateWatcher(passTwo);
        // The length check keeps both substring calls in range; for example 12345678901 shows as
        // 123****8901 after the prompt text.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String formattedPhone = "请验证手机号" + phone.substring(0, 3) + "****" + phone.substring(7, 11);
            number.setText(formattedPhone);
        }
    }

    /**
     * 根据 resetType 更新UI
     */
    public final void updateStepViews(int resetType) {
        // The parameter, not the field, picks the layout; a value outside 0 to 4 leaves every view
        // unchanged.
        if (resetType == 0 || resetType == 1) {
            if (resetType == 0) {
                // 设置密码
                mText_center.setText("密码设置");
            } else {
                // 修改密码
                mText_center.setText("修改密码");
            }
            // Code modes hide the password block and show the code row.
            cl_pass.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            btnComplet.setText("下一步");
        }
        if (resetType == 2 || resetType == 3) {
            if (resetType == 2) {
                // 设置密码
                mText_center.setText("设置密码");
            } else {
                // 修改密码
                mText_center.setText("修改密码");
            }
            cl_pass.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            btnComplet.setText("完成");
        }
        // Mode 4 reuses the code layout with its own title and button text.
        if (resetType == 4) {
            mText_center.setText("注销账户-获取验证码");
            cl_pass.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            btnComplet.setText("确定注销");
        }
    }

    //输入框监听，设置密码时两个框都有值，完成按钮才切换为可用样式
    public final void addButtonStateWatcher(EditText editText) {
        // resetType is read on each keystroke, not when the listener is added, so the same watcher
        // follows the step switch made in verifyCode.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In code modes this uses the field length, so the button stays active while
                // any text remains. In password modes both fields must be
                // non-empty, and then the sum is used, e.g. 6+8=14.
                int tmpCount = 0;
                if (resetType == 0 || resetType == 1 || resetType == 4) {
                    tmpCount = s.length();
                } else {
                    if (passOne.getText().toString().length() > 0 && passTwo.getText().toString().length() > 0) {
                        tmpCount = passOne.getText().toString().length() + passTwo.getText().toString().length();
                    }
                }
                if (tmpCount > 0) {
                    btnComplet.setTextColor(getResources().getColor(R.color.white));
                    btnComplet.setBackground(getResources().getDrawable(R.drawable.login_border_s));
                } else {
                    btnComplet.setTextColor(getResources().getColor(R.color.text_color));
                    btnComplet.setBackground(getResources().getDrawable(R.drawable.btn_border_n_5dp));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * On this page it is called only from verifyCode, in mode 4, after a 200 reply.
     */
    public void showCancelDialog() {
        // onUpdate starts cancelAccount; onCancel leaves the flow.
        CancellationDialog versionGradeDialog = new CancellationDialog(this, new OnVersionDialogListener() {
            @Override
            public void onUpdate() {
                //确定注销
                cancelAccount();
            }

            @Override
            public void onCancel() {
                // 取消
                Intent intent = new Intent();
                intent.setClass(ResetPasswordActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task has every activity above it
                // closed when it is launched with showTab 2, and this page is finished too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("showTab", 2);
                openActivity(intent);
                finish();
            }
        });
        versionGradeDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates mTextView after the page is destroyed.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        super.onDestroy();
    }
}
