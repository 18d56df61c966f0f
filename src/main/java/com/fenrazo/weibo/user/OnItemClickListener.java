package com.fenrazo.weibo.user;

/**
 * 列表条目点击回调, with the row position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
