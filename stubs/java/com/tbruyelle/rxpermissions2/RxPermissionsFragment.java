// Stand-in for RxPermissions' headless fragment (library not served here): asks the system for
// permissions and hands each answer to the waiting emitter.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.ObservableEmitter;

@SuppressWarnings("deprecation") // Fragment.requestPermissions / setRetainInstance
public class RxPermissionsFragment extends Fragment {

    private static final class Pending {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        Pending(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }

    private final Map<Integer, Pending> pending = new ConcurrentHashMap<>();
    private int lastRequestCode;

    public RxPermissionsFragment() {
        // Kept across configuration changes so an open request still finds its emitter.
        setRetainInstance(true);
    }

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        lastRequestCode = (lastRequestCode % 0xFFFF) + 1;
        final int requestCode = lastRequestCode;
        pending.put(requestCode, new Pending(permissions, emitter));
        emitter.setCancellable(() -> pending.remove(requestCode));
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Pending request = pending.remove(requestCode);
        if (request == null) {
            return;
        }
        // An interrupted request comes back with empty arrays: every permission counts as denied.
        Map<String, Integer> answers = new HashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            answers.put(permissions[i], grantResults[i]);
        }
        for (String name : request.permissions) {
            Integer answer = answers.get(name);
            boolean granted = answer != null && answer == PackageManager.PERMISSION_GRANTED;
            boolean askAgain = !granted && shouldShowRequestPermissionRationale(name);
            request.emitter.onNext(new Permission(name, granted, askAgain));
        }
        request.emitter.onComplete();
    }
}
