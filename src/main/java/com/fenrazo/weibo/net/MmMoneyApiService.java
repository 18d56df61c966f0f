/*
 * Declares the virtual currency calls: currency records and balance, the music list, tasks,
 * sign-in, charging by rule or by custom amount, the earn page cards and header, and conversion
 * tasks. Each call sends the token in the X-Access-Token header. Both charge calls return
 * MmMoneyRecordBean and differ only in what sets the amount, a ruleId or a mmVirtualCurrency
 * string.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.ADCardBean;
import com.fenrazo.weibo.bean.CardTopBean;
import com.fenrazo.weibo.bean.MmDetailsBean;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.MmMoneyRecordBean;
import com.fenrazo.weibo.bean.MusicBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ObtainAwardBean;
import com.fenrazo.weibo.bean.TaskListBean;
import com.fenrazo.weibo.bean.TasksListBean;
import com.fenrazo.weibo.bean.TopupBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two task generations sit side by side: mmTask covers receiving awards and signing in, and
 * mmTaskV2 covers cards, user data and obtainAward. Receiving an award under either path takes a
 * type string.
 */
public interface MmMoneyApiService {
    //获取币记录
    @GET("mmMoneyRecord/v2/listByType")
    Call<MmDetailsBean> mmmoneyservice(@Header("X-Access-Token") String authorization,@Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,@Query("type") String type);

    //获取用户币
    @GET("mmMoneyRecord/getUserMmVirtualCurrency")
    Call<MmMoney> mmmoneylistservice(@Header("X-Access-Token") String authorization);

    //音乐列表
    @GET("mmMusic/list")
    Call<MusicBean> musicservice(@Header("X-Access-Token") String authorization,@Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize);

    //任务列表
    @GET("mmTask/list")
    Call<TasksListBean> tasklistservice(@Header("X-Access-Token") String authorization);

    //接受任务
    @POST("mmTask/receiveAward")
    Call<NoDataBean> service(@Header("X-Access-Token") String authorization,@Query("type") String type);

    //签到
    @POST("mmTask/sign")
    Call<NoDataBean> signservice(@Header("X-Access-Token") String authorization);


    //充值规则列表
    @GET("mmChargeRule/openApi/listChargeRule")
    Call<TopupBean> cmoneyservice(@Header("X-Access-Token") String authorization);

    //充值
    @GET("mmChargeRule/ali/chargeByRuleId")
    Call<MmMoneyRecordBean> rulerecordservice(@Header("X-Access-Token") String authorization, @Query("ruleId") String ruleId);


    // 自定义充值
    @GET("mmChargeRule/ali/chargeByCustom")
    Call<MmMoneyRecordBean> ruleservice(@Header("X-Access-Token") String authorization, @Query("mmVirtualCurrency") String mmVirtualCurrency);

    /* 赚钱页 广告卡片 */
    @GET("mmTaskV2/list")
    Call<ADCardBean> getTaskList(@Header("X-Access-Token") String authorization);
    /**
     * Uses the same mmTaskV2/list path as the no-argument overload and adds the int num as the
     * fenXiang query value. Java picks the variant by argument count, and Retrofit builds each
     * method separately.
     */
    @GET("mmTaskV2/list")
    Call<ADCardBean> getTaskList(@Header("X-Access-Token") String authorization, @Query("fenXiang") int num);

    // 赚钱页 头部 用户信息
    @GET("mmTaskV2/userData")
    Call<CardTopBean> getTopUserData(@Header("X-Access-Token") String authorization);

    // 转钱任务列表
    @GET("convertibilityTask/openAPI/taskList")
    Call<TaskListBean> taskListservice(@Header("X-Access-Token") String authorization);

    //加速转钱
    @POST("convertibilityTask/accelerationValueAdd")
    Call<NoDataBean> setconversionservice(@Header("X-Access-Token") String authorization);

    //可转钱值
    @POST("convertibilityTask/conversionMoney")
    Call<NoDataBean> conversionservice(@Header("X-Access-Token") String authorization,@Query("taskId") String taskId);

    // 领取奖励
    @POST("mmTaskV2/receiveAward")
    Call<ObtainAwardBean> obtainAward(@Header("X-Access-Token") String authorization,@Query("type") String type);



}
