package com.allelia.yuekao.util;

import android.os.CountDownTimer;

/**
 * One countdown shared by the presenters (splash delay, code-button countdown, short load
 * delays). Starting a new countdown cancels the one running. The callback is looked up at each
 * tick, so it may be set just after the countdown started.
 * A countdown starts with start(millis), startCountDown(millis) or start(callback) after
 * setDuration; setCallback after setDuration also starts it.
 * Must be used on the main thread.
 */
public class CountDownHelper {

    private static final long TICK_MILLIS = 1000L;

    private static CountDownHelper instance;

    private CountDownTimer timer;
    private CountDownCallback callback;
    private long duration;
    /**
     * True between setDuration and the start it waits for.
     */
    private boolean pendingStart;

    private CountDownHelper() {
    }

    public static synchronized CountDownHelper getInstance() {
        if (instance == null) {
            instance = new CountDownHelper();
        }
        return instance;
    }

    public void setDuration(long millis) {
        duration = millis;
        pendingStart = true;
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
        if (pendingStart) {
            startTimer();
        }
    }

    public void start(long millis) {
        duration = millis;
        startTimer();
    }

    public void startCountDown(long millis) {
        start(millis);
    }

    public void start(CountDownCallback callback) {
        this.callback = callback;
        startTimer();
    }

    /**
     * Stops the countdown without calling onFinish.
     */
    public void cancel() {
        pendingStart = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        cancel();
        timer = new CountDownTimer(duration, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }
}
