/*
 * Nests one no-argument callback whose onAction passes no data.
 */
package com.allelia.yuekao.callback;

public interface ActionCallbacks {

    public interface OnActionListener {
        void onAction();
    }

}
