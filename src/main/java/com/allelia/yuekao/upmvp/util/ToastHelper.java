/*
 * Forwards to ToastUtil's short toast, so both classes show the same toast.
 */
package com.allelia.yuekao.upmvp.util;

public class ToastHelper {

    public static void showShort(String message) {
        ToastUtil.showShort(message);
    }
}
