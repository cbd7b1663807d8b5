/*
 * Wraps android.util.Log. Only releaseI writes anything, prefixing the caller's tag with Unsei_,
 * while d, e and i have empty bodies.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "Unsei_";

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void releaseI(String tag, String msg) {
        Log.i(TAG + tag, msg);
    }
}
