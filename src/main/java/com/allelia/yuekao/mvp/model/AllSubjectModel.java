/*
 * Holds the subjects a VIP user can switch between and the one picked on screen. The list is
 * parsed once from the cached VIP info JSON and then kept in memory. When an app is selected, its
 * id, version and Chinese name override the values BaseModel reads from the stored login info.
 * Committing a choice goes through saveVipApp, which clears the change cache, copies the essential
 * login fields, and then writes the app's details back into the login info.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.entity.VipInfoBean.DataBean.VipAppBean;
import com.allelia.yuekao.mvp.contract.AllSubjectContract;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;

import java.util.List;

public class AllSubjectModel extends BaseModel implements AllSubjectContract.Model {
    private final String className = getClass().getName();
    private String cacheKey = "allsubjectfinal";
    private List<VipAppBean> cachedVipApps;
    private VipAppBean selectedVipApp;
    private String subjectName = "";

    public AllSubjectModel(Activity activity) {
        super(activity);
    }

    /**
     * After the first successful load this returns the in-memory list, so this instance does not
     * see later changes to the cached JSON. When nothing is cached under the key it returns null,
     * and the cache is read again on the next call.
     */
    public List<VipAppBean> getVipAppList() {
        if (cachedVipApps != null) {
            return cachedVipApps;
        }
        String vipAppsJson = cacheUtil.getAsString(cacheKey);
        if (StringUtils.isEmpty(vipAppsJson)) {
            return null;
        }
        cachedVipApps = gson.fromJson(vipAppsJson, VipInfoBean.class).getData().getVipApp();
        return cachedVipApps;
    }

    public VipAppBean getSelectedVipApp() {
        return selectedVipApp;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSelectedVipApp(VipAppBean vipAppBean) {
        selectedVipApp = vipAppBean;
    }

    @Override
    public int getAppId() {
        if (selectedVipApp != null) {
            return selectedVipApp.getAppID();
        } else {
            return super.getAppId();
        }
    }

    /**
     * With no app selected this returns the fixed value -999; unlike getAppId, it does not fall
     * back to the login info.
     */
    public int getAppVn() {
        if (selectedVipApp != null) {
            return selectedVipApp.getAppVn();
        } else {
            return -999;
        }
    }

    @Override
    public String getAppCName2() {
        if (selectedVipApp != null) {
            return selectedVipApp.getCName();
        } else {
            return super.getAppCName2();
        }
    }

    public void saveVipApp(VipAppBean vipAppBean) {
        clearChangeCache();
        LoginManager.getInstance(activity).copyEssentialInfo();
        UserLoginBean.UserLoginInfo loginStore = LoginManager.getInstance(activity).getLoginInfo();
        loginStore.setAppID(vipAppBean.getAppID());
        loginStore.setAppEName(vipAppBean.getAppEName());
        loginStore.setAppName(vipAppBean.getAppName());
        loginStore.setAppCName(vipAppBean.getCName());
        loginStore.setAppVn(vipAppBean.getAppVn());
        loginStore.setAppVn(vipAppBean.getAppVn());
        loginStore.setOrderID(vipAppBean.getOrderID());
        loginStore.setVnOrder(vipAppBean.getVnOrder());
        loginStore.setAppVnName(vipAppBean.getAppVnName());
        // Expiry is checked against the end time held before this call. The selected app's end
        // time is written only afterwards.
        if (DateUtils.isExpired(loginStore.getEndTime())) {
            loginStore.setVip(false);
        } else {
            loginStore.setVip(true);
        }
        loginStore.setEndTime(vipAppBean.getEndTime());
        LoginManager.getInstance(activity).setLoginInfo(loginStore);
    }
}
