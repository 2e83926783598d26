/*
 * Serves the interview pages. request adds the session's guid and appID to the page's parameters,
 * sends the call chosen by the code and answers the page's onDataLoaded under that code. failed is
 * overridden so that a refused reply or a failed call reaches onLoadError instead of onError. Two
 * further helpers ask for a permission and let the user pick a primary-school subject in a dialog
 * that opens InterviewActivity.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.allelia.yuekao.bean.InterviewBean;
import com.allelia.yuekao.bean.InterviewCollectBean;
import com.allelia.yuekao.bean.InterviewPrimaryBean;
import com.allelia.yuekao.bean.InterviewRuleBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.InterviewActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 模拟面试: 1 the rule pages, 2 the primary-school subjects, 3 a set of interview questions,
 * 4 a question collected, 5 / 6 the collected structured / speech-and-defense questions, 7 some
 * removed from the collection. Answers go to the page's onDataLoaded, failures to onLoadError.
 */
public class InterviewPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    public InterviewPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Context context() {
        // The view must be a Fragment, whose context is required, or itself a Context; any other
        // view throws ClassCastException.
        return view instanceof Fragment ? ((Fragment) view).requireContext() : (Context) view;
    }

    public void request(int code, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(context());
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        // An unknown code sends nothing once the parameters are built.
        switch (code) {
            case 1:
                send(1, api.getInterviewRuleInfo(params), as(new TypeToken<List<InterviewRuleBean>>() {
                }.getType()), data -> view.onDataLoaded(1, data));
                break;
            case 2:
                send(2, api.getInterviewPrimarySubject(params), as(new TypeToken<List<InterviewPrimaryBean>>() {
                }.getType()), data -> view.onDataLoaded(2, data));
                break;
            case 3:
                send(3, api.getInterviewInfo(params), as(InterviewBean.class), data -> view.onDataLoaded(3, data));
                break;
            case 4:
            case 7:
                // Collecting (4) and removing (7) share one path: the reply's data is dropped and
                // the page gets null under the same code.
                send(code, code == 4 ? api.setInterviewCollect(params) : api.deleteInterviewCollect(params),
                        data -> null, data -> view.onDataLoaded(code, null));
                break;
            case 5:
            case 6:
                // The collected list is chosen by type: code 5 sends 1 and code 6 sends 3.
                params.put("type", code == 5 ? 1 : 3);
                send(code, api.getInterviewCollectInfo(params), as(new TypeToken<List<InterviewCollectBean>>() {
                }.getType()), data -> view.onDataLoaded(code, data));
                break;
        }
    }

    @Override
    public void failed(int code, Throwable e) {
        // The base send has already shown a toast by the time this runs.
        view.onLoadError(code, e);
    }

    /** Asks for the permission (recording) when it is not granted yet. */
    public void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 comes back in the activity's permission result callback.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    /** The primary-school subjects to choose from; the chosen one's interview opens. */
    public void openInterview(Activity activity, List<InterviewPrimaryBean> subjects) {
        String[] names = new String[subjects.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subjects.get(i).getAppName();
        }
        // The dialog lists each subject's appName, and the one tapped opens InterviewActivity with
        // its sName as the "data" extra. An empty list shows a dialog with no items.
        new AlertDialog.Builder(activity).setTitle("选择面试科目").setItems(names, (dialog, which) ->
                activity.startActivity(new Intent(activity, InterviewActivity.class).putExtra("data", subjects.get(which).getsName())))
                .show();
    }
}
