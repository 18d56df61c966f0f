/*
 * Presenter for the bind-phone screen that asks SmscodeApi for a verification code and hands the
 * parsed YzmBean to the attached view. The request is subscribed on the RxJava io scheduler and
 * observed on the Android main thread. So the network work runs off the UI thread while the view
 * callbacks run on it. mView comes from BasePresenter and must be attached before a response
 * arrives.
 */
package com.fenrazo.weibo.presenter;

import com.fenrazo.weibo.base.BasePresenter;
import com.fenrazo.weibo.bean.YzmBean;
import com.fenrazo.weibo.contract.BindPhoneContract;
import com.fenrazo.weibo.net.SmscodeApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    private SmscodeApi smscodeApi;

    @Inject
    public BindPhonePresenter(SmscodeApi smscodeApi) {
        this.smscodeApi = smscodeApi;
    }

    /**
     * Each call subscribes a fresh Observer, so repeated calls send repeated requests.
     */
    @Override
    public void yzmPresenter(String phone, int type) {
        smscodeApi.getForget(phone, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<YzmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YzmBean yzmBean) {

                        // The whole bean goes to the view, which decides how to read its fields.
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
