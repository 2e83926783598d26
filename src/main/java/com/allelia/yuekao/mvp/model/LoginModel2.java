/*
 * Keeps two parsed login responses for the register flow. loadLogin only stores its parse, while
 * loadSavedLogin also copies the response data into the shared LoginManager when its status equals
 * successCode. Each getter returns the last parse, or null before its load method has run.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.RegisterContract;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

public class LoginModel2 extends BaseModel implements RegisterContract.RegisterModel {

    private UserLoginBean loginInfo;
    private UserLoginBean savedLoginInfo;
    private int unusedCounter = 0;
    private PrefsHelper sessionHelper;

    public LoginModel2(Activity activity) {
        super(activity);
        sessionHelper = PrefsHelper.getInstance(activity);
    }

    @Override
    public void loadLogin(String json){
        loginInfo = JsonUtil.fromJson(json, UserLoginBean.class);
    }

    @Override
    public UserLoginBean getLogin() {
        return loginInfo;
    }

    @Override
    public void loadSavedLogin(String json){
        savedLoginInfo = JsonUtil.fromJson(json, UserLoginBean.class);
        if(savedLoginInfo.getStatus() == successCode)
            LoginManager.getInstance(activity).setLoginInfo(savedLoginInfo.getData());
    }

    @Override
    public UserLoginBean getSavedLogin() {
        return savedLoginInfo;
    }
}
