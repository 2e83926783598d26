package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.RegisterActivity;
import com.allelia.yuekao.util.LoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: 1 asks whether the phone is registered (the status goes to the page: 200 registered, 201
 * not), 2 sends the SMS code, 3 registers with the code and the encoded password and keeps the
 * login it answers; the page gets the login's JSON.
 */
public class RegisterPresenter extends BaseRxPresenter<RegisterActivity> {

    public RegisterPresenter(RegisterActivity view) {
        super(view);
    }

    public void checkPhoneNumber() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", view.getPhoneText());
        params.put("agentCode", "888");
        sendForStatus(1, api.requestIsRegister(params));
    }

    public void sendVerificationCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", view.getPhoneText());
        params.put("operation", "regist");
        params.put("appID", 0);
        send(2, api.requestCodeRegister(params), data -> null);
    }

    public void register(String phone, String password, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", phone);
        params.put("userPass", password);
        params.put("code", code);
        send(3, api.requestRegister(params), data -> data, data -> {
            LoginManager.getInstance(view).setLoginInfo(gson.fromJson(data, UserLoginBean.UserLoginInfo.class));
            view.onResult(3, data.toString());
        });
    }
}
