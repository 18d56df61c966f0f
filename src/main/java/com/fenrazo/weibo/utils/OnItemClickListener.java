package com.fenrazo.weibo.utils;

public interface OnItemClickListener {
  /**
   * Passes the id of the clicked view and the row position.
   */
  void onItemClick(int viewId, int position);
}
