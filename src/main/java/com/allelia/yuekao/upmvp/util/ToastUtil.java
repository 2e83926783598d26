package com.allelia.yuekao.upmvp.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.allelia.yuekao.app.MyApplication;

/**
 * Toasts shown with the application context, at the default place or centred. Safe to call from
 * any thread: a call off the main thread is posted to it.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void show(String message, int duration, boolean centre) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(message, duration, centre));
            return;
        }
        Toast toast = Toast.makeText(MyApplication.getAppContext(), message, duration);
        if (centre) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void show(String message) {
        showShort(message);
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG, false);
    }

    public static void showCenterShort(String message) {
        show(message, Toast.LENGTH_SHORT, true);
    }

    public static void showCenterLong(String message) {
        show(message, Toast.LENGTH_LONG, true);
    }
}
