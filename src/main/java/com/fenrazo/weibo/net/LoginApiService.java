/*
 * Logs in with phone and SMS code as form fields, also sending deviceId and channel, and returns
 * an Observable that sends the request only when subscribed.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.LoginsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiService {
    //登录
    @FormUrlEncoded
    @POST("api/v1/sys/smsLogin")
    Observable<LoginsBean> loginservice(@Field("phone") String phone, @Field("smscode") String smscode,
                                              @Field("deviceId") String deviceId, @Field("channel") String channel);
}
