package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.bean.ShareSellBean;
import com.allelia.yuekao.mvp.ui.activity.ShareSellActivity;
import com.allelia.yuekao.util.LoginManager;

import java.util.Map;

/**
 * 分享赚钱: 1 the user's rewards (the page gets their JSON in showData(1, ..)); 2 the invite page
 * (answered as showData(3, ShareSellBean)). Failures go to showError.
 */
public class ShareSellPresenter extends BaseRxPresenter<ShareSellActivity> {

    public ShareSellPresenter(ShareSellActivity view) {
        super(view);
    }

    public void loadData(int code, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        params.put("guid", LoginManager.getInstance(view).getGuid());
        if (code == 1) {
            send(1, api.inviteUserBonus(params), data -> data.toString(), data -> view.showData(1, data));
        } else if (code == ShareSellActivity.TYPE_INVITE) {
            send(code, api.shareSellInfo(params), as(ShareSellBean.class), bean -> view.showData(3, bean));
        }
    }

    @Override
    public void failed(int code, Throwable e) {
        view.showError(code, e);
    }
}
