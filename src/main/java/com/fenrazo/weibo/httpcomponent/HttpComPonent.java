/*
 * Declares the Dagger component, backed by HttpModule and scoped @Singleton, whose four inject
 * methods set the presenter of each activity listed.
 */
package com.fenrazo.weibo.httpcomponent;

import com.fenrazo.weibo.login.BindPhoneActivity;
import com.fenrazo.weibo.login.ForgetActivity;
import com.fenrazo.weibo.login.LoginActivity;
import com.fenrazo.weibo.main.VoucherActivity;
import com.fenrazo.weibo.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = HttpModule.class)
public interface HttpComPonent {
    void inject(LoginActivity loginActivity);

    void inject(ForgetActivity forgetActivity);

    void inject(VoucherActivity voucherActivity);

    void inject(BindPhoneActivity bindPhoneActivity);
}
