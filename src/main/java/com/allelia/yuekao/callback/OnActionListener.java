/*
 * No-argument callback the chapter adapter fires for lesson taps it doesn't open.
 */
package com.allelia.yuekao.callback;

public interface OnActionListener {
    void onAction();
}
