/*
 * Base for a custom state layout that inflates a given layout resource lazily through a ViewStub
 * it creates, and lets subclasses record the inflated view and fill in its widgets.
 */
package com.ns.yc.ycstatelib;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;

/**
 * 自定义状态布局基类
 *
 */

public abstract class VLayout {

    //填充布局
    protected ViewStub mLayoutVs;
    //填充viewstub后的view
    protected View mContentView;

    //初始化填充
    protected void initLayout(@LayoutRes int resid, Context context) {
        // The stub is created without a parent and inflates only after it is added to one and
        // inflated.
        mLayoutVs = new ViewStub(context);
        mLayoutVs.setLayoutResource(resid);
    }

    //获取自定义布局上的控件
    protected abstract void setData(Object... objs);

    protected ViewStub getLayoutVs() {
        return mLayoutVs;
    }

    protected void setView(View contentview) {
        mContentView = contentview;
    }

}
