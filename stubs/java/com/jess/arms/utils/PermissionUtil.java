// Stand-in for MVPArms' PermissionUtil (library not served here): asks for the permissions not yet
// granted and reports the outcome through exactly one callback method.
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Denied, but the app may ask again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Denied with "don't ask again" (or not grantable at all): only the settings screen helps. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    private PermissionUtil() {
    }

    /** Call on the main thread. */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!rxPermissions.isGranted(name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(missing.toArray(new String[0]))
                .toList()
                .subscribe(results -> {
                    List<String> denied = new ArrayList<>();
                    List<String> neverAgain = new ArrayList<>();
                    for (Permission p : results) {
                        if (!p.granted) {
                            (p.shouldShowRequestPermissionRationale ? denied : neverAgain).add(p.name);
                        }
                    }
                    if (!neverAgain.isEmpty()) {
                        callback.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
                    } else if (!denied.isEmpty()) {
                        callback.onRequestPermissionFailure(denied);
                    } else {
                        callback.onRequestPermissionSuccess();
                    }
                }, errorHandler::handleError);
    }
}
