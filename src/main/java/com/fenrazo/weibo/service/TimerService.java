/*
 * Reports usage time to the server every ten seconds and keeps itself in the foreground. onCreate
 * schedules uploadTask on a two-thread scheduled pool at a fixed 10 s rate. One second later, on
 * the main thread, it calls startForegroundNotification, and onStartCommand repeats that delayed
 * call for each start. uploadTask forwards through the static runUpload to uploadTime, which reads
 * fresh credentials from preferences on every run and posts them through
 * ApiService.addTimeStatistics.
 */
package com.fenrazo.weibo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenrazo.weibo.R;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class TimerService extends Service {

    /**
     * Static, so it holds the pool of the most recently created instance; onDestroy shuts it down
     * and clears it.
     */
    public static ScheduledExecutorService executor;
    public static String tag = TimerService.class.getName();

    /**
     * Static forwarders let the anonymous runnables reach the instance methods; each needs a live
     * TimerService passed in.
     */
    public static void runForeground(TimerService timerService) {
        timerService.startForegroundNotification();
    }

    public static void runUpload(TimerService timerService) {
        timerService.uploadTime();
    }

    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            runUpload(TimerService.this);
        }
    };

    public final void uploadTime() {
        // Preferences are read on every run, so a login or logout takes effect at the next 10 s
        // run without restarting the service.
        String token = SPreferencesUtils.getToken(TimerService.this).toString();
        String userId = SPreferencesUtils.getPreference(TimerService.this, "userid", "").toString();

        // An empty token skips the request; the fixed-rate schedule keeps running.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = (sf.format(date));
        String deviceId = SPreferencesUtils.getPreference(TimerService.this, "deviceId", "").toString();
        String identification = SPreferencesUtils.getPreference(TimerService.this, "identification", "").toString();
        ApiService runnerService = RetrofitUtils.getApiService();
        Observable<NoDataBean> observable = runnerService.addTimeStatistics(token, time, deviceId, identification, userId);
        observable.compose(RxHelper.ioMainTransformer(TimerService.this))
                .subscribe(new BaseObserver<NoDataBean>() {

                    @Override
                    public void onSuccess(NoDataBean data) {
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("timer error=" + e.getLocalizedMessage());
                    }
                });

    }


    public final void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Below Android O nothing is shown and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogU.logError("serviceNotification");

            String channelId = "service_01";
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            // Creating a channel whose id already exists does not add a second channel.
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelId);
            Notification notification = builder.build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // scheduleAtFixedRate never runs one task concurrently with itself; a slow run delays the
        // next one, and a run that throws stops all later runs.
        executor = Executors.newScheduledThreadPool(2);
        executor.scheduleAtFixedRate(uploadTask, 10, 10, TimeUnit.SECONDS);
        // This Handler binds to the main looper because onCreate runs on the main thread; the 1 s
        // delay postpones foreground promotion.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runForeground(TimerService.this);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // With the default shutdown policy, later periodic runs are cancelled while a run
            // already in progress is allowed to finish.
            executor.shutdown();
            executor = null;
        }
        if (uploadTask != null) {
            // Clearing the field does not unschedule anything; the executor keeps its own
            // reference to the runnable.
            uploadTask = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start posts another promotion, so startForeground can be called several times with
        // id 1, which updates the same notification.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runForeground(TimerService.this);
            }
        }, 1000);
        // The base implementation returns START_STICKY on current SDK levels, asking the system to
        // recreate the service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
