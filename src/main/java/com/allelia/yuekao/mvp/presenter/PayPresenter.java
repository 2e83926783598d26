package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.bean.PayListBean;
import com.allelia.yuekao.mvp.ui.fragment.PayFragment;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值购买: 1 the subject's price list, 2 an order for a version (the payment itself is the
 * server's: an order it does not confirm as paid buys nothing), 3 a recharge code activated.
 */
public class PayPresenter extends BaseRxPresenter<PayFragment> {

    public PayPresenter(PayFragment view) {
        super(view);
    }

    private Map<String, Object> account() {
        LoginManager login = LoginManager.getInstance(view.requireContext());
        Map<String, Object> params = new HashMap<>();
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        return params;
    }

    public void loadPriceList() {
        send(1, api.getPriceList(account()), as(new TypeToken<List<PayListBean>>() {
        }.getType()));
    }

    public void order(PayListBean version) {
        Map<String, Object> params = account();
        params.put("appVn", version.getAppVer());
        send(2, api.vipOrder(params), data -> data);
    }

    public void activate(String code) {
        Map<String, Object> params = account();
        params.put("code", code);
        send(3, api.rechargeCodeActivation(params), data -> data);
    }
}
