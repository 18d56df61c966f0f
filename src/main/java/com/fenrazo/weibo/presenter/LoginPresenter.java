/*
 * Presenter for the login screen that sends the phone, SMS code, device id and channel through
 * LoginApi, and separately requests SMS codes through SmscodeApi. Both requests run on the RxJava
 * io scheduler and deliver to the view on the Android main thread. On success the view receives
 * the whole response bean. On failure the loading dialog is closed, and only the login path also
 * logs the error.
 */
package com.fenrazo.weibo.presenter;

import android.util.Log;

import com.fenrazo.weibo.base.BasePresenter;
import com.fenrazo.weibo.bean.LoginsBean;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.LoginContract;
import com.fenrazo.weibo.net.LoginApi;
import com.fenrazo.weibo.net.SmscodeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    private LoginApi loginApi;
    private SmscodeApi smscodeApi;

    @Inject
    public LoginPresenter(LoginApi loginApi, SmscodeApi smscodeApi) {
        this.loginApi = loginApi;
        this.smscodeApi = smscodeApi;
    }


    /**
     * This presenter closes the loading dialog only on failure; on success nothing here closes it
     * before loginPresenterSuccess_Ok runs.
     */
    @Override
    public void loginPresenter(String phone, String smscode, String deviceId, String channel) {
        // phone, smscode, deviceId and channel are passed in this order, which must match
        // getLogin's parameters.
        loginApi.getLogin(phone,smscode,deviceId,channel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LoginsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginsBean loginsBean) {

                        mView.loginPresenterSuccess_Ok(loginsBean);
                    }

                    // A failed login is written to the log under tag "ss" and closes the view's
                    // loading dialog.
                    @Override
                    public void onError(Throwable e) {
                        // e+"" turns the Throwable into its toString text, the class name plus any
                        // message, so the log line needs no null check on the message.
                        Log.i("ss", e+"");
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void wxLoginPresenter(String username, String headImgUrl, String nickname) {

    }



    /**
     * Same SMS-code request as the other presenters: phone and type go to getForget unchanged, and
     * the YzmBean goes to smscodePresenterSuccess_Ok.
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
