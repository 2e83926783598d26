/*
 * Drives the job-type screen, which has a grid of top-level types and a searchable list of all
 * types. Requests are numbered, run through doInBackground and handled in onSuccess. Request 1
 * loads the top types, and on success it starts request 2, which parses the full type list used by
 * filterTypes. Picking a search result starts request 4 to set that type as the default subject.
 * On success, request 5 fetches its app name, saves the selection and restarts into the main
 * screen. Shared state sits in model (child position, parsed lists), typeList (current matches)
 * and selectedType (the picked row).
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
import com.allelia.yuekao.mvp.contract.CategoryContract;
import com.allelia.yuekao.mvp.model.ExamTypeModel;
import com.allelia.yuekao.mvp.ui.activity.ExamCategoryActivity;
import com.allelia.yuekao.mvp.ui.activity.RegisterExamActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.adapter.AllTypeSearchAdapter;
import com.allelia.yuekao.mvp.ui.adapter.TypeJobAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypeJobPresenter extends BasePresenter implements LifecycleObserver, CategoryContract.CategoryPresenterView, InitView {
    private static final String LOG_TAG = "TypeJobPresenter=";
     private ExamTypeModel model;
    /**
     * Passed both to the request for top types and to parseTypeJob when that response is parsed.
     */
    public static final String TYPE_JOB_ONE = "typejobone";
    /**
     * Tag used in the same way for the all-types request and its parse.
     */
    public static final String TYPE_JOB_ALL = "typejoboneall";
    private TypeJobActivity activity;
    private AllTypeSearchAdapter listAdapter;
    private TypeJobAdapter topAdapter;
    private RecyclerView gridRecycler;
    private RecyclerView listRecycler;
    /**
     * Holds the current search matches in the same order as listAdapter's rows, so a clicked
     * position indexes straight into it. It is empty until filterTypes finds a match.
     */
    private List<AllTypeBean.DataBean> typeList = new ArrayList<>();
    /**
     * Set in onSubjectClicked and read again when request 5 builds the saved selection.
     */
    private AllTypeBean.DataBean selectedType;
    /**
     * 选择科目
     */
    private SubjectBean.DataBean.ArBean selectedApp;

    public TypeJobPresenter(TypeJobActivity activity) {
        super(activity);
        this.activity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        // Cases 3 to 5 read the child position from the model, which onSubjectClicked sets from
        // the chosen type's AppID. For this reason requests 4 and 5 only make sense after a search
        // result has been picked.
        switch (requestType) {
            case 1:
                return MistakeApi.getTypeJobInfo(TYPE_JOB_ONE);
            case 2:
                return MistakeApi.getTypeJobAll(TYPE_JOB_ALL);
            case 3:
                return MistakeApi.getSubjectInfo(model.getChildPosition(), model.getGuid2(), 1);
            case 4:
                return MistakeApi.pushNewSubject(model.getChildPosition(), 97, model.getGuid2());
            case 5:
                return MistakeApi.getAppInfo(model.getChildPosition());
            default:
                return super.doInBackground(requestType);
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        LogUtil.logDebug(LOG_TAG, requestType + ":===:" + result);
        switch (requestType) {
            case 1:
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        model.parseTypeJob(json, TYPE_JOB_ONE);
                        // The grid is filled from the parsed top types. Request 2 is started only
                        // after this succeeds, so the all-types data always loads second.
                        topAdapter.setData((ArrayList) model.getDataList());
                        request(2);
                    }
                }
                break;
            case 2:// 获取所有工作类型
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        // Only stored in the model. Nothing is shown until filterTypes reads it.
                        model.parseAllType(json, TYPE_JOB_ALL);
                    }
                }
                break;
            case 3:
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        selectedApp = model.pickTopSubject(json);
                        model.setPosition(selectedApp.getVn());
                        model.setSelectedSubjectName(selectedApp.getCName());
                    }
                }
                break;
            case 4://  设置全局默认科目
                if (result != null) {
                    String json = (String) result;
                    if (ResponseParser.parseSuccess(json)) {
                        request(5);
                    } else {
                        // A non-success reply hides the dialog opened in onSubjectClicked. On
                        // success the dialog stays up through request 5 until the activities are
                        // restarted.
                        activity.dismissLoadingDialog();
                    }
                }
                break;
            case 5: // 询问默认科目应用类型
                if (result != null) {
                    // The reply is read as a generic map, and the app name is taken from the
                    // object under the "data" key.
                    Map<String, Map<String, String>> map = model.gson.fromJson((String) result, Map.class);
                    String appName = map.get("data").get("AppName");
                    // The saved selection combines the picked type's AppID, AppEName and name with
                    // the app name just fetched.
                    selectedApp = new SubjectBean.DataBean.ArBean();
                    selectedApp.setAppID(selectedType.getAppID());
                    selectedApp.setAppEName(selectedType.getAppEName());
                    selectedApp.setAppName(appName);
                    selectedApp.setCName(selectedType.getName());
                    model.saveSelectedSubject(selectedApp);
                    Intent intent = new Intent(activity, UpMainActivity.class);
                    // All open activities are closed before UpMainActivity starts, so the main
                    // screen comes up fresh with the newly saved subject.
                    com.jess.arms.integration.AppManager.getAppManager().killAll();
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int code, Object o) {
        // Every failing request code gets the same handling: the loading dialog is hidden and one
        // retry dialog is shown.
        activity.dismissLoadingDialog();
        CommonDialog builder = new CommonDialog(activity);
        builder.setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", v -> {
                    onRetryClick(v);
                })
                .show();
    }

    private static void onRetryClick(View v) {
    }

    /**
     * Matches by plain substring, case-sensitive, against the full type list that request 2 parsed
     * into the model. For example, "ab" matches "abc" and "cab" but not "Ab". An empty condition
     * matches every type, because indexOf("") returns 0.
     */
    public void filterTypes(String condition) {
        List<AllTypeBean.DataBean> allDataBean = model.getAllTypeBean().getData();
        List<AllTypeBean.DataBean> dataBeans = new ArrayList<>();
        for (AllTypeBean.DataBean typeBean : allDataBean) {
            if (typeBean.getName().indexOf(condition) != -1) {
                dataBeans.add(typeBean);
            }
        }
        // With matches, the search list is shown and the grid and child list are hidden, and
        // typeList becomes the new matches. With none, only the child list is shown and typeList
        // keeps its previous contents.
        if (dataBeans.size() > 0) {
            listAdapter.setData((ArrayList) dataBeans, condition);
            listRecycler.setVisibility(View.VISIBLE);
            typeList = null;
            typeList = dataBeans;
            activity.getChildList().setVisibility(View.GONE);
            activity.getSelectedIndex().setVisibility(View.VISIBLE);
            activity.getRecyclerView().setVisibility(View.GONE);
        } else {
            activity.getChildList().setVisibility(View.VISIBLE);
            activity.getSelectedIndex().setVisibility(View.GONE);
            activity.getRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initUtil() {
        model = new ExamTypeModel(activity);
        topAdapter = new TypeJobAdapter(activity);
        listAdapter = new AllTypeSearchAdapter(activity);
    }

    @Override
    public void netForView() {

    }

    @Override
    public void findViews() {
        gridRecycler = activity.getRecyclerView();
        // A span count of 1 lays the top types out in a single column.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        gridRecycler.setLayoutManager(manager);
        gridRecycler.setAdapter(topAdapter);
        // This is the same view filterTypes shows and hides through getSelectedIndex.
        listRecycler = activity.getSelectedIndex();
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        listRecycler.setLayoutManager(manager1);
        listRecycler.setAdapter(listAdapter);
    }

    @Override
    public void setViews() {
        // Starts the request chain. The constructor runs this after findViews, so both adapters
        // are attached before any data arrives.
        request(1);
    }

    @Override
    public void setListener() {
        topAdapter.setItemClickListener((OnItemClickListener) (v, pos) -> {
            onTypeClicked(v, pos);
        });

        listAdapter.setItemClickListener((OnItemClickListener) (v, pos) -> {
            onSubjectClicked(v, pos);
        });
    }

    /**
     * A type without children opens registration with its class id. A type with children opens the
     * category screen, passing the children list and the clicked position.
     */
    private void onTypeClicked(View v, int pos) {
        if (model.getChildsAt(pos) == null) {
            Intent intent = new Intent(activity, RegisterExamActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.intent_tag_id), model.getKsbClassIdAt(pos));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ExamCategoryActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.intent_tag_tag), (Serializable) model.getChildsAt(pos));
            intent.putExtra(activity.getResources().getString(R.string.intent_tag_id), pos);
            activity.startActivity(intent);
        }
    }

    /**
     * The dialog is shown first and is only hidden by request 4's failure branch or by onFailure.
     * The picked type's AppID becomes the model's child position for the requests that follow.
     */
    private void onSubjectClicked(View v, int pos) {
        activity.showLoadingDialog();
        KeyboardUtils.hideSoftInput(activity);
        selectedType = typeList.get(pos);
        model.setChildPosition(selectedType.getAppID());
        request(4);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
            model = null;
        }
        selectedApp = null;
        // If filterTypes replaced typeList, this empties that list of matches.
        typeList.clear();
        listAdapter = null;
        topAdapter = null;
        listRecycler = null;
        gridRecycler = null;
        activity = null;
    }


}
