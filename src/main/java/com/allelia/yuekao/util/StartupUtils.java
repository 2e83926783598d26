/*
 * init plants a DebugTree only when Timber has none, so a second call cannot double every log
 * line.
 */
package com.allelia.yuekao.util;

import timber.log.Timber;

/**
 * 启动相关服务：日志输出（Timber）在应用启动时装好，之后各处的 Timber 调用才会打印
 */
public class StartupUtils {

    private StartupUtils() {
    }

    public static void init() {
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
