/*
 * Adapts RxJava's Observer into two callbacks: each emitted item goes to onSuccess, and an error
 * goes to onFailed before its message is logged; completion is ignored. The subscription's
 * Disposable is kept in a public field so a caller can cancel the request.
 */
package com.fenrazo.weibo.base;

import android.content.Context;

import com.fenrazo.weibo.utils.LogU;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    public Disposable disposable;

    public Context  mBaseContext;

    @Override
    public void onSubscribe(Disposable d)
    {
        disposable = d;
    }

    @Override
    public void onNext(T t)
    {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e)
    {
        onFailed(e);
        LogU.logError("BaseObserver onFailed=" + e.getLocalizedMessage());
    }

    @Override
    public void onComplete()
    {

    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T data);

    /**
     * 响应失败或错误
     */
    public abstract void onFailed(Throwable e);

}
