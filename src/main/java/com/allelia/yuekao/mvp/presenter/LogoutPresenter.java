package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.mvp.ui.activity.LogoutActivity;
import com.allelia.yuekao.util.LoginManager;

import java.util.Map;

/**
 * 注销账号: request 1 deletes the logged-in account on the server; once it is gone the login kept
 * on this device is dropped too.
 */
public class LogoutPresenter extends BaseRxPresenter<LogoutActivity> {

    public LogoutPresenter(LogoutActivity view) {
        super(view);
    }

    public void request(int requestType, Map<String, Object> given) {
        if (requestType != 1) {
            return;
        }
        Map<String, Object> params = params(given);
        params.put("guid", LoginManager.getInstance(view).getGuid());
        send(1, api.deleteUser(params), data -> data, data -> {
            LoginManager.getInstance(view).setLoginInfo(null);
            view.onResult(1, null);
        });
    }
}
