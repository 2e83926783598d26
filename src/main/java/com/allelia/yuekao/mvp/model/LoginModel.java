/*
 * Interprets a login response. A success status stores the credentials and login info, a timeout
 * status is only recorded, and any other status shows the server message in a toast. The parsed
 * bean stays available through getLoginUser whatever the outcome.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;
import android.widget.Toast;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.LoginContract;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

public class LoginModel extends BaseModel implements LoginContract.LoginModel {
    private int loginStatus = 0;
    private UserLoginBean loginBean;
    private PrefsHelper cacheUtil2;
    private Activity hostActivity;

    public LoginModel(Activity activity) {
        super(activity);
        cacheUtil2 = PrefsHelper.get(activity);
        hostActivity = activity;
    }

    @Override
    public void login(String data, String userName, String password) {
        loginBean = gson.fromJson(data, UserLoginBean.class);
        if (loginBean.getStatus() == successCode) {
            LoginManager.getInstance(activity).getLoginInfo();
            // Every entry of this PrefsHelper is removed before the new name and password are
            // written. The clear must come first, or it would wipe them.
            cacheUtil2.clear();
            cacheUtil2.put("USER_ID", userName);
            cacheUtil2.put("USER_PSD", password);
            loginBean.getData().setUserPhone(userName);
            LoginManager.getInstance(activity).setLoginInfo(loginBean.getData());
            loginStatus = successCode;
        } else if (loginBean.getStatus() == timeoutCode) {
            loginStatus = timeoutCode;
        } else {
            Toast.makeText(hostActivity, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
            loginStatus = 0;
        }
    }

    @Override
    public UserLoginBean getLoginUser() {
        return loginBean;
    }
}
