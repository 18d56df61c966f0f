package com.fenrazo.weibo.net;

import com.fenrazo.weibo.bean.LoginsBean;

import io.reactivex.Observable;

public class LoginApi {
    private LoginApiService loginApiService;

    public LoginApi(LoginApiService loginApiService){
        this.loginApiService=loginApiService;
    }

    private static LoginApi loginApi;

    /**
     * One shared instance; later arguments are ignored.
     */
    public static LoginApi getLoginApi(LoginApiService loginApiService){
        if (loginApi==null){
            loginApi=new LoginApi(loginApiService);
        }
        return loginApi;
    }

    /**
     * 短信验证码登录: phone, smscode, deviceId, channel, in the form fields' order.
     */
    public Observable<LoginsBean> getLogin(String phone, String smscode, String deviceId, String channel){
        return loginApiService.loginservice(phone,smscode,deviceId,channel);
    }
}
