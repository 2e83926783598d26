// Stand-in for RxErrorHandler (library not served here): receives the errors of Rx chains it is
// handed to. The app configures no error listener, so errors are written to the log.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    private final Context context;

    public RxErrorHandler(Context context) {
        this.context = context;
    }

    public void handleError(Throwable error) {
        Log.w(TAG, "Unhandled error in " + (context == null ? "?" : context.getPackageName()), error);
    }
}
