/*
 * Thin wrappers over Android's log that tag every message "hapivideocache"; the Throwable
 * overloads append only the throwable's message, with no separator and no stack trace.
 */
package com.danikula.videocache;

public class LogUtil {

    public static void d(String string) {
        android.util.Log.d("hapivideocache",string);
    }
    public static void d(String string, Throwable throwable) {
        android.util.Log.d("hapivideocache",string+throwable.getMessage());
    }
    public static void e(String string, Throwable throwable) {
        android.util.Log.e("hapivideocache",string+throwable.getMessage());
    }
    public static void e(String string) {
        android.util.Log.e("hapivideocache",string);
    }

}
