package com.fenrazo.weibo.utils;

public interface OnItemClickListener {
  /**
   * Passes both the row position and an action id chosen by the caller.
   */
  void onItemClick(int position, int actionId);
}
