/*
 * Lets the user choose an exam to register for. Request 1 loads the registration list into the
 * main list, and filterSubjects shows the entries whose names contain the typed text in a second
 * list. Tapping an entry in either list stores its AppID in the model through setPosition,
 * remembers the entry as selectedExam, and runs request 4 to read the app name. Request 3 then
 * pushes the subject; on success a subject bean built from selectedExam and appName is saved, all
 * activities are closed and UpMainActivity starts. Any failure shows a dialog.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.allelia.yuekao.entity.RegisterExaminationBean;
import com.allelia.yuekao.entity.SubjectBean;
import com.allelia.yuekao.mvp.contract.ExaminationContract;
import com.allelia.yuekao.mvp.model.SubjectModel;
import com.allelia.yuekao.mvp.ui.activity.RegisterExamActivity;
import com.allelia.yuekao.mvp.ui.adapter.RegisterExamAdapter;
import com.allelia.yuekao.mvp.ui.adapter.RegisterExamSearchAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegisterExamPresenter extends BasePresenter implements LifecycleObserver, ExaminationContract.ExaminationPresenterView, InitView {
    /**
     * Prefix for debug log tags.
     */
    private static final String TAG = "RegisterExamPresenter=";
    private RegisterExamActivity activity;

    private SubjectModel registerModel;
    private RecyclerView subjectView;
    private RegisterExamAdapter subjectAdapter;
    /**
     * Current search results; positions in searchAdapter index this list, and it is replaced only
     * when a search finds matches.
     */
    private List<RegisterExaminationBean.DataBean> searchList = new ArrayList<>();
    private RecyclerView searchResultView;
    private RegisterExamSearchAdapter searchAdapter;
    /**
     * Filled by request 2, or built from selectedExam when request 3 succeeds.
     */
    private SubjectBean.DataBean.ArBean selectedSubject;
    /**
     * Entry the user last tapped; request 3 reads its AppID, AppEName and name.
     */
    private RegisterExaminationBean.DataBean selectedExam;
    /**
     * App name taken from request 4's data; it stays null, or keeps an earlier value, when a reply
     * has no data.
     */
    private String appName;

    /**
     * initUtil must create both adapters before findViews attaches them, and setViews then shows
     * the loading dialog and starts request 1.
     */
    public RegisterExamPresenter(RegisterExamActivity activity) {
        super(activity);
        this.activity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        registerModel = new SubjectModel(activity);
        subjectAdapter = new RegisterExamAdapter(activity);
        searchAdapter = new RegisterExamSearchAdapter(activity);
    }

    @Override
    public void findViews() {
        this.subjectView = activity.getRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        subjectView.setLayoutManager(manager);
        subjectView.setAdapter(subjectAdapter);

        this.searchResultView = activity.getSearchRecyclerView();
        LinearLayoutManager managerSearch = new LinearLayoutManager(activity);
        managerSearch.setOrientation(RecyclerView.VERTICAL);
        searchResultView.setLayoutManager(managerSearch);
        searchResultView.setAdapter(searchAdapter);
    }

    @Override
    public void netForView() {

    }

    @Override
    public void setViews() {
        // The loading dialog is dismissed in request 1's handler whether or not the reply parses.
        activity.showLoadingDialog();
        refreshData(1);
    }

    @Override
    public void setListener() {
        subjectAdapter.setItemClickListener((View view,int position) -> onSubjectClick(view, position));
        searchAdapter.setItemClickListener((View view,int position) -> onSearchResultClick(view, position));
    }

    private void onSubjectClick(View view, int position) {
        activity.showLoadingDialog();
        // The same position indexes the model's registration data and the adapter's items, which
        // only match while the adapter holds the list set in request 1.
        registerModel.setPosition(registerModel.getRegistrationData().get(position).getAppID());
        selectedExam = subjectAdapter.items.get(position);
        refreshData(4);
    }

    private void onSearchResultClick(View view, int position) {
        activity.showLoadingDialog();
        // A search tap usually comes from typing, so the keyboard is hidden before loading.
        KeyboardUtils.hideSoftInput(activity);
        registerModel.setPosition(searchList.get(position).getAppID());
        selectedExam = searchList.get(position);
        refreshData(4);
    }

    /**
     * A case-sensitive substring match on each name: indexOf("abc") in "xabcx" gives 1 and
     * matches, and empty keys match every entry because indexOf("") returns 0.
     */
    public void filterSubjects(String keys) {
        List<RegisterExaminationBean.DataBean> list = registerModel.getRegistrationData();
        List<RegisterExaminationBean.DataBean> filterList = new ArrayList<>();
        for (RegisterExaminationBean.DataBean bean : list) {
            if (bean.getName().indexOf(keys) != -1) {
                filterList.add(bean);
            }
        }
        // With matches, the search list replaces the main list and the selected-index view is
        // hidden; with none, both lists are hidden and the selected-index view is shown.
        if (filterList.size() > 0) {
            // The keys go to the adapter with the results; the cast needs filterList to be an
            // ArrayList, which it is.
            searchAdapter.setData((ArrayList<RegisterExaminationBean.DataBean>) filterList, keys);
            searchResultView.setVisibility(View.VISIBLE);
            searchList = null;
            searchList = filterList;
            activity.getSelectedIndex().setVisibility(View.GONE);
            activity.getSearchRecyclerView().setVisibility(View.VISIBLE);
            activity.getRecyclerView().setVisibility(View.GONE);
        } else {
            activity.getSelectedIndex().setVisibility(View.VISIBLE);
            activity.getSearchRecyclerView().setVisibility(View.GONE);
            activity.getRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        switch (requestId) {
            case 1:
                // Request 1 sends the activity's child list; 2 and 4 use the stored AppID, and 3
                // also sends the model's getGuid2.
                return httpUtils.getRegisterExaminationInfo(activity.getChildList());
            case 2:
                return httpUtils.getSubjectInfo(this.registerModel.getPosition(),
                        this.registerModel.getGuid2(), 1);
            case 3:
                return httpUtils.pushNewSubject(this.registerModel.getPosition(),
                        97, this.registerModel.getGuid2());
            case 4:
                return httpUtils.getAppInfo(this.registerModel.getPosition());
        }
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // Every reply is logged with its request id before it is handled.
        LogUtil.logDebug(TAG + "callbackTwo", requestId + "===" + response);
        switch (requestId) {
            case 1:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        registerModel.loadRegistration(rawData);
                        // The cast requires getRegistrationData to return an ArrayList at runtime,
                        // or it throws ClassCastException.
                        subjectAdapter.setData((ArrayList<RegisterExaminationBean.DataBean>) registerModel.getRegistrationData());
                        activity.dismissLoadingDialog();

                    } else {
                        activity.dismissLoadingDialog();
                    }
                }
                break;

            case 2:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        // A null top subject means nothing is available, so the user sees a toast
                        // and the chain stops here.
                        selectedSubject = registerModel.loadTopSubject(rawData);
                        if (selectedSubject != null) {
                            registerModel.setClassId(selectedSubject.getVn());
                            registerModel.setSubjectName(selectedSubject.getCName());
                            refreshData(3);
                        } else {
                            activity.showToast("该科目已经下架");
                            activity.dismissLoadingDialog();
                        }
                    }
                }
                break;

            case 3:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        // The saved bean comes from selectedExam and appName, not from the reply
                        // to request 3, so request 4 must have set appName first.
                        selectedSubject = new SubjectBean.DataBean.ArBean();
                        selectedSubject.setAppID(selectedExam.getAppID());
                        selectedSubject.setAppEName(selectedExam.getAppEName());
                        selectedSubject.setAppName(appName);
                        selectedSubject.setCName(selectedExam.getName());
                        // The subject is stored with the activity's child list, the same one
                        // request 1 sent.
                        registerModel.saveSubject(selectedSubject, activity.getChildList());
                        Intent intent = new Intent(activity, UpMainActivity.class);
                        // All tracked activities are closed before UpMainActivity starts, so the
                        // new screen opens on a cleared stack.
                        com.jess.arms.integration.AppManager.getAppManager().killAll();
                        activity.startActivity(intent);
                    } else {
                        activity.dismissLoadingDialog();
                    }
                }
                break;

            case 4:
                if (response != null) {
                    // The reply is read as a generic map with the model's Gson; its data entry is
                    // treated as a string map, and the name comes from its AppName key.
                    Map<String, Object> json = registerModel.gson.fromJson((String) response, Map.class);
                    Map<String, String> map = json == null ? null : (Map<String, String>) json.get("data");
                    if (map != null) {
                        appName = map.get("AppName");
                    }
                }
                // Request 3 runs even when this reply is null or has no data, in which case
                // appName keeps its earlier value.
                refreshData(3);
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int statusCode, Object response) {
        // Every failure is logged, and the user sees a dialog with a retry button.
        LogUtil.logDebug(TAG + "callbackThree", requestId + "===" + statusCode + "===" + response);
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setMessage("网络好像不太给力啊~~~").setConfirm("重新刷新", v -> onRefreshClick(v)).show();
    }

    private static void onRefreshClick(View v) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The base class is torn down and the model released before references are dropped;
        // searchList is emptied in place, not set to null.
        super.onDestroy();
        if (registerModel != null) registerModel.onDestroy();
        registerModel = null;
        subjectAdapter = null;
        subjectView = null;
        activity = null;
        searchAdapter = null;
        searchResultView = null;
        selectedSubject = null;
        searchList.clear();
    }
}
