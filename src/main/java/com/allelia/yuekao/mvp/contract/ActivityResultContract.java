package com.allelia.yuekao.mvp.contract;

import android.content.Intent;

public interface ActivityResultContract {

    interface ActivityResultHandler {
        /**
         * Receives the request code and data but not the result code.
         */
        void handleResult(int requestCode, Intent data);
    }

    interface ResultTimerModel {
        /**
         * The duration is a long.
         */
        void setTimerDuration(long duration);

        void startTimer();
    }

    interface ResultCallbackView {
        void onResultReceived(String result);

        boolean hasResult();
    }

}
