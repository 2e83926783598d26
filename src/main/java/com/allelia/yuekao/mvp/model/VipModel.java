/*
 * Manages the VIP subjects of the logged-in user. It caches the raw VIP info JSON in memory and in
 * preferences, parses the list of VIP apps, builds the screen title, and classifies the current
 * subject into a numeric type stored in the login info. Switching subject goes through saveVipApp,
 * which rewrites the app fields of the login info. loadAgreements sends one agreement request per
 * VIP app and pairs each reply with its app, and updateSubject sends a subject change to the
 * server through CommonHttpUtils.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.entity.VipInfoBean.DataBean.VipAppBean;
import com.allelia.yuekao.mvp.contract.VipContract;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VipModel extends BaseModel implements VipContract.Model {

    private VipInfoBean vipInfo;
    private List<VipAppBean> vipAppList;
    private String cachedVipJson = "";

    public VipModel(Activity activity) {
        super(activity);
    }

    public void saveVipInfo(String vipInfoJson, String appName) {
        Log.e("tag", String.valueOf(vipInfoJson));
        // Empty input returns early, leaving the in-memory copy, vipInfo and the cache entry
        // untouched. Otherwise the JSON is stored under the key passed as appName.
        if (vipInfoJson == null || vipInfoJson.length() == 0) {
            return;
        }
        cachedVipJson = vipInfoJson;
        vipInfo = gson.fromJson(vipInfoJson, VipInfoBean.class);
        cacheUtil.put(appName, vipInfoJson);
    }

    public String getVipInfoJson(String name) {
        // The in-memory copy from saveVipInfo wins. The cache is read only while that copy is
        // empty, so the name argument has no effect after a save.
        if (TextUtils.isEmpty(cachedVipJson)) {
            return cacheUtil.getAsString(name);
        } else {
            return cachedVipJson;
        }
    }

    public List<VipAppBean> parseVipApps(String vipInfoJson) {
        if (vipInfoJson == null || vipInfoJson.length() == 0) {
            return null;
        }
        vipAppList = gson.fromJson(vipInfoJson, VipInfoBean.class).getData().getVipApp();
        return vipAppList;
    }

    public int getVipStatus() {
        // Needs an earlier non-empty saveVipInfo call, because vipInfo is null before that.
        return vipInfo.getStatus();
    }

    public List<VipAppBean> getVipAppList() {
        return vipAppList;
    }

    public String buildTitle() {
        //类型
        String vipName = getAppVnName2();
        System.currentTimeMillis();
        // A missing version name and an expired end time both give the trial label. For example, a
        // Chinese name "Nursing［A］" with version "Gold" yields "Nursing-Gold", or "Nursing-试用版"
        // once expired.
        if (vipName == null || vipName.isEmpty()) {
            vipName = "试用版";
        } else {
            if (DateUtils.isExpired(LoginManager.getInstance(activity).getEndTime())) {
                vipName = "试用版";
            }
        }
        //标题
        String title = trimAfterBracket(getAppCName2()) + "-" + vipName;
        return title;
    }

    public String trimAfterBracket(String userName) {
        // Cuts at the first full-width left bracket, dropping it and everything after it; a name
        // without one is returned unchanged.
        if (userName.indexOf("［") != -1) {
            userName = userName.substring(0, userName.indexOf("［"));
        }
        return userName;
    }

    public int resolveSubjectType(String subjectAppName) {
        int subjectType = 0;
        UserLoginBean.UserLoginInfo loginInfo = getUserLoginInfo();
        String appName = loginInfo.getAppEName();
        UserLoginBean.UserLoginInfo loginStore = LoginManager.getInstance(activity).getLoginInfo();
        // The checks run in order: the English app name in the course-code list gives 1 and in the
        // exam-code list gives 2; otherwise the given name containing 正高 gives 3 and 副高 gives 4.
        // The fallback 5 is returned but not written, so in that case the login info is saved
        // unchanged.
        if (CourseTypeList.getInstance().getZcCourseCodes().indexOf(appName) != -1) {
            subjectType = 1;
            loginStore.setSubjectType(1);
        } else if (CourseTypeList.getInstance().getZcExamCodes().indexOf(appName) != -1) {
            subjectType = 2;
            loginStore.setSubjectType(2);
        } else if (subjectAppName.indexOf("正高") != -1) {
            subjectType = 3;
            loginStore.setSubjectType(3);
        } else if (subjectAppName.indexOf("副高") != -1) {
            subjectType = 4;
            loginStore.setSubjectType(4);
        } else {
            subjectType = 5;
        }
        LoginManager.getInstance(activity).setLoginInfo(loginStore);
        return subjectType;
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
        loginStore.setOrderID(vipAppBean.getOrderID());
        loginStore.setVnOrder(vipAppBean.getVnOrder());
        loginStore.setAppVnName(vipAppBean.getAppVnName());
        // Expiry is checked against the end time held before this call. The selected app's end
        // time is written just after.
        if (DateUtils.isExpired(loginStore.getEndTime())) {
            loginStore.setVip(false);
        } else {
            loginStore.setVip(true);
        }
        loginStore.setEndTime(vipAppBean.getEndTime());
        LoginManager.getInstance(activity).setLoginInfo(loginStore);
    }

    public void updateSubjectType(String subjectAppName) {
        String appName = getUserLoginInfo().getAppEName();
        UserLoginBean.UserLoginInfo loginStore = LoginManager.getInstance(activity).getLoginInfo();
        // Stores 6 when subjectAppName contains the current English app name, and 5 otherwise.
        if (subjectAppName.indexOf(appName) == -1) {
            loginStore.setSubjectType(5);
        } else {
            loginStore.setSubjectType(6);
        }
        LoginManager.getInstance(activity).setLoginInfo(loginStore);
    }

    public void saveToCache(String jsonCache, String key) {
        if (jsonCache == null || jsonCache.length() == 0) {
            return;
        }
        cacheUtil.put(key, jsonCache);
    }

    public List<VipAppBean> getVipAppsFromPrefs() {
        String jsonVipApp = LoginManager.getInstance(activity).getAgreementClasses();
        // Returns null for an empty string, a null parse result or an empty list, so callers never
        // receive an empty list.
        if (!StringUtils.isEmpty(jsonVipApp)) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<ArrayList<VipAppBean>>() {
            }.getType();
            List<VipAppBean> vipLists = gson.fromJson(jsonVipApp, type);
            if (vipLists != null && !vipLists.isEmpty()) {
                return vipLists;
            }
        }
        return null;
    }

    public Observable<UserAgreementBean> loadAgreements(List<VipAppBean> vipApps) {
        VipModel vipModel = this;
        // flatMap merges the per-app streams, so results can arrive in a different order from
        // vipApps.
        return Observable.fromIterable(vipApps).flatMap(vipAppBean -> vipModel.loadAgreement(vipAppBean));
    }

    private ObservableSource loadAgreement(VipAppBean vipAppBean) throws Exception {
        Observable<VipAppBean> vipApp = Observable.just(vipAppBean);
        // Every request uses the app id from the current login info; only the version varies per
        // VIP app.
        Observable<AstatusBean> agreement = commonHttpUtils.getUserAgreement(getGuid2(), getAppId(), vipAppBean.getAppVn().intValue());
        // zip pairs the single bean with the first agreement reply and builds one
        // UserAgreementBean from them.
        return Observable.zip(vipApp, agreement, (vipAppBean1, astatusBean) -> {
            UserAgreementBean userAgreementBean = new UserAgreementBean();
            userAgreementBean.setAstatusBean(astatusBean);
            userAgreementBean.setVipAppBean(vipAppBean);
            return userAgreementBean;
        });
    }

    public Observable<AstatusBean> updateSubject(int appID, int appVnID, String SubjectType) {
        return commonHttpUtils.updateUserSubject(appID, appVnID, SubjectType);
    }

}
