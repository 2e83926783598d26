package com.allelia.yuekao.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本机是否装有某个应用
 */
public class AppInstallUtil {

    private AppInstallUtil() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
