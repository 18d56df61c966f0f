/*
 * Declares the discovery feed endpoints: the discover page, jokes, photos and goddess video lists,
 * item details, threaded comments and a refresh call. List calls take pageSize, and the comment
 * list also takes pageNo. Detail, comment and add-comment calls identify content by an id plus a
 * tableName, so one endpoint can address items in different tables. Replies under a root comment
 * come from childpingservice, keyed by commentRootId, while addpingservice links a new comment
 * through parentId and sends the comment text as a URL query parameter rather than a body.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.FindBean;
import com.fenrazo.weibo.bean.JokeBean;
import com.fenrazo.weibo.bean.JokeDetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ParentBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.VideoWomenBean;
import com.fenrazo.weibo.bean.WomenBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * womenListservice and getDiscoverMore both send their time window as int startTime and endTime.
 * getDiscoverMore takes categoryType as a String, while womenListservice takes an int.
 * DiscoverMoreBean has no import, so it resolves from this same package.
 */
public interface FindNewListApiService {
    //发现
    @GET("discover/openApi/getDiscoverData")
    Call<FindBean> findListservice(@Header("X-Access-Token") String authorization);

    //搞笑列表
    @GET("mmJokes/openApi/list")
    Call<JokeBean> jokesListservice(@Header("X-Access-Token") String authorization,@Query("pageSize") int pageSize);

    //美图列表
    @GET("mmPhoto/openApi/list")
    Call<JokeBean> photoListservice(@Header("X-Access-Token") String authorization,@Query("pageSize") int pageSize);

    //女神列表
    @GET("mm/discover/video/openApi/list")
    Call<WomenBean> womenListservice(@Header("X-Access-Token") String authorization,
                                     @Query("categoryType") int categoryType,@Query("endTime") int endTime,
                                     @Query("orderType") String orderType,@Query("pageSize") int pageSize,
                                     @Query("startTime") int startTime);

    //详情
    @GET("mmJokes/openApi/details")
    Call<JokeDetailsBean> jokeservice(@Header("X-Access-Token") String authorization, @Query("id") String id,@Query("tableName") String tableName);

    //女神详情
    @GET("mm/discover/video/openApi/details")
    Call<VideoWomenBean> videoservice(@Header("X-Access-Token") String authorization, @Query("id") String id,@Query("tableName") String tableName);

    //评论列表
    @GET("api/MmComment/openApi/pageByBelongId")
    Call<PlBean> pingservice(@Header("X-Access-Token") String authorization,@Query("belongId") String belongId,@Query("pageNo") int pageNo,
                             @Query("pageSize") int pageSize,@Query("tableName") String tableName);

    //父评论的子评论列表
    @GET("api/MmComment/openApi/listSonByCommentRootId")
    Call<ParentBean> childpingservice(@Header("X-Access-Token") String authorization,@Query("commentRootId") String commentRootId,@Query("tableName") String tableName);

    //添加评论
    @POST("api/MmComment/add")
    Call<NoDataBean> addpingservice(@Header("X-Access-Token") String authorization,@Query("belongId") String belongId,
                                    @Query("comment") String comment,@Query("parentId") String parentId,@Query("tableName") String tableName);

    //首页推荐换视频
    @GET("discover/openApi/getDiscoverRefresh")
    Call<DiscoverMoreBean> getDiscoverMore(@Header("X-Access-Token") String authorization,
            @Query("categoryType") String categoryType,
            @Query("searchKey") String searchKey,
            @Query("endTime") int endTime,
            @Query("startTime") int startTime,
            @Query("orderType") String orderType);
}
