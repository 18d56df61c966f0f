/*
 * Fetches the current user's announcements for one msgCategory, limited by pageSize, as a Retrofit
 * Call authenticated by the X-Access-Token header.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.AnnounBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AnnounApiService  {
    //公告
    @GET("api/v1/notice/muAnnouncementSend/getMyAnnouncementSend")
    Call<AnnounBean> Listbyuserservice(@Header("X-Access-Token") String authorization,@Query("msgCategory")String msgCategory,@Query("pageSize")int pageSize);

}
