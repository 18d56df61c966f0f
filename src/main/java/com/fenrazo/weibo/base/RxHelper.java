/*
 * Helpers that run an Observable off the main thread and tie it to an activity lifecycle.
 * ioMainTransformer is the entry point used with compose: it sets I/O subscription and main-thread
 * delivery, then hands the result to bindUntilDestroy.
 */
package com.fenrazo.weibo.base;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description RxJava相关辅助类
 */
public class RxHelper
{

    /**
     * 绑定生命周期
     */
    public static <T> ObservableSource<T> bindUntilDestroy(Context context, Observable<T> observable) {
        // When the context is one of the three RxLifecycle activity bases, the stream is cut off
        // at that activity's DESTROY event; any other context, such as a plain Activity or the
        // application, gets the stream back unbound.
        if (context instanceof RxActivity) {
            return observable.compose(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxFragmentActivity) {
            return observable.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxAppCompatActivity) {
            return observable.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }else {
            return observable;
        }
    }

    /**
     * 统一线程处理
     */
    public static <T> ObservableTransformer<T, T> ioMainTransformer(Context context) {
        return observable -> bindUntilDestroy(context,observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }


}
