/*
 * Shared fragment base that finds a usable host Activity, reports log lines to the server,
 * validates the stored token and forces a return to login when the session is over.
 * getFragmentActivity is how the other methods find a host, and the Activity saved in onAttach is
 * its last fallback. Network calls go through RxHelper.ioMainTransformer, so they run on an I/O
 * thread, deliver on the main thread and stop at the host's destroy event when the host supports
 * that. The loginCheckEnabled flag lets handleTokenExpired redirect once until it is set back to
 * true.
 */
package com.fenrazo.weibo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.bean.CheckTokenBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseFragment extends Fragment {
    /**
     * Set to false by handleTokenExpired on its first redirect, so later expired-session codes on
     * this instance do not relaunch login.
     */
    public boolean              loginCheckEnabled = true;
    /**
     * Host saved in onAttach; getFragmentActivity returns it only when both other sources are null
     * and it is not finishing.
     */
    public         Activity activity;

    /**
     * 懒加载，默认不实现
     */
    public void lazyLoad() {

    }

    /**
     * Does nothing if the activity is already finishing; otherwise starts the intent and replaces
     * the default transition with a slide-in-right and slide-out-left pair, which must follow
     * startActivity directly to take effect.
     */
    public void startActivityWithAnim(Activity activity, Intent intent){
        if (activity.isFinishing()) return;
        activity.startActivity(intent);
        // 进入/退出动画资源
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Tries the fragment's context first, then getActivity, then the saved host; when all three
     * fail it logs an error and returns null, so callers must handle null.
     */
    public Activity getFragmentActivity() {
        Context fragmentContext = getContext();
        if (fragmentContext != null) {
            return (Activity) fragmentContext;
        }

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            return fragmentActivity;
        }

        if (activity != null && !activity.isFinishing()) {
            return activity;
        }

        LogU.logError("getFragmentContext=null");
        return null;
    }

    public void uploadLog(String logContent) {
        Activity currentActivity = getFragmentActivity();
        if (currentActivity == null) return;
        // Token, device id and identification come from shared preferences, with an empty-string
        // default for identification.
        String token = SPreferencesUtils.getToken(currentActivity).toString();
        String deviceId = SPreferencesUtils.getDeviceId(currentActivity).toString();
        String identification =
                SPreferencesUtils.getPreference(currentActivity, "identification", "").toString();
        // Local time as year-month-day and 24-hour hour:minute:second, in the device's default
        // time zone.
        String logtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Both the result and the failure are ignored, so a failed upload is silent.
        RetrofitUtils.getApiService().addStatistics(token, logtime, deviceId,
                identification, logContent)
                .compose(RxHelper.ioMainTransformer(currentActivity))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean baseBean) {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    public void checkToken(Activity activity) {
        // Skips when there is no live activity or no stored token, so no request is made for a
        // logged-out user.
        if (activity == null || activity.isFinishing()) return;
        String token = SPreferencesUtils.getToken(activity);
        if (TextUtils.isEmpty(token)) return;
        RetrofitUtils.getApiService().validateToken(token)
                .compose(RxHelper.ioMainTransformer(activity))
                .subscribe(new BaseObserver<CheckTokenBean>() {
                    @Override
                    public void onSuccess(CheckTokenBean baseBean) {
                        LogU.logDebug(baseBean.getMessage() + baseBean.isResult() + baseBean.getCode());
                        // A false result means the token was rejected: stored credentials are
                        // cleared, a toast asks the user to log in again, and login opens in a
                        // new, cleared task after tracked activities are closed.
                        if (!baseBean.isResult()) {
                            SPreferencesUtils.setToken(activity, "");
                            SPreferencesUtils.putPreference(activity, "isMember", "");
                            TToast.show(activity, "token失效,请重新登录");
                            MyApplication.clearActivities();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    // A network failure leaves the stored session untouched.
                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Acts only when a host exists, loginCheckEnabled is true and the code is 5000 or 403, e.g. a
     * 403 on the first call redirects while a second 403 afterwards does nothing.
     */
    public void handleTokenExpired(int errorCode) {
        Activity currentActivity = getFragmentActivity();
        if (currentActivity == null) return;

        if (loginCheckEnabled && (errorCode == 5000 || errorCode == 403)) {
            // The flag drops before the redirect work, so a second matching code on this instance
            // is ignored.
            loginCheckEnabled = false;
            LogU.logWarn("addFragment=" + BaseFragment.this.getClass().getSimpleName());
            LogU.logError("Fragment");
            SPreferencesUtils.setToken(currentActivity, "");
            SPreferencesUtils.putPreference(currentActivity, "isMember", "");
            MyApplication.clearActivities();
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(intent);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so this fragment expects an Activity host.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogU.logWarn("addFragment=" + BaseFragment.this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
