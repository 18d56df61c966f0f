/*
 * Shows whether the account is bound to WeChat and lets the user bind or unbind it. The initial
 * state comes from the "isBind" extra, and isBound decides which click does anything. Binding
 * sends a WeChat authorisation request with state "bind" and closes this screen. When the activity
 * is started with a "wxcode" extra, that code is posted with the token to the bind endpoint. Both
 * server calls show the returned message and, only on code 200, post a sticky MessageRefresh(10)
 * and flip the displayed state.
 */
package com.fenrazo.weibo.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.fenrazo.weibo.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方账号信息
 */
public class OtherAccountActivity extends BaseActivity {
    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.mText_bind)
    public TextView mText_bind;
    @BindView(R.id.btn_complet)
    public Button btn_complet;
    @BindView(R.id.right)
    public ImageView right;

    /**
     * Mirrors the shown binding state; updateBindState is the place that changes it together with
     * the UI.
     */
    public boolean isBound;
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_account;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(OtherAccountActivity.this);
        Screen screen = new Screen();
        screen.setStatusBar(this,true);
        // The token is read before the bind request below, which sends it.
        token = SPreferencesUtils.getToken(this);
        initViews();

        String wxCode = getIntent().getStringExtra("wxcode");
        // A non-empty code means this launch carries a WeChat authorisation result to bind.
        if(wxCode != null && !TextUtils.isEmpty(wxCode)) {
            bindWithWxCode(wxCode);
        }
    }

    @OnClick({R.id.back, R.id.mText_bind, R.id.btn_complet})
    public void onViewClick(View view) {
        // Clicks that ClickHelper reports as too close to the previous one are ignored.
        if(ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mText_bind:
                // Binding is offered only while unbound, and unbinding only while bound.
                if(!isBound) {
                    bindWeChat();
                }
                break;
            case R.id.btn_complet:
                if(isBound) {
                    unbindAccount();
                }
                break;
            default:
                break;
        }
    }

    public final void initViews() {
        mText_center.setText("第三方账号");
        isBound = getIntent().getBooleanExtra("isBind",false);
        updateBindState(isBound);
    }

    /**
     * Bound hides the arrow, shows "已绑定" in the main colour and reveals the unbind button. Unbound
     * does the reverse with "未绑定" in b4_color.
     */
    public final void updateBindState(boolean isBound) {
        this.isBound = isBound;
        if(isBound) {
            right.setVisibility(View.GONE);
            mText_bind.setText("已绑定");
            mText_bind.setTextColor(getResources().getColor(R.color.color_main));
            btn_complet.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
            mText_bind.setText("未绑定");
            mText_bind.setTextColor(getResources().getColor(R.color.b4_color));
            btn_complet.setVisibility(View.GONE);

        }
    }

    public void unbindAccount() {
        RetrofitUtils.getApiService().unbindWechat(token)
                .compose(RxHelper.ioMainTransformer(OtherAccountActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        // The server message is shown for any reply code, but the state changes
                        // only on 200.
                        TToast.show(OtherAccountActivity.this, bean.getMessage());
                        if (bean.getCode() == 200) {
                            //更新数据页面
                            EventBus.getDefault().postSticky(new MessageRefresh(10));
                            // The UI flips to unbound only after the server confirms.
                            updateBindState(false);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Nothing happens when MyConstants.wxApi is null. The activity finishes right after sending
     * the request, so this instance never sees the reply; binding continues only when an activity
     * is started with a "wxcode" extra.
     */
    public final void bindWeChat() {
        IWXAPI api = MyConstants.wxApi;
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                TToast.show(this,"您的设备未安装微信客户端");
                LogU.logDebug("您的设备未安装微信客户端");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bind";
                api.sendReq(req);
                finish();
            }
        }
    }


    public void bindWithWxCode(String wxCode) {
        // The code from the "wxcode" extra is sent along with the stored token.
        RetrofitUtils.getApiService().bindWechat(token,wxCode)
                .compose(RxHelper.ioMainTransformer(OtherAccountActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        TToast.show(OtherAccountActivity.this,bean.getMessage());
                        if (bean.getCode() == 200) {
                            //更新数据页面
                            EventBus.getDefault().postSticky(new MessageRefresh(10));
                            // The UI flips to bound only after the server confirms.
                            updateBindState(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
