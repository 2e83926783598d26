package com.allelia.yuekao.base.mvp.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.bean.ExamGuideBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.presenter.BaseRxPresenter;
import com.allelia.yuekao.mvp.ui.fragment.UpdateExamGuideFragment;
import com.allelia.yuekao.util.LoginManager;

import java.util.Map;
import java.util.Objects;

/**
 * 考试指南 (V3): 1 the guide's entries (their hitView 1 while updated and not read yet), 2 the entry
 * the update page tapped read, 3 the page of the entry lastMenuID (HTML, "" when it has none). The
 * replies go to the page's onDataLoaded, failures to onLoadError.
 */
public class ExamGuidePresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    public ExamGuidePresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Context context() {
        return view instanceof Fragment ? ((Fragment) view).requireContext() : (Context) view;
    }

    public void loadData(int type, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(context());
        params.put("guid", login.getGuid());
        params.put("appEName", login.getAppEName());
        // a value the login does not hold (no subject chosen) is not sent
        params.values().removeIf(Objects::isNull);
        switch (type) {
            case 1:
                params.put("appID", login.getAppID());
                params.put("vip", 1);
                // data is the guide as a JSON string
                send(1, api.getExamGuideInfo(params), data -> data == null || data.isJsonNull() ? null
                                : gson.fromJson(data.isJsonPrimitive() ? data.getAsString() : data.toString(), ExamGuideBean.class),
                        guide -> view.onDataLoaded(1, guide == null ? null : guide.getChilds()));
                break;
            case 2:
                params.put("appID", login.getAppID());
                params.put("userInfoID", String.valueOf(((UpdateExamGuideFragment) view).getSelectedSid()));
                send(2, api.setExamGuideRead(params), data -> null, data -> view.onDataLoaded(2, null));
                break;
            case 3:
                send(3, api.getExamGuideDetailsInfo(params), data -> data == null || data.isJsonNull() ? "" : data.getAsString(),
                        html -> view.onDataLoaded(3, html));
                break;
        }
    }

    @Override
    public void failed(int code, Throwable e) {
        view.onLoadError(code, e);
    }
}
