/*
 * Reports whether a package is installed on the device by asking the package manager for its info.
 */
package com.allelia.yuekao.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 查询本机是否装有某个应用(如 QQ), 打开它的 scheme 之前先查, 没装时 startActivity 会抛异常.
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
