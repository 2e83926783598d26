/*
 * Callback reporting current and total values and whether user interaction caused the change.
 */
package com.allelia.yuekao.callback;

public interface OnTimeChangedListener {
    void onTimeChanged(long current, long total, boolean userInteraction);
}
