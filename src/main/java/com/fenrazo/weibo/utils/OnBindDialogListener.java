package com.fenrazo.weibo.utils;

/**
 * 绑定对话框监听接口
 */
public interface OnBindDialogListener {
    /**
     * 确认回调
     */
    void onDialogConfirm(String flag, String code, String password);
}
