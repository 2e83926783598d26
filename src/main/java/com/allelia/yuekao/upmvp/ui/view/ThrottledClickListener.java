/*
 * Click listener base that forwards a click to onSingleClick only if more than 500 ms have passed
 * since the last forwarded click on the same instance.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.view.View;

/**
 * 屏蔽多次重复点击,继承此类即可
 **/

public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime;
    public static final int intervalMillis = 500;

    @Override
    public void onClick(View v) {
        long nowMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes; a click 400 ms after a
        // forwarded one is dropped and does not reset the timer.
        if (nowMillis - lastClickTime > intervalMillis) {
            lastClickTime = nowMillis;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);

}
