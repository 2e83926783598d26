/*
 * Shared base for the screen models. It builds a Gson instance, the preference cache, the HTTP
 * helper and the data helper from the activity, and exposes read-only views of the logged-in user.
 * Each user getter fetches the login info from the LoginManager singleton on every call, so it
 * reflects whatever a subclass last saved with setLoginInfo. onDestroy drops the held references,
 * after which any method that uses gson, cacheUtil or the helpers throws a NullPointerException.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CacheManageUtil;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.network.netrequest.DataUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.mvp.IModel;

/**
 * 公共模型，包含公共变量等等
 */
public class BaseModel implements IModel {
    public Activity activity;
    public Gson gson;
    public PrefsHelper cacheUtil;

    protected CommonHttpUtils commonHttpUtils;
    protected DataUtil dataUtil;
    /**
     * Response status values that subclasses compare against parsed bodies; LoginModel checks
     * successCode and timeoutCode.
     */
    protected final int createdCode = 201;
    protected final int successCode = 200;
    protected final int timeoutCode = 408;

    public BaseModel(Activity activity) {
        this.activity = activity;
        gson = new GsonBuilder().create();
        cacheUtil = PrefsHelper.get(this.activity);
        commonHttpUtils = new CommonHttpUtils(activity);//接口
        dataUtil = DataUtil.getInstance(activity);
    }

    public String getGuid2() {
        return LoginManager.getInstance(activity).getLoginInfo().getGuid();
    }

    public int getUserId() {
        return LoginManager.getInstance(activity).getLoginInfo().getUserID();
    }

    public boolean isVip2() {
        return LoginManager.getInstance(activity).getLoginInfo().isVip();
    }

    public int getAppId() {
        return LoginManager.getInstance(activity).getLoginInfo().getAppID();
    }

    public String getAppCName2() {
        return LoginManager.getInstance(activity).getLoginInfo().getAppCName();
    }

    public String getAppEName2() {
        return LoginManager.getInstance(activity).getLoginInfo().getAppEName();
    }

    public String getAppVnName2() {
        return LoginManager.getInstance(activity).getLoginInfo().getAppVnName();
    }

    public int getSubjectType2() {
        return LoginManager.getInstance(activity).getLoginInfo().getSubjectType();
    }

    public UserLoginBean.UserLoginInfo getUserLoginInfo() {
        return LoginManager.getInstance(activity).getLoginInfo();
    }

    /**
     * Reads the login name that LoginModel.login stores under "USER_ID" after a successful login.
     */
    public String getStoredUserId() {
        return cacheUtil.getAsString("USER_ID");
    }

    /**
     * Called by the subject-switching save methods before they rewrite the login info.
     */
    public void clearChangeCache() {
        CacheManageUtil.getInstance(activity).clearChangeFunction();
    }

    @Override
    public void onDestroy() {
        activity = null;
        gson = null;
        cacheUtil = null;
        commonHttpUtils = null;
        dataUtil = null;
    }
}
