/*
 * Declares Retrofit endpoints that report usage events and device identifiers to the server, and
 * that read and save video red-packet and gold data. Each method only builds a Call, and no
 * request leaves the device until a caller runs execute or enqueue on it. Every value goes out as
 * a URL query parameter or as the X-Access-Token header. Retrofit drops a parameter or header
 * whose argument is null, so it is not sent as an empty value. The report endpoints all answer
 * with NoDataBean, while the red-packet reads map to their own beans.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.RedPacketBean;
import com.fenrazo.weibo.bean.RedToGoldBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
public interface StatisticsApiService {
    /**
     * Page-visit report: although it is a POST, its values travel in the query string and the
     * request body stays empty. The token header is filled from the argument named phone.
     */
    @POST("mm/statistics/android/add")
    Call<NoDataBean> Tzservice(@Header("X-Access-Token") String phone, @Query("createTime") String createTime,
                               @Query("deviceId") String deviceId, @Query("identification") String identification,
                               @Query("pageName") String pageName);


    /**
     * Timed report that sends userId where the page report sends pageName; the other three query
     * keys are the same.
     */
    @POST("mm/statistics/android/openApi/time/add")
    Call<NoDataBean> timeservice(@Header("X-Access-Token") String phone, @Query("createTime") String createTime,
                                 @Query("deviceId") String deviceId, @Query("identification") String identification,
                                 @Query("userId") String userId);



    //启动上报
    @POST("mm/statistics/android/openApi/first/add")
    Call<NoDataBean> startservice(@Header("X-Access-Token") String logtoken, @Query("createTime") String createTime,
                                  @Query("deviceId") String deviceId, @Query("channel") String channel,
                                  @Query("versions") String versions, @Query("machineType") String machineType,
                                  @Query("dpi") String dpi, @Query("operatingSystem") String operatingSystem);


    //QTT上报
    @GET("qutoutiaoTable/openApi/comparison")
    Call<NoDataBean> qttstartservice(
                                    @Query("oaidMd5") String oaidMd5,
                                    @Query("ANDROIDID_MD5") String ANDROIDID,
                                    @Query("imeiMd5") String imei
                                    );

    //Uc上报
    @GET("mmChannelUc/openApi/comparison")
    Call<NoDataBean> ustartsservice(
                                   @Query("oaidMd5") String oaidMd5,
                                   @Query("imeiMd5") String imei
    );

    //Mbt上报
    @GET("mmChannelMbt/openApi/mbtComparison")
    Call<NoDataBean> xstartsservice(
            @Query("oaid") String oaid,
            @Query("imeiMd5") String imei,
            @Query("type") String type,
            @Query("ua") String ua

    );

    //AHD上报
    @GET("mmChannelAhd/openApi/comparison")
    Call<NoDataBean> ahdstartservice(@Header("X-Access-Token") String logtoken,
                                   @Query("oaid") String oaid,
                                   @Query("oaidMd5") String oaidMd5,
                                   @Query("mac") String mac,
                                   @Query("androididmd5") String androididmd5,
                                   @Query("channelType") String channelType,
                                   @Query("imeiMd5") String imei

    );
    /**
     * Sends the hashed identifiers with the IP and an event_type, each under the exact query key
     * shown, including the upper-case IP.
     */
    @GET("juliubaoTable/openApi/juliubaoComparison")
    Call<NoDataBean> startsservice(@Header("X-Access-Token") String logtoken,
                                  @Query("oaidMd5") String oaidMd5,
                                  @Query("imeiMd5") String imei,
                                  @Query("IP") String IP,
                                  @Query("androididMd5") String androididMd5,
                                  @Query("event_type") String event_type


    );

    /**
     * Fetches the red packet for the given identification under the caller's token.
     */
    @GET("videoPlayRules/getRedPacket")
    Call<RedPacketBean> videoRedPacket(@Header("X-Access-Token") String token,@Query("identification") String identification);

    /**
     * The two int arguments are sent as their decimal text in the cylinderNumber and numberTimes
     * query values.
     */
    @POST("videoPlayRules/userGoldSave")
    Call<NoDataBean> videoSaveGold(@Header("X-Access-Token") String token, @Query("cylinderNumber")int cylinderNumber, @Query("identification")String identification, @Query("numberTimes")int numberTimes);

    /**
     * Sends only the token header, with no query values; the reply maps to RedToGoldBean.
     */
    @GET("videoPlayRules/getUserGold")
    Call<RedToGoldBean> videoRedPacketToGold(@Header("X-Access-Token") String token);

}
