/*
 * Three Retrofit GETs that fetch a video or picture detail by id and send a like flag, each
 * carrying the caller's token in the X-Access-Token header.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.MirrorBean;
import com.fenrazo.weibo.bean.MirrpicBean;
import com.fenrazo.weibo.bean.NoDataBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface VideoAllApiService {
    /**
     * The tableName value picks which table the server reads the id from, and it is sent exactly
     * as passed.
     */
    @GET("mmPhoto/openApi/details")
    Call<MirrorBean> videoservice(@Header("X-Access-Token") String phone,
                                  @Query("id") String id,
                                  @Query("tableName") String tableName);

    @GET("dynamicTable/openApi/queryById")
    Call<MirrpicBean> picservice(@Header("X-Access-Token") String phone,
                              @Query("id") String id);

    /**
     * The argument named name fills the id query and the one named passWord fills tableName.
     */
    @GET("mm/discover/video/like")
    Call<NoDataBean> likeservice(@Header("X-Access-Token") String phone,
                                 @Query("id") String name,
                                 @Query("tableName") String passWord,
                                 @Query("userLikeFlag") String userLikeFlag);

}
