/*
 * Fetches the token user's focus-on list with a plain GET whose only input is the X-Access-Token
 * header.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.AuthorGuanBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AuthorGuanApiService {
    //作者界面收藏列表
    @GET("personalDetails/getFocusOnList")
    Call<AuthorGuanBean> AuthoeGuanservice(@Header("X-Access-Token") String authorization);
}
