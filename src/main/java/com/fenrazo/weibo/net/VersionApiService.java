/*
 * One Retrofit GET that asks for the maxVersion config of a given type, authorised by the
 * X-Access-Token header, with the reply mapped to VersionBean.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface VersionApiService {

    @GET("api/v2/config/maxVersion")
    Call<VersionBean> versionservice(@Header("X-Access-Token") String phone,
                                           @Query("type") String type);

}
