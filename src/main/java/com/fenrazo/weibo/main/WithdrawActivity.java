/*
 * Lets the user withdraw cash earnings to a bound Alipay account, and bind or change that account.
 * onCreate reads the available balance from the launching intent and the saved token, then calls
 * initali. initali fetches the current binding into name, pay and phone and shows a masked phone
 * in mtext. The confirm button parses the typed amount, then either shows a hint popup when no
 * account name is known or sends the amount through initcash, which closes the screen on success.
 * The Alipay row opens a form popup whose values go to initPay; on a 200 reply it closes the popup
 * and calls initali again to refresh the binding.
 */
package com.fenrazo.weibo.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.AliBean;
import com.fenrazo.weibo.bean.AlipayBean;
import com.fenrazo.weibo.bean.AppletCashOutByMoneyModel;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.AlipayApiService;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WithdrawActivity extends AppCompatActivity {

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.mImagePay)
    ImageView mImagePay;
    @BindView(R.id.mtext)
    TextView mtext;
    @BindView(R.id.mRela_alipay)
    RelativeLayout mRelaAlipay;
    @BindView(R.id._money)
    TextView Money;
    @BindView(R.id.mEditMoney)
    EditText mEditMoney;
    @BindView(R.id.text_fuwu)
    TextView textFuwu;
    @BindView(R.id.mTextMoney)
    TextView mTextMoney;
    @BindView(R.id.mTextWithdarw)
    TextView mTextWithdarw;
    @BindView(R.id.mText_fl)
    TextView mTextFl;
    @BindView(R.id.mBtnSure)
    Button mBtnSure;

    private PopupWindow popupWindow;
    private LoadingDialog mLoadingDialog;
    private Retrofit mRetrofit;

    /**
     * Request body for initcash, rebuilt on each call.
     */
    private AppletCashOutByMoneyModel appletCashOutByMoneyModel;
    /**
     * Request body for initPay, rebuilt on each call from the name, pay and phone fields.
     */
    private AlipayBean alipayBean;

    private PopupWindow mPopupWindow;
    private PopupWindow mPopWindow;
    private PopupWindow mpopupWindow;
    /**
     * Read once in onCreate and sent as the first argument of every request.
     */
    private String token;
    /**
     * Balance passed in as the "money" extra, 0 when absent; shown in mTextMoney and copied into
     * the amount field by mTextWithdarw.
     */
    private double mon;
    /**
     * Last amount parsed by the confirm button, passed on to initcash.
     */
    private double money;

    private String id;
    /**
     * name, pay and phone hold the current binding: null until initali's first 200 reply, and
     * empty strings when that reply has no phone.
     */
    private String name;
    private String pay;
    private String phone;
    private String password;
    private String alipayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        Screen screen = new Screen();
        screen.setStatusBar(WithdrawActivity.this,true);

        Intent intent = getIntent();
        mon = intent.getDoubleExtra("money",0);
        back.setOnClickListener(new View.OnClickListener() {//结束

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getParam gets "" as its default, so the token is "" when none was saved.
        token = SharedPreferencesUtils.getParam(WithdrawActivity.this,"token","").toString();
        // The fetch is asynchronous, so name stays null until it answers and a confirm tap before
        // that shows the hint popup.
        initali();
        // A double concatenates with its decimal part, so a balance of 12.5 shows as 12.5 and 20
        // shows as 20.0.
        mTextMoney.setText("当前现金收益"+mon+"元，");
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field gets btn_bod6s with text_color, and any text gets btn_bod6sp with
                // white. The button stays clickable either way, and the click handler checks the
                // length again.
                if (mEditMoney.getText().length() == 0) {
                    mBtnSure.setBackground(getResources().getDrawable(R.drawable.btn_bod6s));
                    mBtnSure.setTextColor(getResources().getColor(R.color.text_color));
                }else {
                    mBtnSure.setBackground(getResources().getDrawable(R.drawable.btn_bod6sp));
                    mBtnSure.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTextWithdarw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills in the whole balance; 20.0 becomes "20.0", which the confirm handler
                // parses back to 20.0.
                mEditMoney.setText(""+mon);
            }
        });
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditMoney.getText().length() !=0 && mEditMoney != null) {
                    try {
                        // Accepts text such as "20" or "20.50". Text like "2a" throws, shows the
                        // format toast and leaves money unchanged.
                        money = Double.valueOf(mEditMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        TToast.show(WithdrawActivity.this,"提现金额格式不正确");
                        return;
                    }
                    // A null name means initali has not answered yet, and "" means the server
                    // returned no phone; both show the hint instead of withdrawing.
                    if (name == null || name.equals("")) {
                        View view1 = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.pop_hint,null);
                        // The last argument makes the popup focusable. Clipping is turned off next
                        // so the full-screen popup can extend past the screen bounds.
                        mPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                        mPopupWindow.setContentView(view1);
                        mPopupWindow.setClippingEnabled(false);
                        Button btn = view1.findViewById(R.id.mBtnSure);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                            }
                        });
                        View view2 = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.activity_withdraw,null);
                        mPopupWindow.showAtLocation(view2, Gravity.CENTER,0,0);
                    }else {
                    // Reached only with a parsed amount and a non-empty name.
                    initcash(money);
                    }
                }else {
                    TToast.show(WithdrawActivity.this,"提现前先输入提现金额");
                }
            }
        });
        mRelaAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Form popup prefilled with the current binding; tapping the pop_dis area
                // dismisses it.
                View view1 = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.pop_alipai,null);
                mpopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                mpopupWindow.setContentView(view1);
                mpopupWindow.setClippingEnabled(false);
                RelativeLayout ff = view1.findViewById(R.id.pop_dis);
                ff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mpopupWindow.dismiss();
                    }
                });
                final EditText mEditName = view1.findViewById(R.id.mEditName);
                final EditText mEditPhone = view1.findViewById(R.id.mEditPhone);
                final EditText mEditPay = view1.findViewById(R.id.mEditPay);
                Button mBtnNext = view1.findViewById(R.id.mBtnNext);
                // Before initali answers these values are null, and setText(null) leaves the
                // fields empty.
                mEditName.setText(name);
                mEditPay.setText(pay);
                mEditPhone.setText(phone);
                mBtnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // These fields are set for initPay to read and then restored, so only a
                       // binding confirmed and fetched again by initali stays in name, pay and phone.
                       String oldName = name;
                       String oldPay = pay;
                       String oldPhone = phone;
                       name = mEditName.getText().toString();
                       pay = mEditPay.getText().toString();
                       phone = mEditPhone.getText().toString();
                       // Only the length is checked: exactly 11 characters, such as "12345678901",
                       // passes whatever they are.
                       if (phone.length() !=11 ) {
                           TToast.show(WithdrawActivity.this,"手机号不正确");
                       }else {
                           // initPay reads name, pay and phone synchronously while building its
                           // request, before the restore below runs.
                           initPay();
                       }
                       name = oldName;
                       pay = oldPay;
                       phone = oldPhone;

                    }
                });
                View view2 = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.activity_withdraw,null);
                mpopupWindow.showAtLocation(view2, Gravity.CENTER,0,0);


            }
        });
    }

    /**
     * 绑定支付宝或者更换支付宝接口
     */
    private void initPay() {
        // Must be called while the fields hold the form values; the request is built from them at
        // once and then enqueued.
        alipayBean = new AlipayBean();
        alipayBean.setAlipayAccount(pay);
        alipayBean.setAlipayName(name);
        alipayBean.setPayPhone(phone);
        // A new Retrofit instance is built on every call; all three requests use the same base URL
        // and Gson converter.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.service.example/app/")
                .build();
        AlipayApiService alipayApiService = mRetrofit.create(AlipayApiService.class);
        Call<NoDataBean> call = alipayApiService.alipayservice(token,alipayBean);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                // Only code 200 closes the popup; any other reply leaves it open with no message,
                // and a network failure leaves it open with an error message.
                if (response.body() != null && response.body().getCode() == 200) {
                    mpopupWindow.dismiss();
                    String message = response.body().getMessage();
                    TToast.show(WithdrawActivity.this,message);
                    // Fetches again so the fields take the binding the server stored, since the
                    // click handler has already put back the old values.
                    initali();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                TToast.show(WithdrawActivity.this,"网络请求失败");
            }
        });
    }

    /**
     * 获取支付宝账户的接口
     */
    private void initali() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.service.example/app/")
                .build();
        AlipayApiService alipayApiService = mRetrofit.create(AlipayApiService.class);
        Call<AliBean> call = alipayApiService.aliservice(token);
        call.enqueue(new Callback<AliBean>() {
            @Override
            public void onResponse(Call<AliBean> call, Response<AliBean> response) {
                // A non-200 reply or empty body changes nothing. onFailure is empty, so a failed
                // fetch keeps the previous values and label.
                if (response.body() != null && response.body().getCode() == 200) {
                    // A null payPhone counts as no binding, even if an account or name came back.
                    if (response.body().getResult().getPayPhone() != null) {
                        pay = response.body().getResult().getAlipayAccount();
                        name = response.body().getResult().getAlipayName();
                        phone = response.body().getResult().getPayPhone();
                        // Masking keeps the first three characters and characters 7 to 10, so
                        // "12345678901" shows as "123****8901". A shorter phone is still stored,
                        // but the label stays unchanged.
                        if (response.body().getResult().getPayPhone().length() >=11) {
                            mtext.setText("支付宝（"+response.body().getResult().getPayPhone().substring(0,3)+"****"+response.body().getResult().getPayPhone().substring(7,11)+"）");
                        }
                    }else {
                        // Empty strings make the confirm button show the hint popup.
                        pay = "";
                        name = "";
                        phone = "";
                        mtext.setText("绑定支付宝");
                    }
                }
            }

            @Override
            public void onFailure(Call<AliBean> call, Throwable t) {

            }
        });
    }

    /**
     * 用户提现接口
     */
    private void initcash(double cashOutMoney) {
        appletCashOutByMoneyModel = new AppletCashOutByMoneyModel();
        // The parsed amount goes into the body as a double, with no local comparison against mon.
        appletCashOutByMoneyModel.setCashOutMoney(cashOutMoney);
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.service.example/app/")
                .build();
        AlipayApiService alipayApiService = mRetrofit.create(AlipayApiService.class);
        Call<NoDataBean> call = alipayApiService.cashoutservice(
                token,
                appletCashOutByMoneyModel);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                // Success is judged by isSuccess, not by code 200 as in the other two calls. A
                // success shows the server message and closes the screen.
                if (response.body() != null && response.body().isSuccess()) {
                    TToast.show(WithdrawActivity.this,response.body().getMessage());
                    finish();
                }else if (response.body() != null) {
                    TToast.show(WithdrawActivity.this,response.body().getMessage());
                }
            }

            // Network failures show an error message and the screen stays open.
            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                TToast.show(WithdrawActivity.this,"网络请求失败");
            }
        });
    }
}
