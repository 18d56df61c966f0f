/*
 * Declares the gift reward calls (listing gifts, giving one, ranking givers) plus the two WeChat
 * login calls. Giving a gift names the author, the gift and the target item by id and tableName.
 * checkWxLoginService asks whether a code maps to a new user, and wxLoginService logs in with
 * openId and profile fields.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.WxCheckLoginsBean;
import com.fenrazo.weibo.bean.WxLoginsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit drops any Query whose value is null, so these parameters can be left out of a request.
 * checkWxLoginService sends its channel under the key Channel with a capital C, unlike the
 * lowercase channel in wxLoginService.
 */
public interface GiftApiService {
    //礼物列表
    @GET("mmGiftReward/openApi/giftGiveARewardList")
    Call<GiftBean> Giftservice(@Header("X-Access-Token") String authorization);

    //赠送礼物
    @POST("mmGiftReward/giveGifts")
    Call<NoDataBean> GiveGiftservice(@Header("X-Access-Token") String authorization, @Query("authorId") String authorId,
                               @Query("giftId") String giftId, @Query("id") String id, @Query("tableName") String tableName);

    //赠送礼物列表
    @GET("mmGiftReward/openApi/listGiftRewardRanking")
    Call<GiftRewardBean> GiftRewardservice(@Header("X-Access-Token") String authorization, @Query("id") String id,
                                     @Query("pageSize") int pageSize, @Query("tableName") String tableName);


    // 微信登录
    @GET("mmVxLogin/openApi/weChatLogin")
    Call<WxLoginsBean> wxLoginService(@Header("X-Access-Token") String authorization, @Query("avatar") String avatar,
                                      @Query("captcha") String captcha, @Query("channel") String channel,
                                      @Query("deviceId") String deviceId, @Query("nickname") String nickname,
                                      @Query("openId") String openId, @Query("username") String username);

    // 微信登录判断用户是否为新用户
    @GET("mmVxLogin/openApi/weChatIfNewUser")
    Call<WxCheckLoginsBean> checkWxLoginService(@Header("X-Access-Token") String authorization, @Query("Channel") String Channel,
                                      @Query("code") String code, @Query("deviceId") String deviceId);



}
