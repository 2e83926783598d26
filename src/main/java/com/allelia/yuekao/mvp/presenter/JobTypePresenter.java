package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.bean.JobTypeAllBean;
import com.allelia.yuekao.bean.JobTypeBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.JobTypeActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择科目: 1 the exam-class tree, 2 every subject (kept for the search), 3 the chosen subject
 * made the account's current one, 4 the chosen subject's names; each answer goes to the page's
 * handleMessage under its code. search filters the subjects by name.
 */
public class JobTypePresenter extends BaseRxPresenter<JobTypeActivity> {

    /** Every subject, from request 2; null until it has come. */
    private List<JobTypeAllBean> allTypes;
    private JobTypeAllBean chosen;

    public JobTypePresenter(JobTypeActivity view) {
        super(view);
    }

    public void request(int requestType, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(view);
        switch (requestType) {
            case 1:
                send(1, api.getServiceState(params), as(new TypeToken<List<JobTypeBean>>() {
                }.getType()), data -> view.handleMessage(1, data));
                break;
            case 2:
                loadAll(() -> view.handleMessage(2, allTypes));
                break;
            case 3:
                params.put("appID", chosen.getAppID());
                params.put("appVn", 97);
                params.put("guid", login.getGuid());
                send(3, api.pushNewSubject(params), data -> null, data -> view.handleMessage(3, null));
                break;
            case 4:
                params.put("appID", chosen.getAppID());
                send(4, api.getAppInfo(params), data -> data.getAsJsonObject(), app -> {
                    UserLoginBean.UserLoginInfo info = login.getLoginInfo();
                    info.setAppName(app.get("AppName").getAsString());
                    info.setAppCName(app.get("CName").getAsString());
                    login.saveLoginInfo();
                    view.handleMessage(4, null);
                });
                break;
        }
    }

    private void loadAll(Runnable then) {
        if (allTypes != null) {
            then.run();
            return;
        }
        send(2, api.getJobTypeAll(new HashMap<>()), as(new TypeToken<List<JobTypeAllBean>>() {
        }.getType()), data -> {
            allTypes = data == null ? new ArrayList<>() : (List<JobTypeAllBean>) data;
            then.run();
        });
    }

    /** The subjects whose name holds the text, with the text, as the page's search answer (2). */
    public void search(String text) {
        loadAll(() -> {
            List<JobTypeAllBean> found = new ArrayList<>();
            for (JobTypeAllBean bean : allTypes) {
                if (bean.getName() != null && bean.getName().contains(text)) {
                    found.add(bean);
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("SEARCH_DATA", found);
            result.put("SEARCH_NAME", text);
            view.handleMessage(2, result);
        });
    }

    /** The subject a registration-list entry stands for. */
    public JobTypeAllBean getLeafJobType(JobTypeBean bean) {
        JobTypeAllBean leaf = new JobTypeAllBean();
        leaf.KsbClassID = bean.getKsbClassID();
        leaf.AppID = bean.getAppID();
        leaf.AppEName = bean.getAppEName();
        leaf.Name = bean.getAppName() != null ? bean.getAppName() : bean.getCName();
        return leaf;
    }

    /** Makes the subject the current one on this device, keeping the account part of the login. */
    public void saveJobType(JobTypeAllBean bean) {
        chosen = bean;
        LoginManager login = LoginManager.getInstance(view);
        login.copyEssentialInfo();
        UserLoginBean.UserLoginInfo info = login.getLoginInfo();
        info.setAppID(bean.getAppID());
        info.setAppEName(bean.getAppEName());
        info.setAppName(bean.getName());
        info.setKsbClassID(bean.getKsbClassID());
        login.setLoginInfo(info);
    }
}
