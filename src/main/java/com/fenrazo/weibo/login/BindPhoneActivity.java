/*
 * Lets a user who arrives with profile data in the launching intent bind a phone number and sign
 * in. Tapping the code link asks the presenter for an SMS code, and the result comes back through
 * smscodePresenterSuccess_Ok. The bind button sends the phone, the typed code and the intent's
 * profile fields to a login endpoint through a Retrofit client that this class builds itself. On
 * success, the returned user data is written to SharedPreferences and the main screen replaces
 * this one. A loading dialog is shown before each request and dismissed in whichever callback ends
 * it.
 */
package com.fenrazo.weibo.login;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.fenrazo.weibo.MainActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.bean.WxLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.BindPhoneContract;
import com.fenrazo.weibo.dialog.LoadingDialog;
import com.fenrazo.weibo.httpcomponent.DaggerHttpComPonent;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.presenter.BindPhonePresenter;
import com.fenrazo.weibo.utils.CountDownTimerUtils;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.yuyh.library.imgsel.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mEdit_phone)
    EditText mEdit_phone;
    @BindView(R.id.mEdit_code)
    EditText mEdit_code;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    /**
     * mobile is re-read from the phone field on every click of the code link or the bind button.
     * avatar, nickname and openid are set once in onCreate from intent extras, and each is null if
     * its extra is absent.
     */
    private String mobile,avatar,nickname,openid;
    private LoadingDialog mLoadingDialog;
    @Override
    public int getContentLayout() {
        return R.layout.activity_bindphone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers. The views are only used
        // after this call.
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        // The extra is read under the key WxAppOpenId and later passed to the login call as its
        // openId argument.
        openid = getIntent().getStringExtra("WxAppOpenId");
        mEdit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, not the field's length. Typing
                // one digit gives count 1, which highlights the button only if the phone field
                // holds exactly 11 characters. Deleting one gives count 0, which dims the button
                // even if other characters remain.
                if (count > 0) {
                    String mobile = mEdit_phone.getText().toString();
                    // Highlight the button only once a full 11-digit phone number is present
                    if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
                        btn_bind.setTextColor(getResources().getColor(R.color.white));
                        btn_bind.setBackground(getResources().getDrawable(R.drawable.login_border));
                    }
                } else {
                    btn_bind.setTextColor(getResources().getColor(R.color.text_color));
                    btn_bind.setBackground(getResources().getDrawable(R.drawable.btn_border));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.btn_bind, R.id.mTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mTextView:
                // Only emptiness is checked before a code is requested. A non-empty phone of any
                // length goes to the presenter with type 0.
                mobile = mEdit_phone.getText().toString();
                if (mobile.equals("")) {
                    TToast.show(BindPhoneActivity.this, "手机号不能为空");
                } else {
                    mLoadingDialog.show();
                    mPresenter.yzmPresenter(mobile,0);
                }
                break;
            case R.id.btn_bind:
                mobile = mEdit_phone.getText().toString();
                String yzm = mEdit_code.getText().toString();
                if (mobile.equals("")){
                    TToast.show(BindPhoneActivity.this,"手机号不可为空");
                }else if (mobile.length()<11||mobile.length()>11){
                    TToast.show(BindPhoneActivity.this,"请输入正确的手机号");
                }else {
                    mLoadingDialog.show();
                    // The device id comes from the OAID library's DeviceID helper and is sent with
                    // the login request.
                    String dId = DeviceID.getClientId();
                    // The argument order must match wxLogin's parameters: an empty type, the
                    // avatar, the typed code, the os value "15", the device id, the nickname, the
                    // open id and the phone.
                    this.wxLogin("",avatar,yzm,"15",dId,nickname,openid,mobile);
                }
                break;
        }
    }

    /**
     * Builds a new Retrofit client with Gson conversion on each call and creates GiftApiService
     * from it. It then enqueues wxLoginService asynchronously, so the method returns at once. The
     * result arrives in one of the two callbacks below, and each of them dismisses the loading
     * dialog that the caller showed.
     */
    private void wxLogin(String type, String avatars, String captcha, String os, String deviceId,
                                                   String nickname, String openId, String phone) {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/youshi/")
                .build();
        GiftApiService service = retrofit.create(GiftApiService.class);
        Call<WxLoginsBean> call = service.wxLoginService(type,avatars,captcha,os,deviceId,nickname,openId,phone);
        call.enqueue(new Callback<WxLoginsBean>() {
            @Override
            public void onResponse(Call<WxLoginsBean> call, Response<WxLoginsBean> response) {
                // Only a non-null body with a non-null result and HTTP 200 proceeds. Every other
                // response dismisses the loading dialog and shows an error message.
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.code() == 200) {
                        mLoadingDialog.dismiss();
                        TToast.show(BindPhoneActivity.this,"登陆成功");
                        // The same token is stored under both the "token" key and the "tokens"
                        // key.
                        WxLoginsBean.ResultBean result = response.body().getResult();
                        SharedPreferencesUtils.setParam(getApplicationContext(),"userid",result.getUserInfo().getId());
                        SharedPreferencesUtils.setParam(getApplicationContext(),"username",result.getUserInfo().getUsername());
                        SharedPreferencesUtils.setParam(getApplicationContext(),"token",result.getToken());
                        SharedPreferencesUtils.setParam(getApplicationContext(),"tokens", result.getToken());
                        SharedPreferencesUtils.setParam(getApplicationContext(),"nickname", result.getUserInfo().getNickname());
                        // A null signature is stored as an empty string, so later readers of
                        // "personal" get "" rather than no value. The same rule applies to
                        // memberend and realName.
                        if (result.getUserInfo().getPersonalSignature()==null){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"personal", "");
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"personal", result.getUserInfo().getPersonalSignature());
                        }
                        SharedPreferencesUtils.setParam(getApplicationContext(),"business", result.getUserInfo().getBusiness());
                        SharedPreferencesUtils.setParam(getApplicationContext(),"phone", result.getUserInfo().getPhone());
                        if (result.getUserInfo().getMemberEndTime()==null){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"memberend", "");
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"memberend", result.getUserInfo().getMemberEndTime());
                        }
                        SharedPreferencesUtils.setParam(getApplicationContext(),"autorenew", result.getUserInfo().getAutoRenew());
                        // The Alipay name decides both Alipay entries. If the name is null, both
                        // name and account are stored as ""; otherwise the account is stored as
                        // returned.
                        if (result.getUserInfo().getAlipayName()==null){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"alipayName","");
                            SharedPreferencesUtils.setParam(getApplicationContext(),"alipayAccount","");
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"alipayName", result.getUserInfo().getAlipayName());
                            SharedPreferencesUtils.setParam(getApplicationContext(),"alipayAccount",result.getUserInfo().getAlipayAccount());
                        }
                        if (result.getUserInfo().getRealname()==null){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"realName","");
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"realName",result.getUserInfo().getRealname());
                        }
                        SharedPreferencesUtils.setParam(getApplicationContext(),"follownum", result.getUserInfo().getFollowNum());
                        // The author type string maps to a stored int: "0" becomes 0, "1" becomes
                        // 1, and any other string becomes 2. For example, "3" is stored as 2. The
                        // code expects getAuthorType to return a non-null value.
                        if (result.getUserInfo().getAuthorType().equals("0")){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"authortype",0);
                        }else if (result.getUserInfo().getAuthorType().equals("1")){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"authortype",1);
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"authortype",2);
                        }
                        // ids records whether a real name came back: 1 if getRealname is non-null,
                        // 0 otherwise.
                        if (result.getUserInfo().getRealname()==null){
                            SharedPreferencesUtils.setParam(getApplicationContext(),"ids", 0);
                        }else {
                            SharedPreferencesUtils.setParam(getApplicationContext(),"ids", 1);
                        }
                        SharedPreferencesUtils.setParam(getApplicationContext(),"avatar",result.getUserInfo().getAvatar());
                        Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen so that Back from MainActivity does not
                        // return to it. The return then skips the failure handling below.
                        finish();
                        return;
                    }
                }
                // Reached when the body or its result is null, or when the HTTP code is not 200.
                mLoadingDialog.dismiss();
                TToast.show(BindPhoneActivity.this, "绑定失败，请重试");
            }

            @Override
            public void onFailure(Call<WxLoginsBean> call, Throwable t) {
                // A network failure is logged and reported to the user.
                LogUtils.d("initRedPacket error=" + t.getLocalizedMessage());
                mLoadingDialog.dismiss();
                TToast.show(BindPhoneActivity.this, "网络异常，请重试");
            }
        });
    }

    @Override
    public void inject() {
        // Builds the injection component and injects this activity, which gives mPresenter its
        // value.
        DaggerHttpComPonent.builder().build().inject(this);
    }

    @Override
    public void smscodePresenterSuccess_Ok(YzmBean yzmBean) {
        // On code 200, mTextView starts a 60-second countdown that ticks every 1 second. In both
        // branches the server message is shown; concatenating with "" turns a null message into
        // the text "null".
        if (yzmBean.getCode() == 200) {
            mLoadingDialog.dismiss();
            new CountDownTimerUtils(mTextView, 60000L, 1000L).start();
            TToast.show(BindPhoneActivity.this, yzmBean.getMessage() + "");
        } else {
            mLoadingDialog.dismiss();
            TToast.show(BindPhoneActivity.this, yzmBean.getMessage() + "");
        }
    }
}
