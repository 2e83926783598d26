package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;

/**
 * 页面按钮点击统计：每次点击把按钮名称交给 BuriedPresenter 上报（失败不处理）
 */
public class StatisticsHelper {

    private final BuriedPresenter buriedPresenter;

    public StatisticsHelper(Activity activity) {
        buriedPresenter = new BuriedPresenter(activity);
    }

    /**
     * 记录一次点击
     *
     * @param btnName 按钮名称，例如 "模拟考试"
     */
    public void onEvent(String btnName) {
        buriedPresenter.trackButton(btnName);
    }
}
