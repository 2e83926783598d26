// Stand-in for the Aliyun VOD player SDK's logger (not rebuilt): writes to the Android log.
package com.alivc.player;

import android.util.Log;

public final class VcPlayerLog {
    private VcPlayerLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
