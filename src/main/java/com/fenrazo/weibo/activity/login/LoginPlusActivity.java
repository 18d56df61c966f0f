/*
 * Runs a login screen that signs the user in with a phone number and password, or starts a WeChat
 * or QQ authorization. onCreate binds the views, then initPasswordWatcher creates the loading
 * dialog and keeps len equal to the password length, which restyles the login button and gates the
 * phone login. onViewClick handles every tap. A phone login needs a password, an 11-character
 * number and the isAgreeProtocol flag, which the privacy dialog sets. loginWithPhone then copies
 * the returned profile into preferences and opens MainActivity. QQ results come back through
 * onActivityResult to BaseUiListener, which stores the openid and token on the Tencent instance
 * and then asks for the user profile.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.setting.Main2Activity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PrivateDialog;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPlusActivity extends BaseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_pass)
    public EditText etPass;
    @BindView(R.id.tv_login)
    public TextView mText_login;
    @BindView(R.id.wx_login)
    public ImageView wx_login;
    @BindView(R.id.qq_login)
    public ImageView qq_login;
    @BindView(R.id.btn_login)
    public Button btn_login;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.hide)
    public ImageView hide;
    //密码是否隐藏
    public boolean hid = true;
    /**
     * Starts false and is changed only by the privacy dialog's callbacks; the phone and WeChat
     * branches of onViewClick stop with a toast while it is false.
     */
    public boolean isAgreeProtocol;
    /**
     * Holds the password field's total length, updated on each onTextChanged.
     */
    public int len;
    /**
     * Created anew by each loginQq call and used again in BaseUiListener.onComplete, which stores
     * the openid and token on it.
     */
    public Tencent tencent;
    /**
     * Set by loginQq; onActivityResult passes QQ results to whichever listener was set last.
     */
    public BaseUiListener listener;
    public UserInfo userInfo;
    /**
     * Created in initPasswordWatcher, shown just before a phone login request and dismissed in
     * both callbacks of that request.
     */
    public LoadingDialog loadingDialog;

    /**
     * Asks for the "all" scope through the Tencent SDK; the result arrives later through
     * onActivityResult and listener, not as a return value.
     */
    public final void loginQq() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        listener = new BaseUiListener();
        tencent.login(this, "all", listener);
    }

    /**
     * Does nothing when MyConstants.wxApi is null. If WeChat is not installed it shows a toast;
     * otherwise it sends an authorization request with scope snsapi_userinfo and state "login". No
     * code in this class handles the reply.
     */
    public final void loginWechat() {
        IWXAPI wx = MyConstants.wxApi;
        if (wx != null) {
            if (!wx.isWXAppInstalled()) {
                TToast.show(this, "您的设备未安装微信客户端");
                LogU.logDebug("您的设备未安装微信客户端");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                wx.sendReq(req);
            }
        }

    }

    /**
     * Only results carrying the QQ request code go to the Tencent SDK, which calls back into
     * listener; every result still reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_plus;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen mScreen = new Screen();
        mScreen.setStatusBar(this, true);
        ButterKnife.bind(this);

        initPasswordWatcher();
        initData();
        setPageCode("");


    }


    /**
     * One handler serves every bound clickable view and picks its action by view id. The shared
     * Intent i is used only by the branches that open another screen.
     */
    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.btn_login, R.id.back, R.id.hide, R.id.wx_login, R.id.qq_login, R.id.image, R.id.yhxy, R.id.yszc})
    public void onViewClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            // Switching to LoginActivity or the forgot-password screen also finishes this one, so
            // the back key does not return here.
            case R.id.tv_login:
                i.setClass(this, LoginActivity.class);
                openActivity(i);
                finish();
                break;
            case R.id.tv_forget:
                i.setClass(this, ForgetActivity.class);
                openActivity(i);
                finish();
                break;
            // hid true means the password is masked; each tap flips the flag, swaps the
            // transformation method and changes the icon to match.
            case R.id.hide:
                if (hid) {
                    hid = false;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    hide.setImageDrawable(getResources().getDrawable(R.drawable.resum_pass));
                } else {
                    hid = true;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hide.setImageDrawable(getResources().getDrawable(R.drawable.hide_pass));
                }
                break;
            case R.id.btn_login:
                String username = etPhone.getText().toString();
                String password = etPass.getText().toString();
                // len comes from the password watcher, so an empty field shows the password toast
                // before the phone is checked. A 10-character phone entry then gets the format
                // toast, and exactly 11 characters go on to the agreement check.
                if (len > 0) {
                    if (username.equals("")) {
                        TToast.show(this, "手机号不可为空");
                    } else if (username.length() < 11 || username.length() > 11) {
                        TToast.show(this, "请输入正确的手机号");
                    } else {
                        // Returning here skips the dialog and the request, so nothing is sent
                        // without agreement.
                        if (!isAgreeProtocol) {
                            TToast.show(this, "请先阅读并同意隐私政策和用户协议!");
                            return;
                        }

                        // The dialog is shown before the request starts and is closed in either
                        // callback of loginWithPhone.
                        loadingDialog.show();
                        loginWithPhone(username, password);
                    }
                } else {
                    TToast.show(this, "请输入密码");
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.wx_login:
                if (!isAgreeProtocol) {
                    TToast.show(this, "请先阅读并同意隐私政策和用户协议!");
                    return;
                }
                loginWechat();
                break;
            case R.id.qq_login:
                loginQq();
                break;
            // Tapping the agreement icon opens the privacy dialog, whose callbacks set
            // isAgreeProtocol.
            case R.id.image:
                showPrivacyDialog();
                break;
            // Both agreement links open Main2Activity and pass the page address in the "url"
            // extra.
            case R.id.yhxy:
                i.setClass(this, Main2Activity.class);
                i.putExtra("url", "http://www.appsite.example/privacy/");
                openActivity(i);
                break;
            case R.id.yszc:
                i.setClass(this, Main2Activity.class);
                i.putExtra("url", "http://www.appsite.example/mm/user2.html");
                openActivity(i);
                break;
            default:
                break;


        }

    }

    /**
     * The null check lets this run even if initPasswordWatcher has not yet created the dialog.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void initData() {

    }

    /**
     * Besides the watcher, this creates loadingDialog, so it must run before any tap on the login
     * button.
     */
    public final void initPasswordWatcher() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button style follows len, the current password length.
                len = s.length();
                // s is the whole field text after the edit. Deleting the last character sets len
                // to 0, which brings back the inactive style and blocks the phone login.
                if (len > 0) {
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                    btn_login.setBackground(getResources().getDrawable(R.drawable.login_border_s_5dp));
                } else {
                    btn_login.setTextColor(getResources().getColor(R.color.text_color));
                    btn_login.setBackground(getResources().getDrawable(R.drawable.btn_border_n_5dp));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The request passes through RxHelper.ioMainTransformer(this) and a BaseObserver. On code 200
     * the profile is stored and MainActivity replaces this screen. Any other code shows the
     * server's message, and a failure is only logged.
     */
    public void loginWithPhone(String name, String password) {

        RetrofitUtils.getApiService().phoneLogin(name, password)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<LoginsBean>() {
                    @Override
                    public void onSuccess(LoginsBean bean) {
                        // Only code 200 counts as a login; for any other code the body's message
                        // is shown in a toast and the user stays on this screen.
                        if (bean.getCode() == 200) {
                            //跳转页面并记录用户登陆成功
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "appFirst", false);
                            //添加性别
                            SPreferencesUtils.putPreference(getApplicationContext(), "sex", bean.getResult().getUserInfo().getSex());
                            //添加地址
                            SPreferencesUtils.putPreference(getApplicationContext(), "address", bean.getResult().getUserInfo().getAddress());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "newuser", bean.getResult().isNewUser());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "newuse", bean.getResult().isNewUser());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "newus", bean.getResult().isNewUser());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "userid", bean.getResult().getUserInfo().getId());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "username", bean.getResult().getUserInfo().getUsername());
                            // The token is written twice, through setToken and under the "tokens"
                            // key.
                            SPreferencesUtils.setToken(LoginPlusActivity.this, bean.getResult().getToken());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "tokens", bean.getResult().getToken());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "nickname", bean.getResult().getUserInfo().getNickname());
                            // Nullable profile strings are stored as "" instead of null, so these
                            // keys hold a string after every successful login.
                            if (bean.getResult().getUserInfo().getPersonalSignature() == null) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "personal", "");
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "personal", bean.getResult().getUserInfo().getPersonalSignature());

                            }
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "business", bean.getResult().getUserInfo().getBusiness());
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "phone", bean.getResult().getUserInfo().getPhone());
                            if (bean.getResult().getUserInfo().getMemberEndTime() == null) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "memberend", "");
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "memberend", bean.getResult().getUserInfo().getMemberEndTime());
                            }
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "autorenew", bean.getResult().getUserInfo().getAutoRenew());
                            // alipayAccount follows alipayName's null check, so the account is
                            // stored as "" whenever the name is null.
                            if (bean.getResult().getUserInfo().getAlipayName() == null) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "alipayName", "");
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "alipayAccount", "");
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "alipayName", bean.getResult().getUserInfo().getAlipayName());
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "alipayAccount", bean.getResult().getUserInfo().getAlipayAccount());
                            }
                            if (bean.getResult().getUserInfo().getRealname() == null) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "realName", "");
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "realName", bean.getResult().getUserInfo().getRealname());
                            }
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "follownum", bean.getResult().getUserInfo().getFollowNum());
                            // Maps "0" to 0, "1" to 1 and any other text to 2; for example, "5" is
                            // stored as 2.
                            if (bean.getResult().getUserInfo().getAuthorType().equals("0")) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "authortype", 0);
                            } else if (bean.getResult().getUserInfo().getAuthorType().equals("1")) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "authortype", 1);
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "authortype", 2);
                            }
                            // ids repeats the realName null check: 1 when a real name is present,
                            // 0 otherwise.
                            if (bean.getResult().getUserInfo().getRealname() == null) {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "ids", 0);
                            } else {
                                SPreferencesUtils.putPreference(LoginPlusActivity.this, "ids", 1);

                            }
                            SPreferencesUtils.putPreference(LoginPlusActivity.this, "avatar", bean.getResult().getUserInfo().getAvatar());
                            // Called after all preferences are written and before MainActivity
                            // opens.
                            MyApplication.uploadUmToken();
                            Intent intent = new Intent(LoginPlusActivity.this, MainActivity.class);
                            openActivity(intent);
                            finish();
                        } else {
                            TToast.show(LoginPlusActivity.this, bean.getMessage());
                        }
                        // Closed after either branch; on success finish() has already been called
                        // at this point.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                        dismissLoadingDialog();
                    }

                });


    }

    /**
     * Each dialog callback sets isAgreeProtocol and swaps the mImage icon to match the new value.
     */
    public void showPrivacyDialog() {
        PrivateDialog privateDialog = new PrivateDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm(Intent bean) {
                isAgreeProtocol = false;
                mImage.setImageDrawable(getResources().getDrawable(R.drawable.sel_icon_n));

            }

            @Override
            public void onCancel(Intent bean) {
                isAgreeProtocol = true;
                mImage.setImageDrawable(getResources().getDrawable(R.drawable.private_icon_s));
            }
        });
        privateDialog.showDialog();
    }

    /**
     * Receives the QQ authorization result. The private constructor lets only code inside
     * LoginPlusActivity create it.
     */
    public class BaseUiListener implements IUiListener {

        private BaseUiListener() {
        }

        @Override
        public void onError(UiError e) {
            android.widget.Toast.makeText(LoginPlusActivity.this, "授权失败", android.widget.Toast.LENGTH_SHORT).show();
            LogU.logDebug("login qq onError=" + e.errorMessage + ",code" + e.errorCode);
        }

        @Override
        public void onComplete(final Object response) {
            android.widget.Toast.makeText(LoginPlusActivity.this, "授权成功", android.widget.Toast.LENGTH_SHORT).show();
            LogU.logDebug("response received");

            JSONObject object = (JSONObject) response;
            try {
                String openId = object.getString("openid");
                String accessToken = object.getString("access_token");
                String expires = object.getString("expires_in");
                // The openid and token are set on tencent before getQQToken() is called, so the QQToken
                // passed to UserInfo carries them.
                tencent.setOpenId(openId);
                tencent.setAccessToken(accessToken, expires);

                QQToken qqToken = tencent.getQQToken();
                // userInfo is kept in a field; the profile result that comes back is only logged.
                userInfo = new UserInfo(getApplicationContext(), qqToken);
                userInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onCancel() {

                        LogU.logDebug("登录取消");

                    }

                    @Override
                    public void onComplete(Object result) {

                        LogU.logDebug("登录成功" + result.toString());

                    }

                    @Override
                    public void onError(UiError error) {
                        LogU.logDebug("登录失败" + error.toString());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onCancel() {
            LogU.logDebug("login qq onCancel");
        }
    }
}
