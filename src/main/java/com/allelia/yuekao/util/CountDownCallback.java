package com.allelia.yuekao.util;

/**
 * Receives the ticks and the end of CountDownHelper's countdown, on the main thread.
 */
public interface CountDownCallback {

    /**
     * Once a second while the countdown runs.
     */
    void onTick(long millisUntilFinished);

    void onFinish();
}
