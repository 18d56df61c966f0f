/*
 * Registers an account by posting phone, password, SMS code, email and invitation code as
 * URL-encoded form fields, returning an Observable that sends on subscription.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.NoDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResignApiService {
    //注册
    @FormUrlEncoded
    @POST("api/v1/sys/register")
    Observable<NoDataBean> resignservice(@Field("phone") String phone, @Field("password") String password,
                                         @Field("smscode") String smscode, @Field("email") String email,@Field("invitationCode") String invitationCode);
}
