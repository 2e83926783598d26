package com.allelia.yuekao.mvp.contract;

import android.content.Intent;

public interface ActivityResultContract {

    interface ActivityResultHandler {
        /**
         * Receives a navigation type and the intent to start for it.
         */
        void navigateTo(int navigatableType, Intent intent);
    }

    interface ResultTimerModel {
        /**
         * The duration is a long.
         */
        void startCountdown(long delay);

        void checkPermissions();
    }

    interface ResultCallbackView {
        void onResultReceived(String result);

        boolean hasResult();
    }

}
