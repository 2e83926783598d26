/*
 * Holds a base view callback for toasts, cancel and retry actions.
 */
package com.allelia.yuekao.upmvp.contract;

public class BaseContract {
    public interface BaseContractView {
        void showToast(String message);

        void onCancel();

        void onRetry();

    }
}
