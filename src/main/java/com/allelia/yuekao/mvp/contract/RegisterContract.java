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
     * Exposes the submit button and countdown view for the code-sending flow, and restores state
     * from a Bundle.
     */
    interface RegisterView {

        String getPhone();

        Button getSubmitButton();

        TextView getCountdownView();

        void showLoading();

        void showParams(Map<String, Object> params);

        void clearInput();

        void onRestoreState(Bundle savedInstanceState);
    }

    interface RegisterPresenterView {

        /**
         * Receives the account and an int sms id once a code is sent.
         */
        void onSendCodeResult(String account, int smsId);

        /**
         * Remaining time is a long in milliseconds, as the parameter name states.
         */
        void onCountdownTick(long millisUntilFinished);

        void onCountdownFinish();

        void onRegisterSuccess();

        void onRegisterFail(String msg);

        void onSubmit();
    }

    /**
     * The registered user and the login user come from separate getters.
     */
    interface RegisterModel {

        void saveAccount(String account);

        void savePassword(String password);

        UserLoginBean getRegisterUser();

        UserLoginBean getLoginUser();
    }
}
