package com.allelia.yuekao.util;

import com.allelia.yuekao.app.MyApplication;

/**
 * Static access to the app's PrefsHelper store for the V3 screens, with numbers and flags kept
 * as text. A flag reads true for "true" or any non-zero number, so put(key, 1) sets it.
 */
public class PrefUtils {

    private PrefUtils() {
    }

    private static PrefsHelper prefs() {
        return PrefsHelper.getInstance(MyApplication.getAppContext());
    }

    public static void put(String key, int value) {
        prefs().put(key, String.valueOf(value));
    }

    /**
     * @return the stored number, or defaultValue when there is none or it is not a number
     */
    public static int getInt(String key, int defaultValue) {
        String value = prefs().getAsString(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key) {
        String value = prefs().getAsString(key);
        if (value == null) {
            return false;
        }
        if (Boolean.parseBoolean(value.trim())) {
            return true;
        }
        try {
            return Integer.parseInt(value.trim()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void remove(String key) {
        prefs().remove(key);
    }
}
