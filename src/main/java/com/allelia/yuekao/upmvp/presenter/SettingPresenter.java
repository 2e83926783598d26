/*
 * Backs the settings screen: it builds the row values shown there, clears the app cache, opens
 * feedback for a logged-in user and logs out. getOptions builds and caches the value list that
 * getLabel later edits, so getOptions must run first for the cache row to change.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.presenter.BaseHttpPresenter;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.upmvp.contract.SelectionContract;
import com.allelia.yuekao.upmvp.ui.activity.FeedbackActivity;
import com.allelia.yuekao.upmvp.ui.activity.SettingActivity;
import com.allelia.yuekao.upmvp.util.CacheUtil;
import com.allelia.yuekao.upmvp.util.ToolsUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BaseHttpPresenter implements SelectionContract.SelectionModel {

    private static final String TAG = "SettingPresenter=" ;

    /**
     * Set only by getOptions and reset to "0K" by getLabel; null until getOptions runs.
     */
    private String cacheSize = null;
    private String versionName = null;

    private UserLoginBean.UserLoginInfo userInfo;

    private PrefsHelper spUtil;
    private SettingActivity settingActivity;
    private List<String> userInfoList; //展示用户信息

    public SettingPresenter(SettingActivity activity) {
        super(activity);
        settingActivity = activity;
        //获取sp工具类对象
        spUtil = PrefsHelper.getInstance(MyApplication.getAppContext());
        userInfo = LoginManager.getInstance(MyApplication.getAppContext()).getLoginInfo();
    }
    /**
     * Rows by index are 0 user id, 1 cache size, 2 version label, 3 to 5 empty, and 6 nickname
     * when logged in; a missing value is stored as null so the indexes stay fixed. The list is
     * built once and returned as is on later calls.
     */
    @Override
    public List<String> getOptions() {
        if(userInfoList!=null) return userInfoList;
        userInfoList =  new ArrayList<>();
        if(!StringUtils.isEmpty(spUtil.getString("USER_ID"))) userInfoList.add(spUtil.getString("USER_ID")); else   userInfoList.add(null);
        try {
             cacheSize = CacheUtil.getCacheSize(spUtil.getCacheDir());
            userInfoList.add(cacheSize);
        } catch (Exception e) {
            userInfoList.add(null);
            e.printStackTrace();
        }

        versionName = ToolsUtil.getVersionName(settingActivity);
        userInfoList.add(versionName==null ? null :"当前版本V: " + versionName);//版本
        userInfoList.add(null);
        userInfoList.add(null);
        userInfoList.add(null);
        if(userInfo!=null) userInfoList.add(userInfo.getNickName());
        return userInfoList;
    }
    /**
     * Clears all cache and returns the size it freed: "12M" turns row 1 into "0K" and returns
     * "12M". Returns null when no size is known or it is already "0K". cacheSize is set only in
     * getOptions, so the list exists whenever row 1 is written.
     */
    @Override
    public String getLabel() {
        if(StringUtils.isEmpty(cacheSize) || cacheSize.equals("0K")) return null;
        CacheUtil.clearAllCache(MyApplication.getAppContext());
        userInfoList.set(1, "0K");
        String current =   cacheSize;
        cacheSize = "0K";
        return current;
    }

    /**
     * With a guid, opens feedback with guid, app name and version and returns true, else returns
     * false; a missing app name or version is sent as an empty string.
     */
    @Override
    public boolean isChecked() {
        boolean loginSta = false;
        if(!StringUtils.isEmpty(userInfo.getGuid())) {
            Intent intent1 = new Intent(settingActivity, FeedbackActivity.class);
            intent1.putExtra("guid",userInfo.getGuid());
            intent1.putExtra("appEName",userInfo.getAppEName()==null?"":userInfo.getAppEName());
            intent1.putExtra("softwareVer",versionName==null?"":versionName);
            settingActivity.startActivity(intent1);
            loginSta = true;
        }
        return loginSta;
    }

    /**
     * Logs out only when a guid exists: it clears preferences, stores null login info, closes all
     * activities through AppManager and opens the login screen.
     */
    @Override
    public void clearSelection() {
        if(StringUtils.isEmpty(userInfo.getGuid())) return;
        spUtil.clear();
        userInfo = null;
        LoginManager.getInstance(MyApplication.getAppContext()).setLoginInfo(userInfo);
        com.jess.arms.integration.AppManager.getAppManager().killAll();
        settingActivity.startActivity(new Intent(settingActivity, LoginActivity.class));
    }
}
