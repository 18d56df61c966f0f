package com.fenrazo.weibo.user;

import android.content.Context;

import com.fenrazo.weibo.utils.SPreferencesUtils;

/**
 * SharedPreferences 工具类 of the older code. It keeps its values in the same file as
 * utils.SPreferencesUtils, so a key such as "token" is one value for both.
 */
public class SharedPreferencesUtils {

    /**
     * The value's type picks how it is stored; a null value removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SPreferencesUtils.putPreference(context, key, object);
    }

    /**
     * Read with a default of the type the key was written with.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return SPreferencesUtils.getPreference(context, key, defaultObject);
    }
}
