/*
 * Screen for setting a new password after an SMS check of the phone number stored in shared
 * preferences. onCreate binds the views, masks the stored number for display, and wires the
 * listeners. Tapping mTextView asks the presenter to send a code, and smscodePresenterSuccess_Ok
 * starts a 60 s countdown on it. The submit button checks the code field, the new password's
 * length and letter-digit mix, and that the two entries match, then sends phone, password and
 * code. The shared fields counts and isMatch carry state from the text watcher and isPassword into
 * the submit handler.
 */
package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoucherActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.mText_tiyle)
    TextView mTextTiyle;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.btn_complet)
    Button btnComplet;
    @BindView(R.id.pass_one)
    EditText passOne;
    @BindView(R.id.hide)
    ToggleButton hide;
    @BindView(R.id.pass_two)
    EditText passTwo;
    @BindView(R.id.hides)
    ToggleButton hides;
    /**
     * Read once in onCreate and used both for the masked display and for every request.
     */
    private String phone;
    /**
     * Boxed, and null until isPassword has run once.
     */
    private Boolean isMatch;
    /**
     * Length of the verification-code field, refreshed on every edit; the submit handler does
     * nothing while it is 0.
     */
    private int counts;
    /**
     * Shown before each request and dismissed in both presenter callbacks, whatever the result.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this binds them, and every listener set up below uses
        // them.
        ButterKnife.bind(this);
        Screen screen = new Screen();
        screen.setStatusBar(this,true);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        // The default passed is an empty string, which the length checks below treat as having no
        // phone.
        phone = SharedPreferencesUtils.getParam(this, "phone", "").toString();

        //设置显示密码
        hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows passOne as plain text, unchecked masks it again, and the toggle's
                // background icon changes with the state.
                if(isChecked){
                    passOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));

                }else{
                    //隐藏密码
                    passOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hide.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
        // Same show/hide behaviour as above, applied to passTwo.
        hides.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //显示密码
                    passTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.resum_pass));

                }else{
                    //隐藏密码
                    passTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hides.setBackgroundDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
            }
        });
         back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //密码监听
        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // For example, typing "12" makes counts 2, which gives the button its active
               // colours; deleting both characters sets counts to 0 and restores the inactive
               // look.
               counts = charSequence.length();
               if(counts > 0){
                   btnComplet.setTextColor(getResources().getColor(R.color.white));
                   btnComplet.setBackground(getResources().getDrawable(R.drawable.login_border));
               }else{
                   btnComplet.setTextColor(getResources().getColor(R.color.text_color));
                   btnComplet.setBackground(getResources().getDrawable(R.drawable.btn_border));
               }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only a number of exactly 11 characters is shown, and that length keeps substring(7, 11)
        // in range. For "13812345678" the text ends in "138****5678".
        if (TextUtils.isEmpty(phone) || phone.length() > 11 || phone.length() < 11) {
            number.setHint("请输入手机号");
        } else {
            number.setText("请验证手机号"+phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        //发送验证码
       mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No code is requested unless the phone has exactly 11 characters. The loading
                // dialog then stays up until smscodePresenterSuccess_Ok dismisses it.
                if (TextUtils.isEmpty(phone) || phone.length() < 11 || phone.length() > 11) {
                    number.setHint("请输入手机号");
                } else {
                    mLoadingDialog.show();
                    //发送验证码
                    mPresenter.yzmPresenter(phone, 3);
                }
            }
        });
       //修改密码
       btnComplet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs first so isMatch holds a value before it is unboxed below; read while still
                // null, it would throw.
                isPassword(passOne.getText().toString());
                if(counts > 0){
                    // The checks run in order (length, letter-digit mix, equality), and only the
                    // first failure is shown. A password over 12 characters passes this length
                    // check but fails the pattern, so it gets the letters-and-digits message.
                    if(passOne.length() < 6){
                        TToast.show(VoucherActivity.this,"密码不能小于6位");
                    }else{
                        if(!isMatch){
                            TToast.show(VoucherActivity.this,"密码必须包含字母和数字");
                        }else{
                            if(passTwo.getText().toString().equals(passOne.getText().toString())){
                                mLoadingDialog.show();
                                //修改密码
                                mPresenter.forgetPresenter(phone,passOne.getText().toString(),pass.getText().toString());
                            }else{
                                TToast.show(VoucherActivity.this,"两次密码必须保持一致");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 用于判断密码是否必须包含字母和数字
     */
    public  boolean isPassword(String pwd){
        // The two lookaheads reject strings made only of digits or only of letters. The body
        // allows 6 to 12 ASCII letters or digits, so "abc123" matches while "123456", "abcdef" and
        // "abc_12" do not.
        String str = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(pwd);
        isMatch = m.matches();
        return isMatch;
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_voucher;
    }

    @Override
    public void inject() {
       // The presenter is put into mPresenter here, and it stays null until this runs; the click
       // handlers in onCreate call into it.
       DaggerHttpComPonent.builder().build().inject(this);
    }

    /**
     * 修改密码返回
     * @param forgetBean
     */
    @Override
    public void forgetPresenterSuccess_Ok(ForgetBean forgetBean) {
        // Only code 200 counts as success and closes the screen. Any other code leaves the form as
        // it was and shows the server's message.
        if(forgetBean.getCode() == 200){
            mLoadingDialog.dismiss();
            TToast.show(this,"成功");
            finish();
        }else{
            mLoadingDialog.dismiss();
            TToast.show(this,forgetBean.getMessage());
        }
    }

    /**
     * 验证码返回
     * @param yzmBean
     */
    @Override
    public void smscodePresenterSuccess_Ok(YzmBean yzmBean) {
        // The countdown starts only when the send succeeds; 60000 ms in 1000 ms ticks gives 60
        // one-second steps on mTextView. Otherwise the server's message is shown.
        if (yzmBean.isSuccess() == true) {
            mLoadingDialog.dismiss();
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTextView, 60000, 1000);
            mCountDownTimerUtils.start();
        }else{
            mLoadingDialog.dismiss();
            TToast.show(this,yzmBean.getMessage());
        }
    }
}
