package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.network.netrequest.DataUtil;
import com.jess.arms.integration.AppManager;

/**
 * 押题密卷用的静态方法, 与 MistakeApi 同样在 doInBackground 里调用
 */
public class YhjfApi {

    private YhjfApi() {
    }

    /**
     * 从科目 VIP 信息(VipInfoBean 原文)里取出 appEName 对应的版本号, 每个前面带一个逗号
     */
    public static String getYhjfVN(String vipInfoJson, String appEName) {
        return DataUtil.getInstance(AppManager.getAppManager().getTopActivity()).getYhjfVN(vipInfoJson, appEName);
    }
}
