/*
 * Measures a directory tree's total size as text, and empties the app's internal and external
 * cache directories. Sizing recurses file by file, then formats with 1024 steps and two decimals
 * at most.
 */
package com.allelia.yuekao.upmvp.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理（设置页 "释放空间"）
 */
public class CacheUtil {

    /**
     * 目录及其子目录下所有文件的大小, 不足 1KB 时为 "0K", 其余如 "12.5KB"、"3.06MB"
     */
    public static String getCacheSize(File dir) {
        return formatSize(getFolderSize(dir));
    }

    /**
     * 清空应用的内部缓存目录和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes, so a null external cache directory sizes as
        // empty.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null for an unreadable directory; that directory then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // directory passed in is kept.
            if (child.isDirectory()) deleteChildren(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        // Example: 1,572,864 bytes is 1536 KB, then 1.5 MB, so "1.5MB" is returned.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) return "0K";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) return scale(kiloByte) + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return scale(megaByte) + "MB";
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Double.toString avoids the double's long binary expansion; stripTrailingZeros turns 1.50
        // into 1.5, and toPlainString keeps 100 from printing as 1E+2.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
