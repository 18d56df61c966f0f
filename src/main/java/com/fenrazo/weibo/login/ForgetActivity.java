/*
 * Resets a password using the phone number, an SMS code and a new password typed twice. The code
 * link validates the phone and asks the presenter for a code of type 2. The reset button checks
 * its fields in a fixed order and sends the reset through the presenter only if every check
 * passes. Each presenter result arrives in a callback that dismisses the loading dialog and shows
 * the server message; a successful reset also closes the screen. Two toggles switch each password
 * field between masked and plain text.
 */
package com.fenrazo.weibo.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.ForgetContract;
import com.fenrazo.weibo.dialog.LoadingDialog;
import com.fenrazo.weibo.httpcomponent.DaggerHttpComPonent;
import com.fenrazo.weibo.presenter.ForgetPresenter;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.pass_one)
    EditText passOne;
    @BindView(R.id.hide)
    ToggleButton hide;
    @BindView(R.id.pass_two)
    EditText passTwo;
    @BindView(R.id.hides)
    ToggleButton hides;
    @BindView(R.id.btn_resign)
    Button btnResign;
    /**
     * The fields are refreshed from the inputs on each button click, just before the checks.
     */
    private String mobile,pass,yan,pass2;
    /**
     * Holds the text length of the second password field after its last edit. It is read
     * only right after being written.
     */
    private int counts = 0;
    private LoadingDialog mLoadingDialog;
    private static String TAG = "ForgetActivity";
    @Override
    public int getContentLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Screen screen = new Screen();
        // Applies the status bar style through the Screen helper, passing true.
        screen.setStatusBar(this, true);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        // When checked, the first password is shown as plain text with the resum_pass icon. When
        // unchecked, it is masked again and shows the hide_pass icon. The second toggle below does
        // the same for passTwo.
        hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));
                } else {
                    passOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
        hides.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));
                } else {
                    passTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
        passTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is dimmed only when the field is empty. The button stays clickable
                // either way.
                counts = s.length();
                if (counts > 0) {
                    btnResign.setTextColor(getResources().getColor(R.color.white));
                    btnResign.setBackground(getResources().getDrawable(R.drawable.login_border));
                } else {
                    btnResign.setTextColor(getResources().getColor(R.color.text_color));
                    btnResign.setBackground(getResources().getDrawable(R.drawable.btn_border));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void inject() {
        DaggerHttpComPonent.builder().build().inject(this);
    }

    @Override
    public void forgetPresenterSuccess_Ok(ForgetBean bean) {
        // On code 200 the screen closes after the toast. Any other code keeps the screen open so
        // the user can retry.
        if (bean.getCode() == 200) {
            mLoadingDialog.dismiss();
            TToast.show(ForgetActivity.this, bean.getMessage());
            finish();
        } else {
            mLoadingDialog.dismiss();
            TToast.show(ForgetActivity.this, bean.getMessage());
        }
    }

    @Override
    public void smscodePresenterSuccess_Ok(YzmBean yzmBean) {
        if (yzmBean.getCode() == 200) {
            mLoadingDialog.dismiss();
            // A successful code request starts a 60-second countdown on mTextView with 1-second
            // ticks.
            new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
            TToast.show(ForgetActivity.this, yzmBean.getMessage() + "");
        } else {
            mLoadingDialog.dismiss();
            TToast.show(ForgetActivity.this, yzmBean.getMessage() + "");
        }
    }
    @OnClick({R.id.back, R.id.mTextView, R.id.btn_resign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_resign:
                // The password pattern is checked before the other tests, but its result is only
                // used after the phone, the code and the length have passed.
                boolean password = isPassword(passOne.getText().toString());
                 mobile = phone.getText().toString();
                 pass = passOne.getText().toString();
                 pass2 = passTwo.getText().toString();
                 yan = yzm.getText().toString();
                // The checks run in this order: phone empty, phone not 11 characters, code empty,
                // password shorter than 6, pattern, then the two passwords match. Only the first
                // failing check's message is shown. For example, a valid phone and code with
                // "abc12" stops at the length message.
                if (mobile.equals("")){
                    TToast.show(ForgetActivity.this,"手机号不可为空");
                }else if (mobile.length()!=11){
                    TToast.show(ForgetActivity.this,"请输入正确的手机号");
                }else if (yzm.getText().toString().equals("")){
                    TToast.show(ForgetActivity.this,"请输入验证码");
                }else if (passOne.length()<6){
                    TToast.show(ForgetActivity.this,"密码不能小于6位");
                }else if (!password){
                    TToast.show(ForgetActivity.this,"密码必须包含字母和数字");
                }else {
                    if (pass.equals(pass2)){
                        mLoadingDialog.show();
                        // The presenter receives the phone, the new password and the SMS code, in
                        // that order.
                        mPresenter.forgetPresenter(mobile,pass,yan);
                    }else {
                        TToast.show(ForgetActivity.this,"两次密码必须保持一致");
                    }
                }
                break;
            case R.id.mTextView:
                mobile = phone.getText().toString();
                if (mobile.equals("")){
                    TToast.show(ForgetActivity.this,"手机号不可为空");
                }else if (mobile.length()!=11){
                    TToast.show(ForgetActivity.this,"请输入正确的手机号");
                }else {
                    mLoadingDialog.show();
                    // Type 2 marks this code request as a password reset; the bind screen uses 0.
                    mPresenter.yzmPresenter(mobile,2);
                }
                break;
        }
    }

    /**
     * matches() requires the whole string to fit the pattern. For example, "123456" fails the
     * all-digits lookahead, "abcdef" fails the all-letters lookahead, "abc12!" fails the character
     * class, and "abc123" passes. The result is logged before it is returned.
     */
    public boolean isPassword(String password) {
        // 6-12 letters/digits, not all digits and not all letters
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        boolean flag = matcher.matches();
        Log.i(TAG, "isPassword: 是否密码正则匹配"+flag);
        return flag;
    }
}
