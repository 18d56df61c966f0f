package com.fenrazo.weibo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.NetUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of every screen: sets the layout from getLayoutId, keeps the activity in
 * MyApplication.activities while it lives, and binds requests made through RxHelper to its
 * lifecycle. Subclasses bind their views (ButterKnife) and register EventBus themselves.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends RxAppCompatActivity {

    /**
     * Set by BaseActivity_MembersInjector where a screen is injected; detached on destroy.
     */
    protected T mPresenter;

    public String pageCode = "";

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        MyApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 页面统计: records the page code and reports the visit. An empty code (pages without one)
     * reports nothing; failures are ignored.
     */
    public void setPageCode(String code) {
        pageCode = code;
        if (TextUtils.isEmpty(code)) return;
        String token = SPreferencesUtils.getToken(this);
        String deviceId = SPreferencesUtils.getDeviceId(this);
        String identification = SPreferencesUtils.getPreference(this, "identification", "").toString();
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        RetrofitUtils.getApiService().addStatistics(token, createTime, deviceId, identification, code)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("addStatistics " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Starts the screen with the app's enter/exit animation, also from a finishing activity
     * (callers open the next screen around their own finish).
     */
    public void openActivity(Intent intent) {
        startActivity(intent);
        // 进入/退出动画资源
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Codes 5000 and 403 mean the token expired: the token and membership flag are cleared and
     * login opens in a cleared task. Any other code leaves the session as it is.
     */
    public void checkResponseCode(Context context, int code) {
        if (code == 5000 || code == 403) {
            SPreferencesUtils.setToken(context, "");
            SPreferencesUtils.putPreference(context, "isMember", "");
            MyApplication.clearActivities();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * False for a guest, who is sent to login.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(SPreferencesUtils.getToken(this))) {
            ToolsUtil.toLogin(this);
            return false;
        }
        return true;
    }

    public boolean isNetworkConnected() {
        return NetUtils.isConnected(this);
    }

    /**
     * 检查Activity是否销毁
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
