/*
 * MVP contract for a password reset. The presenter can request a verification code, or submit the
 * phone, new password and code. The view has one success callback for each request, taking a
 * YzmBean or a ForgetBean.
 */
package com.fenrazo.weibo.contract;

import com.fenrazo.weibo.base.BaseContract;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.YzmBean;

public interface ForgetContract {

    interface View extends BaseContract.BaseView {
        //获取验证码成功
        void smscodePresenterSuccess_Ok(YzmBean getMmYzmBean);

        //修改密码
        void forgetPresenterSuccess_Ok(ForgetBean forgetBean);

    }

    interface Presenter extends BaseContract.BasePresenter<ForgetContract.View> {

        //获取验证码
        void yzmPresenter(String phone, int type);
        //修改密码
        void forgetPresenter(String phone, String password, String smscode);

    }
}
