/*
 * Adds the login's guid and appID to the given parameters, then picks one of two calls by type and
 * reports back to the fragment. Any other type sends nothing.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.bean.UpdateQuestionBean;
import com.allelia.yuekao.mvp.ui.fragment.UpdateQuestionFragment;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 试题更新: 1 the subject's batches of updated questions (the page's onDataLoaded), 2 the batch the
 * page tapped read. Failures go to the page's onLoadError.
 */
public class UpdateQuestionPresenter extends BaseRxPresenter<UpdateQuestionFragment> {

    public UpdateQuestionPresenter(UpdateQuestionFragment view) {
        super(view);
    }

    public void loadData(int type, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        // requireContext throws if the fragment is detached when this runs.
        LoginManager login = LoginManager.getInstance(view.requireContext());
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        if (type == 1) {
            send(1, api.getVersionList(params), as(new TypeToken<List<UpdateQuestionBean>>() {
            }.getType()), data -> view.onDataLoaded(1, data));
        } else if (type == 2) {
            // The batch id is read from the page at call time, so the page must have its selection
            // set first.
            params.put("versionID", view.getSelectedVersionId());
            // The answer is dropped; onDataLoaded(2, null) only signals that the read was
            // recorded.
            send(2, api.updateQuestionRead(params), data -> null, data -> view.onDataLoaded(2, null));
        }
    }

    @Override
    public void failed(int code, Throwable e) {
        // Both calls fail here with their own code, so the page can tell a failed list from a
        // failed mark-read.
        view.onLoadError(code, e);
    }
}
