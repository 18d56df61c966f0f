/*
 * Keeps the attached view in mView for subclasses to use; attchView overwrites any earlier view,
 * and detachView sets it back to null.
 */
package com.fenrazo.weibo.base;

public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attchView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }
    }
}
