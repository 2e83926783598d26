package com.allelia.yuekao.base.util;

import android.os.CountDownTimer;

/**
 * One countdown shared by the V3 screens (code button on registration, the pause after a
 * logout). start replaces any countdown still running; the listener is looked up at each tick,
 * so it may be set just after start. Must be used on the main thread.
 */
public class CountDownHelper {

    private static final long TICK_MILLIS = 1000L;

    private static CountDownHelper instance;

    private CountDownTimer timer;
    private CountDownListener listener;

    private CountDownHelper() {
    }

    public static synchronized CountDownHelper getInstance() {
        if (instance == null) {
            instance = new CountDownHelper();
        }
        return instance;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * @param millis length of the countdown in milliseconds
     */
    public void start(int millis) {
        cancel();
        timer = new CountDownTimer(millis, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown without calling onFinish.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
