/*
 * Presenter for the password-reset screen with two independent requests: one resets the password
 * through ForgetApi and one requests an SMS code through SmscodeApi. Each request runs on the io
 * scheduler and delivers its result to the view on the Android main thread. On failure it only
 * closes the loading dialog, so the view gets no error detail. Both read mView from BasePresenter,
 * so a view must be attached first.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.base.BasePresenter;
import com.fenrazo.weibo.bean.ForgetBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.ForgetContract;
import com.fenrazo.weibo.net.ForgetApi;
import com.fenrazo.weibo.net.SmscodeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgetPresenter extends BasePresenter<ForgetContract.View> implements ForgetContract.Presenter {


    /**
     * Used only by forgetPresenter.
     */
    private ForgetApi forgetApi;
    /**
     * Used only by yzmPresenter; the login, register and bind-phone presenters make the same
     * getForget call.
     */
    private SmscodeApi smscodeApi;

    @Inject
    public ForgetPresenter(ForgetApi forgetApi,SmscodeApi smscodeApi) {
        this.forgetApi = forgetApi;
        this.smscodeApi = smscodeApi;
    }


    /**
     * The reply comes back as a ForgetBean, and this presenter passes it through without checking
     * its content.
     */
    @Override
    public void forgetPresenter(String phone, String password, String smscode) {
        // Arguments are passed positionally as phone, password, smscode; the order must match
        // getForget's signature.
        forgetApi.getForget(phone,password,smscode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ForgetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForgetBean forgetBean) {

                        mView.forgetPresenterSuccess_Ok(forgetBean);
                    }

                    // A failure closes the view's loading dialog.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * The type value is passed through unchanged; this presenter gives it no meaning of its own.
     */
    @Override
    public void yzmPresenter(String phone, int type) {
        smscodeApi.getForget(phone,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<YzmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YzmBean yzmBean) {

                        mView.smscodePresenterSuccess_Ok(yzmBean);
                    }

                    // A failure closes the view's loading dialog.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
