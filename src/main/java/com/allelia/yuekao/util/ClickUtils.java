package com.allelia.yuekao.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.allelia.yuekao.app.MyApplication;

import java.util.Collection;

/**
 * Click guards and small helpers of the V3 screens.
 */
public class ClickUtils {

    /**
     * Taps closer than this to the last accepted tap are fast clicks.
     */
    private static final long FAST_CLICK_MILLIS = 500L;
    /**
     * Window for operations on many items at once (pause/start all downloads).
     */
    private static final long FREQUENT_CLICK_MILLIS = 1000L;

    private static long lastClickTime;
    private static long lastFrequentClickTime;

    private ClickUtils() {
    }

    /**
     * True for a tap within 500 ms of the last accepted one. Only accepted taps move the window,
     * and it is shared by all callers.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The same rule as isFastClick with a one-second window of its own.
     */
    public static synchronized boolean isFrequentClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastFrequentClickTime != 0 && now - lastFrequentClickTime < FREQUENT_CLICK_MILLIS) {
            return true;
        }
        lastFrequentClickTime = now;
        return false;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /**
     * A colour resource as "#RRGGBB", for HTML font tags.
     */
    public static String getColorHex(int colorRes) {
        int color = ContextCompat.getColor(MyApplication.getAppContext(), colorRes);
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * A deep copy made by writing the object to a Parcel and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T copy(T source) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(source, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(source.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
