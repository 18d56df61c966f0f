/*
 * Posts phone, new password and SMS code as form fields to reset a password; the Observable return
 * type needs an RxJava call adapter on Retrofit.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.ForgetBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgetApiService {
    //忘记密码
    @FormUrlEncoded
    @POST("api/v1/sys/resetPassword")
    Observable<ForgetBean> forgetservice(@Field("phone") String phone, @Field("password") String password, @Field("smscode") String smscode);
}
