/*
 * Gathers small UI helpers: tab badge show and hide on a SlidingTabLayout, scale animations,
 * resource lookups, unit conversions, clipboard copy, a fast-click guard and a date string. Most
 * helpers are stateless. isFastClick keeps one static timestamp shared by every caller. The
 * resource lookups and the App conversions need MyApplication's context.
 */
package com.allelia.yuekao.upmvp.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.R;

import java.util.Calendar;

public class UiUtil {

    /**
     * When animated, the badge scales from 0 to full size over 300 ms about a pivot given in
     * absolute pixels (0.5, 0.5), near its top-left corner. After the badge is shown, it is forced
     * to 20 by 20 pixels with the red background from getColor3.
     */
    public static void showTabBadge(int tabPosition, SlidingTabLayout tabLayout, boolean animation) {

        MsgView mv = tabLayout.getMsgView(tabPosition);
        if (animation) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, 0.5f,
                    0.5f);
            scaleAnimation.setDuration(300);
            mv.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
        tabLayout.showMsg(tabPosition, 0);

        ViewGroup.LayoutParams layoutParams = mv.getLayoutParams();
        layoutParams.width = 20;
        layoutParams.height = 20;
        mv.setLayoutParams(layoutParams);
        mv.setBackgroundColor(getColor3(R.color.red_240_25_30));
    }

    /**
     * Mirrors showTabBadge with a 1 to 0 scale, and still resets the badge size and colour after
     * hiding it.
     */
    public static void hideTabBadge(int tabPosition, SlidingTabLayout tabLayout, boolean animation) {

        MsgView mv = tabLayout.getMsgView(tabPosition);
        if (animation) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, 0.5f,
                    0.5f);
            scaleAnimation.setDuration(300);
            mv.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
        tabLayout.hideMsg(tabPosition);

        ViewGroup.LayoutParams layoutParams = mv.getLayoutParams();
        layoutParams.width = 20;
        layoutParams.height = 20;
        mv.setLayoutParams(layoutParams);
        mv.setBackgroundColor(getColor3(R.color.red_240_25_30));
    }


    /**
     * Scales about the view's own centre over 300 ms: in grows from 0 to 1, otherwise the view
     * shrinks from 1 to 0. Visibility is not changed, and because fillAfter is left unset, the
     * view returns to full size when the shrink ends.
     */
    public static void scaleView(View view, boolean in) {
        if (in) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            view.setAnimation(scaleAnimation);
            scaleAnimation.start();
        } else {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            view.startAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }


    public static void setVisibleOrGone(TextView textCollect, boolean collect) {
        if (collect) {
            textCollect.setVisibility(View.VISIBLE);
        } else {
            textCollect.setVisibility(View.GONE);
        }
    }

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final String FONT_KEY = "字体";
    public static final String POSITION_KEY = "position";
    public static final String TITLE_KEY = "tltle";
    public static final String DATA_KEY = "data";
    public static final String HEAD_KEY = "head";
    public static final String SCORE_KEY = "成绩";
    public static final String KEY_NAME = "key";
    public static final String TYPE_BANK = "题库";
    public static final String TYPE_PAST = "历年真题";
    public static final String TYPE_MOCK = "模拟试卷";
    public static final String TYPE_ANSWER = "答题";

    /**
     * getDrawable2, getColor3 and getDimension2 read the application's resources without a theme.
     */
    public static Drawable getDrawable2(int id) {
        Drawable drawable = MyApplication.getAppContext().getResources().getDrawable(id);
        return drawable;
    }

    public static int getColor3(int id) {
        int color = MyApplication.getAppContext().getResources().getColor(id);
        return color;
    }


    /**
     * getDimension returns pixels already scaled by density, as a float.
     */
    public static float getDimension2(int id) {
        float dimension = MyApplication.getAppContext().getResources().getDimension(id);
        return dimension;
    }

    /**
     * Display width in pixels is converted to whole dp with the app-wide density and returned as a
     * float; for example, 1080 px at density 3.0 gives 360.
     */
    public static float getScreenWidthDp(Activity activity) {
        return UiUtil.pxToDpApp(activity.getWindowManager().getDefaultDisplay().getWidth());
    }

    /**
     * Puts url on the clipboard as plain text labelled "url" and shows a short toast. The context
     * must be able to supply the clipboard service.
     */
    public static void copyToClipboard(Context context, String url) {
        ClipData myClip = ClipData.newPlainText("url", url);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(myClip);
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same conversion using the application context's density, for callers that have no Context.
     */
    public static int dpToPxApp(float dpValue) {
        final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToDpApp(float pxValue) {
        final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(float pxValue) {
        final float fontScale = MyApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(float spValue) {
        final float fontScale = MyApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Shared by every caller, so a click on one control can make a click on another count as fast.
     */
    private static long lastClickTime;

    /**
     * 判断是否是快速点击，500毫秒内为快速点击
     *
     * @return boolean
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * Calendar months start at 0, hence the + 1. The parts are not zero-padded, so the month
     * Calendar reports as 2 prints as 3 and day 5 prints as 5.
     */
    public static String getCurrentDate(){
        Calendar now = Calendar.getInstance();
        String date = now.get(Calendar.YEAR) + "-"
                + (now.get(Calendar.MONTH) + 1) + "-"
                + now.get(Calendar.DAY_OF_MONTH);
        return date;
    }


}
