package com.allelia.yuekao.util;

import android.util.Log;

/**
 * Error log of the presenters and models, under one tag.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        e(message);
    }
}
