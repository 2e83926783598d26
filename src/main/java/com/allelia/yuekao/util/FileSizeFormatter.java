package com.allelia.yuekao.util;

import java.util.Locale;

/**
 * A byte count as the download lists show it: B, KB, MB or GB with one decimal (e.g. 1.5MB).
 */
public class FileSizeFormatter {

    private static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    public static FileSizeFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Long size) {
        long bytes = size == null ? 0 : size;
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", value, units[unit]);
    }
}
