/*
 * Shows the user's balance and a grid of cash-out amounts, then runs a withdrawal through an
 * account dialog, a rewarded ad and two server calls. onCreate reads the token and the passed
 * money, builds the grid and calls initData. initData selects the right-hand payment button and
 * loads withdrawInfo, whose response fills the account fields and listBeans and preselects the
 * first amount. Selecting an amount writes the shared selection state (ok, errMsg, cashRuleId)
 * that later steps read. Confirming the dialog stores the typed account, shows a loading dialog
 * and plays an ad; when the ad closes, initPay binds the account and, on the withdraw path only,
 * initTixian then requests the cash-out for cashRuleId.
 */
package com.fenrazo.weibo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.comm.util.AdError;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.WithdrawAdapter;
import com.fenrazo.weibo.bean.AlipayBean;
import com.fenrazo.weibo.bean.AppletCashOutByMoneyModel;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.WithdrawBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.net.AlipayApiService;
import com.fenrazo.weibo.utils.OnBindDialogListener;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.BindDialog;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ad.OnYlhADListener;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WithdrawAdActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.mTextInfo)
    TextView mTextInfo;
    @BindView(R.id.mText_money)
    TextView mText_money;
    @BindView(R.id.btn_ali)
    Button btn_ali;
    @BindView(R.id.btn_wx)
    Button btn_wx;
    @BindView(R.id.mText_money2)
    TextView mText_money2;
    @BindView(R.id.mText_tip)
    TextView mText_tip;
    @BindView(R.id.mBtnSure)
    Button mBtnSure;
    @BindView(R.id.mRecyc_withdraw)
    RecyclerView mRecyc_withdraw;
    /**
     * Rebuilt by each network method before its request, so it always holds the builder from the
     * latest call.
     */
    private Retrofit mRetrofit;
    private PopupWindow mPopupWindow;
    private String id;
    private WithdrawAdapter withdrawAdapter;
    private double money;
    /**
     * token is read once in onCreate and sent with every request; phone, payAccountNumber and
     * payName come from the server first and are overwritten by whatever the dialog submits;
     * cashRuleId is the id of the selected amount row that initTixian sends.
     */
    private String phone,payAccountNumber,payName,token,cashRuleId;

    ArrayList<String> list = new ArrayList<>();
    /**
     * Filled from the "money" intent extra, 0.00 when the extra is absent.
     */
    private double mon;
    /**
     * Created by initAward and left open across the ad and both requests; whichever callback ends
     * the chain dismisses it.
     */
    private LoadingDialog awardDialog;
    /**
     * Whether the selected amount row allows withdrawal; false until a row reporting success is
     * selected, and the sure button refuses to proceed while it is false.
     */
    private boolean ok;
    //提现条件
    private int withdrawalCard;
    /**
     * Copied from the selected row whenever the selection changes.
     */
    private int isNeedWithdrawalCard;
    /**
     * Message of the selected row, shown as the button text when the row is not allowed and as a
     * toast when the sure button is tapped anyway.
     */
    private String errMsg;
    
    /**
     * Backing list handed to the adapter by reference, so it is changed in place (clear/addAll)
     * and followed by notifyDataSetChanged rather than replaced.
     */
    List<WithdrawBean.ResultBean.MmCashVOListBean> listBeans = new ArrayList<>();
    private String alipayName;
    private AppletCashOutByMoneyModel appletCashOutByMoneyModel;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_ad);
        ButterKnife.bind(this);
        new Screen().setStatusBar(WithdrawAdActivity.this,true);
        mon = getIntent().getDoubleExtra("money", 0.00);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getParam returns an Object, hence toString.
        token = SharedPreferencesUtils.getParam(WithdrawAdActivity.this, "token", "").toString();
        // initView must run before initData, because the withdrawInfo callback calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        //数据
        initData();
    }

    private void initView() {
        // Three amount cells per row.
        mRecyc_withdraw.setLayoutManager(new GridLayoutManager(this, 3));
        withdrawAdapter = new WithdrawAdapter(WithdrawAdActivity.this, listBeans);
        mRecyc_withdraw.setAdapter(withdrawAdapter);
        withdrawAdapter.notifyDataSetChanged();
        //选中item
        withdrawAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //接收
                mText_money2.setText(listBeans.get(position).getCash() + "元");
                isNeedWithdrawalCard = listBeans.get(position).getWithdrawalCard();
                errMsg = listBeans.get(position).getErrMsg();
                ok = listBeans.get(position).isSuccess();
                cashRuleId = listBeans.get(position).getId();
                setTiXianInfo(ok, listBeans.get(position).getHintTitle());
            }
        });
    }
    /**
     * Switches between an enabled style with fixed texts and a disabled style whose button text is
     * errMsg, so callers must set errMsg before calling; both callers do.
     */
    private void setTiXianInfo(boolean ok,String hintTitle) {
        //可提现与不可提现的情况
        if (ok) {
            mText_money2.setTextColor(getResources().getColor(R.color.text_color_money));
            mBtnSure.setBackground(getResources().getDrawable(R.drawable.gift_btn_border));
            mBtnSure.setTextColor(getResources().getColor(R.color.white));
            mBtnSure.setText("去提现");
            mText_tip.setText("恭喜您！获取提现资格");
        } else {
            mText_money2.setTextColor(getResources().getColor(R.color.text_color));
            mBtnSure.setBackground(getResources().getDrawable(R.drawable.gift_btn_border3));
            mBtnSure.setTextColor(getResources().getColor(R.color.text_color));
            mBtnSure.setText(errMsg);
            mText_tip.setText(hintTitle);
        }
    }

    private void initData() {
        // Highlights the right-hand option as the default before the account info arrives.
        clikRight();
        initInfo();
    }

    //信息
    private void initInfo() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        AlipayApiService alipayApiService = mRetrofit.create(AlipayApiService.class);
        Call<WithdrawBean> withdrawInfo = alipayApiService.withdrawInfo(token);
        withdrawInfo.enqueue(new Callback<WithdrawBean>() {
            @Override
            public void onResponse(Call<WithdrawBean> call, Response<WithdrawBean> response) {
                // A response without a body, such as a non-2xx status, leaves the screen
                // unchanged.
                if (response.body() == null) return;
                // Only code 200 updates the screen; other codes are dropped silently.
                if (response.body().getCode() == 200) {
                    WithdrawBean.ResultBean result = response.body().getResult();
                    //提现信息
                    WithdrawBean.ResultBean.AppUserAlipayVOBean appUserAlipayVO = result.getAppUserAlipayVO();
                    // phone and payAccountNumber are both taken from the same account value.
                    phone = appUserAlipayVO.getAlipayAccount();
                    payAccountNumber = appUserAlipayVO.getAlipayAccount();
                    payName = appUserAlipayVO.getAlipayName();
                    //用户信息
                    WithdrawBean.ResultBean.MmUserDTOBean mmUserDTO = result.getMmUserDTO();
                    //提现列表
                    listBeans.clear();
                    // clear followed by addAll replaces the rows, so a repeated load does not
                    // duplicate amounts.
                    listBeans.addAll(result.getMmCashVOList());
                    withdrawAdapter.notifyDataSetChanged();

                    mText_money.setText(mmUserDTO.getGoldCost() + "元");
                    // With no rows nothing is preselected and the selection state keeps its
                    // previous values.
                    if (!listBeans.isEmpty()) {
                        mText_money2.setText(listBeans.get(0).getCash() + "元");
                        errMsg = listBeans.get(0).getErrMsg();
                        isNeedWithdrawalCard = listBeans.get(0).getWithdrawalCard();
                        ok = listBeans.get(0).isSuccess();
                        //提现的id
                        cashRuleId = listBeans.get(0).getId();

                        setTiXianInfo(ok, listBeans.get(0).getHintTitle());
                    }
                    //其他信息
                    withdrawalCard = mmUserDTO.getWithdrawalCard();
                    mmUserDTO.getWithdrawalCardFragments();
                    mmUserDTO.getNeedWithdrawalCardFragments();
                }
            }

            @Override
            public void onFailure(Call<WithdrawBean> call, Throwable t) {
                // Failure is only logged; the grid stays empty and the balance stays unset.
                LogU.e("initInfo onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Mirror of clikRight: shows iv1, hides iv2 and swaps the two button backgrounds.
     */
    private void clickLeft() {
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.GONE);
        btn_wx.setBackground(getResources().getDrawable(R.drawable.withdraw_border_5dp));
        btn_ali.setBackground(getResources().getDrawable(R.drawable.withdraw_border_5dp_n));
    }

    private void clikRight() {
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.VISIBLE);
        btn_wx.setBackground(getResources().getDrawable(R.drawable.withdraw_border_5dp_n));
        btn_ali.setBackground(getResources().getDrawable(R.drawable.withdraw_border_5dp));
    }

    /**
     * btn_wx only moves the highlight; btn_ali highlights and opens the edit dialog on the
     * bind-only path (true); mBtnSure opens the dialog on the bind-then-withdraw path (false)
     * unless the selected row is not allowed; mTextInfo opens DetailsActivity.
     */
    @OnClick({R.id.btn_wx, R.id.btn_ali, R.id.mBtnSure, R.id.mTextInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wx:
                clickLeft();
                break;
            case R.id.btn_ali:
                clikRight();
                //绑定支付信息
                showBindDialog("编辑支付宝账号", "提交修改", true);
                break;
            case R.id.mBtnSure:
                //提现
                if (!ok) {
                    TToast.show(WithdrawAdActivity.this, errMsg);
                    return;
                }
                showBindDialog("提现至支付宝", "立即提现", false);
                break;
            case R.id.mTextInfo:
                Intent intent = new Intent(this, DetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    //绑定支付
    private void initPay(boolean isTrue) {
        // Sends the values last written by the dialog confirm callback. With isTrue the chain ends
        // after binding; otherwise the loading dialog stays open and initTixian is started and
        // dismisses it.
        AlipayBean alipayBean = new AlipayBean();
        alipayBean.setAlipayAccount(payAccountNumber);
        alipayBean.setAlipayName(payName);
        alipayBean.setPayPhone(phone);

        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        AlipayApiService bindapi = mRetrofit.create(AlipayApiService.class);
        Call<NoDataBean> alipayservice = bindapi.alipayservice(token, alipayBean);
        alipayservice.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(WithdrawAdActivity.this, response.body().getMessage());
                    //绑定支付成功之后，再提现
                    if (isTrue) {
                        if (awardDialog != null) {
                            awardDialog.dismiss();
                        }
                    } else {
                        initTixian();
                    }
                } else {
                    if (awardDialog != null) {
                        awardDialog.dismiss();
                    }
                    if (response.body() != null) {
                        TToast.show(WithdrawAdActivity.this, response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                if (awardDialog != null) {
                    awardDialog.dismiss();
                }
                LogU.e("initPay  onFailure" + t.getLocalizedMessage());
            }
        });
    }

    //提现
    private void initTixian() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        AlipayApiService cashoutservice = mRetrofit.create(AlipayApiService.class);
        // Uses whichever amount row was selected most recently, either by a tap or by the
        // preselection in initInfo.
        Call<NoDataBean> body = cashoutservice.cashoutservice(token, cashRuleId);

        body.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                // Dismissed before the body check so every outcome, including an empty body,
                // closes the loading dialog.
                if (awardDialog != null) {
                    awardDialog.dismiss();
                }
                if (response.body() == null) return;
                // Judged by isSuccess rather than by the code; on success the screen closes after
                // the toast.
                if (response.body().isSuccess()) {
                    TToast.show(WithdrawAdActivity.this, response.body().getMessage());
                    finish();
                } else {
                    TToast.show(WithdrawAdActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                if (awardDialog != null) {
                    awardDialog.dismiss();
                }
                LogU.d("tixian onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * a is the dialog title and b the button text; the fields are prefilled with the current
     * payName and payAccountNumber.
     */
    private void showBindDialog(String a, String b, boolean isTrue) {
        //Dialog弹窗的是否需要绑定支付设置
        BindDialog bindDialog = new BindDialog(WithdrawAdActivity.this, a, b, payName, payAccountNumber, new OnBindDialogListener() {
            @Override
            public void onDialogConfirm(String name, String number, String phone2) {
                //获取输入信息
                payName = name;
                payAccountNumber = number;
                phone = phone2;
                //每次更改都需要看广告
                initAward(isTrue);
            }
        });
        bindDialog.showDialog();
    }

    //看广告
    private void initAward(boolean isTrue) {
        // Shown while the ad loads and plays, and stays open until the request chain finishes.
        awardDialog = new LoadingDialog(WithdrawAdActivity.this).setMessage("请稍后...");
        awardDialog.show();
        TTYlhAdUtils.getInstance().initAward(WithdrawAdActivity.this,
                "YOUR_AD_POSITION_ID",
                new OnYlhADListener() {
                    @Override
                    public void onADClose() {
                        //绑定支付宝
                        if (isTrue) {
                            initPay(true);
                        } else {
                            initPay(false);

                        }
                    }

                    @Override
                    public void onError(AdError error) {
                        // On an ad error no request is sent, so the typed values stay in the
                        // fields without being bound on the server.
                        if (awardDialog != null) {
                            awardDialog.dismiss();
                        }
                    }
                });
    }

}
