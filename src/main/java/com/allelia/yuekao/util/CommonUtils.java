/*
 * Static helpers shared across the app's screens: dp, sp and px conversion, measuring views and
 * ListView content, resource lookup by name, soft keyboard detection, opening QQ through custom
 * URI schemes, Umeng web sharing, file size totals and formatting, and the login, purchase and
 * clickable-title texts and dialogs. Two static fields carry state between calls.
 * windowBottomOffset is set while the keyboard is hidden and subtracted once it shows, and
 * lastClickTime is the debounce clock shared by every isFastClick caller. Resources are resolved
 * either through the passed Context or through the application context from MyApplication.
 */
package com.allelia.yuekao.util;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.mvp.ui.activity.LoginRegisteredActivity;
import com.allelia.yuekao.mvp.ui.activity.PayActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;

import timber.log.Timber;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class CommonUtils {

    /**
     * 分享回调
     */
    public interface ShareResultListener {
        /**
         * Receives the platform on which a share succeeded; shareWeb calls it before showing its
         * own toast.
         */
        void onResult(SHARE_MEDIA share_media);
    }

    public CommonUtils() {
        // Every instantiation throws, so only the static members are usable.
        throw new IllegalStateException("you can't instantiate me!");
    }

    // ---------------------------------------- 工具类获取 ----------------------------------------

    /**
     * 获取Resources
     */
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    // -------------------------------------- dp/px转换 -------------------------------------------

    /**
     * dp转换为px
     */
    public static int dpToPx(@NonNull Context context, float dp) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. Negative results are truncated toward zero
        // instead, so -10 dp gives -27.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(@NonNull Context context, int pxValue) {
        return (int) (pxValue / getResources(context).getDisplayMetrics().density + 0.5f);
    }

    /**
     * px转sp
     */
    public static int pxToSp(@NonNull Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the sp conversions change with the
        // system font size while the dp ones do not.
        return (int) (pxValue / getResources(context).getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(@NonNull Context context, float spValue) {
        return (int) (spValue * getResources(context).getDisplayMetrics().scaledDensity + 0.5f);
    }

    // ---------------------------------------- 系统底层方法 -------------------------------------------

    /**
     * 获取View的高度
     */
    public static int getViewHeight(View view){
        // The view must already have a View parent. The parent's current width is used as an exact
        // width and the height is left unbounded, so before layout the parent width is 0 and the
        // view is measured at zero width.
        View parent = (View)view.getParent();
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }


    // ---------------------------------------- 动态设置图片方法 ---------------------------------------

    /**
     * 设置图片位置
     *
     * @param gravity 指定设置显示在什么位置
     * @param tv      textView
     * @param drawable     图片
     */
    public static void setDrawableByGravity(int gravity, TextView tv, Drawable drawable) {
        // Sets all four compound drawables at once, so a drawable already on any other side is
        // removed. Only START, TOP, END and BOTTOM match; Gravity.LEFT and RIGHT are different
        // constants and fall to the default, leaving the TextView untouched.
        switch (gravity) {
            case Gravity.START:
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case Gravity.TOP:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case Gravity.END:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case Gravity.BOTTOM:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------- 公共方法 ----------------------------------------

    /**
     * 显示scrollView中,嵌套listView的高度
     * <p>
     * @param listView listView
     */
    public static void setListViewHeightByChildren(ListView listView) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is created fresh from the adapter with no recycled view. measure(0, 0) is
            // an UNSPECIFIED spec in both directions, so each row takes its natural size.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give 300 + 2 * 2 =
        // 304 px, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    // ---------------------------------------- QQ群相关方法 ----------------------------------------

    /**
     * 调用QQ聊天
     *
     * @param context
     * @param qqNumberStr qq号码
     */
    public static void openQQChat(Context context, String qqNumberStr) {
        try {
            //发起qq聊天的Url
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=".concat(qqNumberStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("未安装QQ, 或QQ版本不支持");
            Timber.e(e);
        }
    }

    /**
     * 打开QQ群二维码页面，扫码直接进群
     *
     * @param key 注册到 QQ群 uin的自定义key
     */
    public static void openQQGroupQrCode(Activity activity, String key) {
        String urlHeader = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com";
        // The key is appended as is after an already percent-encoded query. A null key throws
        // here, before the try.
        String url = urlHeader.concat("%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D").concat(key);
        try {
            // The intent carries only data and no action, so it resolves only to an app registered
            // for that scheme.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("未安装QQ, 或QQ版本不支持");
            Timber.e(e);
        }
    }

    // ---------------------------------------- listView ----------------------------------------

    /**
     * 获取listView的高度,需要在setAdapter之后调用
     *
     * @param listView list
     * @return listView高度
     */
    public static int getListViewHeight(ListView listView) {
        // Unlike setListViewHeightByChildren, this returns the height without resizing. It needs
        // an adapter already set, because the adapter is not checked for null.
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    }

    /**
     * 缩小listView的高度
     *
     * @param listView listView
     */
    public static void shrinkListViewHeight(final ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        final int count = adapter.getCount();

        for (int i = 0; i < count; i++) {

            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Subtracts the rows' height from the current layout height, so that height must be a
        // pixel value, such as one set by setListViewHeightByChildren: 304 px with 300 px of rows
        // leaves 4 px, the divider space.
        params.height = params.height - totalHeight;
        listView.setLayoutParams(params);
    }

    // ---------------------------------------- Activity 操作相关方法 -----------------------------------

    /**
     * 隐藏软键盘
     *
     * @param activity      activity
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached View is used, and its window token is null.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager mInputMethodManager = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) {
            return;
        }
        // The ResultReceiver's Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0, new ResultReceiver(new Handler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // Codes 0 and 2 are RESULT_UNCHANGED_SHOWN and RESULT_SHOWN, meaning the keyboard
                // is still up after the hide request; toggleSoftInput is then called to flip it.
                if (resultCode == 0 || resultCode == 2) {
                    InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
    }

    /**
     * 键盘未弹出时窗口底部的偏移
     */
    public static int windowBottomOffset = 0;

    /**
     * 获取键盘高度, 未弹出时为 0
     */
    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        //获取可见区域
        decorView.getWindowVisibleDisplayFrame(rect);
        //可见区域底部坐标
        int displayHeight = rect.bottom;
        // The gap between the decor view's bottom and the visible frame's bottom covers whatever
        // hides the bottom of the window, such as the navigation bar or the keyboard.
        int bottom = Math.abs(decorView.getBottom() - displayHeight);
        // A gap no taller than the navigation bar counts as no keyboard and is stored in the
        // shared windowBottomOffset; a larger gap minus that offset is the keyboard height.
        // Example: decor bottom 2340, bar 126, hidden frame bottom 2214 gives a gap of 126, an
        // offset of 126 and a result of 0; with the keyboard up, frame bottom 1400 gives a gap of
        // 940 and a result of 814. Without an earlier call while the keyboard was hidden, the
        // offset is still 0 and the whole gap is returned.
        if (bottom <= getNavigationBarHeight()) {
            windowBottomOffset = bottom;
            return 0;
        } else {
            return bottom - windowBottomOffset;
        }
    }

    /**
     * 判断键盘是否弹出
     */
    public static boolean isKeyboardVisible(Activity activity) {
        // Goes through getKeyboardHeight, so it also updates windowBottomOffset whenever the
        // keyboard is hidden.
        return getKeyboardHeight(activity) > 0;
    }

    /**
     * 根据id获取View
     */
    public static <T extends View> T findActivityViewByIdName(Context context, Activity act, String id) {
        // getIdentifier returns 0 for an unknown name. The result is cast to T unchecked, so a
        // wrong view type surfaces as a ClassCastException where the caller assigns it.
        return act.findViewById(getResources(context).getIdentifier(id, "id", context.getPackageName()));
    }

    /**
     * 根据id获取View
     */
    public static <T extends View> T findViewByIdName(Context context, View view, String id) {
        return view.findViewById(getResources(context).getIdentifier(id, "id", context.getPackageName()));
    }

    /**
     * 根据资源名获取布局id
     */
    public static int getLayoutId(Context context, String layoutId) {
        // Returns 0 when no layout of that name exists in the context's package.
        return getResources(context).getIdentifier(layoutId, "layout", context.getPackageName());
    }

    /**
     * 加载视图
     */
    public static View inflateView(Context context, int viewId) {
        // With a null root, the layout's own root LayoutParams are not applied until the view is
        // added to a parent.
        return View.inflate(context, viewId, null);
    }

    public static void removeFromParent(View view) {
        // A missing parent or one that is not a ViewGroup is left alone, so a detached view passes
        // through unchanged.
        ViewParent p = view.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(view);
        }
    }

    public static long lastClickTime;

    /**
     * Taps within 500 ms of the last accepted tap are reported as fast, and a fast tap does not
     * move lastClickTime. With taps at 0, 300 and 600 ms, only the 300 ms tap is rejected. Because
     * lastClickTime is static, a tap on one control also blocks any other control for that window.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int getColor2(int textColorId) {
        // Resolved through the application context, so activity theme attributes do not apply; an
        // unknown id throws Resources.NotFoundException.
        return MyApplication.getAppContext().getResources().getColor(textColorId);
    }

    public static String getString2(int stringColorId) {
        return MyApplication.getAppContext().getResources().getString(stringColorId);
    }

    public static Drawable getDrawable2(int dawableId) {
        return MyApplication.getAppContext().getResources().getDrawable(dawableId);
    }

    /**
     * 获取字符串数组
     */
    public static String[] getStringArray2(Context context, int stringArrayId) {
        return getResources(context).getStringArray(stringArrayId);
    }

    public static void startActivityByIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityByClass(Activity activity, Class cz) {
        // The intent is built with the application context but started from the activity, so no
        // NEW_TASK flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), cz));
    }

    // ---------------------------------------- Activity 公用方法 -----------------------------------

    /**
     * 获取屏幕尺寸：宽
     */
    public static int getScreenWidth(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕尺寸：高
     */
    public static int getScreenHeight(Context context) {
        return getResources(context).getDisplayMetrics().heightPixels;
    }

    /**
     * 根据资源名获取, 注意区分 name 可能出现重复
     */
    public static float getDimensionByName(Context context, String name) {
        Resources resources = getResources(context);
        // An unknown name gives id 0, and getDimension then throws Resources.NotFoundException.
        // The result is in pixels as an untruncated float.
        return resources.getDimension(resources.getIdentifier(name, "dimen", context.getPackageName()));
    }

    /**
     * 根据资源名获取, 注意区分 stringId 可能出现重复
     */
    public static String getStringByName(Context context, String stringId) {
        Resources resources = getResources(context);
        // The id is looked up in the given context's package, but the string is read through the
        // application context's resources.
        return getString2(resources.getIdentifier(stringId, "string", context.getPackageName()));
    }

    /**
     * 根据资源名获取, 注意区分 colorID 可能出现重复
     */
    public static int getColorByName(Context context, String colorId) {
        Resources resources = getResources(context);
        return getColorById(context, resources.getIdentifier(colorId, "color", context.getPackageName()));
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Reads the platform's navigation_bar_height dimension, and that configured value is
        // returned whether or not a bar is currently shown; 0 is returned only when the resource
        // is absent.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static int getColorById(Context appContext, int colorId) {
        Resources resources = getResources(appContext);
        return resources.getColor(colorId);
    }

    public static Drawable getDrawableById(Context appContext, int drawableId) {
        Resources resources = getResources(appContext);
        return resources.getDrawable(drawableId);
    }

    public static int getDimensionPixel(Context appContext, int dimensionID) {
        Resources resources = getResources(appContext);
        // getDimension returns a float in pixels and the cast truncates it: 10.7 px becomes 10,
        // where getDimensionPixelSize would round.
        return (int) resources.getDimension(dimensionID);
    }

    /**
     * 取消全屏, 并让布局延伸到状态栏和屏幕之外
     *
     * @param activity activity
     */
    public static void makeStatusBarTransparent(Activity activity) {
        WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_FULLSCREEN is cleared on the attributes object and applied with setAttributes
        // before the layout flags are added, letting content draw under the status bar and past
        // the screen edges.
        winParams.flags &= ~bits;
        activity.getWindow().setAttributes(winParams);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void clearUserCache() {
        AppManager.getInstance().clearUserCache();
    }

    public static void clearUserData() {
        AppManager.getInstance().clearUserData();
    }

    /**
     * 将对象转换为 boolean值
     */
    public static boolean isValid(Object o) {
        // null is false. A String counts only when it is longer than four characters, so "abcd" is
        // false and "abcde" is true. A List counts when it is non-empty. Any other object,
        // including 0 or Boolean.FALSE, is true.
        if (o == null) return false;
        if (o instanceof String) {
            // 不超过4位按无效处理
            return ((String) o).length() > 4;
        } else if (o instanceof List) {
            return ((List) o).size() > 0;
        } else {
            return true;
        }
    }

    public static boolean isNotEmpty(List<?> list) { return isValid(list); }

    /**
     * 获取版本号
     */
    public static String getAppVersionName(Activity context) {
        // Stays null when the package lookup fails, and that null is returned.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return versionName;
    }

    /**
     * 分享网页
     *
     * @param context activity
     * @param web     分享内容
     */
    public static void shareWeb(Activity context, UMWeb web, ShareResultListener shareResultListener) {
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Timber.tag("Umeng-Share").d("onCancel%s", share_media.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // The error is classified by whether its text contains that code: a match
                        // shows the not-installed message, and anything else shows the generic
                        // retry message.
                        if (throwable.toString().contains("2008")) {
                            ToastUtils.showToast("您的手机上还没有安装此应用，请安装后重试");
                        } else {
                            ToastUtils.showToast("未知错误，请稍后重试");
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The listener runs before the toast and must be non-null. The platform is
                        // matched by its toString text, and any platform not listed gets the
                        // generic success message.
                        shareResultListener.onResult(share_media);
                        if (share_media.toString().equals("QQ")) ToastUtils.showToast("手机QQ分享成功");
                        else if (share_media.toString().equals("QZONE")) ToastUtils.showToast("QQ空间分享成功");
                        else if (share_media.toString().equals("WEIXIN")) ToastUtils.showToast("微信好友分享成功");
                        else if (share_media.toString().equals("WEIXIN_CIRCLE")) ToastUtils.showToast("微信朋友圈分享成功");
                        else ToastUtils.showToast("分享成功");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Timber.tag("Umeng-Share").d("onStart%s", share_media.toString());
                    }
                })
                .open();
    }

    /**
     * 获取分享的 web
     *
     * @param context activity
     */
    public static UMWeb buildShareWeb(Activity context, String content) {
        UMWeb umWeb = new UMWeb("https://android.myapp.com/myapp/detail.htm?apkName=com.allelia.yuekao");
        umWeb.setTitle(CommonUtils.getString2(R.string.umeng_share_title));//标题
        UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        // Only this later assignment, QUALITY, remains as the thumbnail's compress style.
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        umWeb.setThumb(umImage);
        // Only null falls back to the default description; an empty string is shared as is.
        umWeb.setDescription(content == null ? CommonUtils.getString2(R.string.umeng_share_content) : content);//描述
        return umWeb;
    }

    /**
     * 获取文件大小(File)
     *
     * @param f file
     * @return 文件大小
     */
    public static long getFileSize(File f) {
        // A missing path gives 0. Directories add up their files recursively, and directory
        // entries themselves add nothing.
        if (!f.exists()) {
            return 0;
        }
        long size = 0;
        if (f.isDirectory()) {
            File[] flist = f.listFiles();
            for (File aFlist : flist) {
                size += aFlist.isDirectory() ? getFileSize(aFlist) : aFlist.length();
            }
            return size;
        } else {
            return f.length();
        }
    }

    /**
     * 获取文件大小(String最后带单位)
     *
     * @param fileSize 文件大小
     * @return 文件大小
     */
    public static String formatFileSize(double fileSize) {
        // Each unit is 1024 of the previous one, and the first quotient below 1 selects the
        // previous unit, rounded half-up to two decimals. Anything below 1024 bytes gives "0KB".
        // Example: 1536 bytes is 1.5 KB, shown as "1.50KB"; 5242880 bytes gives "5.00MB".
        double kiloByte = fileSize / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the short decimal form of the
            // double rather than its full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraByte);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    // ---------------------------------------- dialog ----------------------------------------

    public static boolean isLogin(Context context) {
        return AppInfoUtils.getInstance(context).isLogin();
    }

    /**
     * 打开登录页
     */
    public static void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginRegisteredActivity.class));
    }

    /**
     * 显示需要登录的对话框
     *
     * @param appCompatActivity context
     */
    public static void showLoginReminder(AppCompatActivity appCompatActivity) {
        //创建自定义对话框
        new ConfirmDialog()
                .setMessage(CommonUtils.getString2(R.string.visitor_login_reminder))
                .setPositiveButton(CommonUtils.getString2(R.string.define),/*确定*/
                        v -> appCompatActivity.startActivity(new Intent(appCompatActivity, LoginRegisteredActivity.class)))
                .setNegativeButton(CommonUtils.getString2(R.string.cancel), /*取消*/ null)
                .show(appCompatActivity.getSupportFragmentManager());
    }

    /**
     * @param context   context
     * @param textVideo 名字
     * @param listener  立即开通回调
     */
    public static void showPayDialog(FragmentActivity context, String textVideo, View.OnClickListener listener) {
        // 显示购买弹窗
        DialogBuilder dialogBuilder1 = new DialogBuilder();
        // A tap outside closes the dialog, and the convert listener fills the dialog's views.
        dialogBuilder1.setLayoutId(R.layout.dialog_toshareorpay)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // 设置内容
                    Spannable span = new SpannableString("您当前的班次为试用版");
                    // Characters 7 to 10 of the ten-character text, its last three, are drawn in
                    // the theme color.
                    span.setSpan(new ForegroundColorSpan(getColor2(R.color.colorTheme)),
                            7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.title_tv, span);
                    // 关闭
                    holder.setOnClickListener(R.id.close_iv, v -> holder.dismiss());
                    // 立即开通
                    final Button button = (Button) holder.getView(R.id.to_btn);
                    // 设置标题
                    if (textVideo != null) {
                        holder.setText(R.id.msg_tv, textVideo);
                    } else {
                        // 显示第一个班次名字
                        holder.setText(R.id.msg_tv, AppPreferences.getInstance().getClassName());
                    }
                    // 显示试用版, 和第一个班次名字
                    if (isValid(textVideo)) {
                        // This assignment runs after the one above, so msg_tv ends with textVideo
                        // only when isValid accepts it (more than four characters) and otherwise
                        // shows the fixed default text.
                        holder.setText(R.id.msg_tv, textVideo);
                    } else {
                        holder.setText(R.id.msg_tv, "经典题库");
                    }
                    button.setText("去购买");
                    holder.setText(R.id.state_tv, "该功能需购买以下任一班次方可使用");
                    button.setOnClickListener(v -> {
                        // The shared debounce drops repeated taps. The dialog is dismissed before
                        // the optional listener receives holder.convertView, and PayActivity opens
                        // whether or not a listener was given.
                        if (CommonUtils.isFastClick()) return;
                        holder.dismiss();
                        if (listener != null) {
                            listener.onClick(holder.convertView);
                        }
                        // 跳转到购买页面
                        context.startActivity(new Intent(context, PayActivity.class));
                    });
                })
                .show(context.getSupportFragmentManager());
    }


    public static void setBookTitleLinks(Context context, TextView textView, String text,
                                         OnProtocolClickListener listener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int start;
        int end = 0;
        // Each 《…》 pair becomes one clickable span covering both brackets, and the next search
        // starts at the closing 》. Example: "同意《用户协议》" gives start 2 and end 7, a span over 2 to
        // 8, and a click passes "用户协议".
        while (text.indexOf("《", end) != -1) {
            start = text.indexOf("《", end);
            end = text.indexOf("》", start);
            int finalStart = start;
            int finalEnd = end;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (widget instanceof TextView) {
                        String url = text.substring(finalStart + 1, finalEnd);
                        // The listener receives -1 as its first argument and the text between the
                        // brackets; only clicks on a TextView are forwarded.
                        listener.onProtocolClick(-1, url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置字体颜色
                    ds.setColor(CommonUtils.getColorById(context, R.color.colorTheme));
                    // 去除下划线
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod routes touches to the ClickableSpan objects, and the transparent
        // highlight hides the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
