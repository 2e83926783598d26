/*
 * Holds data for the point-opening screen. It parses a JSON array into AbaseBean items, keeps a
 * string both in memory and in the preference cache, and updates the show type in the login info.
 * It also requests content for the current app's English name and picks out the child flagged
 * "txmj".
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.mvp.contract.PointOpenContract;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PointOpenModel extends BaseModel implements PointOpenContract.Model {
    private ArrayList<AbaseBean> pointList;
    private String cacheValue;

    public PointOpenModel(Activity activity) {
        super(activity);
    }

    public ArrayList<AbaseBean> getPointList() {
        return pointList;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void saveCacheValue(String cacheValue, String cacheKey) {
        this.cacheValue = cacheValue;
        // The value is kept in memory even when null or empty, but only a non-empty value reaches
        // the cache, with expiry argument 259200.
        if (cacheValue == null || cacheValue.length() == 0) {
            return;
        }
        cacheUtil.putWithExpiry(cacheKey, cacheValue, 259200);
    }

    public void parsePointList(String content) {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose.
        Type listType = new TypeToken<ArrayList<AbaseBean>>() {
        }.getType();
        pointList = gson.fromJson(content, listType);
    }

    public void setShowType(String numString) {
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
        loginInfo.setShowType(numString);
        LoginManager.getInstance(activity).setLoginInfo(loginInfo);
    }

    public Observable<fPointOpenBean> loadThreeContent() {
        return commonHttpUtils.getThreeContent(getAppEName2());
    }

    public fPointOpenBean.DataBean.ChildsBean findTxmjChild(List<fPointOpenBean.DataBean.ChildsBean> childs) {
        for (fPointOpenBean.DataBean.ChildsBean child : childs) {
            // Putting the constant first tolerates a null flag. A child with content 0 is skipped,
            // and null is returned when nothing matches.
            if ("txmj".equals(child.getFlag()) && child.getContent() != 0) {
                return child;
            }
        }
        return null;
    }


}
