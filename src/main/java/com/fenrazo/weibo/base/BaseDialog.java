/*
 * Base for dialog wrappers: a subclass builds its Dialog in createDialog and must store it in the
 * dialog field, which showDialog and dismissDialog then drive, each doing nothing while the field
 * is null. Static helpers toggle the soft keyboard, and toLogin sends the user back to the login
 * screen when a response code marks the session as ended.
 */
package com.fenrazo.weibo.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.utils.SPreferencesUtils;

public abstract class BaseDialog {
    public Context mContext;
    public Dialog dialog;

    /**
     * No method in this class calls this, so the subclass has to assign the result to dialog
     * itself before showDialog has any effect.
     */
    public abstract Dialog createDialog();


    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so calling this while the keyboard is
        // already showing hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void HideSoftKeyBoardDialog(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Any exception from the service lookup or the toggle is swallowed, so callers never
            // see it.
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        } catch (Exception e) {

        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public Display getDefaultDisplay(Activity activity) {
        return ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public void toLogin(Context context, int code) {
        // Only codes 5000 and 403 act: the stored token and membership flag are blanked, tracked
        // activities are cleared, and login starts as the root of a fresh task; any other code
        // does nothing.
        if (code == 5000 || code == 403) {
            SPreferencesUtils.setToken(context, "");
            SPreferencesUtils.putPreference(context, "isMember", "");
            MyApplication.clearActivities();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
