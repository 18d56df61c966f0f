/*
 * Declares the Retrofit endpoints for the discover feed, posts, labels, comments, follows,
 * blacklist, reports and reward payments. Each method returns an RxJava Observable that sends its
 * HTTP request only when subscribed, and every call carries the login token as the X-Access-Token
 * header. Form-encoded POSTs send @Field pairs, while @Body methods send a bean serialized by the
 * Retrofit converter. Posts are identified by an id plus a tableName, so the same pair taken from
 * a feed or details result must be passed to the like, delete, pay, details and edit calls. Paged
 * lists take pageNo and pageSize as query parameters.
 */
package com.fenrazo.weibo.service.net;

import com.fenrazo.weibo.bean.AuthorPayDataBean;
import com.fenrazo.weibo.bean.BlackListDataBean;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.DiscoverChannelBean;
import com.fenrazo.weibo.bean.DiscoverV3Bean;
import com.fenrazo.weibo.bean.DynameBean;
import com.fenrazo.weibo.bean.DynamicTypeBean;
import com.fenrazo.weibo.bean.LabelBean;
import com.fenrazo.weibo.bean.LabelIconBean;
import com.fenrazo.weibo.bean.LabelKeywordBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ReportBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime. The paths have no leading slash, so they are
 * resolved relative to the base URL's path rather than replacing it. Methods that also take
 * platform and channel send them as headers, not query parameters.
 */
public interface FindService {
    //获取用户信息
    @GET("discoverV4/openApi/getUidVo")
    Observable<DynamicTypeBean> getUidVo(@Header("X-Access-Token") String XAccessToken);

    //修改待修改或者审核驳回的动态
    @FormUrlEncoded
    @POST("wbPersonal/setToPayDy")
    Observable<NoDataBean> setToPayDynamic(
            @Header("X-Access-Token") String xAccessToken,
            @Field("id") String id,
            @Field("tableName") String tableName
    );

    //会员赚余额限时免费活动
    @POST("wbRewardRecord/payMember")
    Observable<NoDataBean> payMember(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel
    );

    //增加黑名单
    @POST("wbBackList/add")
    Observable<NoDataBean> addBlackList(@Header("X-Access-Token") String xAccessToken, @Body BlackListDataBean blackListDataBean);

    //取消黑名单
    @FormUrlEncoded
    @POST("wbBackList/delete")
    Observable<NoDataBean> deleteBlackList(@Header("X-Access-Token") String xAccessToken, @Field("id") String id);

    /**
     * Fetches one label by its id, sent as a query parameter. Retrofit omits a query parameter
     * whose value is null, so a null id reaches the server with no id at all rather than failing
     * on the client.
     */
    @GET("discoverV4/openApi/getWbLabelById")
    Observable<LabelBean> getLabelById(@Header("X-Access-Token") String XAccessToken, @Query("id") String id);

    //通过关键词获取标签
    @GET("discoverV4/openApi/pageLabelByKeyword")
    Observable<LabelKeywordBean> pageLabelByKeyword(
            @Header("X-Access-Token") String XAccessToken,
            @Query("keyword") String keyword,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取社交动态页
     *
     * @param XAccessToken 用户登录后获取到的token
     * @return 返回分页结果 DiscoverV3Bean
     */
    @GET("discoverV3/openApi/getDynamicData")
    Observable<DiscoverV3Bean> getDynamicData(
            @Header("X-Access-Token") String XAccessToken,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取社交动态页（重构版）
     *
     * @param XAccessToken 用户登录后获取到的token
     * @return 返回结果 DiscoverChannelBean
     */
    @GET("discoverV4/openApi/channel")
    Observable<DiscoverChannelBean> getDiscoverChannel(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel);

    //创作者赚余额增加创作者
    @FormUrlEncoded
    @POST("wbRewardRecord/payAuthor")
    Observable<NoDataBean> payAuthor(
            @Header("X-Access-Token") String XAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel,
            @Field("authorId") String authorId
    );

    //动态点赞
    @GET("dynamicTable/like")
    Observable<NoDataBean> likeDynamic(@Header("X-Access-Token") String XAccessToken,
                                       @Query("id") String id,
                                       @Query("tableName") String tableName,
                                       @Query("userLikeFlag") String userLikeFlag);

    /**
     * 与当前用户关注作者
     *
     * @param xAccessToken 用户登录后获取到的token
     * @param authorId     点击关注的作者id
     * @return NoDataBean 响应结果
     */
    @FormUrlEncoded
    @POST("wbPersonal/addWbAttention")
    Observable<NoDataBean> addWbAttention(@Header("X-Access-Token") String xAccessToken, @Field("authorId") String authorId);

    /**
     * 与当前用户取消点击关注
     *
     * @param xAccessToken
     * @param authorId     点击取消关注的作者id
     * @return NoDataBean 响应结果
     */
    @FormUrlEncoded
    @POST("wbPersonal/removeWbAttention")
    Observable<NoDataBean> removeWbAttention(@Header("X-Access-Token") String xAccessToken, @Field("authorId") String authorId);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("wbPersonal/delDy")
    Observable<NoDataBean> deleteDynamic(@Header("X-Access-Token") String xAccessToken, @Field("id") String id, @Field("tableName") String tableName);


    /**
     * 跳转到动态详情
     */
    @GET("discoverV4/openApi/details")
    Observable<DetailsBean> getDynamicDetails(
            @Header("X-Access-Token") String xAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel,
            @Query("id") String id,
            @Query("tableName") String tableName
    );

    //根据标签id查询带作品的标签作品
    @GET("discoverV4/openApi/listWbLabelDetailsWorksVO")
    Observable<LabelIconBean> listLabelDetailsWorks(@Header("X-Access-Token") String XAccessToken,
                                                    @Query("labelId") String labelId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * 发表评论（V2版本）
     *
     * @param xAccessToken
     * @return
     */
    @POST("api/MmComment/v2/add")
    Observable<NoDataBean> addComment(@Header("X-Access-Token") String xAccessToken, @Body PingBean pingBean);


    /**
     * 获取作品和会员赚余额数据
     *
     * @param XAccessToken
     * @return
     */
    @GET("wbRewardRecord/getWorksAndMemberPayData")
    Observable<AuthorPayDataBean> getWorksAndMemberPayData(@Header("X-Access-Token") String XAccessToken);

    /**
     * 作品赚余额
     *
     * @param xAccessToken
     * @return
     */
    @FormUrlEncoded
    @POST("wbRewardRecord/payWorks")
    Observable<NoDataBean> payWorks(
            @Header("X-Access-Token") String xAccessToken,
            @Header("platform") String platform,
            @Header("channel") String channel,
            @Field("id") String id,
            @Field("tableName") String tableName
    );

    @POST("discoverV4/release")
    Observable<NoDataBean> releaseDynamic(@Header("X-Access-Token") String xAccessToken, @Body DynameBean body);

    //获取创作者支付动态信息
    @GET("wbRewardRecord/getAuthorPayData")
    Observable<AuthorPayDataBean> getAuthorPayData(@Header("X-Access-Token") String xAccessToken);

    /**
     * 获取评论信息
     *
     * @param xAccessToken 用户登录后获取到的token
     * @param belongId     父类id（当前查询对象的id）
     * @param pageNo       当前页
     * @param pageSize     显示条数
     * @param tableName    表名
     * @return
     */
    @GET("api/MmComment/openApi/pageByBelongId")
    Observable<PlBean> pageCommentsByBelongId(@Header("X-Access-Token") String xAccessToken,
                                              @Query("belongId") String belongId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize,
                                              @Query("tableName") String tableName
    );

    /**
     * Deletion goes through a GET request with the comment id in the query string. As with every
     * method here, building the Observable sends nothing; the delete is issued only on
     * subscription and again on each further subscription.
     */
    @GET("api/MmComment/delete")
    Observable<NoDataBean> deleteComment(@Header("X-Access-Token") String XAccessToken, @Query("commentId") String commentId);

    /**
     * Sends a report as a JSON-style body built from ReportBean. The result holds no payload, so
     * success can be judged only from the response fields of NoDataBean.
     */
    @POST("wbReport/addWbReport")
    Observable<NoDataBean> addWbReport(@Header("X-Access-Token") String XAccessToken, @Body ReportBean bean);
}
