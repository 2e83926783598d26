/*
 * Loads the user's opened subjects from the cache under a fixed key, decodes them once and reuses
 * that list. saveCurrentSubject switches the current subject by copying a chosen entry's fields
 * into the login info. submitUserClasses sends the current login's app id, version and guid to the
 * server. As a lifecycle observer, onDestroy also runs on the owner's ON_DESTROY event, emptying
 * the list and dropping the activity.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;

import io.reactivex.Observable;

import java.util.List;

public class OpenSubjectTwoModel extends BaseModel implements LifecycleObserver {
    private String cacheKey = "allsubjectfinal";
    private List<VipInfoBean.DataBean.VipAppBean> vipAppList;
    /**
     * A second reference to the constructor's activity, used for every LoginManager lookup here
     * and set to null in onDestroy. submitUserClasses and saveCurrentSubject must therefore run
     * before destruction.
     */
    private Activity activity2;

    public OpenSubjectTwoModel(Activity activity) {
        super(activity);
        activity2 = activity;
    }

    public Observable<AstatusBean> submitUserClasses(){
        return commonHttpUtils.pushUserClass(LoginManager.getInstance(activity2).getAppID(),  LoginManager.getInstance(activity2).getAppVn(), LoginManager.getInstance(activity2).getGuid());
    }
    public List<VipInfoBean.DataBean.VipAppBean> getVipAppList(){
        // The decoded list is reused after the first read. A null or empty cache value returns
        // null without storing anything, so the next call reads the cache again.
        if(vipAppList != null){
            return vipAppList;
        }
        String value = cacheUtil.getASCacheValue(cacheKey);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        vipAppList = gson.fromJson(value, VipInfoBean.class).getData().getVipApp();
        return vipAppList;
    }
    public void saveCurrentSubject(VipInfoBean.DataBean.VipAppBean data){
        clearChangeCache();
        LoginManager.getInstance(activity2).copyEssentialInfo();
        UserLoginBean.UserLoginInfo login = LoginManager.getInstance(activity2).getLoginInfo();

        login.setAppID(data.getAppID());
        login.setAppEName(data.getAppEName());
        login.setAppName(data.getAppName());
        login.setAppCName(data.getCName());
        login.setAppVn(data.getAppVn());
        login.setAppVn(data.getAppVn());
        login.setOrderID(data.getOrderID());
        login.setVnOrder(data.getVnOrder());
        login.setAppVnName(data.getAppVnName());
        // VIP follows the end time: an expired subject is stored as non-VIP, any other as VIP.
        if(DateUtils.isOverdue(data.getEndTime()))
            login.setVip(false);
        else
            login.setVip(true);
        login.setEndTime(data.getEndTime());

        LoginManager.getInstance(activity2).setLoginInfo(login);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear empties the same list object that getVipAppList handed to callers.
        if(this.vipAppList != null)
            this.vipAppList.clear();
        this.activity2 = null;
    }
}
