/*
 * Drives the personal page through four numbered background requests: set the user's head picture,
 * fetch personal info, load the red-dot flags, and clear chosen red-dot flags. UserDataModel
 * parses each result, which is then pushed to the fragment or the main activity. Request
 * parameters are stored in fields (headIndex, hitTypes) just before requestData runs, so the
 * latest value is the one sent. Clearing red dots chains into a reload: a successful code 4 calls
 * loadRedDot, and its code 3 result shows or hides the activity badge and rebuilds the fragment's
 * menu.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.presenter.BaseHttpPresenter;
import com.allelia.yuekao.upmvp.contract.ActivityContract;
import com.allelia.yuekao.upmvp.model.UserDataModel;
import com.allelia.yuekao.upmvp.model.bean.PersonalInfoBean;
import com.allelia.yuekao.upmvp.model.bean.Red_dotBean;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.fragment.UpMyFragment;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpMyPresenter extends BaseHttpPresenter implements ActivityContract.ActivityView {
    private static final String TAG = "UpMyPresenter";
    private final String appKey = "YOUR_QQ_GROUP_KEY";
    private final UserDataModel model;
    private UpMainActivity mainActivity;
    private UpMyFragment fragment;
    private UserLoginBean.UserLoginInfo userLoginInfo;
    private int headIndex;
    private List<Integer> hitTypes;


    public UpMyPresenter(UpMainActivity activity, UpMyFragment fragment) {
        super(activity);
        this.mainActivity = activity;
        this.fragment = fragment;
        // Taken once here; isLogin and every request use this reference, and the class never asks
        // LoginManager again.
        this.userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();
        this.model = new UserDataModel(activity);

    }

    public boolean isLogin() {
        // The user counts as logged in only when the stored guid is neither null nor empty.
        return !StringUtils.isEmpty(userLoginInfo.getGuid());
    }

    public UserLoginBean.UserLoginInfo getUserLoginInfo() {
        return userLoginInfo;
    }

    @Override
    public void showMessage(int position) {
        // headIndex is read when request 1 is built and again in its onSuccess, so a second call
        // before the first finishes makes both use the newer index.
        this.headIndex = position;
        requestData(1);
    }

    @Override
    public void finishPage() {
        requestData(2);
    }

    @Override
    public void onBack() {
        try {
            //跳转到QQ
            Intent intent = new Intent();
            // The URI is a fixed prefix with appKey appended; if startActivity throws, for example
            // when no app handles the URI, the catch shows a toast instead.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + appKey));
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort("未安装正确的QQ版本");
            e.printStackTrace();
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        if (requestCode == 1) {
            // Codes 1 and 2 skip the network and return null when appID is 0.
            if (userLoginInfo.getAppID() == 0) {
                return null;
            }
            return httpUtils.setHead(userLoginInfo.getAppID(), userLoginInfo.getGuid(), userLoginInfo.getUserID(), headIndex);
        } else if (requestCode == 2) {
            if (userLoginInfo.getAppID() == 0) {
                return null;
            }
            return httpUtils.getPersonalInfo(userLoginInfo.getGuid());
        } else if (requestCode == 3) {
            Map<String, Object> params = new HashMap<>();
            params.put("appID", userLoginInfo.getAppID());
            params.put("guid", userLoginInfo.getGuid());
            // channelID is sent as the string 1, while appID keeps its numeric type from the login
            // info.
            params.put("channelID", "1");
            return httpUtils.getRed_dotBean(params);
        } else if (requestCode == 4) {
            LogUtil.logError(TAG, hitTypes + "");
            // hitTypes must have been set by updateRedDot, or size() throws here; the list is
            // copied into an Integer array, so [1, 3] becomes {1, 3}, sent under the key HitType.
            Integer[] vararg = new Integer[hitTypes.size()];
            vararg = hitTypes.toArray(vararg);
            Map<String, Object> params = new HashMap<>();
            params.put("appID", userLoginInfo.getAppID());
            params.put("guid", userLoginInfo.getGuid());
            params.put("HitType", vararg);
            LogUtil.logError(TAG, GsonUtils.toJson(params));
            return httpUtils.setRed_Dot(params);
        }
        return super.doInBackground(requestCode);
    }


    @Override
    public void onSuccess(int requestCode, Object t) throws Exception {
        if (requestCode == 1) {
            model.parseResponse((String) t);
            fragment.onPermission(model.getStatusMessage(), headIndex);
        } else if (requestCode == 2) {
            model.parsePersonalInfo((String) t);
            PersonalInfoBean.DataBean.Information userData = model.getPersonalInfo().getData().getPersonalInfo();
            fragment.onTabSelected(userData.getUserHeadID());
        } else if (requestCode == 3) {
            String json = (String) t;
            LogUtil.logError(TAG, json);
            model.parseRedDots(json);
            List<Red_dotBean.DataBean> list = model.getRedDots();
            // A null or empty list leaves the badge and menu untouched; otherwise only the first
            // entry is read.
            if (list != null && !list.isEmpty()) {
                Red_dotBean.DataBean dataBean = list.get(0);
                ArrayList<String> mTitle = new ArrayList<>();
                // Any of the four flags at 1 shows the badge, and the single menu title is 我的消息
                // when the feedback or system-message flag is set, else 更新日志. Example: only
                // testLogHit = 1 gives the badge and [更新日志]; all four at 0 give an empty menu and
                // hide the badge.
                if (dataBean.getTestFeedBackHit() == 1 || dataBean.getSysMessageHit() == 1 || dataBean.getTestLogHit() == 1 || dataBean.getExamGuide() == 1) {
                    mainActivity.showBadge();
                    if (dataBean.getTestFeedBackHit() == 1 || dataBean.getSysMessageHit() == 1) {
                        mTitle.add("我的消息");
                    } else {
                        mTitle.add("更新日志");
                    }
                    fragment.updateMenu(mTitle);
                } else {
                    fragment.updateMenu(mTitle);
                    mainActivity.hideBadge();
                }

            }
        } else if (requestCode == 4) {
            // The reply must be JSON holding a string msg, or get or the cast throws; after
            // logging it, the flags are reloaded so the badge and menu reflect the change.
            JSONObject obj = new JSONObject((String) t);
            LogUtil.logError(TAG, "修改红点" + (String) obj.get("msg"));
            loadRedDot();
        }
        // Every code, including ones not handled above, still reaches the base class handler.
        super.onSuccess(requestCode, t);
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object t) {
        super.onFailure(requestCode, errorCode, t);
    }

    public void loadRedDot() {
        requestData(3);
    }

    public void updateRedDot(List<Integer> hitTypes) {
        this.hitTypes = hitTypes;
        requestData(4);
    }
}
