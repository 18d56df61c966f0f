/*
 * Runs a one-second countdown driven by the shared MyConstants.taskTime and broadcasts the
 * remaining seconds as sticky MessageTime events, so subscribers that register later still get the
 * latest value. Both onCreate and onStartCommand call startTimer, which restarts any running
 * countdown from the current taskTime. On Android O and later the service also moves itself to the
 * foreground with a blank notification on channel service_01.
 */
package com.fenrazo.weibo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.message.MessageTime;
import com.fenrazo.weibo.utils.LogU;

import org.greenrobot.eventbus.EventBus;

public class TaskTimeService extends Service {
    public CountDownTimer timer;

    public final void startTimer() {
        if (timer == null) {
            // Duration is fixed from taskTime at start, e.g. taskTime 30 gives a 30000 ms timer
            // ticking every 1000 ms.
            timer = new CountDownTimer(MyConstants.taskTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogU.logDebug("millisUntilFinished=" + millisUntilFinished+",time="+MyConstants.taskTime);
                    // The counter is already at zero, so ticking stops and 0 is reported.
                    if (MyConstants.taskTime == 0) {
                        timer.cancel();
                        EventBus.getDefault().postSticky(new MessageTime(0));
                    } else {
                        // Each tick lowers the shared counter itself, so other readers of
                        // MyConstants.taskTime see the countdown, and a restart resumes from the
                        // lowered value.
                        MyConstants.taskTime = MyConstants.taskTime - 1;
                        EventBus.getDefault().postSticky(new MessageTime(MyConstants.taskTime));
                    }
                }

                @Override
                public void onFinish() {
                    // Forces 0 however many ticks actually ran before the timer ended.
                    MyConstants.taskTime = 0;
                    EventBus.getDefault().postSticky(new MessageTime(MyConstants.taskTime));
                }
            }.start();
        } else {
            // Rebuilds the timer so its duration follows the current taskTime.
            timer.cancel();
            timer = null;
            startTimer();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because startTimer rebuilds an existing timer, a start right after onCreate restarts the
        // countdown once more from the current taskTime.
        startTimer();
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "service_01";
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelId);
            Notification notification = builder.build();
            // Notification id 1 and channel service_01 are the same ones TimerService uses.
            startForeground(1, notification);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
