/*
 * Forwards password reset requests to ForgetApiService through one lazily created shared instance.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.ForgetBean;

import io.reactivex.Observable;

public class ForgetApi {



    private ForgetApiService forgetApiService;
    public ForgetApi(ForgetApiService forgetApiService){

        this.forgetApiService=forgetApiService;
    }

    private static ForgetApi forgetApi;

    /**
     * The first call fixes the wrapped service; later calls return that instance and ignore their
     * argument.
     */
    public static ForgetApi getForgetApi(ForgetApiService forgetApiService){
        if (forgetApi==null){
            forgetApi=new ForgetApi(forgetApiService);
        }
        return forgetApi;
    }

    /**
     * Returns the service Observable unchanged, and nothing is sent until it is subscribed.
     */
    public Observable<ForgetBean> getForget(String phone,String password,String smscode){
        return forgetApiService.forgetservice(phone,password,smscode);
    }



}
