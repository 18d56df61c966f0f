package com.fenrazo.weibo;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.anythink.core.api.ATSDK;
import com.danikula.videocache.HttpProxyCacheServer;
import com.fenrazo.weibo.activity.message.MessageActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.service.AlarmIntentService;
import com.fenrazo.weibo.utils.EmojiUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.MyFileNameGenerator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Application entry point. It keeps weak references to open activities, counts started activities
 * to run or stop the alarm timer, and sets up the SDKs at launch.
 */
public class MyApplication extends MultiDexApplication {

    /**
     * 列表activity
     */
    public static  List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    /**
     * Set first thing in onCreate, so static helpers such as uploadUmToken only work after that
     * point.
     */
    public static MyApplication instance;


    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);

    }

    /**
     * 添加Activity到容器中
     */
    public static void addActivity(Activity activity) {
        LogU.logWarn("addActivity="+activity.getLocalClassName());
        // A weak reference keeps this list from holding a finished activity in memory.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activities.add(weakReference);
    }
    /**
     * 从容器中移除Activity
     */
    public static void removeActivity(Activity activity) {
        // Breaking right after remove() stops the loop, so the iterator is never advanced over the
        // changed list and no ConcurrentModificationException can occur.
        for (WeakReference<Activity> w : activities) {
            Activity ac = w.get();
            if(ac == activity){
                activities.remove(w);
                break;
            }
        }
    }

    /**
     * This only drops the references; it does not finish any activity.
     */
    public static void clearActivities() {
        if (activities != null) {
            activities.clear();
        }
    }
    public static MyApplication getInstance() {
        return instance;
    }


    /**
     * Counts activities that are started but not yet stopped. The first start (0 to 1) starts the
     * alarm service, and the last stop (1 to 0) cancels its timer. For example: A starts (1,
     * service started), B starts (2), A stops (1), B stops (0, timer cancelled).
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        public int activityCount = 0;

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount -- ;
            if (activityCount == 0) {
                AlarmIntentService.cancelTimer();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount ++;
            if (activityCount == 1) {
                callStartAlarmService(MyApplication.this);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    };

    /**
     * The server is built on the first call and the same instance is returned after that. The cast
     * requires a context belonging to this application.
     */
    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        HttpProxyCacheServer server = app.proxyCacheServer;
        return server == null ? (app.proxyCacheServer = app.buildProxyCacheServer()) : server;
    }

    public HttpProxyCacheServer proxyCacheServer;


    public static void callStartAlarmService(MyApplication application) {
        application.startAlarmService();
    }

    /**
     * Uploads only when both the push device token and the login token are stored. Failures are
     * ignored, so the next call simply tries again.
     */
    public static void uploadUmToken() {
        String deviceToken = SPreferencesUtils.getDeviceToken(getInstance());
        String token = SPreferencesUtils.getToken(getInstance());
        if(!TextUtils.isEmpty(deviceToken)&& !TextUtils.isEmpty(token)){
            RetrofitUtils.getApi().addYmToken(token,deviceToken)
                    .compose(RxHelper.ioMainTransformer(getInstance()))
                    .subscribe(new BaseObserver<NoDataBean>() {
                        @Override
                        public void onSuccess(NoDataBean header) {
                            LogU.logDebug("setUmToken="+header.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable e) {

                        }
                    });
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex must be installed before any class in a secondary dex is touched, and Tinker is
        // set up after it.
        super.attachBaseContext(base);
        MultiDex.install(this);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any activity can start, so activityCount starts from zero correctly.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        initAdSdk();
        registerWxApi();
        //是否是夜间模式标志
        Integer nightMode = (Integer)SPreferencesUtils.getPreference(this, "system_mode", AppCompatDelegate.MODE_NIGHT_NO);
        if(nightMode == AppCompatDelegate.MODE_NIGHT_YES){
            SPreferencesUtils.putPreference(instance, "system_mode", AppCompatDelegate.MODE_NIGHT_YES);
            setNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }else{
            SPreferencesUtils.putPreference(instance, "system_mode", AppCompatDelegate.MODE_NIGHT_NO);
            setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // 异常日志
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // 官方推送
        initPush();
        //表情
        EmojiUtils.initEmojis();
    }

    /**
     * Android does not call onTerminate on production devices, so this cleanup cannot be relied
     * on.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        MyConstants.appState = 0;
        MobclickAgent.onKillProcess(this);
    }

    /**
     * UMConfigure.init must run before PushAgent is used.
     */
    public final void initPush() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "11",  UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // Stored before uploading, because uploadUmToken reads the device token from
                // preferences.
                SPreferencesUtils.setDeviceToken(getApplicationContext(),deviceToken);
                 uploadUmToken();
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String s, String s1) {
                LogU.logWarn("注册失败：-------->  " + "s:" + s + ",s1:" + s1);            }
        });

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler(){
            @Override
            public void launchApp(Context context, UMessage msg) {
                String custom = msg.custom;
                Map<String, String> extra = msg.extra;
                String id = extra.get("authorId");
                String masterName = extra.get("username");
                String tags = extra.get("type");
                Intent storyActivity = new Intent(getApplicationContext(), MessageActivity.class);
                // The activity is started from the application context, which has no task, so
                // NEW_TASK is required.
                storyActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(storyActivity);
            }

        });
        mPushAgent.setMessageHandler(new UmengMessageHandler(){

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                LogU.logError( msg.text+"....推送id==== "+msg.builder_id);
                Message mess = new Message();
                mess.what =1;
                Bundle data = new Bundle();
                data.putString("text1",msg.text);
                mess.setData(data);
                // builder_id 1 gets the custom layout with a local arrival time shown as HH:mm.
                // Every other id uses the SDK's default notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                        Date date = new Date();
                        String time = timeFormat.format(date);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setTextViewText(R.id.notification_time, time);
                        builder.setContent(myNotificationView).setSmallIcon(getSmallIconId(context, msg)).setTicker(msg.ticker).setAutoCancel(true);
                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return   super.getNotification(context, msg);
                }
            }
        });
        mPushAgent.setDisplayNotificationNumber(0);
    }



    public void initAdSdk() {
        ATSDK.init(getApplicationContext(), "YOUR_ANYTHINK_APP_ID", "YOUR_ANYTHINK_APP_KEY");
        ATSDK.setNetworkLogDebug(false);





    }

    /**
     * The cache is capped at 1024*1024*1024 = 1,073,741,824 bytes (1 GiB), which fits in an int,
     * and at most 30 files.
     */
    public final HttpProxyCacheServer buildProxyCacheServer() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024*1024*1024)
                .fileNameGenerator(new MyFileNameGenerator()).maxCacheFilesCount(30).build();
    }



    public final void registerWxApi() {
        // Stored in MyConstants so other screens use this registered instance.
        MyConstants.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        MyConstants.wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public final void startAlarmService() {
        Intent intent = new Intent(getApplicationContext(), AlarmIntentService.class);
        // On O and later, work is enqueued instead of calling startService. On Lollipop through N
        // the service is started directly. Below Lollipop nothing is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AlarmIntentService.enqueue(getApplicationContext(), intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startService(intent);
        }
    }


}
