package com.allelia.yuekao.util;

import android.app.Activity;

import java.io.File;

/**
 * The app's cache folders (internal and external cache dirs): their size as text, clearing
 * them, and the pictures kept there.
 */
public class CacheManager {

    private final Activity activity;

    private CacheManager(Activity activity) {
        this.activity = activity;
    }

    public static CacheManager getInstance(Activity activity) {
        return new CacheManager(activity);
    }

    /** A picture kept in the cache under the key (the avatar as "head"), or null. */
    public android.graphics.Bitmap getBitmap(String key) {
        return android.graphics.BitmapFactory.decodeFile(new File(activity.getCacheDir(), key).getAbsolutePath());
    }

    public String getCacheSize() {
        long size = CommonUtils.getFileSize(activity.getCacheDir());
        if (activity.getExternalCacheDir() != null) {
            size += CommonUtils.getFileSize(activity.getExternalCacheDir());
        }
        return CommonUtils.formatFileSize(size);
    }

    public void clearCache() {
        delete(activity.getCacheDir());
        delete(activity.getExternalCacheDir());
    }

    /** Deletes what the folder holds; the folder stays. */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            delete(f);
            f.delete();
        }
    }
}
