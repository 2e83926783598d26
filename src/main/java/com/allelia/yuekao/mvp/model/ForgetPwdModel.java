/*
 * Passes the password-recovery steps straight to CommonHttpUtils: checking whether a phone number
 * is registered, requesting a verification code, and resetting the password. Each method returns
 * the request Observable as is. Subscribing, threading and checking the AstatusBean result are
 * left to the caller.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.mvp.contract.ForgetPwdContract;

import io.reactivex.Observable;

public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    private final static String LOG_PREFIX="ForgetPwdModel=";
    public ForgetPwdModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Observable<AstatusBean> getPhoneIsRegister(String userPhoneNum) {
        return commonHttpUtils.getPhoneIsRegister(userPhoneNum);
    }

    public Observable<AstatusBean> getRegisterCode(String userPhoneNum, String guid, int appId, String Key) {
        return commonHttpUtils.getRegisterCode(userPhoneNum, guid, appId, Key);

    }

    public Observable<AstatusBean> resetPassword(String newPwd, String userPhoneNum, String registerCode) {
        return commonHttpUtils.resettingPwd(newPwd, userPhoneNum, registerCode);
    }
}
