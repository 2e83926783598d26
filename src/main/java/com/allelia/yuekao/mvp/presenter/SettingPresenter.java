/*
 * Builds the settings rows from the login state, the cache size and the version name, and opens
 * the store listing. Each call to getSettingList reads these values again.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.net.Uri;

import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.SettingActivity;
import com.allelia.yuekao.util.CacheManager;
import com.allelia.yuekao.util.CommonUtils;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置: the rows (account and log-out rows only while logged in, the cache row with its size),
 * the app's version, and the store page to rate the app.
 */
public class SettingPresenter extends BaseRxPresenter<SettingActivity> {

    public SettingPresenter(SettingActivity view) {
        super(view);
    }

    public List<AbaseBean> getSettingList() {
        // Read once, so the account row and the log-out row are either both present or both
        // absent, framing the other rows.
        boolean login = CommonUtils.isLogin(view);
        List<AbaseBean> rows = new ArrayList<>();
        if (login) {
            rows.add(row("帐号与安全", null));
        }
        // The size is measured anew on every call, so rebuilding the list shows the size after a
        // clear.
        rows.add(row("清除缓存", CacheManager.getInstance(view).getCacheSize()));
        rows.add(row("给我们一个好评吧", null));
        rows.add(row("问题反馈", null));
        // The version name gets a "v" prefix, e.g. "1.2.0" shows as "v1.2.0".
        rows.add(row("关于我们", "v" + getSoftwareVersion()));
        if (login) {
            rows.add(row("退出登录", null));
        }
        return rows;
    }

    private static AbaseBean row(String title, String content) {
        AbaseBean bean = new AbaseBean();
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    public String getSoftwareVersion() {
        return CommonUtils.getAppVersionName(view);
    }

    public void openAppMarket(SettingActivity activity) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // resolveActivity is null when no installed app handles the market: link; a toast is shown
        // instead, since startActivity would throw ActivityNotFoundException.
        if (market.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show("未找到应用市场");
            return;
        }
        activity.startActivity(market);
    }
}
