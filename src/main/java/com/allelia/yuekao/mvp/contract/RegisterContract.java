package com.allelia.yuekao.mvp.contract;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.allelia.yuekao.entity.UserLoginBean;

import java.util.Map;

/**
 * 注册页 MVP 契约接口
 */
public interface RegisterContract {

    /**
     * Exposes the submit button and countdown view for the code-sending flow, and is told with a
     * Bundle when its views are ready.
     */
    interface RegisterView {

        String getPhoneNumber();

        Button getAccount();

        TextView getVerificationButton();

        void hideLoading();

        void startCountdown(Map<String, Object> map);

        void getPassword();

        void onViewReady(Bundle savedInstanceState);
    }

    interface RegisterPresenterView {

        /**
         * Stores the password; type 0 also decides whether to log in right away.
         */
        void savePassword(String pas, int type);

        /**
         * The countdown length is a long in milliseconds.
         */
        void startCountdown(long millis);

        void initCaptcha();

        void validateCaptcha();

        void savePasswordAndLogin(String pas);

        void requestCode();
    }

    /**
     * The registered user and the login user come from separate getters.
     */
    interface RegisterModel {

        void loadLogin(String json);

        void loadSavedLogin(String json);

        UserLoginBean getLogin();

        UserLoginBean getSavedLogin();
    }
}
