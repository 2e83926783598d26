/*
 * Activity-bound model with no state of its own, passing the activity to BaseModel and forwarding
 * onDestroy to it.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

public class SprintPackageBaseModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {

    public SprintPackageBaseModel(Activity act) {
        super(act);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
