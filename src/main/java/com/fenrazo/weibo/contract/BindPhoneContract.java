/*
 * MVP contract for binding a phone: a presenter call requests a verification code for a phone
 * number and an int type, and a view callback takes the resulting YzmBean.
 */
package com.fenrazo.weibo.contract;

import com.fenrazo.weibo.base.BaseContract;
import com.fenrazo.weibo.bean.YzmBean;

public interface BindPhoneContract {
    interface View extends BaseContract.BaseView {

        //获取验证码成功
        void smscodePresenterSuccess_Ok(YzmBean getMmYzmBean);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        //获取验证码p
        void yzmPresenter(String phone, int type);

    }
}
