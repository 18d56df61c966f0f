/*
 * Uploads an image as a multipart POST to a URL that the caller passes in.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.LoginBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Url replaces the base-relative path; biz is sent as a named part, and the file part carries
     * its own name.
     */
    @Multipart // 允许多个@Part
    @POST
    Call<LoginBean> upLoadImage(@Url String url, @Header("X-Access-Token") String authorization, @Part("biz") RequestBody biz, @Part MultipartBody.Part part);

}
