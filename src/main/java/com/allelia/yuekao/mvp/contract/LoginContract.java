package com.allelia.yuekao.mvp.contract;

import android.widget.Button;

import com.allelia.yuekao.entity.UserLoginBean;

/**
 * 登录页 MVP 契约接口
 */
public interface LoginContract {

    interface LoginView {

        String getAccount();

        String getPassword();

        /**
         * Returns the button itself rather than a click callback.
         */
        Button getLoginButton();
    }

    interface LoginPresenterView {

        void onLoginSuccess();
    }

    interface LoginModel {

        /**
         * Takes the device id alongside the credentials and returns void; the user is exposed
         * separately by getLoginUser.
         */
        void login(String account, String password, String deviceId);

        UserLoginBean getLoginUser();
    }
}
