/*
 * MVP contract for sign-up. The presenter can request a verification code, or register with phone,
 * password, code, email and invitation code. The view has a success callback for each: the code
 * request returns a YzmBean, and registration returns a NoDataBean.
 */
package com.fenrazo.weibo.contract;

import com.fenrazo.weibo.base.BaseContract;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.YzmBean;

public interface ResignContract {

    interface View extends BaseContract.BaseView {
        //获取验证码成功
        void smscodePresenterSuccess_Ok(YzmBean getMmYzmBean);

        //注册
        void resignPresenterSuccess_Ok(NoDataBean noDataBean);

    }

    interface Presenter extends BaseContract.BasePresenter<ResignContract.View> {

        //获取验证码
        void yzmPresenter(String phone, int type);
        //注册
        void resignPresenter(String phone, String password,
                             String smscode,String email, String invitationCode );

    }
}
