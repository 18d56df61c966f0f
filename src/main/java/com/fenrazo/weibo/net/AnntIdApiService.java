/*
 * Marks an announcement as read by posting anntId as a URL-encoded form field with the token
 * header; the reply is parsed as LoginBean.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnntIdApiService  {
    //公告是否阅读
    @FormUrlEncoded
    @POST("api/v1/notice/muAnnouncementSend/editByAnntIdAndUserId")
    Call<LoginBean> AnntIdservice(@Header("X-Access-Token") String authorization, @Field("anntId") String anntId);

}
