package com.allelia.yuekao.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allelia.yuekao.app.MyApplication;

/**
 * Short toasts of the V3 screens, shown with the application context. Safe to call from any
 * thread: a call off the main thread is posted to it.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> show(message));
        }
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }
}
