/*
 * Presenter for the registration screen that submits phone, password, SMS code, email and
 * invitation code through ResignApi, and asks SmscodeApi for a verification code. Both chains do
 * their network work on the RxJava io scheduler and call the view on the Android main thread. A
 * successful registration hands the view the NoDataBean reply, and any error only closes the
 * loading dialog.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.base.BasePresenter;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.ResignContract;
import com.fenrazo.weibo.net.ResignApi;
import com.fenrazo.weibo.net.SmscodeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ResignPresenter extends BasePresenter<ResignContract.View> implements ResignContract.Presenter {


    private ResignApi resignApi;
    private SmscodeApi smscodeApi;

    @Inject
    public ResignPresenter(ResignApi resignApi, SmscodeApi smscodeApi) {
        this.resignApi = resignApi;
        this.smscodeApi = smscodeApi;
    }


    /**
     * All five values go to the server as given; this method does not check for empty or null
     * values.
     */
    @Override
    public void resignPresenter(String phone, String password, String smscode,String email, String invitationCode) {
        // Five positional arguments in the order phone, password, smscode, email,
        // invitationCode, matching getResign.
        resignApi.getResign(phone,password,smscode,email,invitationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<NoDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoDataBean resignBean) {

                        // The parameter named resignBean holds the NoDataBean reply and goes to
                        // the view unchanged.
                        mView.resignPresenterSuccess_Ok(resignBean);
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
     * Same phone and type pass-through as the SMS-code calls in the other presenters.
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

                    // A failed code request closes the view's loading dialog, and the error itself
                    // is dropped.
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
