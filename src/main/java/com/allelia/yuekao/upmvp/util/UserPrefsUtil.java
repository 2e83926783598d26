package com.allelia.yuekao.upmvp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.allelia.yuekao.app.MyApplication;

/**
 * The user's own settings on the 我的 side (red-dot flags, font size), in a SharedPreferences
 * file apart from PrefsHelper's, so they survive PrefsHelper.clear(); the settings screen also
 * parks the login name and password here while it clears PrefsHelper.
 */
public class UserPrefsUtil {

    private static final String PREFS_NAME = "yuekao_user_prefs";
    /**
     * What getInt gives for a key never written; FontSizeDialog takes it as "no size chosen".
     */
    private static final int NO_INT = 100;

    private static UserPrefsUtil instance;

    private final SharedPreferences prefs;

    private UserPrefsUtil(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserPrefsUtil getInstance() {
        if (instance == null) {
            instance = new UserPrefsUtil(MyApplication.getAppContext());
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Boolean value) {
        putBoolean(key, value != null && value);
    }

    public int getInt(String key) {
        return prefs.getInt(key, NO_INT);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * @return the value, or "" for a key never written
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
