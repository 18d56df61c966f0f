/*
 * Declares the Retrofit calls behind video playback, sharing, mini cards, feature switches,
 * collections and video rewards. Each returns an Observable that sends its request on
 * subscription, with the login token as the X-Access-Token header. Collection add and delete post
 * the same UserCollectionBean shape, so a record is removed by sending the same fields that
 * created it. The recommended play list sends channel as a query parameter, while the other calls
 * send channel as a header, so callers must not mix the two forms. Paged lists take pageNo and
 * pageSize.
 */
package com.fenrazo.weibo.service.net;

import com.fenrazo.weibo.bean.AwardVideoBean;
import com.fenrazo.weibo.bean.CollectionBean;
import com.fenrazo.weibo.bean.MiniBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.UserCollectionBean;
import com.fenrazo.weibo.bean.UserPlayBehaviorBean;
import com.fenrazo.weibo.bean.VideoPlayBean;
import com.fenrazo.weibo.bean.VipSwitchBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Share records use form fields. The post share sends an id with a tableName, and the author share
 * sends an integer type with an authorId.
 */
public interface VideoApiService {

    //添加分享记录
    @FormUrlEncoded
    @POST("wbShareRecord/openApi/add")
    Observable<NoDataBean> addShareRecord(@Header("X-Access-Token") String xAccessToken,
                                          @Field("id") String id,
                                          @Field("tableName") String tableName
    );

    //添加作者分享记录
    @FormUrlEncoded
    @POST("wbShareRecord/openApi/author/add")
    Observable<NoDataBean> addAuthorShareRecord(@Header("X-Access-Token") String XAccessToken,
                                                @Field("type") int type,
                                                @Field("authorId") String authorId
    );

    //小卡片图片资源配置列表
    @GET("wbMini/openApi/listMiniPhoto")
    Observable<MiniBean> listMiniPhoto(@Header("X-Access-Token") String XAccessToken);

    //小卡片视频资源配置列表
    @GET("wbMini/openApi/listMiniVideo")
    Observable<MiniBean> listMiniVideo(@Header("X-Access-Token") String XAccessToken);

    //上传用户播放行为
    @POST("wbVideoRecommend/openApi/wbUserPlayBehavior")
    Observable<NoDataBean> uploadUserPlayBehavior(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel,
            @Body UserPlayBehaviorBean userPlayBehaviorBean);

    /**
     * Reads the mini-card switch. It returns the same VipSwitchBean type as the member switch
     * below, so one parser handles both, but the two flags come from different paths and must not
     * be confused.
     */
    @GET("wb/background/openApi/miniCardSwitch")
    Observable<VipSwitchBean> getMiniCardSwitch(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel);

    /**
     * Reads the member switch from the video recommend service, with platform and channel as
     * headers that may select the result per client build.
     */
    @GET("wbVideoRecommend/openApi/memberSwitch")
    Observable<VipSwitchBean> getMemberSwitch(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel);

    //获取用户观看视频列表
    @GET("wbVideoRecommend/openApi/wbVideoPlayList")
    Observable<VideoPlayBean> getVideoPlayList(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Query("channel") String channel,
            @Query("deviceId") String deviceId,
            @Query("identification") String identification,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取用户关注的视频
     *
     * @param XAccessToken
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("wbVideoRecommend/wbAttention")
    Observable<VideoPlayBean> getAttentionVideos(
            @Header("X-Access-Token") String XAccessToken,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //添加用户收藏记录
    @POST("wbUserEnshrine/wbUserEnshrineAdd")
    Observable<NoDataBean> addUserCollection(
            @Header("X-Access-Token") String XAccessToken,
            @Body UserCollectionBean userCollectionBean);

    //根据条件删除用户收藏记录
    @POST("wbUserEnshrine/delete")
    Observable<NoDataBean> deleteUserCollection(
            @Header("X-Access-Token") String XAccessToken,
            @Body UserCollectionBean userCollectionBean);

    //获取收藏列表数据
    @GET("wbUserEnshrine/myCollection")
    Observable<CollectionBean> getMyCollection(
            @Header("X-Access-Token") String XAccessToken,
            @Query("type") String type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 添加用户收益账户余额
     *
     * @param XAccessToken
     * @param awardVideoBean
     * @return
     */
    @POST("wbRewardRecord/add")
    Observable<NoDataBean> addRewardRecord(
            @Header("X-Access-Token") String XAccessToken,
            @Body AwardVideoBean awardVideoBean
    );
}
