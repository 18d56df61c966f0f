package com.fenrazo.weibo.utils;

import android.content.Intent;

/**
 * 对话框监听事件
 */
public interface OnDialogListener {
    /**
     * 确认回调函数
     *
     * @param intent 携带数据
     */
    void onConfirm(Intent intent);

    /**
     * Cancel also receives an Intent, so data can come back either way.
     */
    void onCancel(Intent intent);
}
