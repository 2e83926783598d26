package com.allelia.yuekao.util;

import com.orhanobut.logger.Logger;

/**
 * Sets up the orhanobut Logger. Presenters call init on every construction; the adapter is
 * added only the first time, so each line is printed once.
 */
public class ArmsLogger {

    private static boolean initialised;

    private ArmsLogger() {
    }

    public static synchronized void init(LogConfig config) {
        if (initialised) {
            return;
        }
        Logger.addLogAdapter(config);
        initialised = true;
    }
}
