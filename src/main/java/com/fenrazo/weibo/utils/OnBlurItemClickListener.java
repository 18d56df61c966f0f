/*
 * Callback that hands the Intent of a clicked item to its receiver.
 */
package com.fenrazo.weibo.utils;

import android.content.Intent;

/**
 * 模糊显示item点击事件
 */
public interface OnBlurItemClickListener {
    void onBlurItemClick(Intent intent);
}
