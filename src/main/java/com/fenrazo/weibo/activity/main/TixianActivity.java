/*
 * Runs a withdrawal screen: on creation it fetches the account balance and shows it, then lets the
 * user type an amount on an on-screen keypad and submit it through a dialog as an Alipay
 * withdrawal request. The login token, read once in onCreate, is sent with both network calls.
 * Every keypad button reaches onViewClick, which passes keys to appendDigit and deleteLastDigit;
 * these edit mText_money and allow at most two decimal places. Confirm parses that text and opens
 * MoneyDialog, whose cancel callback carries the payee name and account into requestCashOut.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.BalanceBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.TixianBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.MoneyDialog;

public class TixianActivity extends BaseActivity {


    @BindView(R.id.text_service)
    public TextView mText_service;
    @BindView(R.id.text_rate)
    public TextView mText_rate;
    @BindView(R.id.text_balance)
    public TextView mText_balance;
    @BindView(R.id.text_money)
    public TextView mText_money;
    /**
     * Login token taken from shared preferences in onCreate; getBalance and withdrawByAlipay both
     * send it, so it must be set before loadData runs.
     */
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before loadData and before any click, since the callbacks write into
        // the bound TextViews.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        token = SPreferencesUtils.getToken(TixianActivity.this);
        setPageCode("");
        initView();
        //数据加载
        loadData();
    }

    public final void loadData() {
        loadBalance();

    }

    /**
     * Requests the balance with the token, composed through ioMainTransformer for this activity.
     * Only code 200 updates the balance text, using the result's change value; any other code goes
     * to checkResponseCode. A transport failure is only logged, so the balance view keeps whatever
     * it showed before.
     */
    public final void loadBalance() {
        RetrofitUtils.getApiService()
                .getBalance(token)
                .compose(RxHelper.<BalanceBean>ioMainTransformer(TixianActivity.this))
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean bean) {
                        if (bean.getCode()==200){
                            String change = bean.getResult().getChange();
                            // The empty-string prefix turns the value into text, so a null change
                            // would show as "null".
                            mText_balance.setText(""+change);
                        }else {
                            checkResponseCode(TixianActivity.this,bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed="+e.getLocalizedMessage());
                    }
                });
    }

    public final void initView() {

    }
    @OnClick({R.id.back,R.id.key_0,R.id.key_1,R.id.key_2,R.id.key_3 ,R.id.key_4,R.id.key_5,R.id.key_delete ,R.id.key_6,R.id.key_7,R.id.key_8,R.id.key_9 ,R.id.key_dot,R.id.key_confirm,R.id.key_placeholder})
    public void onViewClick(View view) {
        // Each digit key and the dot key append one character; delete and the placeholder key both
        // remove one.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.key_0:
                appendDigit("0");
                break;
            case R.id.key_1:
                appendDigit("1");
                break;
            case R.id.key_2:
                appendDigit("2");
                break;
            case R.id.key_3:
                appendDigit("3");
                break;
            case R.id.key_4:
                appendDigit("4");
                break;
            case R.id.key_5:
                appendDigit("5");
                break;
            case R.id.key_6:
                appendDigit("6");
                break;
            case R.id.key_7:
                appendDigit("7");
                break;
            case R.id.key_8:
                appendDigit("8");
                break;
            case R.id.key_9:
                appendDigit("9");
                break;
            case R.id.key_dot:
                appendDigit(".");
                break;
            case R.id.key_delete:
            case R.id.key_placeholder:
                deleteLastDigit();
                break;
            case R.id.key_confirm:
                // Double.valueOf accepts a trailing dot, so "12." becomes 12.0 and "0.5" becomes
                // 0.5.
                String s=mText_money.getText().toString();
                double kkkk=Double.valueOf(s);
                showMoneyDialog(kkkk);
                break;
        }
    }

    /**
     * Removes the last character of the amount and falls back to "0" so the display never goes
     * blank: "125" becomes "12", "7" becomes "0", and an empty text also becomes "0".
     */
    public final void deleteLastDigit() {
        String text=mText_money.getText().toString();
        if (text.length()==1){
            mText_money.setText("0");
        }else if (text.length()>1){
            String substring=text.substring(0,text.length()-1);
            mText_money.setText(substring);
        }else {
            mText_money.setText("0");
        }
    }

    /**
     * Adds one keypad character to the amount while keeping three limits: only one dot, at most
     * two digits after it, and a lone leading "0" replaced rather than extended.
     */
    public final void appendDigit(String string) {
        String text=mText_money.getText().toString();
        if (string.equals(".")){
            if (text.contains(".")){
                return;
            }else {
                // A dot is refused once the text has six or more characters, so "12345" can take
                // one but "123456" cannot.
                if (text.length()>5){
                    return;
                }
                text=text+string;
                mText_money.setText(text);
            }
        }else {
            // A lone "0" is replaced by the digit, so "0" then "5" gives "5" rather than "05"; any
            // other single digit is extended, so "5" then "3" gives "53".
            if (text.length() == 1) {
                if (text.equals("0")){
                    text=string;
                    mText_money.setText(text);
                }else {
                    text=text+string;
                    mText_money.setText(text);
                }
            } else if (text.length() > 1) {
                if (text.contains(".")){
                    if (text.endsWith(".")){
                        text=text+string;
                        mText_money.setText(text);
                    }else {
                        // The substring includes the dot, so its length is one more than the
                        // number of digits after it: "12.3" yields ".3" (length 2) and accepts
                        // "12.34", while ".34" (length 3) blocks a third place.
                        String substring = text.substring(text.indexOf("."), text.length());
                        LogU.logDebug("substring="+substring);
                        int length=substring.length();
                        if (length<3){
                            text=text+string;
                            mText_money.setText(text);
                        }else {
                            return;
                        }
                    }
                }else {
                    // Without a dot the whole-number part grows to seven characters: "123456"
                    // accepts a digit, "1234567" refuses one.
                    if (text.length()<7){
                        text=text+string;
                        mText_money.setText(text);
                    }else {
                        return;
                    }
                }
            } else {
                // An empty text takes the digit as it is.
                text=text+string;
                mText_money.setText(text);
            }
        }
    }


    /**
     * Opens MoneyDialog with the parsed amount captured for the callback. Only onCancel acts: when
     * it gets a non-null Intent, its "pay" and "name" extras become the account and name of a
     * withdrawal request; a null Intent does nothing, and onConfirm is empty.
     */
    public final void showMoneyDialog(final Double carshOutMoney) {
        MoneyDialog moneyDialog=new MoneyDialog(TixianActivity.this,new OnDialogListener(){

            @Override
            public void onCancel(Intent intent) {
                if (intent!=null){
                    String pay=intent.getStringExtra("pay");
                    String name=intent.getStringExtra("name");
                    // Argument order matters here: the "pay" extra goes into the account position.
                    requestCashOut(name,pay,carshOutMoney);
                }
            }

            @Override
            public void onConfirm(Intent intent) {

            }
        });
        moneyDialog.showDialog();
    }


    /**
     * Packs the amount, Alipay account and name into a TixianBean and posts it with the token. Any
     * server reply shows its message in a toast and then goes to checkResponseCode, whatever the
     * code; a transport failure shows its localized message and logs it. The balance is not
     * fetched again here, so the shown balance stays as it was loaded in onCreate.
     */
    public final void requestCashOut(String name,String account,Double carshOutMoney) {
        TixianBean tixianBean = new TixianBean();
        tixianBean.setCashOutMoney(carshOutMoney);
        tixianBean.setAlipayAccount(account);
        tixianBean.setAlipayName(name);
        LogU.logDebug("carshOutMoney name="+name+","+account );
        RetrofitUtils.getApiService()
                .withdrawByAlipay(token,tixianBean)
                .compose(RxHelper.<NoDataBean>ioMainTransformer(TixianActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {

                    @Override
                    public void onFailed(Throwable e) {
                    TToast.show(TixianActivity.this, e.getLocalizedMessage()+"");
                    LogU.logError("onFailed="+e.getLocalizedMessage());

                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        TToast.show(TixianActivity.this, bean.getMessage()+"");
                        checkResponseCode(TixianActivity.this,bean.getCode());
                    }
                });
    }
}
