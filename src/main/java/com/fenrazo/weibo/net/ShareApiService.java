/*
 * Fetches share content for an item, a video or the invitation code, and reports ad views and the
 * two share kinds for task credit.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ShareBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The three share fetches all return ShareBean and differ only by path; item and video shares are
 * keyed by id plus tableName. guangService sends a channel string, and the circle and friend
 * reports carry only the token.
 */
public interface ShareApiService  {
    //分享功能
    @GET("api/v3/weChat/share/youshi/share")
    Call<ShareBean> shaService(@Header("X-Access-Token") String authorization, @Query("id") String id, @Query("tableName") String tableName);

    //分享视频
    @GET("api/v3/weChat/share/youshi/videoShare")
    Call<ShareBean> shareService(@Header("X-Access-Token") String authorization, @Query("id") String id, @Query("tableName") String tableName);

    //分享邀请码
    @GET("api/v3/weChat/share/youshi/invitation")
    Call<ShareBean> sharService(@Header("X-Access-Token") String authorization);


    //触发广告
    @POST("mmTask/openApi/seeAdvertisementV2")
    Call<NoDataBean> guangService(@Header("X-Access-Token") String authorization, @Query("channel") String channel);

    //分享圈
    @POST("mmTask/share/circle")
    Call<NoDataBean> sharecircleService(@Header("X-Access-Token") String authorization);

    //分享友链
    @POST("mmTask/share/friend")
    Call<NoDataBean> sharefriendService(@Header("X-Access-Token") String authorization);

}
