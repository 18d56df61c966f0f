/*
 * Retrofit calls for the video feed, the followed-author feed, an author's video list, likes on
 * comments and videos, follow changes and the share switch. The two feed calls add a Platform
 * header next to the token. The paged calls pass pageNo and pageSize to the server unchanged as
 * decimal text.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ShareSwitchBean;
import com.fenrazo.weibo.bean.VideoBean;
import com.fenrazo.weibo.bean.VideosBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApiService {
    //视频播放列表
    @GET("videoPlayRules/openApi/videoPlayList")
    Call<VideosBean> videoservice(@Header("X-Access-Token") String token,
                                  @Header("Platform") String platform,
                                  @Query("pageNo") int pageNumber,
                                  @Query("pageSize") int pageSize);


    //关注页视频播放
    @GET("videoPlayRules/getHomeAttention")
    Call<VideosBean> videservice(@Header("X-Access-Token") String token,
                                 @Header("Platform") String platform);

    //视频播放查看
    @GET("api/v1/videoInformation/list")
    Call<VideoBean> videoervice(@Header("X-Access-Token") String phone,
                                @Query("videoAuthorId") String videoAuthorId,
                                @Query("pageNo") int pageNumber,
                                @Query("pageSize") int pageSize);

    //点赞接口
    @GET("api/MmComment/like")
    Call<NoDataBean> likeservice(@Header("X-Access-Token") String phone,
                                 @Query("commentId") String name,
                                 @Query("tableName") String passWord,
                                 @Query("userLikeFlag") String userLikeFlag);


    /**
     * Same argument layout as likeservice, but the value goes to the id query rather than
     * commentId, and the path is under videoPlayRules.
     */
    @GET("videoPlayRules/like")
    Call<NoDataBean> vdservice(@Header("X-Access-Token") String bearer,
                               @Query("id") String name,
                               @Query("tableName") String passWord,
                               @Query("userLikeFlag") String userLikeFlag);

    /**
     * POST whose authorId and type go in the query string, with an empty body.
     */
    @POST("videoPlayRules/setAttention")
    Call<NoDataBean> attentionservice(@Header("X-Access-Token") String bearer,
                                      @Query("authorId") String authorId,
                                      @Query("type") String type);

    /**
     * Sends only the token; the switch state comes back in ShareSwitchBean.
     */
    @GET("videoPlayRules/openApi/androidSwitch")
    Call<ShareSwitchBean> shareSwitch(@Header("X-Access-Token") String token);
}
