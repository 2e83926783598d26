/*
 * Static helpers that change an activity window's status bar: its color, transparency with content
 * drawn beneath it, dark or light text, and whether the content root leaves room below the bar.
 * The flag helpers add to or remove from the decor view's current system UI flags rather than
 * replacing them, so they combine with earlier calls.
 */
package com.allelia.yuekao.upmvp.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具: 沉浸式状态栏、状态栏颜色、深色状态栏文字
 */
public class StatusBarUtil {

    /**
     * 内容布局是否为状态栏留出空间
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        // The content frame's first child is the layout set through setContentView.
        View rootView = contentFrame.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(fitSystemWindows);
        } else {
            // 布局还没有放进来时, 由内容容器留出空间
            contentFrame.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 透明状态栏, 内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be off, or the system draws its own tint and the transparent
        // color set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not paint the status bar background, so
        // setStatusBarColor would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing flags are kept and the layout flags added, so content lays out under the status
        // bar with stable insets.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字设为深色(dark 为 true)或浅色
     *
     * @return 系统支持深色状态栏文字(Android 6.0 起)时为 true
     */
    public static boolean setDarkStatusText(Activity activity, boolean dark) {
        // The light-status-bar flag exists from API 23; older systems are left unchanged and get
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // The light-status-bar flag is what makes the status bar text and icons dark.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * 设置状态栏颜色(ARGB)
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
