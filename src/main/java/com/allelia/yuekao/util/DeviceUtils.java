package com.allelia.yuekao.util;

import android.os.Build;

/**
 * Device quirks.
 */
public class DeviceUtils {

    /**
     * Devices whose system bars misbehave in immersive full screen (Android before 4.4 has no
     * immersive mode) keep their bars when the player turns to landscape.
     */
    public static boolean shouldSkipFullScreen() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
