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
         * Reads the login reply and, on success, keeps the account and password with it; the user
         * is exposed separately by getLoginUser.
         */
        void login(String data, String userName, String password);

        UserLoginBean getLoginUser();
    }
}
