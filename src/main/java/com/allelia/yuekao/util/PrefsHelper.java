package com.allelia.yuekao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The app's key-value store: saved login name and password, the V1 screens' flags and the server
 * replies cached for three days. Values are strings kept in one SharedPreferences file. A value put
 * with a lifetime in seconds has its deadline kept in a second file, and once the deadline has
 * passed it reads as absent and is removed.
 * getString and get give "" for an absent value; getAsString and getASCacheValue give null.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "yuekao_prefs";
    private static final String DEADLINES_NAME = "yuekao_prefs_deadlines";

    private static PrefsHelper instance;

    private final Context appContext;
    private final SharedPreferences values;
    /**
     * Key → time in milliseconds (System.currentTimeMillis) from which the value is gone. Keys
     * stored without a lifetime have no entry here.
     */
    private final SharedPreferences deadlines;

    private PrefsHelper(Context appContext) {
        this.appContext = appContext;
        values = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        deadlines = appContext.getSharedPreferences(DEADLINES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; any Context of the app gives the same store.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new PrefsHelper(app);
        }
        return instance;
    }

    public static PrefsHelper get(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper with(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper load(Context context) {
        return getInstance(context);
    }

    // ---------------------------------------- read ----------------------------------------

    /**
     * @return the value, or null when it is absent or its lifetime has run out
     */
    public String getAsString(String key) {
        return read(key);
    }

    public String getASCacheValue(String key) {
        return read(key);
    }

    /**
     * @return the value, or "" when it is absent or its lifetime has run out
     */
    public String getString(String key) {
        String value = read(key);
        return value == null ? "" : value;
    }

    public String get(String key) {
        return getString(key);
    }

    private String read(String key) {
        if (deadlines.contains(key) && System.currentTimeMillis() >= deadlines.getLong(key, 0L)) {
            remove(key);
            return null;
        }
        return values.getString(key, null);
    }

    // ---------------------------------------- write ----------------------------------------

    /**
     * Stores the value with no lifetime; a null value removes the key.
     */
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        values.edit().putString(key, value).apply();
        deadlines.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void save(String key, String value) {
        put(key, value);
    }

    public void saveString(String key, String value) {
        put(key, value);
    }

    /**
     * Stores the value for the given number of seconds; after that it reads as absent.
     */
    public void put(String key, String value, int seconds) {
        if (value == null) {
            remove(key);
            return;
        }
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        values.edit().putString(key, value).apply();
        deadlines.edit().putLong(key, deadline).apply();
    }

    public void putWithExpiry(String key, String value, int seconds) {
        put(key, value, seconds);
    }

    public void setASCacheValue(String key, String value, int seconds) {
        put(key, value, seconds);
    }

    /**
     * Stores the picture as a PNG data URI, so getString(key) can be handed to Glide's load().
     */
    public void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        put(key, "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    public void remove(String key) {
        values.edit().remove(key).apply();
        deadlines.edit().remove(key).apply();
    }

    /**
     * Empties the whole store, the saved login name and password included.
     */
    public void clear() {
        values.edit().clear().apply();
        deadlines.edit().clear().apply();
    }

    /**
     * The app's cache directory, whose size the settings screen shows as the cache to free.
     */
    public File getCacheDir() {
        return appContext.getCacheDir();
    }
}
