/*
 * Runs a login screen that signs a user in by phone and password through the presenter, requests
 * SMS codes, and starts WeChat or QQ authorization. A non-empty wxcode extra in the launching
 * intent triggers checkWxLogin. That method either sends a new user to BindPhoneActivity or writes
 * the profile into SharedPreferences and opens MainActivity. A password login comes back through
 * loginPresenterSuccess_Ok, which writes the same profile keys. A background thread then waits one
 * second and posts message 1 to mHandlers, which replaces the running MainActivity. The password
 * watcher keeps counts up to date, and the login click checks it before calling the presenter.
 */
package com.fenrazo.weibo.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.fenrazo.weibo.MainActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.WxCheckLoginsBean;
import com.fenrazo.weibo.bean.WxLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.LoginContract;
import com.fenrazo.weibo.dialog.LoadingDialog;
import com.fenrazo.weibo.httpcomponent.DaggerHttpComPonent;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.presenter.LoginPresenter;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.util.LogU;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * The handler is created during field initialisation on the main thread, so it runs there even
     * though message 1 comes from a worker thread. Handling that message dismisses the loading
     * dialog, finishes the MainActivity instance held in MainActivity.aActivity and starts a new
     * MainActivity. It then closes this screen.
     */
    Handler mHandlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                MainActivity.aActivity.finish();
                mLoadingDialog.dismiss();
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                LoginActivity.this.finish();
            }
            return false;
        }
    });
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.qq_login)
    ImageView qq_login;
    @BindView(R.id.wx_login)
    ImageView wx_login;
    private String mobile;//手机号
    private String password;//密码
    /**
     * The device id read from preferences in onCreate. It is an empty string when nothing was
     * stored, and every password login sends it.
     */
    private String device;
    private int counts;
    private Activity activity;
    /**
     * One dialog is reused for every request. It is shown before each network call and dismissed
     * in the matching result callback.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * A new instance is created on each QQ tap, together with a fresh mIUiListener.
     * onActivityResult hands the login result to whichever listener is current.
     */
    private Tencent mTencent;

    private UserInfo mUserInfo;
    private BaseUiListener mIUiListener;
    private ConnectivityManager mConnectivityManager;
    private String adverkey;
    private String ip;
    private String user;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.back)
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills in pass, btnLogin and the other annotated views. They stay null until this
        // call, so the watcher setup below must come after it.
        ButterKnife.bind(this);
        Screen screen = new Screen();
        screen.setStatusBar(this, true);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        //获取deviceId
        device = SharedPreferencesUtils.getParam(this, "deviceId", "").toString();
        //密码输入框内容改变时切换登录按钮样式
        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // counts is the current length of the password. The login click
                // reads it to decide whether it may proceed.
                counts = s.length();
                // The login button looks enabled only while the password field holds at least one
                // character. Deleting the last character switches it back to the plain style.
                if (counts > 0) {
                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.login_border));
                } else {
                    btnLogin.setTextColor(getResources().getColor(R.color.text_color));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.btn_border));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //微信登录
        String code = getIntent().getStringExtra("wxcode");
        // When the intent carries a non-empty wxcode, the WeChat check starts at once. It uses the
        // client id from DeviceID as the WeChat device id, and the loading dialog is shown first.
        if (code != null && !TextUtils.isEmpty(code)) {
            String clientId = DeviceID.getClientId();
            mLoadingDialog.show();
            checkWxLogin("15",code,clientId);
        }
    }

    /**
     * Builds its own Retrofit client with a Gson converter on each call instead of going through
     * the presenter. It then sends the device value, the WeChat code and the device id
     * asynchronously. Only an HTTP 200 response with a non-null result leads anywhere. Failures
     * are only logged.
     */
    private void checkWxLogin(String device,String wxCode,String wxDeviceId) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.service-host.example/app/")
                .build();
        GiftApiService apiService = retrofit.create(GiftApiService.class);
        String platform = "";
        Call<WxCheckLoginsBean> call = apiService.checkWxLoginService(platform,device,wxCode,wxDeviceId);
        call.enqueue(new Callback<WxCheckLoginsBean>() {
            @Override
            public void onResponse(Call<WxCheckLoginsBean> call, Response<WxCheckLoginsBean> response) {
                if (response.code() == 200) {
                    WxCheckLoginsBean.ResultBean result = response.body().getResult();
                    if (result != null) {
                        WxCheckLoginsBean.ResultBean.UserInfoBean userInfo = response.body().getResult().getUserInfo();
                        // isNewUser is read again through the response chain. It holds the same
                        // value as userInfo.getIsNewUser().
                        int isNewUser = response.body().getResult().getUserInfo().getIsNewUser();
                        // A value of 1 routes to BindPhoneActivity, passing the avatar, nickname
                        // and WxAppOpenId as extras so that screen can use them. Any other value
                        // is treated as an existing account.
                        if (isNewUser == 1) {
                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                            intent.putExtra("avatar",userInfo.getAvatar());
                            intent.putExtra("nickname",userInfo.getNickname());
                            intent.putExtra("WxAppOpenId",userInfo.getWxAppOpenId());
                            startActivity(intent);
                            LoginActivity.this.finish();
                        } else {
                            // An existing user's profile is stored under the same keys that
                            // loginPresenterSuccess_Ok writes, so later screens read one format
                            // whichever way the user logged in.
                            SharedPreferencesUtils.setParam(getApplicationContext(), "userid", userInfo.getId());
                            SharedPreferencesUtils.setParam(getApplicationContext(), "username", userInfo.getUsername());
                            SharedPreferencesUtils.setParam(getApplicationContext(), "token", response.body().getResult().getToken());
                            // The same token is written under both "token" and "tokens".
                            SharedPreferencesUtils.setParam(getApplicationContext(), "tokens", response.body().getResult().getToken());
                            SharedPreferencesUtils.setParam(getApplicationContext(), "nickname", userInfo.getNickname());
                            // Missing optional strings are stored as empty strings rather than
                            // being skipped, which overwrites any value left from a previous
                            // account.
                            if (userInfo.getPersonalSignature() == null) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "personal", "");
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "personal", userInfo.getPersonalSignature());
                            }
                            SharedPreferencesUtils.setParam(getApplicationContext(), "business", userInfo.getBusiness());
                            SharedPreferencesUtils.setParam(getApplicationContext(), "phone", userInfo.getPhone());
                            if (userInfo.getMemberEndTime() == null) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "memberend", "");
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "memberend", userInfo.getMemberEndTime());
                            }
                            SharedPreferencesUtils.setParam(getApplicationContext(), "autorenew", userInfo.getAutoRenew());
                            // Both Alipay keys depend on the name alone. When alipayName is null,
                            // alipayAccount is also stored as empty even if the account value
                            // exists.
                            if (userInfo.getAlipayName() == null) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "alipayName", "");
                                SharedPreferencesUtils.setParam(getApplicationContext(), "alipayAccount", "");
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "alipayName", userInfo.getAlipayName());
                                SharedPreferencesUtils.setParam(getApplicationContext(), "alipayAccount", userInfo.getAlipayAccount());
                            }
                            if (userInfo.getRealname() == null) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "realName", "");
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "realName", userInfo.getRealname());
                            }
                            SharedPreferencesUtils.setParam(getApplicationContext(), "follownum", userInfo.getFollowNum());
                            // Maps the author type string to an int. "0" becomes 0, "1" becomes 1,
                            // and any other string, such as "2" or "7", becomes 2.
                            if (userInfo.getAuthorType().equals("0")) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "authortype", 0);
                            } else if (userInfo.getAuthorType().equals("1")) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "authortype", 1);
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "authortype", 2);
                            }
                            // ids is a derived flag. A non-null realname stores 1 and a null one
                            // stores 0, independent of the "realName" string written above.
                            if (userInfo.getRealname() == null) {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "ids", 0);
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "ids", 1);
                            }
                            SharedPreferencesUtils.setParam(getApplicationContext(), "avatar", userInfo.getAvatar());
                            // Unlike the password path, this opens MainActivity at once with no
                            // delay and without finishing MainActivity.aActivity.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WxCheckLoginsBean> call, Throwable t) {
                LogUtils.d("checkWxLogin error=" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void inject() {
        DaggerHttpComPonent.builder()
                .build()
                .inject(this);
    }

    @Override
    public void wxLoginPresenterSuccess_Ok(WxLoginsBean bean) {

    }

    //登录结果
    @Override
    public void loginPresenterSuccess_Ok(LoginsBean bean) {
        // The success flag comes from the response body. The profile fields are only read when it
        // is true, because on failure getResult is not touched.
        boolean success = bean.isSuccess();
        if (success) {
            SharedPreferencesUtils.setParam(LoginActivity.this, "userid", bean.getResult().getUserInfo().getId());
            SharedPreferencesUtils.setParam(LoginActivity.this, "username", bean.getResult().getUserInfo().getUsername());
            SharedPreferencesUtils.setParam(LoginActivity.this, "token", bean.getResult().getToken());
            SharedPreferencesUtils.setParam(LoginActivity.this, "tokens", bean.getResult().getToken());
            SharedPreferencesUtils.setParam(LoginActivity.this, "nickname", bean.getResult().getUserInfo().getNickname());
            if (bean.getResult().getUserInfo().getPersonalSignature() == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "personal", "");
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "personal", bean.getResult().getUserInfo().getPersonalSignature());
            }
            SharedPreferencesUtils.setParam(LoginActivity.this, "business", bean.getResult().getUserInfo().getBusiness());
            SharedPreferencesUtils.setParam(LoginActivity.this, "phone", bean.getResult().getUserInfo().getPhone());
            if (bean.getResult().getUserInfo().getMemberEndTime() == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "memberend", "");
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "memberend", bean.getResult().getUserInfo().getMemberEndTime());
            }
            SharedPreferencesUtils.setParam(LoginActivity.this, "autorenew", bean.getResult().getUserInfo().getAutoRenew());
            if (bean.getResult().getUserInfo().getAlipayName() == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "alipayName", "");
                SharedPreferencesUtils.setParam(LoginActivity.this, "alipayAccount", "");
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "alipayName", bean.getResult().getUserInfo().getAlipayName());
                SharedPreferencesUtils.setParam(LoginActivity.this, "alipayAccount", bean.getResult().getUserInfo().getAlipayAccount());
            }
            if (bean.getResult().getUserInfo().getRealname() == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "realName", "");
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "realName", bean.getResult().getUserInfo().getRealname());
            }
            SharedPreferencesUtils.setParam(LoginActivity.this, "follownum", bean.getResult().getUserInfo().getFollowNum());
            // The same authortype and ids mappings as in checkWxLogin apply here, for example "1"
            // gives 1 and "5" gives 2.
            if (bean.getResult().getUserInfo().getAuthorType().equals("0")) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "authortype", 0);
            } else if (bean.getResult().getUserInfo().getAuthorType().equals("1")) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "authortype", 1);
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "authortype", 2);
            }
            if (bean.getResult().getUserInfo().getRealname() == null) {
                SharedPreferencesUtils.setParam(LoginActivity.this, "ids", 0);
            } else {
                SharedPreferencesUtils.setParam(LoginActivity.this, "ids", 1);
            }
            SharedPreferencesUtils.setParam(LoginActivity.this, "avatar", bean.getResult().getUserInfo().getAvatar());
            // Sleeps one second off the main thread, then posts message 1 so that mHandlers does
            // the UI work. If the sleep is interrupted, no message is sent, the screen stays open
            // and the dialog remains shown.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000);
                        Message msg = new Message();
                        msg.what = 1;
                        mHandlers.sendMessage(msg);

                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }

            }.start();
        } else {
            // A failed login shows the server's message and dismisses the dialog so the user can
            // try again.
            TToast.show(this, bean.getMessage());
            mLoadingDialog.dismiss();
        }

    }

    @Override
    public void smscodePresenterSuccess_Ok(YzmBean bean) {
        // Both branches dismiss the dialog and show the server message. Only code 200 starts the
        // countdown on mTextView, which ticks every 1000 ms for 60000 ms, giving 60 ticks.
        if (bean.getCode() == 200) {
            mLoadingDialog.dismiss();
            //设置验证码点击一分钟之前不能点击
            new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
            TToast.show(this, "" + bean.getMessage());
        } else {
            mLoadingDialog.dismiss();
            TToast.show(this, "" + bean.getMessage());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.forget, R.id.mTextView, R.id.btn_login, R.id.back, R.id.qq_login,R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //忘记密码
            case R.id.forget:
                startActivity(new Intent(LoginActivity.this, LoginsActivity.class));
                break;
            //验证码
            case R.id.mTextView:
                // Requesting an SMS code only checks that the phone is non-empty, with no
                // 11-character rule. It passes 0 as the second argument to yzmPresenter.
                mobile = phone.getText().toString();
                if (mobile.equals("")) {
                    TToast.show(this, "手机号不能为空");
                } else {
                    mLoadingDialog.show();
                    mPresenter.yzmPresenter(mobile, 0);
                }
                break;
            //登录
            case R.id.btn_login:
                mobile = phone.getText().toString();
                password = pass.getText().toString();
                // Login needs a non-empty password, and a phone number of
                // exactly 11 characters. For example, "1380000000" (10 characters) is rejected.
                if (counts > 0) {
                    if (mobile.equals("")) {
                        TToast.show(this, "手机号不可为空");
                    } else if (mobile.length() < 11 || mobile.length() > 11) {
                        TToast.show(this, "请输入正确的手机号");
                    } else {
                        mLoadingDialog.show();
                        // Sends the phone, password, stored device id and the fixed value "15".
                        // The outcome arrives in loginPresenterSuccess_Ok.
                        mPresenter.loginPresenter(mobile, password, device,"15");

                    }
                } else {
                    TToast.show(this, "请输入验证码");
                }
                break;
            //返回
            case R.id.back:
                finish();
                break;
            //qq登录
            case R.id.qq_login:
                // Each tap creates a new Tencent instance and listener. The login result comes
                // back through onActivityResult, which forwards it to this listener.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mIUiListener = new BaseUiListener();
                mTencent.login(this, "all", mIUiListener);
                break;
            case R.id.wx_login:
                WXLogin();
                break;


            default:
                break;
        }
    }

    private void WXLogin() {
        // If Constants.api is null, the tap does nothing. If WeChat is not installed, the user is
        // told so and no request is sent.
        IWXAPI iwxapi = Constants.api;
        if (iwxapi != null) {
            boolean isInstalled = iwxapi.isWXAppInstalled();
            if (!isInstalled) {
                TToast.show(this, "您的设备未安装微信客户端");
                LogUtils.d("您的设备未安装微信客户端");
            }else {
                // Sends an authorization request with the snsapi_userinfo scope. The resulting
                // code is not returned here; onCreate reads a code from the wxcode extra.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat_sdk";
                iwxapi.sendReq(req);
            }
        }
    }

    /**
     * Receives the outcome of the QQ login started by onViewClicked. On success, it sets the token
     * on mTencent and requests the user's profile.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            // The response is cast to a JSONObject, and openid, access_token and expires_in are
            // read from it. getString throws JSONException if any key is missing. The catch below
            // only prints it, so mTencent keeps no token in that case.
            JSONObject jsonObj = (JSONObject) response;
            try {
                String openid = jsonObj.getString("openid");
                String access_token = jsonObj.getString("access_token");
                String expires_in = jsonObj.getString("expires_in");
                // The open id and access token must be set before getQQToken, so that the UserInfo
                // built from that token carries them.
                mTencent.setOpenId(openid);
                mTencent.setAccessToken(access_token, expires_in);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                // The profile request only logs errors and cancellations. A completed result is
                // not processed.
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                    }

                    @Override
                    public void onError(UiError e) {
                        LogU.d("登录失败"+e.toString());
                    }

                    @Override
                    public void onCancel() {
                        LogU.d("登录取消");
                    }

                    @Override
                    public void onWarning(int i) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError e) {
            // Authorization failure shows a short toast and logs the SDK's error message and code.
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            LogU.d("login qq onError=" + e.errorMessage + ",code" + e.errorCode);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {
            LogU.d("login qq onWarning=" + i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ登录请求码
        if (requestCode == 11101) {
            // Only the QQ request code is forwarded to the Tencent SDK with the current listener.
            // super still receives every result afterwards.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //按返回键关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns false without calling super for that key.
        // Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Collects permissions that are not yet granted into a local list. Only READ_PHONE_STATE is
     * checked.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
    }
}
