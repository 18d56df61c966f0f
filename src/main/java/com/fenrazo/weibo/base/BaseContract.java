/*
 * Base MVP contract: views show and hide a loading indicator, and presenters attach to and detach
 * from one view.
 */
package com.fenrazo.weibo.base;

public interface BaseContract {

    interface BaseView {
        void showLoading(); // 显示加载框
        void dismissLoading(); // 隐藏加载框
    }

    interface BasePresenter<T extends BaseView> {
        void attchView(T view);

        void detachView();
    }
}
