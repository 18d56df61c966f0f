/*
 * Receives WeChat Open SDK callbacks through the shared MyConstants.wxApi, whose handleIntent
 * hands the launching intent back to this activity's onReq or onResp. onReq opens MainActivity in
 * a fresh task when WeChat shows a message. onResp handles share results with a broadcast, a
 * report and a toast, and login results by forwarding the auth code. The responsePending flag,
 * armed in onCreate, makes only the first successful response act. If wxApi is null the activity
 * closes before any dispatch.
 */
package com.fenrazo.weibo.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.setting.OtherAccountActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.TToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Cleared by the first successful share or auth response and never re-armed by onNewIntent, so
     * a later success on the same instance only finishes the activity.
     */
    public boolean responsePending = false;
    public String savedToken;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogU.logDebug("wx   requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedToken = SPreferencesUtils.getToken(this);
        // Without the shared API object nothing can parse the intent, so the activity closes
        // before responsePending is armed.
        if (MyConstants.wxApi == null) {
            LogU.logDebug("finish");
            finish();
            return;
        }
        responsePending = true;

        try {
            // A false result means the intent carried no WeChat message and the activity closes;
            // an exception is only printed and leaves the activity open.
            boolean handled = MyConstants.wxApi.handleIntent(getIntent(), this);
            LogU.logDebug("handleIntent=" + handled);
            if (!handled) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is dispatched the
        // same way as in onCreate.
        setIntent(intent);
        if (!MyConstants.wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // The type check and the instanceof test both guard the cast; extInfo is only logged, and
        // when isFastDoubleClick returns true nothing happens.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            if (!ClickHelper.isFastDoubleClick()) {
                LogU.logDebug("extInfo="+extInfo);
                Intent intent = new Intent();
                intent.setClass(WXEntryActivity.this, MainActivity.class);
                // Clearing the task makes MainActivity the only activity left in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(final BaseResp resp) {

        overridePendingTransition(0, 0);
        final int type = resp.getType();
        LogU.logDebug(" wxentry  errcode=" + resp.errCode + ",errstr=" + resp.errStr +
                ",type=" + resp.getType() + ",openid=" + ((resp.openId == null) ? null : resp.openId) +
                ",transaction=" + resp.transaction+",checkResult="+resp.checkArgs());
        // Any share error clears ShareUtils' pending id and content; a success while pending
        // broadcasts the response under "result", reports it and shows a toast; either way the
        // activity closes.
        if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (responsePending) {
                    responsePending = false;
                    Intent intent = new Intent("action_wx_share_response");
                    intent.putExtra("result", new ShareUtils.ShareResponse(resp));
                    sendBroadcast(intent);
                    ShareUtils.reportShare(WXEntryActivity.this);
                    TToast.show(this, "分享成功");
                }
            } else {
                ShareUtils.pendingShareId = null;
                ShareUtils.pendingShareContent = null;
            }
            finish();
        } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            // 从登录或者其他账号登录
                String code = ((SendAuth.Resp) resp).code;
                String state = ((SendAuth.Resp) resp).state;

                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    if (responsePending) {
                        responsePending = false;
                        Intent intent = new Intent();
                        if (state.equals("login")) {
                            intent.setClass(WXEntryActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            intent.setClass(WXEntryActivity.this, OtherAccountActivity.class);
                        }
                        intent.putExtra("wxcode", code);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }

        }
    }

}
