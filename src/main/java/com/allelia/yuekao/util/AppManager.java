package com.allelia.yuekao.util;

import android.app.Activity;

import com.allelia.yuekao.app.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理
 * The stack of open base/BaseActivity pages (added in onCreate, removed in onDestroy) and the
 * clearing of the signed-in user's stored data.
 */
public class AppManager {

    private static volatile AppManager instance;

    private final List<Activity> activities = new ArrayList<>();
    /**
     * The page last resumed; a weak reference so a finished page is not kept.
     */
    private WeakReference<Activity> currentActivity;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Finishes every open page of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open page except those of the given classes.
     */
    public void finishAllExcept(Class<?>... keep) {
        for (Activity activity : snapshot()) {
            boolean kept = false;
            for (Class<?> cls : keep) {
                if (activity.getClass() == cls) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                activity.finish();
            }
        }
    }

    /**
     * Signs the user out locally: the saved credentials and login info go, then the cached data.
     * Also called from the HTTP interceptor's thread.
     */
    public void clearUserData() {
        PrefUtils.remove("USER_ID");
        PrefUtils.remove("USER_PSD");
        LoginManager.getInstance(MyApplication.getAppContext()).setLoginInfo(null);
        clearUserCache();
    }

    /**
     * Clears the per-user data kept while the app runs (the temporary exam data).
     */
    public void clearUserCache() {
        AppPreferences.getInstance().clearTempData();
    }

    /**
     * finish() removes a page from the list later (in its onDestroy), so loops run over a copy.
     */
    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
