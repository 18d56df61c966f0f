/*
 * Runs a recharge screen where the user picks a preset amount from a four-column grid, drags a
 * seek bar, or steps the amount with the plus and minus icons, then picks a payment method and
 * pays. The amount lives only in the mText_money field: grid clicks, the seek bar and the step
 * buttons all write it, and the pay button reads it back. Paying with WeChat asks the server for a
 * signed prepay order through requestWxPay and hands it to the WeChat SDK. The balance is fetched
 * on every resume, and payHandler turns a payment-result message into a success or failure toast.
 */
package com.fenrazo.weibo.activity.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.RechargeableAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.BalanceBean;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.bean.PayWxBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.SeekBarAndText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class RechargeableActivity extends BaseActivity {
	@BindView(R.id.mText_balance)
	public TextView mText_balance;
	@BindView(R.id.mText_money)
	public EditText mText_money;
	@BindView(R.id.iv_del)
	public ImageView ivDel;
	@BindView(R.id.iv_add)
	public ImageView ivAdd;
	@BindView(R.id.iv_wx)
	public ImageView ivWx;
	@BindView(R.id.iv_zfb)
	public ImageView ivZfb;
	@BindView(R.id.mRecyc)
	public RecyclerView mRecyc;
	@BindView(R.id.mBtn_pay)
	public Button mBtn_pay;
	@BindView(R.id.ll_wx)
	public LinearLayout llwx;
	@BindView(R.id.ll_zfb)
	public LinearLayout llzfb;
	@BindView(R.id.progress_bar)
	public SeekBarAndText progress_bar;
	@BindView(R.id.back)
	public ImageView back;
	@BindView(R.id.mText_center)
	public TextView mText_center;

	/**
	 * Session token read from preferences in onCreate; it is sent as the user identifier on the
	 * balance and pay requests.
	 */
	public String userId;
	public RechargeableAdapter adapter;
	/**
	 * Preset amounts shown in the grid; the same list instance is handed to the adapter, so
	 * initAmounts can fill it and just notify.
	 */
	public ArrayList<String> amounts = new ArrayList<>();
	public int selectedAmount;
	/**
	 * Set by a grid click so the next seek-bar stop does not overwrite the chosen amount;
	 * onProgressChanged clears it again.
	 */
	public boolean fromItemClick = false;
	/**
	 * WeChat is selected by default, and only this choice leads to a payment request.
	 */
	public boolean wxSelected = true;
	@Override
	public int getLayoutId() {
		return R.layout.activity_rechargeable;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = SPreferencesUtils.getToken(this).toString();
		// Views must be bound before initViews touches them.
		ButterKnife.bind(this);
		Screen screen = new Screen();
		screen.setStatusBar(this,true);
		setPageCode("38");
		initViews();
		// Must run after initViews because it notifies the adapter created there.
		initAmounts();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the balance each time the screen comes to the front.
		loadBalance();
	}

	@OnClick({R.id.ivDel, R.id.ivAdd, R.id.back,R.id.ll_wx, R.id.ll_zfb,R.id.mBtn_pay})
	public void onViewClick(View view) {
		Integer number = 0;
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.ivDel:
				// Integer.valueOf throws on empty or non-integer text such as "10.5", so the step
				// buttons need a whole number in the field.
				number = Integer.valueOf(mText_money.getText().toString());
				// Stops at zero: 1 becomes 0, and 0 stays 0.
				if (number >= 1) {
					mText_money.setText(number - 1 + "");
				}
				break;
			case R.id.ivAdd:
				number = Integer.valueOf(mText_money.getText().toString());
				mText_money.setText(number + 1 + "");
				break;
			case R.id.ll_wx:
				wxSelected = true;
				ivWx.setBackground(getResources().getDrawable(R.mipmap.icon_select));
				ivZfb.setBackground(getResources().getDrawable(R.mipmap.icon_normal));
				break;
			case R.id.ll_zfb:
				wxSelected = false;
				ivWx.setBackground(getResources().getDrawable(R.mipmap.icon_normal));
				ivZfb.setBackground(getResources().getDrawable(R.mipmap.icon_select));
				break;
			case R.id.mBtn_pay:
				String money = mText_money.getText().toString();
				// Double.valueOf accepts decimals such as 12.5, unlike the step buttons; zero or
				// negative amounts stop here with a toast.
				Double price = Double.valueOf(money);
				if (price <= 0) {
					TToast.show(this, "充值金额不能小于1");
					break;
				}
				if (wxSelected) {
					requestWxPay(money);
				}
				break;
		}
	}

	public final void loadBalance() {
		RetrofitUtils.getApiService().getBalance(userId).compose(RxHelper.ioMainTransformer(this))
				.subscribe(new BaseObserver<BalanceBean>() {
					@Override
					public void onSuccess(BalanceBean balanceBean) {
						// Any code other than 200 goes to checkResponseCode from the base class,
						// and the balance text is left as it was.
						if (balanceBean.getCode() == 200) {
							String wb = balanceBean.getResult().getWb();
							mText_balance.setText(wb + "");
						} else {
							checkResponseCode(RechargeableActivity.this, balanceBean.getCode());
						}
					}

					@Override
					public void onFailed(Throwable e) {
						// Network errors are only logged; the balance text keeps its previous
						// value.
						LogU.logError("onFailed=" + e.getLocalizedMessage());
					}
				});
	}

	/**
	 * Fills the fixed preset list, redraws the grid and loads the balance, so together with
	 * onResume the first launch fetches the balance twice.
	 */
	public final void initAmounts() {
		amounts.add("10");
		amounts.add("15");
		amounts.add("20");
		amounts.add("30");
		amounts.add("50");
		amounts.add("100");
		amounts.add("200");
		amounts.add("500");
		adapter.notifyDataSetChanged();
		loadBalance();
	}

	public final void initViews() {
		mText_center.setText("充值");
		// Shown until loadBalance replaces it with the server value.
		mText_balance.setText("10");
		mRecyc.setLayoutManager(new GridLayoutManager(this, 4));
		adapter = new RechargeableAdapter(this, amounts);
		mRecyc.setAdapter(adapter);
		adapter.setItemClickListener(new OnRvItemClickListener() {
			@Override
			public void onItemClick(int position) {
				fromItemClick = true;
				adapter.setSelectedPosition(position);
				selectedAmount = Integer.valueOf(amounts.get(position));
				// Maps an amount onto the 0-100 bar with integer division: 50 gives 5000/490 = 10,
				// and 100 gives 20.
				int progress = 100 * (selectedAmount) / 490;
				progress_bar.setProgress(progress);
				mText_money.setText(selectedAmount+"");
				adapter.notifyDataSetChanged();
			}
		});
		progress_bar.setProgress(0);
		progress_bar.setOnSeekBarChangeListener(new SeekBarAndText.OnSeekBarAndtextChangeListener() {
			@Override
			public void onProgress(SeekBar seekBar, int progress, float progressFloat) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// maps the 0-100 progress onto an amount starting at 10
				int moneys = (int) ((seekBar.getProgress() * 4.9F) + 10);
				// Reading back progress 10 gives 10*4.9+10 = 59, so after a grid pick of 50 the
				// flag keeps 50 in the field instead of 59.
				if(!fromItemClick){
					mText_money.setText(moneys+"");
				}
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Clears the grid-click flag on any progress change, so later drags write the
				// amount again.
				fromItemClick = false;
			}
		});
	}
	public final void requestWxPay(final String amount) {
		// Sends the token, the platform, a fixed "11" and the amount as text; the reply carries
		// the signed order fields.
		RetrofitUtils.getApiService().getWxPay(userId, "ANDROID", "11", amount)
				.compose(RxHelper.ioMainTransformer(this))
				.subscribe(new BaseObserver<PayWxBean>() {
					@Override
					public void onSuccess(PayWxBean payWxBean) {
						checkResponseCode(RechargeableActivity.this, payWxBean.getCode());
						if (payWxBean.getCode() == 200) {
							// The API object is kept in the static MyConstants.wxApi so it can be
							// reached outside this activity.
							MyConstants.wxApi = WXAPIFactory.createWXAPI(RechargeableActivity.this, "your_wechat_app_id", false);
							MyConstants.wxApi.registerApp("your_wechat_app_id");
							PayReq req = new PayReq();
							PayWxBean.ResultBean.WxPayDataBean wxdata = payWxBean.getResult().getWxPayData();
							// Copies the server-signed fields unchanged, because the signature
							// covers them and WeChat checks it.
							req.appId = wxdata.getAppid();
							req.partnerId = wxdata.getPartnerid();
							req.prepayId = wxdata.getPrepayid();
							req.nonceStr = wxdata.getNoncestr();
							req.timeStamp = wxdata.getTimestamp();
							req.sign = wxdata.getSign();
							// Fixed package value the WeChat SDK expects for app payments.
							req.packageValue = "Sign=WXPay";
							MyConstants.wxApi.sendReq(req);
						} else {
							checkResponseCode(RechargeableActivity.this, payWxBean.getCode());
						}
					}

					@Override
					public void onFailed(Throwable e) {
					}
				});
	}
	/**
	 * Handles payment results posted with what 1001 and a map of result fields in obj.
	 */
	public Handler payHandler = new Handler() {
		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// payment result message
				case 1001: {
					// The unchecked cast assumes the sender put a Map<String, String> in obj; any
					// other type throws ClassCastException.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String result = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						TToast.show(RechargeableActivity.this, "充值成功");
					} else {
						TToast.show(RechargeableActivity.this, "充值失败");
					}
					break;
				}
			}
		}
	};


}
