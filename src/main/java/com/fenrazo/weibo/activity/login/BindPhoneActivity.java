/*
 * Lets a user finish a social sign-in by attaching a phone number. onCreate reads the profile
 * fields (avatar, nickname, open id, address, sex) from the launching intent. A tap on mTextView
 * requests an SMS code. A tap on btn_bind sends the phone, the code and those profile fields
 * together in one weChatLogin request. On a successful reply the user's token and profile go into
 * preferences, MyApplication.uploadUmToken is called, MainActivity opens and this screen finishes.
 * loadingDialog is shared by both requests, and countDownTimerUtils lives from the first
 * successful code send until onDestroy.
 */
package com.fenrazo.weibo.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.WeChatLoginBean;
import com.fenrazo.weibo.bean.WxLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mEdit_phone)
    public EditText mEdit_phone;
    @BindView(R.id.mEdit_code)
    public EditText mEdit_code;
    @BindView(R.id.mTextView)
    public TextView mTextView;
    @BindView(R.id.btn_bind)
    public Button btn_bind;

    /**
     * Profile values are read once from the launching intent in onCreate and copied unchanged into
     * the bind request. A missing string extra leaves its field null, and a missing sex falls back
     * to 0.
     */
    public String address;
    public String avatar;
    public int sex;
    public String nickname;
    public String openId;
    /**
     * Both click paths overwrite this from the field before using it, so it only mirrors the phone
     * text at the latest tap.
     */
    public String phone;
    /**
     * Shared by both requests: it is shown before each call and dismissed in each success and
     * failure callback.
     */
    public LoadingDialog loadingDialog;
    /**
     * Null until a code send succeeds, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the watcher below, because mEdit_code and the other view
        // fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        setPageCode("");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");
        // The open id arrives under the extra key WxAppOpenId, and is later sent through
        // setOpenId.
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        openId = getIntent().getStringExtra("WxAppOpenId");
        address = getIntent().getStringExtra("address");
        sex = getIntent().getIntExtra("sex", 0);
        // Only the code field is watched, so editing the phone after the code has been typed does
        // not restyle the button. The styling changes look only; clicks are never blocked.
        mEdit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole code field, so only emptying it restores the disabled look.
                if (s.length() > 0) {
                    // Example: code "1" with an 11-character phone turns the button white. With a
                    // 10-character phone the look is left as it was, neither enabled nor reset.
                    String content = mEdit_phone.getText().toString();
                    if (!TextUtils.isEmpty(content) && content.length() == 11) {
                        btn_bind.setTextColor(getResources().getColor(R.color.white));
                        btn_bind.setBackground(getResources().getDrawable(R.drawable.myweibo_btn_item));
                    }
                } else {
                    btn_bind.setTextColor(getResources().getColor(R.color.main_gray));
                    btn_bind.setBackground(getResources().getDrawable(R.drawable.btn_unable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.mTextView, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mTextView:
                // The send-code path rejects only an empty phone and does not check length here. A
                // short number still reaches the server, and its reply code decides what happens.
                phone = mEdit_phone.getText().toString();
                if (phone.equals("")) {
                    TToast.show(BindPhoneActivity.this, "手机号不能为空");
                    return;
                }
                loadingDialog.show();
                // Type 0 is passed straight to sendSmsCode; ForgetActivity sends the same value.
                requestCode(phone, 0);
                break;

            case R.id.btn_bind:
                phone = mEdit_phone.getText().toString();
                // The code goes into the request as typed, with no local check, so the server's
                // reply decides whether it was right.
                String code = mEdit_code.getText().toString();
                // An empty phone is rejected first. The else-if has both bounds at 11, so only
                // exactly 11 characters reach the request: 11 passes, while 10 or 12 gets the
                // format toast.
                if (phone.equals("")) {
                    TToast.show(BindPhoneActivity.this, "手机号不可为空");
                    return;
                } else if (phone.length() >= 11 && phone.length() <= 11) {

                } else {
                    TToast.show(BindPhoneActivity.this, "请输入正确的手机号");
                    return;
                }
                loadingDialog.show();
                // The client id from the OAID library is sent as the request's device id.
                String deviceId = DeviceID.getClientId();
                WeChatLoginBean weChatLoginBean = new WeChatLoginBean();
                weChatLoginBean.setUsername(phone);
                weChatLoginBean.setCaptcha(code);
                weChatLoginBean.setAddress(address);
                weChatLoginBean.setAvatar(avatar);
                weChatLoginBean.setNickname(nickname);
                weChatLoginBean.setOpenId(openId);
                weChatLoginBean.setSex(sex);
                // Fixed values go with every bind: mobile type "0" and channel "11", both as
                // strings.
                weChatLoginBean.setMobileType("0");
                weChatLoginBean.setChannel("11");
                weChatLoginBean.setDeviceId(deviceId);
                bindPhone(weChatLoginBean);
                break;
        }
    }

    /**
     * Sends the code request and dismisses the dialog first in both callbacks. A reply code of 200
     * starts a countdown on mTextView, built with 60000 ms in total and 1000 ms steps, and shows
     * the server message. Any other code only shows the message, and a failure shows nothing.
     */
    public final void requestCode(String phone, int type) {
        RetrofitUtils
                .getApiService()
                .sendSmsCode(phone, type)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<YzmBean>() {
                    @Override
                    public void onSuccess(YzmBean checkBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (checkBean.getCode() == 200) {
                            countDownTimerUtils = new CountDownTimerUtils(mTextView, 60000, 1000);
                            countDownTimerUtils.start();
                            // Prefixing an empty string turns a null message into the text "null"
                            // instead of passing null to the toast.
                            TToast.show(BindPhoneActivity.this, "" + checkBean.getMessage());
                        } else {
                            TToast.show(BindPhoneActivity.this, "" + checkBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a running countdown from driving mTextView after
        // the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts the bind request with an empty first argument. Success needs both a non-null result
     * and code 200; any other reply only dismisses the dialog and leaves the user on this screen
     * without a message.
     */
    public final void bindPhone(WeChatLoginBean weChatLoginBean) {
        RetrofitUtils
                .getApiService()
                .weChatLogin("", weChatLoginBean)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<WxLoginsBean>() {
                    @Override
                    public void onSuccess(WxLoginsBean wechatLoginBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (wechatLoginBean.getResult() != null && wechatLoginBean.getCode() == 200) {
                            TToast.show(BindPhoneActivity.this, "登陆成功");
                            WxLoginsBean.ResultBean resultBean = wechatLoginBean.getResult();
                            // appFirst is stored through the activity context, while every later
                            // key goes through the application context.
                            SPreferencesUtils.putPreference(BindPhoneActivity.this, "appFirst",false);
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "userid", resultBean.getUserInfo().getId());
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "username", resultBean.getUserInfo().getUsername());
                            // The same token is written under both the token and the tokens keys.
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "token", resultBean.getToken());
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "tokens", resultBean.getToken());
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "nickname", resultBean.getUserInfo().getNickname());
                            // A null signature, member end time, Alipay name or real name is
                            // stored as an empty string. Values such as business, phone, autorenew
                            // and follownum are stored as returned.
                            if (resultBean.getUserInfo().getPersonalSignature() == null) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "personal", "");
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "personal", resultBean.getUserInfo().getPersonalSignature());
                            }
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "business", resultBean.getUserInfo().getBusiness());
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "phone", resultBean.getUserInfo().getPhone());
                            if (resultBean.getUserInfo().getMemberEndTime() == null) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "memberend", "");
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "memberend", resultBean.getUserInfo().getMemberEndTime());
                            }
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "autorenew", resultBean.getUserInfo().getAutoRenew());
                            // Only the name is tested. A null name blanks both Alipay keys, and a
                            // non-null name copies both values as returned.
                            if (resultBean.getUserInfo().getAlipayName() == null) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "alipayName", "");
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "alipayAccount", "");
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "alipayName", resultBean.getUserInfo().getAlipayName());
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "alipayAccount", resultBean.getUserInfo().getAlipayAccount());
                            }
                            if (resultBean.getUserInfo().getRealname() == null) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "realName", "");
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "realName", resultBean.getUserInfo().getRealname());
                            }
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "follownum", resultBean.getUserInfo().getFollowNum());
                            // Maps "0" to 0, "1" to 1 and any other string, such as "5", to 2.
                            // Because equals is called on the returned value, that value must be
                            // non-null.
                            if (resultBean.getUserInfo().getAuthorType().equals("0")) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "authortype", 0);
                            } else if (resultBean.getUserInfo().getAuthorType().equals("1")) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "authortype", 1);
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "authortype", 2);
                            }

                            // ids is 1 exactly when a real name was present, so it agrees with the
                            // realName key written above.
                            if (resultBean.getUserInfo().getRealname() == null) {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "ids", 0);
                            } else {
                                SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "ids", 1);
                            }
                            SPreferencesUtils.putPreference(BindPhoneActivity.this.getApplicationContext(), "avatar", resultBean.getUserInfo().getAvatar());
                            // Runs after every preference is written. MainActivity then opens and
                            // finish removes this screen, so back does not return to it.
                            MyApplication.uploadUmToken();
                            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                            openActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("initRedPacket error=" + e.getLocalizedMessage());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
