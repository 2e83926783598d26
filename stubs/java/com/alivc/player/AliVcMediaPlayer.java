// Stand-in for the Aliyun VOD player SDK (a device/service SDK, not rebuilt): lets the app's
// initialisation call run and does nothing.
package com.alivc.player;

import android.content.Context;

public final class AliVcMediaPlayer {
    private AliVcMediaPlayer() {
    }

    public static void init(Context context) {
    }
}
