/*
 * Receives WeChat payment results: onCreate builds the SDK API object, stores it in the shared
 * MyConstants.wxApi and dispatches the launching intent to onResp, which shows a success or
 * failure toast and closes.
 */
package com.fenrazo.weibo.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.utils.TToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the shared field, so WXEntryActivity's later null check and dispatch use this
        // instance.
        MyConstants.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        MyConstants.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyConstants.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success; any other code, cancellation included, shows the
            // failure toast, and responses of other types leave the activity open.
            if (baseResp.errCode == 0) {
                TToast.show(WXPayEntryActivity.this, "支付成功");
            } else {
                TToast.show(WXPayEntryActivity.this, "支付失败");
            }
            finish();
        }
    }


}
