package com.allelia.yuekao.util;

import android.content.Context;

import com.allelia.yuekao.entity.UserLoginBean;

/**
 * The V3 screens' view of the logged-in user, read from LoginManager.
 */
public class AppInfoUtils {

    private final LoginManager loginManager;

    private AppInfoUtils(Context context) {
        loginManager = LoginManager.getInstance(context);
    }

    public static AppInfoUtils getInstance(Context context) {
        return new AppInfoUtils(context);
    }

    public static AppInfoUtils get(Context context) {
        return getInstance(context);
    }

    public boolean isLogin() {
        return !StringUtils.isEmpty(loginManager.getGuid());
    }

    public UserLoginBean.UserLoginInfo getUserInfo() {
        return loginManager.getLoginInfo();
    }

    public UserLoginBean.UserLoginInfo getUserLoginInfo() {
        return loginManager.getLoginInfo();
    }

    public String getGuid() {
        return loginManager.getGuid();
    }

    public String getAppEName() {
        return loginManager.getAppEName();
    }

    /**
     * The school level the chosen subject is for, read from its name (e.g. "小学语文" → contains
     * "小学"); "" when no subject is chosen.
     */
    public String getEducationLevel() {
        UserLoginBean.UserLoginInfo info = loginManager.getLoginInfo();
        if (info.getAppCName() != null) {
            return info.getAppCName();
        }
        return info.getAppName() == null ? "" : info.getAppName();
    }
}
