// Stand-in for the Umeng push SDK (a service, not rebuilt): lets the app's calls run and does
// nothing; registration reports that push is not available.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("unavailable", "Umeng push is not part of this build");
        }
    }

    public void onAppStart() {
    }
}
