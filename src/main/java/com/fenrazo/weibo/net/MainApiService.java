/*
 * Declares the personal profile and dynamic feed calls: reading the self introduction, paging
 * footprints and dynamics, setting avatar, introduction, sex and name one field per call, and
 * adding a dynamic. Each setter sends its single value as a URL query parameter, while
 * adddynameservice serializes a DynameBean as the request body through the Retrofit converter.
 * trackservice picks which list it returns by its type string and pages it with pageNo and
 * pageSize.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.DynameBean;
import com.fenrazo.weibo.bean.DynamelistBean;
import com.fenrazo.weibo.bean.GetSelfBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.TrackBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * personservice and ductionservice hit the same getSelfIntroduction path and differ only in reply
 * type, GetSelfBean versus NoDataBean, so the caller picks the parsed shape by which method it
 * calls.
 */
public interface MainApiService {

    // 设置我的经典足迹和我的猜你喜欢
    @POST("personalDetails/setTrack")
    Call<NoDataBean> mainservice(@Header("X-Access-Token") String authorization, @Query("id") String id, @Query("tableName") String tableName);

    //个人信息获取
    @GET("personalDetails/getSelfIntroduction")
    Call<GetSelfBean> personservice(@Header("X-Access-Token") String authorization);

    //足迹
    @POST("personalDetails/getDynamicStateAndLikeAndTrack")
    Call<TrackBean> trackservice(@Header("X-Access-Token") String authorization,@Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize,@Query("type") String type);

    //获取个人介绍
    @GET("personalDetails/getSelfIntroduction")
    Call<NoDataBean> ductionservice(@Header("X-Access-Token") String authorization);

    //动态列表
    @GET("dynamicTable/openApi/getDynamicList")
    Call<DynamelistBean> dynameservice(@Header("X-Access-Token") String authorization,
                                       @Query("pageNo") int pageNo,@Query("pageSize") int pageSize);


    //设置头像
    @POST("personalDetails/setAvatar")
    Call<NoDataBean> setAvatarservice(@Header("X-Access-Token") String authorization,@Query("avatar") String avatar);


    //设置介绍
    @POST("personalDetails/setBriefIntroduction")
    Call<NoDataBean> setDuctionservice(@Header("X-Access-Token") String authorization,@Query("briefIntroduction") String briefIntroduction);


    //设置性别
    @POST("personalDetails/setSex")
    Call<NoDataBean> setSexservice(@Header("X-Access-Token") String authorization,@Query("sex") String sex);


    //设置姓名
    @POST("personalDetails/setName")
    Call<NoDataBean> setNameservice(@Header("X-Access-Token") String authorization,@Query("name") String name);


    //添加动态
    @POST("dynamicTable/add")
    Call<NoDataBean> adddynameservice(@Header("X-Access-Token") String authorization, @Body DynameBean dynameBean);
}
