/*
 * Declares the server endpoints as a Retrofit interface, so each method becomes an HTTP call
 * returning an RxJava Observable of the parsed bean. Callers get an instance from
 * RetrofitUtils.getApiService and build the Observable. They then compose it with
 * RxHelper.ioMainTransformer and subscribe with a BaseObserver, as TimerService and
 * AlarmIntentService do with addTimeStatistics. Most calls carry the login token in the
 * X-Access-Token header. Form posts send @Field values, @Body methods send an object through the
 * converter configured on the Retrofit instance, and list endpoints page with pageNo and pageSize
 * query parameters.
 */
package com.fenrazo.weibo.service.net;

import com.fenrazo.weibo.bean.AttentionListBean;
import com.fenrazo.weibo.bean.BalanceBean;
import com.fenrazo.weibo.bean.BlackListBean;
import com.fenrazo.weibo.bean.CancellationBean;
import com.fenrazo.weibo.bean.CheckTokenBean;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.FunctionExplainBean;
import com.fenrazo.weibo.bean.IncomeBean;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.MessageChildBean;
import com.fenrazo.weibo.bean.MessageListBean;
import com.fenrazo.weibo.bean.MoreBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.NotificationBean;
import com.fenrazo.weibo.bean.NotificationPlusBean;
import com.fenrazo.weibo.bean.PayWxBean;
import com.fenrazo.weibo.bean.PersonalBean;
import com.fenrazo.weibo.bean.PersonalDynamicBean;
import com.fenrazo.weibo.bean.PersonalEditBean;
import com.fenrazo.weibo.bean.TixianBean;
import com.fenrazo.weibo.bean.UpLoadBean;
import com.fenrazo.weibo.bean.VersionBean;
import com.fenrazo.weibo.bean.VipInfoBean;
import com.fenrazo.weibo.bean.WeChatLoginBean;
import com.fenrazo.weibo.bean.WxCheckLoginsBean;
import com.fenrazo.weibo.bean.WxLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {


    //登录请求
    @FormUrlEncoded
    @POST("api/v1/sys/phoneLogin")
    Observable<LoginsBean> phoneLogin(@Field("phone") String phone, @Field("password") String password);

    //发送验证码
    @FormUrlEncoded
    @POST("api/v1/sys/sms")
    Observable<YzmBean> sendSmsCode(@Field("mobile") String mobile, @Field("smsmode") int smsId);

    //验证码登录
    @FormUrlEncoded
    @POST("api/v1/sys/smsLogin")
    Observable<LoginsBean> smsLogin(@Field("phone") String phone,@Field("smscode") String smscode,@Field("deviceId") String deviceId,@Field("channel") String channel);

    //验证码验证
    @FormUrlEncoded
    @POST("api/v1/sys/smsVerify")
    Observable<NoDataBean> smsVerify(@Field("phone") String phone, @Field("smscode") String smscode);

    //修改密码
    @FormUrlEncoded
    @POST("api/v1/sys/resetPassword")
    Observable<ForgetBean> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("smscode") String smscode);

    //查询个人信息
    @GET("wbPersonal/getPersonal")
    Observable<PersonalBean> getPersonal(@Header("X-Access-Token") String token);

    //查询指定作者的个人信息
    @GET("wbPersonal/openApi/getPersonal")
    Observable<PersonalBean> getOpenPersonal(@Header("X-Access-Token") String token,@Query("authorId") String authorId);

    //修改个人信息
    @POST("wbPersonal/updateAuthor")
    Observable<NoDataBean> updateAuthor(@Header("X-Access-Token") String token, @Body PersonalEditBean personalEditBean);

    //修改提醒
    @POST("wbPersonalSwitch/edit")
    Observable<NoDataBean> editSwitch(@Header("X-Access-Token") String token, @Body NotificationPlusBean notificationPlusBean);

    //提现
    @POST("wbPersonal/alicashOutByMoney")
    Observable<NoDataBean> withdrawByAlipay(@Header("X-Access-Token") String token, @Body TixianBean tixianBean);

    //注销
    @POST("wbPersonal/cancel")
    Observable<CancellationBean> cancelAccount(@Header("X-Access-Token") String token);

    //微信登录
    @POST("wbLogin/openApi/weChatLogin")
    Observable<WxLoginsBean> weChatLogin(@Header("X-Access-Token") String token, @Body WeChatLoginBean weChatLoginBean);

    //微信验证登录
    @GET("wbLogin/openApi/weChatIfNewUser")
    Observable<WxCheckLoginsBean> weChatIfNewUser(@Header("X-Access-Token") String token, @Query("Channel") String Channel, @Query("code") String code, @Query("deviceId") String deviceId);


    //微信绑定
    @FormUrlEncoded
    @POST("wbPersonal/bindWechat")
    Observable<NoDataBean> bindWechat(@Header("X-Access-Token") String token, @Field("code") String code);

    //微信解绑定
    @POST("wbPersonal/unbindWechat")
    Observable<NoDataBean> unbindWechat(@Header("X-Access-Token") String token);


    //上传文件
    @Multipart
    @POST("sys/common/upload")
    Observable<UpLoadBean> uploadFile(@Header("X-Access-Token") String token, @Part("biz") RequestBody biz, @Part MultipartBody.Part file);

    //查询个人动态
    @GET("wbPersonal/getPersonalDynamic")
    Observable<PersonalDynamicBean> getPersonalDynamic(@Header("X-Access-Token") String token, @Query("type") String type, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //查询其他人动态
    @GET("wbPersonal/openApi/getOrtherDynamic")
    Observable<PersonalDynamicBean> getOtherDynamic(@Header("X-Access-Token") String token, @Header("platform") String platform, @Header("channel") String channel, @Query("authorId") String authorId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //首次统计
    @FormUrlEncoded
    @POST("mm/statistics/android/openApi/first/add")
    Observable<NoDataBean> addFirstStatistics(@Header("X-Access-Token") String token, @Field("createTime") String createTime, @Field("deviceId") String deviceId, @Field("channel") String channel, @Field("versions") String versions, @Field("machineType") String machineType, @Field("dpi") String dpi, @Field("operatingSystem") String operatingSystem);

    //视频换一批
    @GET("discoverV4/openApi/videoMore")
    Observable<MoreBean> getVideoMore(@Header("X-Access-Token") String token, @Query("uid") String uid, @Query("orderType") String orderType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //图片换一批
    @GET("discoverV4/openApi/photoMore")
    Observable<MoreBean> getPhotoMore(@Header("X-Access-Token") String token, @Query("uid") String uid, @Query("orderType") String orderType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //页面统计
    @FormUrlEncoded
    @POST("mm/statistics/android/add")
    Observable<NoDataBean> addStatistics(@Header("X-Access-Token") String token, @Field("createTime") String createTime, @Field("deviceId") String deviceId, @Field("identification") String identification, @Field("pageName") String pageName);

    //统计用户使用时长
    @FormUrlEncoded
    @POST("mm/statistics/android/openApi/time/add")
    Observable<NoDataBean> addTimeStatistics(@Header("X-Access-Token") String token, @Field("createTime") String createTime, @Field("deviceId") String deviceId, @Field("identification") String identification, @Field("userId") String userId);

    //获取充值支付信息
    @GET("wbPersonal/wxPay")
    Observable<PayWxBean> getWxPay(@Header("X-Access-Token") String token, @Header("platform") String platform, @Header("channel") String channel, @Query("payAmount") String payAmount);

    //获取会员支付信息
    @GET("wbPersonal/wxPayMembers")
    Observable<PayWxBean> getWxPayMembers(@Header("X-Access-Token") String token, @Header("platform") String platform, @Header("channel") String channel, @Query("payAmount") int payAmount);

    //上传ymToken
    @FormUrlEncoded
    @POST("wbYmToken/add")
    Observable<NoDataBean> addYmToken(@Header("X-Access-Token") String token, @Field("dToken") String dtoken);

    //删除ymToken
    @FormUrlEncoded
    @POST("wbPersonal/delToken")
    Observable<NoDataBean> deleteYmToken(@Header("X-Access-Token") String token, @Field("ymToken") String ymToken);

    //查询收益明细
    @GET("wbPersonal/listIncomeStream")
    Observable<IncomeBean> listIncomeStream(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //查询钱包明细
    @GET("wbPersonal/listWalletStream")
    Observable<IncomeBean> listWalletStream(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //功能说明
    @GET("wbSysUpdateFunction/openApi/functionPageList")
    Observable<FunctionExplainBean> functionPageList(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取开关
    @GET("wbPersonalSwitch/queryById")
    Observable<NotificationBean> querySwitchById(@Header("X-Access-Token") String token);

    /**
     * Takes only the token header and no parameters; with a null token Retrofit omits the header
     * entirely. The members configuration is parsed into VipInfoBean.
     */
    @GET("wbPersonal/getMembersConfig")
    Observable<VipInfoBean> getMembersConfig(@Header("X-Access-Token") String token);

    /**
     * Pages the attention list by pageNo and pageSize. type is an int and always sent, while a
     * null name drops the name parameter. Example: name "a", type 1, page 1, size 20 sends
     * ?name=a&type=1&pageNo=1&pageSize=20. Shares AttentionListBean with getFansList, so both
     * parse the same shape.
     */
    @GET("wbPersonal/attentionList")
    Observable<AttentionListBean> getAttentionList(@Header("X-Access-Token") String token, @Query("name") String name, @Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * System messages, paged; the result type MessageChildBean is shared with queryFocus and
     * queryStarCollectComments, so a change to that bean affects all three.
     */
    @GET("wbMessage/querySys")
    Observable<MessageChildBean> querySysMessages(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same token, paging parameters and MessageChildBean result as querySysMessages; only the path
     * differs. int paging values are always sent, so page 1 size 20 gives ?pageNo=1&pageSize=20.
     */
    @GET("wbMessage/queryFocus")
    Observable<MessageChildBean> queryFocus(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Adds an int highType ahead of paging; query parameters follow declaration order, so highType
     * 2, page 3, size 10 becomes ?highType=2&pageNo=3&pageSize=10.
     */
    @GET("wbMessage/queryStarCollectComment")
    Observable<MessageChildBean> queryStarCollectComments(@Header("X-Access-Token") String token, @Query("highType") int highType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Token header only and no paging, so the whole column list arrives in a single
     * MessageListBean. The result type differs from the three MessageChildBean queries above.
     */
    @GET("wbMessage/queryColumn")
    Observable<MessageListBean> queryColumn(@Header("X-Access-Token") String token);

    //查询粉丝列表
    @GET("wbPersonal/fansList")
    Observable<AttentionListBean> getFansList(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A POST with no body, fields or parts, so Retrofit sends an empty request body and only the
     * token header carries data. The reply is parsed into CheckTokenBean.
     */
    @POST("wbPersonal/openApi/validateToken")
    Observable<CheckTokenBean> validateToken(@Header("X-Access-Token") String token);


    /**
     * type is sent as a String query parameter, so a null type drops it from the URL. Unlike
     * validateToken this is a GET and carries no body; the reply is parsed into VersionBean.
     */
    @GET("wbSysUpdateFunction/getAndroidVersionNumber")
    Observable<VersionBean> getAndroidVersion(@Header("X-Access-Token") String token, @Query("type") String type);

    //黑名单列表
    @GET("wbBackList/list")
    Observable<BlackListBean> listBlackList(@Header("X-Access-Token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //查询余额
    @GET("wbPersonal/getWbYuE")
    Observable<BalanceBean> getBalance(@Header("X-Access-Token")String token);
}
