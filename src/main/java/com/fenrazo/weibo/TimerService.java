/*
 * Runs a service that posts a report built from stored preference values to a statistics endpoint
 * every ten seconds, but only while a token is stored. onCreate starts a shared scheduled executor
 * that repeatedly runs mRunnable, which calls initStart. On Android O and later, onCreate and
 * onStartCommand both promote the service to the foreground. onDestroy shuts the executor down,
 * and the report call's responses and failures are ignored.
 */
package com.fenrazo.weibo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 定时器服务
 *
 */
public class TimerService extends Service {

    private static String TAG = TimerService.class.getName();

    /**
     * Static, so it is shared by every instance of the class; onCreate overwrites it, and
     * onDestroy shuts it down and nulls it.
     */
    private static ScheduledExecutorService mExecutorService;

    private static final long LOOP_TIME = 10;// 10秒

    public static final String CHANNEL_ID_STRING = "service_01";

    private int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutorService = Executors.newScheduledThreadPool(2);
        // The first run comes 10 seconds after creation and then one starts every 10 seconds;
        // mRunnable is already set here because field initialisers run before onCreate.
        mExecutorService.scheduleAtFixedRate(mRunnable, LOOP_TIME, LOOP_TIME, TimeUnit.SECONDS);

        NotificationManager notificationManager = (NotificationManager)
                MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later the notification channel must exist before the foreground notification is
        // built, and low importance keeps it quiet. Creating a channel with an existing id does
        // not add a second one, which lets onStartCommand repeat this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager)
                MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown the periodic report is no longer rescheduled, but a run already in
        // progress may still finish after the service is gone.
        mExecutorService.shutdown();
        mExecutorService = null;
        mRunnable = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            count++;
            initStart();
        }
    };

    /**
     * 上报
     */
    private void initStart() {
        // Both values come back as Object and are turned into strings; with an empty token this
        // tick sends nothing.
        String token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        String userid = SharedPreferencesUtils.getParam(this, "userid", "").toString();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Date date = new Date();
        // Local time to the second in the default time zone; a fresh formatter per call keeps the
        // two pool threads from sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        String deviceId = SharedPreferencesUtils.getParam(this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(this, "identification", "").toString();
        // A new Retrofit instance and service proxy are built on every tick, and enqueue runs the
        // call asynchronously instead of blocking the pool thread.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://app.example/app/")
                .build();
        StatisticsApiService service = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = service.timeservice(token, time, deviceId, identification, userid);
        call.enqueue(new Callback<NoDataBean>() {

            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }
}
