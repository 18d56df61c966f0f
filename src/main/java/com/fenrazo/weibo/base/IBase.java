/*
 * Declares the hooks a screen supplies: its layout, an injection step and view setup.
 */
package com.fenrazo.weibo.base;

import android.view.View;

public interface IBase {

    //布局
    int getContentLayout();

    //注入
    void inject();

    void initView(View view);


}
