/*
 * Loads an author's home page and that author's dynamics or likes, keyed by authorId.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.TrackBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * trackservice POSTs with everything in the query string, sending authorId, paging, a type string
 * and username; Retrofit leaves out a null username.
 */
public interface PersonalApiService  {
    //作者主页
    @GET("videoPlayRules/openApi/personalHomepage")
    Call<PersonalBean> personalservice(@Header("X-Access-Token") String authorization,@Query("authorId") String authorId);

    //动态和喜欢
    @POST("videoPlayRules/openApi/getDynamicStateAndLike")
    Call<TrackBean> trackservice(@Header("X-Access-Token") String authorization,@Query("authorId") String authorId,
                                 @Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize, @Query("type") String type,
                                 @Query("username") String username);
}
