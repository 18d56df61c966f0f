/*
 * Holds a dialog and its context for subclasses, which build the dialog in createDialog.
 * showDialog and dismissDialog do nothing while the dialog is still null. A static helper toggles
 * the soft keyboard for an activity.
 */
package com.fenrazo.weibo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseDialog {

    public Dialog dialog;

    public Context mContext;

    public abstract Dialog createDialog();

    /** 显示dialog */
    public void showDialog(){
        if (dialog != null){
            dialog.show();
        }
    }

    /** 隐藏 dialog */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
        }
    }


    public static void HideSoftKeyBoardDialog(Activity activity) {
        try {
            // Any exception in the service lookup or the toggle, including one from a null
            // activity, is caught and dropped.
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(
                    InputMethodManager.HIDE_NOT_ALWAYS, 0);
        } catch (Exception e) {

        }
    }

}
