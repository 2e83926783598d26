/*
 * Declares contracts for forwarding activity results: a view receiving result, resume and destroy
 * calls, a listener built on the base view contract, and a query typed on the base model contract.
 */
package com.allelia.yuekao.upmvp.contract;

import android.content.Intent;

import com.allelia.yuekao.upmvp.base.Contract;

public interface IntentResultContract {
    public interface IntentResultView{
        public void onActivityResult(int requestCode, int resultCode, Intent data);
        void onResume();
        void onDestroy();
    }

    public interface IntentResultListener extends Contract.ViewContract{
        void onActivityResultListen(int requestCode, int resultCode, Intent data);
    }

    public interface IntentResultQuery<T> extends Contract.ModelContract<T> {

    }
}
