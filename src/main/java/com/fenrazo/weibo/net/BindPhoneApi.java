/*
 * Wraps SmscodeApiService in a lazily created shared instance and forwards SMS code requests to
 * it.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.YzmBean;

import io.reactivex.Observable;

public class BindPhoneApi {



    private SmscodeApiService smscodeApiService;
    public BindPhoneApi(SmscodeApiService smscodeApiService){

        this.smscodeApiService=smscodeApiService;
    }

    private static BindPhoneApi bindPhoneApi;

    /**
     * Only the service from the first call is kept; later calls ignore their argument and return
     * that same instance.
     */
    public static BindPhoneApi getBindPhoneApi(SmscodeApiService smscodeApiService){
        if (bindPhoneApi==null){
            bindPhoneApi=new BindPhoneApi(smscodeApiService);
        }
        return bindPhoneApi;
    }

    public Observable<YzmBean> getForget(String mobile, int smsmode){
        return smscodeApiService.smscodeservice(mobile,smsmode);
    }



}
