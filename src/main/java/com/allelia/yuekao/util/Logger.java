package com.allelia.yuekao.util;

import android.util.Log;

/**
 * Reports exceptions that are caught and otherwise ignored.
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
