/*
 * Declares the Retrofit calls for tasks and sign-in: listing task records by type, reading sign-in
 * state, claiming a task award and recording an ad view or sign-in. Each call takes the
 * X-Access-Token header and returns an Observable that sends its request on subscription.
 */
package com.fenrazo.weibo.service.net;

import com.fenrazo.weibo.bean.AdvertisementAddBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.SignBean;
import com.fenrazo.weibo.bean.TaskBean;
import com.fenrazo.weibo.bean.TaskRecordListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskApiService {

    /**
     * Both the integer type and the platform and channel headers shape which task records come
     * back.
     */
    @GET("wbTaskRecord/list")
    Observable<TaskRecordListBean> getTaskRecordList(@Header("X-Access-Token") String XAccessToken,
                                                     @Header("platform") String platform,
                                                     @Header("channel") String channel,
                                                     @Query("type") int type);

    @GET("wbTaskRecord/wbSign")
    Observable<SignBean> getSignInfo(@Header("X-Access-Token") String XAccessToken,
                                     @Query("type") int type);

    /**
     * Claiming an award posts the whole TaskBean as the body rather than form fields.
     */
    @POST("wbTaskRecord/wbGainAward")
    Observable<NoDataBean> gainTaskAward(@Header("X-Access-Token") String XAccessToken,
                                         @Body TaskBean taskBean);

    @POST("wbSeeAdvertisementRecord/addOrSign")
    Observable<NoDataBean> addAdvertisementOrSign(@Header("X-Access-Token") String XAccessToken,
                                                  @Body AdvertisementAddBean addAdvertisementBean);
}
