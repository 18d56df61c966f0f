/*
 * Runs the login screen: a phone number plus SMS-code form, WeChat and QQ authorization buttons,
 * and links to two policy pages. onCreate binds the views with ButterKnife, builds the loading
 * dialog and the code-field watcher, reads the stored device id, and, when the activity was
 * started with a wxcode extra, checks that code with the server. Phone login and WeChat login are
 * blocked until privacyAgreed is true, and only the privacy dialog changes that flag. On a
 * successful server login, the user profile and token are written to preferences through
 * SPreferencesUtils, then MainActivity opens and this activity finishes.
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
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.setting.Main2Activity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.WxCheckLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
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

public class LoginActivity extends BaseActivity {
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.qq_login)
    ImageView qq_login;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPass)
    EditText etPass;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.wx_login)
    ImageView wx_login;
    /**
     * Created in initViews and shown before each network call. Phone login and the SMS-code
     * request close it through dismissLoadingDialog in both their success and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts false as a Java field default, so phone and WeChat login refuse until a
     * privacy-dialog callback sets it to true.
     */
    private boolean privacyAgreed;// 是否同意隐私政策的标志位
    /**
     * Length of the etPass text, rewritten by the TextWatcher on every change.
     */
    private int inputLength;
    /**
     * Device id read from preferences in handleWxCodeExtra and sent as the third argument of
     * loginByPhone.
     */
    private String storedId;
    /**
     * Replaced with a new instance on every QQ click. BaseUiListener writes the returned openid
     * and token into whichever instance is current.
     */
    private Tencent tencent;
    /**
     * Also handed to Tencent.onActivityResultData, so the result callback reaches the listener
     * created by the latest QQ click.
     */
    private BaseUiListener uiListener;
    private UserInfo userInfo;
    /**
     * Holds only the latest countdown started after a successful SMS-code request, so onDestroy
     * can cancel it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Both PrivateDialog callbacks are the only writers of privacyAgreed, and each also swaps
     * mImage's drawable so the icon follows the flag. The confirm callback clears the flag and the
     * cancel callback sets it.
     */
    public void showPrivacyDialog() {
        PrivateDialog privacyDialog = new PrivateDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
                privacyAgreed = false;
                mImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_tongyi1));
            }

            @Override
            public void onCancel(Intent intent) {
                privacyAgreed = true;
                mImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_xuanzhong1));
            }
        });
        //点击弹出隐私弹窗
        privacyDialog.showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler for every bound click, dispatched on view id. The Intent is created up front,
     * but only the navigation branches fill and use it.
     */
    @OnClick({R.id.mTextView, R.id.mText_loginplus, R.id.btn_login, R.id.back, R.id.wx_login, R.id.qq_login, R.id.image, R.id.yszc, R.id.yhxy})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only an exactly empty field is rejected here, so a number of any other length still
            // goes to the server. isAuth is sent as 0.
            case R.id.mTextView:
                if (etPhone.getText().toString().equals("")) {
                    TToast.show(LoginActivity.this, "手机号不能为空");
                } else {
                    loadingDialog.show();
                    sendYzmCode(etPhone.getText().toString(), 0);
                }
                break;
            case R.id.mText_loginplus:
                // Moves to LoginPlusActivity and finishes this screen rather than stacking on top
                // of it.
                intent.setClass(LoginActivity.this, LoginPlusActivity.class);
                openActivity(intent);
                finish();
                break;
            // The checks run in a fixed order and only the first failure is shown: code present,
            // phone present, phone length, privacy agreed. For example, an empty code with an
            // empty phone shows only the enter-code toast, and a 10-character phone with a code
            // shows the wrong-number toast.
            case R.id.btn_login:
                String mobile = etPhone.getText().toString();
                String mobios = etPass.getText().toString();
                if (mobios.length() > 0) {
                    if (!TextUtils.isEmpty(mobile)) {
                        // Both bounds are 11, so only length 11 passes. The characters themselves
                        // are not checked here.
                        if (mobile.length() >= 11 && mobile.length() <= 11) {
                            if (!privacyAgreed) {
                                TToast.show(this, "请先阅读并同意隐私政策和用户协议!");
                                return;
                            }
                            loadingDialog.show();
                            // storedId is filled by handleWxCodeExtra during onCreate, so it is
                            // set before any click can reach this line.
                            loginByPhone(mobile, mobios, storedId);
                        } else {
                            TToast.show(LoginActivity.this, "请输入正确的手机号");
                        }
                    } else {
                        TToast.show(LoginActivity.this, "手机号不可为空");
                    }
                } else {
                    TToast.show(LoginActivity.this, "请输入验证码");
                }
                break;
            case R.id.yhxy:
                // Opens Main2Activity with a fixed "url" extra for the page to show.
                intent.setClass(LoginActivity.this, Main2Activity.class);
                intent.putExtra("url", "http://www.appvendor.example/privacy/");
                openActivity(intent);
                break;
            case R.id.yszc:
                // Same as the branch above, with a different fixed "url" extra.
                intent.setClass(LoginActivity.this, Main2Activity.class);
                intent.putExtra("url", "http://www.appvendor.example/mm/user2.html");
                openActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.wx_login:
                // The same privacy gate as phone login. The return skips the break, with the same
                // effect.
                if (!privacyAgreed) {
                    TToast.show(this, "请先阅读并同意隐私政策和用户协议!");
                    return;
                }
                loginWeChat();
                break;
            case R.id.qq_login:
                loginQq();//登录qq
                break;
            case R.id.image:
                showPrivacyDialog();//隐私政策弹窗
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new Tencent instance and listener on each call. The SDK login result later arrives
     * through onActivityResult, which forwards it to this uiListener.
     */
    private void loginQq() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this);
        uiListener = new BaseUiListener();
        if (tencent != null) {
            tencent.login(LoginActivity.this, "all", uiListener);
        } else {
            LogU.logDebug("mTencent==null");
        }
    }

    /**
     * Uses the shared MyConstants.wxApi. If it is null, the click does nothing and shows no
     * message. This method only sends the authorization request; this activity handles a code only
     * when it is started with a wxcode extra.
     */
    private void loginWeChat() {
        IWXAPI api = MyConstants.wxApi;
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                TToast.show(LoginActivity.this, "您的设备未安装微信客户端");
                LogU.logDebug("您的设备未安装微信客户端");
            } else {
                // The request asks for scope "snsapi_userinfo" and carries state "login" back with
                // the reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                api.sendReq(req);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 11101 are handed to the Tencent SDK. The superclass still
        // sees every result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the QQ login outcome. On success, it stores the session on tencent and fetches the
     * user's profile, but it does not call this app's server or leave the screen.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            LogU.logDebug("login qq onError=" + e.errorMessage + ",code" + e.errorCode);
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            // The SDK passes the response as an Object and it is cast to JSONObject. A missing
            // openid, access_token or expires_in key throws JSONException, which is only printed,
            // so the session values are never set.
            JSONObject obj = (JSONObject) response;
            try {
                String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token are set before getQQToken, so the QQToken read next carries
                // this session's values for UserInfo.
                tencent.setOpenId(openID);
                tencent.setAccessToken(accessToken, expires);
                QQToken qqToken = tencent.getQQToken();
                userInfo = new UserInfo(getApplicationContext(), qqToken);
                // Every outcome of the profile request is only logged. Nothing is stored and no
                // screen changes.
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onError(UiError uiError) {
                        LogU.logDebug("登录失败" + uiError.toString());
                    }

                    @Override
                    public void onComplete(Object o) {
                        LogU.logDebug("登录成功" + o.toString());
                    }

                    @Override
                    public void onCancel() {
                        LogU.logDebug("登录取消");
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

    /**
     * Must run after ButterKnife.bind, because it uses etPass and btn_login. It must also run
     * before handleWxCodeExtra, which shows loadingDialog.
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");
        // The login button's text color and background change with the length of the text in etPass.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLength = s.length();
                // Only colour and background change. The button stays clickable with an empty
                // field, and its click handler then shows the enter-code toast instead.
                if (inputLength > 0) {
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                    btn_login.setBackground(getResources().getDrawable(R.drawable.btn_shape_zs));
                } else {
                    btn_login.setTextColor(getResources().getColor(R.color.black_two));
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_l));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The null check lets any network callback call this without knowing whether initViews has
     * run.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views are bound, initViews creates the dialog, and only then may
        // handleWxCodeExtra show it.
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        setPageCode("");
        initViews();
        handleWxCodeExtra();
    }

    private void handleWxCodeExtra() {
        // toString is called on what getDeviceId returns, so that value must be non-null here. It
        // is read whether or not a wxcode extra is present.
        storedId = SPreferencesUtils.getDeviceId(this).toString();
        String wxcode = getIntent().getStringExtra("wxcode");
        // A missing or empty wxcode skips the server check, leaving only the manual login form.
        if (wxcode != null) {
            if (!TextUtils.isEmpty(wxcode)) {
                // The WeChat check sends the client id from DeviceID, not storedId, which phone
                // login sends.
                String mAndroid_androidId = DeviceID.getClientId();
                loadingDialog.show();
                checkWxLogin("11", wxcode, mAndroid_androidId);
            }
        }
    }

    /**
     * Asks the server whether this WeChat code belongs to a new user. An empty first argument and
     * the wxAppId passed by the caller are sent as given. BaseObserver delivers the reply to
     * onSuccess or onFailed, and both touch views or start activities.
     */
    private void checkWxLogin(String wxAppId, String wxCode, String Android_androidId) {
        RetrofitUtils.getApiService().weChatIfNewUser("", wxAppId, wxCode, Android_androidId).compose(RxHelper.ioMainTransformer(LoginActivity.this)).subscribe(new BaseObserver<WxCheckLoginsBean>() {
            @Override
            public void onSuccess(WxCheckLoginsBean bean) {
                // Only a non-null result with code 200 is acted on. Any other reply does nothing,
                // and the loading dialog shown by handleWxCodeExtra is left as it is.
                if (bean.getResult() != null && bean.getCode() == 200) {
                    final WxCheckLoginsBean.ResultBean.UserInfoBean userInfo = bean.getResult().getUserInfo();
                    //判断是否是新用户
                    if (bean.getResult().getUserInfo().getIsNewUser() == 1) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "appFirst", false);
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("avatar", userInfo.getAvatar());
                        intent.putExtra("nickname", userInfo.getNickname());
                        intent.putExtra("WxAppOpenId", userInfo.getWxAppOpenId());
                        intent.putExtra("address", userInfo.getAddress());//地址
                        intent.putExtra("sex", userInfo.getSex());
                        openActivity(intent);
                        finish();
                    } else {
                        //老用户直接进入app
                        SPreferencesUtils.putPreference(LoginActivity.this, "appFirst", false);
                        SPreferencesUtils.putPreference(getApplicationContext(), "userid", userInfo.getId());
                        SPreferencesUtils.putPreference(getApplicationContext(), "sex", userInfo.getSex());
                        SPreferencesUtils.putPreference(getApplicationContext(), "address", userInfo.getAddress());
                        SPreferencesUtils.putPreference(getApplicationContext(), "username", userInfo.getUsername());
                        // The token is written twice: through setToken and under the plain
                        // "tokens" key.
                        SPreferencesUtils.setToken(getApplicationContext(), bean.getResult().getToken());
                        SPreferencesUtils.putPreference(getApplicationContext(), "tokens", bean.getResult().getToken());
                        SPreferencesUtils.putPreference(getApplicationContext(), "nickname", userInfo.getNickname());
                        // Null strings are stored as "", so readers of these keys get an empty
                        // string instead of a missing value.
                        if (userInfo.getPersonalSignature() == null) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "personal", "");
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "personal", userInfo.getPersonalSignature());
                        }
                        SPreferencesUtils.putPreference(getApplicationContext(), "business", userInfo.getBusiness());
                        SPreferencesUtils.putPreference(getApplicationContext(), "phone", userInfo.getPhone());
                        if (userInfo.getMemberEndTime() == null) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "memberend", "");
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "memberend", userInfo.getMemberEndTime());
                        }
                        SPreferencesUtils.putPreference(getApplicationContext(), "autorenew", userInfo.getAutoRenew());
                        // Both payment keys depend only on the name being null. When a name is
                        // present, the account is stored as getAlipayAccount returns it.
                        if (userInfo.getAlipayName() == null) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "alipayName", "");
                            SPreferencesUtils.putPreference(getApplicationContext(), "alipayAccount", "");
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "alipayName", userInfo.getAlipayName());
                            SPreferencesUtils.putPreference(getApplicationContext(), "alipayAccount", userInfo.getAlipayAccount());
                        }
                        if (userInfo.getRealname() == null) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "realName", "");
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "realName", userInfo.getRealname());
                        }
                        SPreferencesUtils.putPreference(getApplicationContext(), "follownum", userInfo.getFollowNum());
                        // The author type string maps to an int: "0" gives 0, "1" gives 1, and any
                        // other value, for example "5", gives 2.
                        if (userInfo.getAuthorType().equals("0")) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "authortype", 0);
                        } else if (userInfo.getAuthorType().equals("1")) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "authortype", 1);
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "authortype", 2);
                        }
                        // "ids" is 1 when a real name exists and 0 otherwise.
                        if (userInfo.getRealname() == null) {
                            SPreferencesUtils.putPreference(getApplicationContext(), "ids", 0);
                        } else {
                            SPreferencesUtils.putPreference(getApplicationContext(), "ids", 1);
                        }
                        SPreferencesUtils.putPreference(getApplicationContext(), "avatar", userInfo.getAvatar());
                        // Called only after the user id and token are stored.
                        MyApplication.uploadUmToken();

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        openActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                LogU.logError("checkWxLogin error=" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends phone, SMS code, device id and a fixed "11" to the SMS login endpoint. Success is
     * judged by the code field in the reply, not by onSuccess alone.
     */
    public void loginByPhone(String userPhone, String userPwd, String Android_androidId) {
        RetrofitUtils.getApiService().smsLogin(userPhone, userPwd, Android_androidId, "11").compose(RxHelper.ioMainTransformer(LoginActivity.this)).subscribe(new BaseObserver<LoginsBean>() {
            @Override
            public void onSuccess(LoginsBean bean) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the reply
                // is.
                dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    SPreferencesUtils.putPreference(LoginActivity.this, "appFirst", false);
                    //存用户性别
                    SPreferencesUtils.putPreference(getApplicationContext(), "sex", bean.getResult().getUserInfo().getSex());
                    //得到用户地址
                    SPreferencesUtils.putPreference(getApplicationContext(), "address", bean.getResult().getUserInfo().getAddress());
                    //得到用户是否开通会员
                    SPreferencesUtils.putPreference(LoginActivity.this, "isMember", bean.getResult().getUserInfo().getMemberFlag());
                    // The new-user flag is stored under three separate keys with the same value.
                    SPreferencesUtils.putPreference(LoginActivity.this, "newuser", bean.getResult().isNewUser());
                    SPreferencesUtils.putPreference(LoginActivity.this, "newuse", bean.getResult().isNewUser());
                    SPreferencesUtils.putPreference(LoginActivity.this, "newus", bean.getResult().isNewUser());
                    SPreferencesUtils.putPreference(LoginActivity.this, "userid", bean.getResult().getUserInfo().getId());//用户id
                    SPreferencesUtils.putPreference(LoginActivity.this, "username", bean.getResult().getUserInfo().getUsername());//用户名
                    SPreferencesUtils.setToken(LoginActivity.this, bean.getResult().getToken());//token令牌
                    SPreferencesUtils.putPreference(LoginActivity.this, "tokens", bean.getResult().getToken());
                    SPreferencesUtils.putPreference(LoginActivity.this, "nickname", bean.getResult().getUserInfo().getNickname());//昵称

                    if (bean.getResult().getUserInfo().getPersonalSignature() == null) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "personal", "");
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "personal", bean.getResult().getUserInfo().getPersonalSignature());//个性签名
                    }

                    SPreferencesUtils.putPreference(LoginActivity.this, "business", bean.getResult().getUserInfo().getBusiness());//行业
                    SPreferencesUtils.putPreference(LoginActivity.this, "phone", bean.getResult().getUserInfo().getPhone());//手机号

                    if (bean.getResult().getUserInfo().getMemberEndTime() == null) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "memberend", "");
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "memberend", bean.getResult().getUserInfo().getMemberEndTime());//到期时间
                    }

                    SPreferencesUtils.putPreference(LoginActivity.this, "autorenew", bean.getResult().getUserInfo().getAutoRenew());//是否自动续费
                    if (bean.getResult().getUserInfo().getAlipayName() == null) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "alipayName", "");//支付宝姓名
                        SPreferencesUtils.putPreference(LoginActivity.this, "alipayAccount", "");//支付宝账号
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "alipayName", bean.getResult().getUserInfo().getAlipayName());//支付宝姓名
                        SPreferencesUtils.putPreference(LoginActivity.this, "alipayAccount", bean.getResult().getUserInfo().getAlipayAccount());//支付宝账号
                    }

                    if (bean.getResult().getUserInfo().getRealname() == null) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "realName", "");//真实姓名
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "realName", bean.getResult().getUserInfo().getRealname());//真实姓名
                    }

                    SPreferencesUtils.putPreference(LoginActivity.this, "follownum", bean.getResult().getUserInfo().getFollowNum());
                    // Same author-type mapping as the WeChat path: "0" gives 0, "1" gives 1,
                    // anything else gives 2.
                    if (bean.getResult().getUserInfo().getAuthorType().equals("0")) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "authortype", 0);
                    } else if (bean.getResult().getUserInfo().getAuthorType().equals("1")) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "authortype", 1);
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "authortype", 2);
                    }
                    // Same rule as the WeChat path: 1 when a real name exists, otherwise 0.
                    if (bean.getResult().getUserInfo().getRealname() == null) {
                        SPreferencesUtils.putPreference(LoginActivity.this, "ids", 0);
                    } else {
                        SPreferencesUtils.putPreference(LoginActivity.this, "ids", 1);
                    }
                    SPreferencesUtils.putPreference(LoginActivity.this, "avatar", bean.getResult().getUserInfo().getAvatar());//头像
                    MyApplication.uploadUmToken();

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    openActivity(intent);
                    finish();
                } else {
                    // A non-200 reply shows the server's own message and keeps the user on this
                    // screen.
                    TToast.show(LoginActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A transport or parsing failure is only logged, and the user sees no message
                // beyond the dialog closing.
                dismissLoadingDialog();
                LogU.logError("login =" + e.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests an SMS code for the number. On a 200 reply, it starts a countdown attached to
     * mTextView, the same view that triggers this request.
     */
    private void sendYzmCode(String phone, int isAuth) {
        RetrofitUtils.getApiService().sendSmsCode(phone, isAuth).compose(RxHelper.ioMainTransformer(LoginActivity.this)).subscribe(new BaseObserver<YzmBean>() {
            @Override
            public void onSuccess(YzmBean bean) {
                dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    // A new timer is created on each successful request and replaces the
                    // reference, so only the latest one is kept for onDestroy to cancel.
                    mCountDownTimerUtils = new CountDownTimerUtils(mTextView, 60000L, 1000L);
                    mCountDownTimerUtils.start();
                    // Both branches show the server's message. Prefixing "" turns a null message
                    // into the text "null" instead of passing null.
                    TToast.show(LoginActivity.this, "" + bean.getMessage());
                } else {
                    TToast.show(LoginActivity.this, "" + bean.getMessage());
                    LogU.logError("error=" + bean.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A failure closes the dialog without starting the countdown, so the user can tap
                // to send again.
                LogU.logError("getYzmCode  onFailed=" + e.getLocalizedMessage());
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest countdown before the activity is torn down, so it no longer updates
        // mTextView.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
