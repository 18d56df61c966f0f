/*
 * Lazily builds one Retrofit with 15 s connect and 30 s read timeouts, Gson conversion and RxJava2
 * adapters. Its base URL comes from a string resource read through the application instance. Four
 * service interfaces are created from it, and several getters are aliases that return the same
 * interface under other names. The Retrofit is shared, but every getter call creates a new service
 * proxy.
 */
package com.fenrazo.weibo.utils;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.service.net.ApiService;
import com.fenrazo.weibo.service.net.FindService;
import com.fenrazo.weibo.service.net.TaskApiService;
import com.fenrazo.weibo.service.net.VideoApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：一个 Retrofit 实例（地址取自 R.string.base_url），按接口取服务
 */
public class RetrofitUtils {

    private static Retrofit retrofit;

    /**
     * Synchronized so that concurrent first calls build one instance. MyApplication's instance
     * must exist by the first call, since the base URL is read through it.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static <T> T create(Class<T> service) {
        // Each call asks the shared Retrofit for a new proxy of the given interface.
        return getRetrofit().create(service);
    }

    //账号、个人信息、统计、钱包
    public static ApiService getApiService() {
        return create(ApiService.class);
    }

    /**
     * getApi, getUserService, getQueryApi and getUploadService all delegate to getApiService and
     * differ only in name.
     */
    public static ApiService getApi() {
        return getApiService();
    }

    public static ApiService getUserService() {
        return getApiService();
    }

    public static ApiService getQueryApi() {
        return getApiService();
    }

    public static ApiService getUploadService() {
        return getApiService();
    }

    //发现、动态、评论、关注
    public static FindService getFindService() {
        return create(FindService.class);
    }

    /**
     * getService, getActionApi and getCommonApi all delegate to getFindService.
     */
    public static FindService getService() {
        return getFindService();
    }

    public static FindService getActionApi() {
        return getFindService();
    }

    public static FindService getCommonApi() {
        return getFindService();
    }

    //视频、小卡片、收藏
    public static VideoApiService getVideoApiService() {
        return create(VideoApiService.class);
    }

    /**
     * getVideoApi, getReportApi and getCollectionService all delegate to getVideoApiService.
     */
    public static VideoApiService getVideoApi() {
        return getVideoApiService();
    }

    public static VideoApiService getReportApi() {
        return getVideoApiService();
    }

    public static VideoApiService getCollectionService() {
        return getVideoApiService();
    }

    //任务、签到
    public static TaskApiService getTaskApiService() {
        return create(TaskApiService.class);
    }
}
