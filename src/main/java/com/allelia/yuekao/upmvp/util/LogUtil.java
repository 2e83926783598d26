/*
 * The logging entry points have empty bodies, so each call returns without writing anything, and
 * DEBUG and MAX_LENGTH are not read.
 */
package com.allelia.yuekao.upmvp.util;

public class LogUtil {

    private static final boolean DEBUG = true;
    private static final int MAX_LENGTH = 2000;

    public LogUtil() {
    }


    public static void logDebug(String TAG, String msg) {
    }

    public static void logError(String TAG, String msg) {
    }


}
