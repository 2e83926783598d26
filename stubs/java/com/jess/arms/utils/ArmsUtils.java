// Stand-in for MVPArms' ArmsUtils (library not served here): starting an activity, and the
// process-wide component that hands out the RxErrorHandler.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.di.component.AppComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArmsUtils {
    private static AppComponent appComponent;

    private ArmsUtils() {
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** One component per process, created on first use from the application context. */
    public static synchronized AppComponent obtainAppComponentFromContext(Context context) {
        if (appComponent == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            final RxErrorHandler errorHandler = new RxErrorHandler(app);
            appComponent = () -> errorHandler;
        }
        return appComponent;
    }
}
