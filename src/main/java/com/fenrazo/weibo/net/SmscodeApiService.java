/*
 * Requests an SMS code by posting mobile and an int smsmode as form fields, returning an RxJava
 * Observable.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.YzmBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SmscodeApiService {
    //发送验证码
    @FormUrlEncoded
    @POST("api/v1/sys/sms")
    Observable<YzmBean> smscodeservice(@Field("mobile") String mobile, @Field("smsmode") int smsmode);
}
