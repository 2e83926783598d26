package com.allelia.yuekao.util;

import android.content.Context;

/**
 * Screen measures of the device.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
