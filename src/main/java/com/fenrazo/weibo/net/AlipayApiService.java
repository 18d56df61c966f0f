/*
 * Declares the Retrofit calls for the Alipay account flow: reading and editing the stored account
 * data, then cashing out either by an amount model or by a rule id. Every call sends the login
 * token in the X-Access-Token header and returns a Call that the caller must execute or enqueue.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.AliBean;
import com.fenrazo.weibo.bean.AlipayBean;
import com.fenrazo.weibo.bean.AppletCashOutByMoneyModel;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.WithdrawBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AlipayApiService  {
    //ali账号信息校验
    @GET("mm/alipay/getAliPayData")
    Call<AliBean> aliservice(@Header("X-Access-Token") String authorization);

    //系统提取
    @POST("mm/alipay/cashOutByMoney")
    Call<NoDataBean> cashoutservice(@Header("X-Access-Token") String authorization,@Body AppletCashOutByMoneyModel appletCashOutByMoneyModel);

    //系统提取
    @POST("mm/alipay/v2/cashOutByMoney")
    Call<NoDataBean> cashoutservice(@Header("X-Access-Token") String authorization,@Query("cashRuleId") String cashRuleId);

    //填写ali账号信息
    @POST("mm/alipay/editAliPayData")
    Call<NoDataBean> alipayservice(@Header("X-Access-Token") String authorization,@Body AlipayBean alipayBean);

    /**
     * Reads account data again under the v2 path, but parses the reply into WithdrawBean instead
     * of AliBean.
     */
    @GET("mm/alipay/v2/getAliPayData")
    Call<WithdrawBean> withdrawInfo(@Header("X-Access-Token") String authorization);
}
