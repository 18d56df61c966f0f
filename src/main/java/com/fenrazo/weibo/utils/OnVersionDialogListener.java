/*
 * Callback pair for a dialog's two choices: update or cancel.
 */
package com.fenrazo.weibo.utils;

public interface OnVersionDialogListener {
  void onUpdate();
  void onCancel();
}
