/*
 * Dagger module that provides four API wrappers, for login, SMS code, password reset and
 * registration, each over a Retrofit-generated service. Every provider takes the injected
 * OkHttpClient.Builder and builds a new Retrofit on the fixed base URL with Gson conversion and
 * RxJava2 call adapters. It then passes the generated service to the wrapper's static getter. No
 * provider is scoped, so the client and Retrofit are built again on each provision.
 */
package com.fenrazo.weibo.module;

import com.fenrazo.weibo.net.ForgetApi;
import com.fenrazo.weibo.net.ForgetApiService;
import com.fenrazo.weibo.net.LoginApi;
import com.fenrazo.weibo.net.LoginApiService;
import com.fenrazo.weibo.net.ResignApi;
import com.fenrazo.weibo.net.ResignApiService;
import com.fenrazo.weibo.net.SmscodeApi;
import com.fenrazo.weibo.net.SmscodeApiService;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the older login screens' APIs (login, SMS code, reset password, register), each on its
 * own Retrofit over one OkHttp setup.
 */
@Module
public class HttpModule {

    private static final String BASE_URL = "https://www.service-host.example/app/";

    @Provides
    OkHttpClient.Builder OkHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
    }

    @Provides
    LoginApi provideLoginApi(OkHttpClient.Builder builder) {
        // LoginApi.getLoginApi keeps the first instance it creates, so on later provisions the
        // service built here is not used by the returned wrapper.
        return LoginApi.getLoginApi(create(builder).create(LoginApiService.class));
    }

    @Provides
    SmscodeApi provideSmscodeApi(OkHttpClient.Builder builder) {
        return SmscodeApi.getSmscodeApi(create(builder).create(SmscodeApiService.class));
    }

    @Provides
    ForgetApi provideForgetApi(OkHttpClient.Builder builder) {
        return ForgetApi.getForgetApi(create(builder).create(ForgetApiService.class));
    }

    @Provides
    ResignApi provideResignApi(OkHttpClient.Builder builder) {
        return ResignApi.getResignApi(create(builder).create(ResignApiService.class));
    }

    /**
     * Each call builds a new Retrofit and a new OkHttpClient from the builder; nothing is cached
     * in this module.
     */
    private Retrofit create(OkHttpClient.Builder builder) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
