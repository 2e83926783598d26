/*
 * Shared popup that shows a chosen layout below an anchor, with a shade layer that fades in and
 * out. getInstance keeps one static PopupWindow and one instance, and rebuilds both whenever a
 * different context is passed. Callers chain setLayout and, if needed, setSize before showAt.
 * setLayout must run before showAt or hide, because both use the shade view it looks up. hide
 * fades the shade out and dismisses the popup in the animation-end callback once the shade is
 * GONE.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.R;

@SuppressWarnings("ConstantConditions")
public class ShadePopup {

    private static ShadePopup instance;
    private static PopupWindow popupWindow;
    private static Context context;
    private View contentView;//弹出View
    private FrameLayout shadeLayout;//阴影View

    /**
     * One popup and one instance at a time. A call with a different context replaces the stored
     * context used by setLayout and creates a new popup and instance bound to that context.
     */
    public static ShadePopup getInstance(Context c) {
        //创建popupWindow
        if (popupWindow == null || context != c) {
            synchronized (ShadePopup.class) {
                context = c;//全局context
                // A new instance has no layout, so setLayout must be called again after a context
                // change.
                instance = new ShadePopup();
                popupWindow = new PopupWindow(c);
                popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
                //去除popupWindow自带的背景阴影
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return instance;
    }

    public ShadePopup setLayout(int layoutId) {//设置View
        //初始化View
        contentView = View.inflate(context, layoutId, null);
        // The layout must contain a view with id shadp_framelayout; showing, fading and the end
        // check all act on it.
        shadeLayout = contentView.findViewById(R.id.shadp_framelayout);
        popupWindow.setContentView(contentView);
        return this;//链式调用
    }

    public ShadePopup setSize(int width, int height) {
        // On SDK 24 and above, showAt replaces this height with its own computed height.
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        return this;//链式调用
    }

    public void showAt(View anchor) {
        showAsDropDown(popupWindow, anchor, 0, Gravity.BOTTOM);
        // The shade is made visible on every show, because hide leaves it GONE.
        shadeLayout.setVisibility(View.VISIBLE);
        //渐现动画
        Animation showAnimation = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.shade_in);
        shadeLayout.setAnimation(showAnimation);
        showAnimation.start();
    }

    public void hide() {
        //渐隐动画
        com.allelia.yuekao.upmvp.util.AnimationUtils.fadeView(shadeLayout,
                com.allelia.yuekao.upmvp.util.AnimationUtils.AnimationState.STATE_HIDE, 300L);//渐隐
        // The end callback dismisses the popup only if the fade left the shade GONE.
        com.allelia.yuekao.upmvp.util.AnimationUtils.setClickListener(this::onHideAnimationEnd);//动画结束回调
    }

    @SuppressWarnings("all")
    private void onHideAnimationEnd(Animation animation) {
        if (shadeLayout.getVisibility() == View.GONE) popupWindow.dismiss();
    }

    public FrameLayout getShadeLayout() {
        return shadeLayout;
    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int gravity) {
        // On SDK 24 and above the height spans from the anchor's visible bottom to the screen
        // bottom; for example, screen 2400 with anchor bottom 300 and xoff 0 gives 2100.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = getScreenHeight() - visibleFrame.bottom + Math.abs(xoff);
            popupWindow.setHeight(height);
        }
        // The third argument of showAsDropDown is the vertical offset, so xoff moves the popup
        // down and is also added to the height above.
        popupWindow.showAsDropDown(anchor, 0, xoff, gravity);
    }

    private int getScreenHeight() {
        WindowManager windowManager = (WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17, getRealSize includes the system bars; older versions use getSize, which
        // excludes window decorations.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }
}
