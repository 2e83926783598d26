package com.allelia.yuekao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.allelia.yuekao.entity.UserLoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Holds the logged-in user's UserLoginInfo and keeps it as JSON in its own SharedPreferences file,
 * so it outlives a restart and PrefsHelper.clear(). getLoginInfo() never returns null: when nobody
 * is logged in it gives an empty info whose guid is null, which is how callers tell the
 * logged-out state.
 */
public class LoginManager {

    private static final String PREFS_NAME = "yuekao_login";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static LoginManager instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private UserLoginBean.UserLoginInfo loginInfo;

    LoginManager(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        loginInfo = readSaved();
    }

    /**
     * One instance per application; any Context of the app gives the same state.
     */
    public static synchronized LoginManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new LoginManager(app);
        }
        return instance;
    }

    private UserLoginBean.UserLoginInfo readSaved() {
        String json = prefs.getString(KEY_LOGIN_INFO, null);
        UserLoginBean.UserLoginInfo saved = null;
        if (json != null) {
            try {
                saved = gson.fromJson(json, UserLoginBean.UserLoginInfo.class);
            } catch (JsonParseException e) {
                // An unreadable copy counts as logged out.
                saved = null;
            }
        }
        return saved != null ? saved : new UserLoginBean.UserLoginInfo();
    }

    /**
     * Makes info the current login and saves it. null logs the user out: the saved copy is
     * deleted and getLoginInfo() gives an empty info from then on.
     */
    public synchronized void setLoginInfo(UserLoginBean.UserLoginInfo info) {
        if (info == null) {
            loginInfo = new UserLoginBean.UserLoginInfo();
            prefs.edit().remove(KEY_LOGIN_INFO).apply();
        } else {
            loginInfo = info;
            saveLoginInfo();
        }
    }

    /**
     * Saves the current info, including changes made on the object getLoginInfo() returned.
     */
    public synchronized void saveLoginInfo() {
        prefs.edit().putString(KEY_LOGIN_INFO, gson.toJson(loginInfo)).apply();
    }

    public synchronized UserLoginBean.UserLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public UserLoginBean.UserLoginInfo getUserInfo() {
        return getLoginInfo();
    }

    /**
     * The chosen subject lives in the same info as the account.
     */
    public UserLoginBean.UserLoginInfo getCurrentSubject() {
        return getLoginInfo();
    }

    /**
     * Before a new subject is chosen: keeps the account part of the current info (user, guid,
     * phone, nickname, service phone, agreements, study days) and drops everything tied to the
     * previous subject (app ids and names, version, VIP flag, end time, orders, class, subject
     * type, function permissions), so nothing of the old subject carries over. The result is
     * saved by the setLoginInfo that follows.
     */
    public synchronized void copyEssentialInfo() {
        UserLoginBean.UserLoginInfo old = loginInfo;
        UserLoginBean.UserLoginInfo essential = new UserLoginBean.UserLoginInfo();
        essential.setUserID(old.getUserID());
        essential.setGuid(old.getGuid());
        essential.setUserPhone(old.getUserPhone());
        essential.setNickName(old.getNickName());
        essential.setServicePhone(old.getServicePhone());
        essential.setAgreementClasses(old.getAgreementClasses());
        essential.setAlreadyAgreement(old.getAlreadyAgreement());
        essential.setStudyDayCount(old.getStudyDayCount());
        loginInfo = essential;
    }

    public String getAppEName() {
        return getLoginInfo().getAppEName();
    }

    public int getAppID() {
        return getLoginInfo().getAppID();
    }

    public int getAppVn() {
        return getLoginInfo().getAppVn();
    }

    public String getAppVnName() {
        return getLoginInfo().getAppVnName();
    }

    public String getEndTime() {
        return getLoginInfo().getEndTime();
    }

    public String getGuid() {
        return getLoginInfo().getGuid();
    }

    public String getServicePhone() {
        return getLoginInfo().getServicePhone();
    }

    public int getSubjectType() {
        return getLoginInfo().getSubjectType();
    }

    public String getAgreementClasses() {
        return getLoginInfo().getAgreementClasses();
    }
}
