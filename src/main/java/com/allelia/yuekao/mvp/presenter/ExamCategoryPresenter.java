/*
 * Runs the exam-category screen. It fills a one-column grid from the list its activity was opened
 * with, and filters all known types into a second list as the user types. It then turns a choice
 * into network requests that end by saving the chosen subject and restarting at UpMainActivity.
 * Request codes are chained through doInBackground and onSuccess: a search pick runs 4 then 5, a
 * grid pick of class 79 or 80 runs 1, and a success on code 3 leads into 4. selectedType is shared
 * state: either click handler sets it, and codes 1 and 5 read it when their responses arrive.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.entity.AllTypeBean;
import com.allelia.yuekao.entity.SubjectBean;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.contract.JobTypeContract;
import com.allelia.yuekao.mvp.model.TypeJobModel;
import com.allelia.yuekao.mvp.ui.activity.ExamCategoryActivity;
import com.allelia.yuekao.mvp.ui.activity.RegisterExamActivity;
import com.allelia.yuekao.mvp.ui.adapter.AllTypeSearchAdapter;
import com.allelia.yuekao.mvp.ui.adapter.ExamCategoryAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamCategoryPresenter extends BaseHttpPresenter2 implements LifecycleObserver, JobTypeContract.JobTypeHandler, InitView {
    private static final String TAG = "ExamCategoryPresenter=";
    private ExamCategoryActivity categoryActivity;
    private RecyclerView categoryRecycler;
    private ExamCategoryAdapter categoryAdapter;
    private RecyclerView searchRecycler;
    private AllTypeSearchAdapter searchAdapter;
    private TypeJobModel model;
    /* data */
    private boolean fromCache;
    /**
     * Subject built for saving; onSuccess replaces it under codes 3, 5 and 1 before it is handed
     * to the model.
     */
    private SubjectBean.DataBean.ArBean subject;
    /**
     * Type picked by the last search click or matched from the grid; codes 1 and 5 read its AppID,
     * AppEName and name, so it must be set before those requests are started.
     */
    private AllTypeBean.DataBean selectedType;

    /**
     * The order of these calls matters: findViews attaches the adapters created in initUtil, and
     * setViews and setListener then use the model and those adapters.
     */
    public ExamCategoryPresenter(ExamCategoryActivity activity) {
        super(activity);
        this.categoryActivity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    /**
     * Current search hits; positions reported by the search adapter index into this list, so
     * filterTypes replaces it together with the adapter's data.
     */
    private List<AllTypeBean.DataBean> displayedTypes = new ArrayList<>();//搜索结果列表

    @Override
    public Object doInBackground(int requestCode) throws Exception {//后台网络请求返回结果
        // Each request code selects one call, and its String result comes back to onSuccess under
        // the same code. Code 1 sends the selected type's AppID with a fixed second argument of
        // 97, while code 4 reads the subject and class indexes from the model.
        switch (requestCode) {
            case 3:
                return httpUtils.getSubjectInfo(model.getSubjectIndex(), model.getGuid2(), 1);
            case 4:
                return httpUtils.pushNewSubject(model.getSubjectIndex(), model.getClassIndex(), model.getGuid2());
            case 5:
                return httpUtils.getAppInfo(model.getSubjectIndex());
            case 1:
                return httpUtils.pushNewSubject(selectedType.getAppID(), 97, model.getGuid2());
        }
        // Codes not handled here fall through to the base presenter.
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {//请求网络数据成功之后回调
        LogUtil.logDebug(TAG, requestCode + ":===:" + String.valueOf(result));
        switch (requestCode) {
            // Code 3: on a success response, the subject entry is taken from the JSON, and its
            // class index and name are stored in the model. That subject is then pushed with code
            // 4.
            case 3:
                if (result != null) {
                    String s_result = (String) result;
                    if (ResponseParser.parseSuccess(s_result)) {
                        subject = model.selectSubjectAr(s_result);
                        model.setClassIndex(subject.getVn());
                        model.setSelectedName(subject.getCName());
                        refreshData(4);
                    }
                }
                break;
            // Code 4: once the server accepts the subject, code 5 fetches its app info.
            case 4:
                if (result != null) {
                    String s_result = (String) result;
                    if (ResponseParser.parseSuccess(s_result)) {
                        refreshData(5);
                    }
                }
                break;
            // Code 5 ends a search pick. Gson yields nested maps, and data.AppName becomes the app
            // name, while the id, English name and class name come from selectedType. After
            // saving, killAll closes the open activities so that UpMainActivity starts as the only
            // screen.
            case 5:
                if (result != null) {
                    String s_result = (String) result;
                    Map<String, Map<String, String>> map = model.gson.fromJson(s_result, Map.class);
                    String name = map.get("data").get("AppName");
                    subject = new SubjectBean.DataBean.ArBean();
                    subject.setAppID(selectedType.getAppID());
                    subject.setAppEName(selectedType.getAppEName());
                    subject.setAppName(name);
                    subject.setCName(selectedType.getName());
                    model.saveAppInfo(subject);
                    Intent intent = new Intent(categoryActivity, UpMainActivity.class);
                    com.jess.arms.integration.AppManager.getAppManager().killAll();
                    categoryActivity.startActivity(intent);
                }
                break;
            // Code 1 ends a grid pick of class 79 or 80. The response is not inspected, and the
            // type's name fills both the app name and the class name before the subject is saved
            // with the type's KsbClassID.
            case 1:
            	subject = new SubjectBean.DataBean.ArBean();
                subject.setAppID(selectedType.getAppID());
                subject.setAppEName(selectedType.getAppEName());
                subject.setAppName(selectedType.getName());
                subject.setCName(selectedType.getName());
                model.saveAppInfoWithClass(subject, selectedType.getKsbClassID());
                Intent intent = new Intent(categoryActivity, UpMainActivity.class);
                com.jess.arms.integration.AppManager.getAppManager().killAll();
                categoryActivity.startActivity(intent);
                break;
        }


    }

    @Override
    public void onFailure(int requestCode, int reason, Object result) {
        // Every failed request, whatever its code, shows the same network-error dialog with a
        // retry button.
        new CommonDialog(categoryActivity)
                .setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", ExamCategoryPresenter::onRetry)
                .show();    }

    @Override
    public void initUtil() {
        model = new TypeJobModel(categoryActivity);
        // The category adapter is created with the selected index the activity was opened with.
        categoryAdapter = new ExamCategoryAdapter(categoryActivity, categoryActivity.getSelectedIndex());
        searchAdapter = new AllTypeSearchAdapter(categoryActivity);
    }

    @Override
    public void findViews() {
        categoryRecycler = categoryActivity.getRecyclerView();
        // A grid with a span count of 1, so category items stack like a list.
        GridLayoutManager manager = new GridLayoutManager(categoryActivity, 1);
        categoryRecycler.setLayoutManager(manager);
        categoryRecycler.setAdapter(categoryAdapter);
        searchRecycler = categoryActivity.getSearchRecyclerView();
        LinearLayoutManager searchManager = new LinearLayoutManager(categoryActivity);
        searchManager.setOrientation(RecyclerView.VERTICAL);
        searchRecycler.setLayoutManager(searchManager);
        searchRecycler.setAdapter(searchAdapter);
    }

    @Override
    public void setViews() {
        // The activity supplies either a child list or a grand-child list, and a null child list
        // selects grand-child mode. fromCache records which mode is in use, and onGridItemClick
        // branches on it.
        if (categoryActivity.getChildList() == null) {
            model.setGrandChildJobs(categoryActivity.getGrandChildList());
            categoryAdapter.setSubItems(categoryActivity.getGrandChildList());
            fromCache = false;
        } else {
            model.setChildJobs(categoryActivity.getChildList());
            categoryAdapter.setItems((ArrayList<TypeJobBean.DataBean.ChildsBean>) model.getChildJobs());
            fromCache = true;
        }
    }

    @Override
    public void setListener() {
        this.categoryAdapter.setClickListener((OnItemClickListener) (v, position) -> onGridItemClick(v, position));
        searchAdapter.setItemClickListener((OnItemClickListener) (v, position) -> onSearchItemClick(v, position));
    }

    private void onGridItemClick(View view, int position) {//考试类型的点击响应
        if (fromCache) {
            TypeJobBean.DataBean.ChildsBean bean = categoryActivity.getChildList().get(position);
            // Leaf entry: classes 79 and 80 are matched to a type from the full type list and
            // saved directly through request 1. Any other leaf opens RegisterExamActivity with
            // what model.getChildCount returns for the position.
            if (bean.getChilds() == null) {//没有子分类
                if (bean.getKsbClassID() == 79
                        || bean.getKsbClassID() == 80) {
                    List<AllTypeBean.DataBean> allTypes = model.getAllType().getData();
                    // The loop stops at the first type whose KsbClassID equals the clicked
                    // entry's.
                    for (AllTypeBean.DataBean type : allTypes) {
                        if (type.getKsbClassID() == bean.getKsbClassID()) {
                            selectedType = type;
                            break;
                        }
                    }
                    refreshData(1);
                } else {
                    Intent intent = new Intent(categoryActivity, RegisterExamActivity.class);
                    intent.putExtra(categoryActivity.getResources().getString(R.string.intent_tag_id),
                            model.getChildCount(position));
                    categoryActivity.startActivity(intent);
                }
            } else {
                // An entry with children opens another ExamCategoryActivity holding them, with the
                // same selected index and the type "my", so the tree is walked one level per
                // screen.
                List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> tempChilds = bean.getChilds();//该考试类型的子考试
                Intent intent = new Intent(categoryActivity, ExamCategoryActivity.class);
                intent.putExtra(categoryActivity.getResources().getString(R.string.intent_tag_tag),
                        (Serializable) tempChilds);
                intent.putExtra(categoryActivity.getResources().getString(R.string.intent_tag_id),
                        categoryActivity.getSelectedIndex());
                intent.putExtra(categoryActivity.getResources().getString(R.string.intent_tag_type),
                        "my");
                categoryActivity.startActivity(intent);
            }
        } else {
            // In grand-child mode every click opens registration, keyed by
            // model.getGrandChildCount for the position.
            Intent intent = new Intent(categoryActivity, RegisterExamActivity.class);
            intent.putExtra(categoryActivity.getResources().getString(R.string.intent_tag_id),
                    model.getGrandChildCount(position));
            categoryActivity.startActivity(intent);
        }
    }

    /**
     * A search pick shows the loading dialog and hides the keyboard. It then starts the 4-then-5
     * chain for the chosen type's AppID.
     */
    private void onSearchItemClick(View view, int position) {
        categoryActivity.showLoadingDialog();
        KeyboardUtils.hideSoftInput(categoryActivity);
        selectedType = displayedTypes.get(position);
        model.setSubjectIndex(selectedType.getAppID());
        refreshData(4);
    }

    /**
     * A type matches when its name contains keyword as a case-sensitive substring, and matches
     * keep the order of the full type list. For example, keyword "ab" keeps "xaby" but not "AB".
     * An empty keyword matches every type, because indexOf("") is 0.
     */
    public void filterTypes(String keyword) {
        List<AllTypeBean.DataBean> tempTypes;
        List<AllTypeBean.DataBean> allTypes = model.getAllType().getData();
        tempTypes = new ArrayList<>();
        for (AllTypeBean.DataBean type : allTypes) {
            if (type.getName().indexOf(keyword) != -1) {
                tempTypes.add(type);
            }
        }
        // With hits, the search list replaces the grid and the no-result view is hidden.
        // displayedTypes is swapped at the same time so that click positions line up with the rows
        // shown.
        if (tempTypes.size() > 0) {
            searchAdapter.setData((ArrayList<AllTypeBean.DataBean>) tempTypes, keyword);
            searchRecycler.setVisibility(View.VISIBLE);
            displayedTypes = null;
            displayedTypes = tempTypes;
            categoryActivity.getToastView().setVisibility(View.GONE);
            categoryActivity.getSearchRecyclerView().setVisibility(View.VISIBLE);
            categoryActivity.getRecyclerView().setVisibility(View.GONE);
        } else {//无结果
            categoryActivity.getToastView().setVisibility(View.VISIBLE);
            categoryActivity.getSearchRecyclerView().setVisibility(View.GONE);
            categoryActivity.getRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void netForView() {

    }

    private static void onRetry(View view) {

    }

    /**
     * Runs on the activity's ON_DESTROY. It releases the model and drops the view and activity
     * references, so any callback arriving later finds these fields null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        subject=null;
        displayedTypes.clear();
        searchAdapter =null;
        categoryAdapter=null;
        searchRecycler=null;
        categoryRecycler=null;
        this.categoryActivity = null;
    }
}
