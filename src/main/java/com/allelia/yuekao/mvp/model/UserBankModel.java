/*
 * Decodes user item-bank JSON with the inherited Gson instance and keeps the result.
 * getUserItemBank returns null until parseUserItemBank runs, or after it is given null or empty
 * input.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.UserIteamBankBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

public class UserBankModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract{

    private UserIteamBankBean userItemBank;

    public UserBankModel(Activity activity) {
        super(activity);
    }

    public UserIteamBankBean getUserItemBank() {
        return userItemBank;
    }
    public void parseUserItemBank(String userItemBank){
        this.userItemBank = gson.fromJson(userItemBank, UserIteamBankBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
