/*
 * init asks UserPrefsUtil for its instance and discards it, so any setup that call does happens
 * when init runs.
 */
package com.allelia.yuekao.util;

import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

/**
 * 设置相关服务：应用启动时准备好用户设置的存储
 */
public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        UserPrefsUtil.getInstance();
    }
}
