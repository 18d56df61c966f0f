/*
 * Wraps SmscodeApiService in a lazily created shared instance that forwards SMS code requests.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.YzmBean;

import io.reactivex.Observable;

public class SmscodeApi {



    private SmscodeApiService smscodeApiService;
    public SmscodeApi(SmscodeApiService smscodeApiService){

        this.smscodeApiService=smscodeApiService;
    }

    private static SmscodeApi smscodeApi;

    /**
     * Keeps whichever service the first call passes and returns that same instance afterwards,
     * separate from BindPhoneApi's own shared instance.
     */
    public static SmscodeApi getSmscodeApi(SmscodeApiService smscodeApiService){
        if (smscodeApi==null){
            smscodeApi=new SmscodeApi(smscodeApiService);
        }
        return smscodeApi;
    }

    public Observable<YzmBean> getForget(String mobile, int smsmode){
        return smscodeApiService.smscodeservice(mobile,smsmode);
    }



}
