/*
 * Holds password login as a form POST and a tracking GET that sends no token.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.TuiBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginsApiService {
    //登录
    @FormUrlEncoded
    @POST("api/v1/sys/phoneLogin")
    Call<LoginsBean> loginservice(@Field("phone") String phone, @Field("password") String password);

    /**
     * Sends ua, ip and device as query values with no token header; the parameter named topic
     * fills the device key.
     */
    @GET("log/effect/v2")
    Call<TuiBean> tuiservice(@Query("advertKey") String advertKey, @Query("ua") String ua, @Query("ip") String ip, @Query("device") String topic);


}
