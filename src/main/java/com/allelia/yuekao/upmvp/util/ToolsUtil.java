/*
 * Reads the installed app's version name from the package manager.
 */
package com.allelia.yuekao.upmvp.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用自身信息
 */
public class ToolsUtil {

    /**
     * 清单里的 versionName; 取不到时为 null
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
