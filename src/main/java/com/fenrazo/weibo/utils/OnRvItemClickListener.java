/*
 * Callback that reports the position of a clicked item to its listener.
 */
package com.fenrazo.weibo.utils;

public interface OnRvItemClickListener {

    public void onItemClick(int position);
}
