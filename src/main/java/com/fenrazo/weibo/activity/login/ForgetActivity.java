/*
 * Resets a password using a phone number, an SMS code and two password fields. A tap on mTextView
 * requests a code and starts a countdown. A tap on btn_resign validates the input in a fixed order
 * and calls resetPassword. When that reply carries code 200, it finishes MainActivity.instance,
 * asks the server to delete the stored device token, blanks the stored token and isMember, and
 * opens LoginActivity. The hide and hides icons toggle masking on each password field.
 * loadingDialog is shared by both requests.
 */
package com.fenrazo.weibo.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.hide)
    public ImageView hide;
    @BindView(R.id.hides)
    public ImageView hides;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.mTextView)
    public TextView mTextView;
    @BindView(R.id.yzm)
    public EditText yzm;
    @BindView(R.id.passOne)
    public EditText passOne;
    @BindView(R.id.passTwo)
    public EditText passTwo;
    @BindView(R.id.btn_resign)
    public Button btnResign;

    public String newPassword;
    public String confirmPassword;
    public String code;
    public LoadingDialog loadingDialog;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Toggle flags for the two icons. While a flag is true, the next tap shows the text, sets the
     * visible icon and flips the flag to false; the tap after that masks the field again. Both
     * start true, so the first tap always reveals.
     */
    public boolean passOneVisible = true, passTwoVisible = true;
    /**
     * Boxed and null until checkPassword runs. The reset path calls checkPassword before the
     * validity check, so the unboxing there never sees null.
     */
    public Boolean passwordValid;
    /**
     * Length of the passTwo text, refreshed by the watcher in initView on every edit.
     */
    public int passTwoLength = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        // initView creates loadingDialog, so it must run before any click can call show on it.
        initView();
        setPageCode("");
    }
    @OnClick({R.id.mTextView, R.id.btn_resign, R.id.back, R.id.hide, R.id.hides})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mTextView:
                // Only an empty phone blocks the code request; the 11-character rule applies to
                // the reset path alone.
                if (etPhone.getText().toString().equals("")) {
                    TToast.show(this, "手机号不能为空");
                    return;
                }
                loadingDialog.show();
                requestCode(etPhone.getText().toString(), 0);
                break;
            case R.id.btn_resign:
                // Runs before the checks so that passwordValid is set for them; its return value
                // is not used here.
                checkPassword(passOne.getText().toString());
                String mobile = etPhone.getText().toString();
                newPassword = passOne.getText().toString();
                confirmPassword = passTwo.getText().toString();
                code = yzm.getText().toString();
                if (mobile.equals("")) {
                    TToast.show(this, "手机号不可为空");
                    break;
                }
                // Checks run in order and stop at the first failure: empty phone, length other
                // than 11, empty code, password under 6, regex, mismatch. Example: an 11-character
                // phone, code "1" and passwords "abc123" and "abc124" pass everything but the last
                // check and get the mismatch toast.
                if (mobile.length() != 11) {
                    TToast.show(this, "请输入正确的手机号");
                    break;
                }
                if (yzm.getText().toString().equals("")) {
                    TToast.show(this, "请输入验证码");
                    break;
                }
                // This counts the raw field text. The regex also caps the length at 16, so a
                // 17-character password fails with the letters-and-digits message rather than a
                // length one.
                if (passOne.length() < 6) {
                    TToast.show(this, "密码不能小于6位");
                    break;
                }
                if (!passwordValid) {
                    TToast.show(this, "密码必须包含字母和数字");
                    break;
                }
                if (newPassword.equals(confirmPassword)) {
                    loadingDialog.show();
                    // The dialog is shown only once every check has passed, so each early break
                    // above leaves it hidden.
                    resetPassword(mobile, newPassword, code);
                } else {
                    TToast.show(this, "两次密码必须保持一致");
                    break;
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.hide:
                if (passOneVisible) {
                    passOneVisible = false;
                    passOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_visible));
                } else {
                    passOneVisible = true;
                    passOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_hide));
                }
                break;
            case R.id.hides:
                if (passTwoVisible) {
                    passTwoVisible = false;
                    passTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hides.setImageDrawable(getResources().getDrawable(R.drawable.icon_visible));
                } else {
                    passTwoVisible = true;
                    passTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hides.setImageDrawable(getResources().getDrawable(R.drawable.icon_hide));
                }
                break;
        }
    }

    /**
     * Asks the server to delete the stored device token. A reply code of 200 finishes this screen;
     * any other reply or a failure does nothing.
     */
    public final void logoutAccount() {
        // Both values are captured at call time, which is why resetPassword can blank the stored
        // token right after calling this.
        String token = SPreferencesUtils.getToken(this).toString();
        String deviceToken = SPreferencesUtils.getDeviceToken(this);
        RetrofitUtils
                .getApiService()
                .deleteYmToken(token, deviceToken)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });

    }

    public final void resetPassword(String phone, String newPassword, String captcha) {
        RetrofitUtils
                .getApiService()
                .resetPassword(phone, newPassword, captcha)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<ForgetBean>() {
                    @Override
                    public void onSuccess(ForgetBean checkBean) {
                        // The refresh event with 0 is posted and the server message is toasted for
                        // every reply, including ones that are not 200.
                        EventBus.getDefault().post(new MessageRefresh(0));
                        TToast.show(ForgetActivity.this, checkBean.getMessage());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (checkBean.getCode() == 200) {
                            // Runs only on code 200. Order matters here: logoutAccount reads the
                            // stored token before setToken blanks it two lines later. This screen
                            // itself finishes only if that delete call later returns 200.
                            MainActivity.instance.finish();
                            logoutAccount();
                            SPreferencesUtils.setToken(ForgetActivity.this, "");
                            SPreferencesUtils.putPreference(ForgetActivity.this, "isMember", "");
                            Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
                            openActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("forgetPassword   onFailed=" + e.getLocalizedMessage());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        TToast.show(ForgetActivity.this, "网络异常，请稍后重试");
                    }
                });

    }

    /**
     * Same code request as on the bind screen, but the dialog is dismissed inside every branch and
     * a failure shows a network-error toast. A reply code of 200 starts a countdown on mTextView,
     * built with 60000 ms in total and 1000 ms steps.
     */
    public final void requestCode(String phone, int type) {
        RetrofitUtils
                .getApiService()
                .sendSmsCode(phone, type)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<YzmBean>() {
                    @Override
                    public void onSuccess(YzmBean checkBean) {

                        if (checkBean.getCode() == 200) {
                            loadingDialog.dismiss();
                            countDownTimerUtils = new CountDownTimerUtils(mTextView, 60000, 1000);
                            countDownTimerUtils.start();
                            // The empty-string prefix makes a null message show as "null" instead
                            // of passing null to the toast.
                            TToast.show(ForgetActivity.this, "" + checkBean.getMessage());
                        } else {
                            loadingDialog.dismiss();
                            TToast.show(ForgetActivity.this, "" + checkBean.getMessage());
                            LogU.logError("error=" + checkBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("getYzmCode  onFailed=" + e.getLocalizedMessage());
                        loadingDialog.dismiss();
                        TToast.show(ForgetActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running when the screen closes; the field is null if no code was
        // ever sent.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only passTwo is watched, so the button's styling follows the confirm field alone and typing
     * in passOne has no effect on it.
     */
    public final void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");
        passTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole field text, so emptying the field restores the disabled look. Its
                // length is recorded in passTwoLength. The styling does not block clicks.
                passTwoLength = s.length();
                if (s.length() > 0) {
                    btnResign.setTextColor(getResources().getColor(R.color.white));
                    btnResign.setBackground(getResources().getDrawable(R.drawable.myweibo_btn_item));
                } else {
                    btnResign.setTextColor(getResources().getColor(R.color.main_gray));
                    btnResign.setBackground(getResources().getDrawable(R.drawable.btn_unable));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // 6 to 16 letters or digits, not only digits and not only letters
    public boolean checkPassword(String password) {
        // Example: "abc123" matches. "123456" fails the first lookahead (digits only) and "abcdef"
        // fails the second (letters only). "ab1" fails the 6–16 length, and "abc12!" fails the
        // character class.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = pattern.matcher(password);
        passwordValid = matcher.matches();
        return passwordValid;
    }
}
