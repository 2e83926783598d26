/*
 * Callback through which models report a numbered state and an untyped payload.
 */
package com.allelia.yuekao.upmvp.listener;

public interface CallbackListener {
    void callback(State state, Object object);

    enum State {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE
    }
}
