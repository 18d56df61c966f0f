/*
 * Sends a usage-time report to the server every ten seconds while a login token is present.
 * onCreate copies token, user id, device id and identification from preferences into static
 * fields. Each onHandleWork posts message 1 to a static Handler, whose callback uploads and
 * re-posts itself 10 s later. That loop runs until cancelTimer clears the handler. Uploads go
 * through ApiService.addTimeStatistics.
 */
package com.fenrazo.weibo.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.service.net.ApiService;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;

public class AlarmIntentService extends JobIntentService {

    /**
     * Static so the static handler loop can read them; they are refreshed only in onCreate, so
     * later preference changes are not seen until the service is created again.
     */
    public static String token;
    public static String userId;
    public static String deviceId;
    public static String identification;
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                tick();
                // Re-posting after each tick keeps the loop alive; every onHandleWork call starts
                // one more chain, so two enqueues give two uploads per 10 s.
                handler.sendEmptyMessageDelayed(1, 10000);
            }
            return false;
        }
    });

    public static void tick() {
        uploadAlarm();
    }


    public static void cancelTimer() {
        if (handler != null) {
            // A null token removes every pending message and callback, stopping all chains at
            // once.
            handler.removeCallbacksAndMessages(null);
        }
    }


    public static void enqueue(Context context, Intent work) {
        // JobIntentService needs the same job id for every enqueue of one service class.
        enqueueWork(context, AlarmIntentService.class, 1000, work);
    }

    public static void uploadAlarm() {

        // With no token nothing is sent, but the handler loop keeps ticking.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = (sf.format(date));
        ApiService runnerService = RetrofitUtils.getApiService();
        Observable<NoDataBean> observable = runnerService.addTimeStatistics(token, time, deviceId, identification, userId);
        observable.compose(RxHelper.ioMainTransformer(MyApplication.getInstance()))
                .subscribe(new BaseObserver<NoDataBean>() {

                    @Override
                    public void onSuccess(NoDataBean data) {

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failures are only logged; the next tick tries again.
                        LogU.logError("Alarm error=" + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Returns at once on the job's worker thread; the first upload runs 1 s later on the
        // looper the static handler is bound to.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onCreate() {
        // Read once per service creation, before super.onCreate; the empty-string defaults mean
        // missing ids are sent as empty form fields.
        token = SPreferencesUtils.getToken(AlarmIntentService.this).toString();
        userId = SPreferencesUtils.getPreference(AlarmIntentService.this, "userid", "").toString();
        deviceId = SPreferencesUtils.getPreference(AlarmIntentService.this, "deviceId", "").toString();
        identification = SPreferencesUtils.getPreference(AlarmIntentService.this, "identification", "").toString();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


}
