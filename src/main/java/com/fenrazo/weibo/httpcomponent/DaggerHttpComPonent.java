/*
 * Implements HttpComPonent by building presenters through the factory proxies of HttpModule and
 * storing each one into its activity with BaseActivity_MembersInjector.injectMPresenter. The
 * Builder holds the single HttpModule, creating a default one when none was set, and initialize
 * copies it into the component. Nothing is cached here: each inject call builds a new presenter
 * and asks the module again for the OkHttp client and API objects it needs.
 */
package com.fenrazo.weibo.httpcomponent;

import com.fenrazo.weibo.base.BaseActivity_MembersInjector;
import com.fenrazo.weibo.login.BindPhoneActivity;
import com.fenrazo.weibo.login.ForgetActivity;
import com.fenrazo.weibo.login.LoginActivity;
import com.fenrazo.weibo.main.VoucherActivity;
import com.fenrazo.weibo.module.HttpModule;
import com.fenrazo.weibo.module.HttpModule_OkHttpFactory;
import com.fenrazo.weibo.module.HttpModule_ProvideForgetApiFactory;
import com.fenrazo.weibo.module.HttpModule_ProvideLoginApiFactory;
import com.fenrazo.weibo.module.HttpModule_ProvideSmscodeApiFactory;
import com.fenrazo.weibo.net.ForgetApi;
import com.fenrazo.weibo.net.LoginApi;
import com.fenrazo.weibo.net.SmscodeApi;
import com.fenrazo.weibo.presenter.BindPhonePresenter;
import com.fenrazo.weibo.presenter.ForgetPresenter;
import com.fenrazo.weibo.presenter.LoginPresenter;

import dagger.internal.Preconditions;

public final class DaggerHttpComPonent implements HttpComPonent {
    private HttpModule httpModule;

    private DaggerHttpComPonent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static HttpComPonent create() {
        return new Builder().build();
    }

    /**
     * Two steps: get an OkHttp client from the module, then a LoginApi built on it. getSmscodeApi
     * and getForgetApi follow the same pattern.
     */
    private LoginApi getLoginApi() {
        return HttpModule_ProvideLoginApiFactory
                .proxyProvideLoginApi(httpModule, HttpModule_OkHttpFactory.proxyOkHttp(httpModule));
    }

    private SmscodeApi getSmscodeApi() {
        return HttpModule_ProvideSmscodeApiFactory
                .proxyProvideSmscodeApi(httpModule, HttpModule_OkHttpFactory.proxyOkHttp(httpModule));
    }

    /**
     * getLoginApi and getSmscodeApi each make their own proxyOkHttp call, so the two APIs of a
     * LoginPresenter come from separate client requests.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(getLoginApi(), getSmscodeApi());
    }

    private ForgetApi getForgetApi() {
        return HttpModule_ProvideForgetApiFactory
                .proxyProvideForgetApi(httpModule, HttpModule_OkHttpFactory.proxyOkHttp(httpModule));
    }

    private ForgetPresenter getForgetPresenter() {
        return new ForgetPresenter(getForgetApi(),getSmscodeApi());
    }

    /**
     * Phone binding gets only the SMS code API.
     */
    private BindPhonePresenter getBindPhonePresenter(){
        return new BindPhonePresenter(getSmscodeApi());
    }

    /**
     * Called from the constructor, so httpModule is set before any inject method can run.
     */
    private void initialize(final Builder builder) {

        this.httpModule = builder.httpModule;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(ForgetActivity forgetActivity) {
        injectForgetActivity(forgetActivity);
    }

    @Override
    public void inject(VoucherActivity voucherActivity) {
        injectVoucherActivity(voucherActivity);
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
        injectBindPhoneActivity(bindPhoneActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        return instance;
    }

    private ForgetActivity injectForgetActivity(ForgetActivity instance){
        BaseActivity_MembersInjector.injectMPresenter(instance,getForgetPresenter());
        return instance;
    }

    /**
     * VoucherActivity receives a ForgetPresenter, the same presenter type that ForgetActivity
     * gets.
     */
    private VoucherActivity injectVoucherActivity(VoucherActivity instance){
        BaseActivity_MembersInjector.injectMPresenter(instance,getForgetPresenter());
        return instance;
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance){
        BaseActivity_MembersInjector.injectMPresenter(instance,getBindPhonePresenter());
        return instance;
    }

    public static final class Builder {
        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * Setting a default HttpModule here makes create() and builder().build() give the same
         * component.
         */
        public HttpComPonent build() {
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerHttpComPonent(this);
        }

        /**
         * checkNotNull throws NullPointerException at once for null, so an explicit null is never
         * replaced by the default in build.
         */
        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }
    }
}
