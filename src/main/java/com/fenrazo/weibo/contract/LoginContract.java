/*
 * MVP contract for the login screen. The presenter offers login by phone and code, which also
 * sends a device id and channel, a verification-code request, and wx login by openId, unionId and
 * nickname. The view inherits the loading methods from BaseView.
 */
package com.fenrazo.weibo.contract;

import com.fenrazo.weibo.base.BaseContract;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.WxLoginsBean;
import com.fenrazo.weibo.bean.YzmBean;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        /*
        注册登录成功
         */
        void loginPresenterSuccess_Ok(LoginsBean loginsBean);

        //获取验证码成功
        void smscodePresenterSuccess_Ok(YzmBean getMmYzmBean);

        //微信注册登录成功
        void wxLoginPresenterSuccess_Ok(WxLoginsBean wxLoginsBean);



    }

    /**
     * Each presenter call has its own view callback: loginPresenter with loginPresenterSuccess_Ok,
     * yzmPresenter with smscodePresenterSuccess_Ok, and wxLoginPresenter with
     * wxLoginPresenterSuccess_Ok.
     */
    interface Presenter extends BaseContract.BasePresenter<LoginContract.View> {

        //注册登录
        void loginPresenter(String phone, String code,
                            String deviceId, String channel);

        //获取验证码
        void yzmPresenter(String phone, int type);
        //微信注册登录
        void wxLoginPresenter(String openId, String unionId, String nickname);

    }
}
