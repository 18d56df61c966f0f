/*
 * Forwards registration to ResignApiService through a lazily created shared instance.
 */
package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.NoDataBean;

import io.reactivex.Observable;

public class ResignApi {



    private ResignApiService resignApiService;
    public ResignApi(ResignApiService resignApiService){

        this.resignApiService=resignApiService;
    }

    private static ResignApi resignApi;

    /**
     * Keeps the service from the first call only; later calls get that same instance whatever they
     * pass.
     */
    public static ResignApi getResignApi(ResignApiService resignApiService){
        if (resignApi==null){
            resignApi=new ResignApi(resignApiService);
        }
        return resignApi;
    }

    /**
     * Passes all five fields straight through; an email or invitationCode left null is omitted
     * from the form.
     */
    public Observable<NoDataBean> getResign( String phone,  String password,  String smscode,  String email,String invitationCode){
        return resignApiService.resignservice(phone,password,smscode,email,invitationCode);
    }



}
