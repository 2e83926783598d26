package com.allelia.yuekao.upmvp.util;

import java.util.Calendar;

public class DateUtil {

    /**
     * Today as "2020-5-1": month and day are not zero-padded.
     */
    public static String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) + "-"
                + (now.get(Calendar.MONTH) + 1) + "-"
                + now.get(Calendar.DAY_OF_MONTH);
    }
}
