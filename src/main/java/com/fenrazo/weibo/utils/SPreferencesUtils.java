/*
 * Keeps app values in the private SharedPreferences file weibo_data, opened through the
 * application context. putPreference chooses the typed setter from the value's runtime class and
 * stores any other object as its toString. getPreference chooses the getter from the default's
 * class. The token, user id and device accessors are thin wrappers over fixed keys, and all writes
 * go through putPreference.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。All values live in one file; the value's type picks the typed getter
 * or setter, so a key must be read with a default of the type it was written with.
 */
public class SPreferencesUtils {
    public static final String FILE_NAME = "weibo_data";

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_TOKEN = "deviceToken";

    private static SharedPreferences getSp(Context context) {
        // Going through the application context lets any Context argument reach the same file
        // without holding on to an Activity.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so the next read returns the caller's default.
     */
    public static void putPreference(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type is saved as its toString: a Double 1.5 comes back as the string
            // "1.5", not as a number.
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read already sees the change.
        editor.apply();
    }

    public static Object getPreference(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // If the stored value has a different type from the default, the typed getter throws
        // ClassCastException, for example an int read with a String default.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default, or one that is not a Boolean, Integer, Long or Float, reads a string; a
        // non-null default is turned into text with toString first.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 登录令牌, "" when logged out.
     */
    public static String getToken(Context context) {
        // Read directly as a string, so the token must have been stored as a String.
        return getSp(context).getString(KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        putPreference(context, KEY_TOKEN, token);
    }

    /**
     * Returns Object because it goes through getPreference with a String default; if userid was
     * stored as a number, this throws.
     */
    public static Object getUserId(Context context) {
        return getPreference(context, KEY_USER_ID, "");
    }

    public static String getDeviceId(Context context) {
        return getSp(context).getString(KEY_DEVICE_ID, "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        putPreference(context, KEY_DEVICE_ID, deviceId);
    }

    /**
     * 友盟推送的设备token
     */
    public static String getDeviceToken(Context context) {
        return getSp(context).getString(KEY_DEVICE_TOKEN, "");
    }

    public static void setDeviceToken(Context context, String deviceToken) {
        putPreference(context, KEY_DEVICE_TOKEN, deviceToken);
    }
}
