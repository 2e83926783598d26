/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.allelia.yuekao.alivideo.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * Private constructor, for static use only.
     */
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
