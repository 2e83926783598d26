/*
 * Backs the subject-selection screen: it fills a list with the model's subjects and reacts to row
 * clicks and renew-button clicks. Either click stores the chosen subject in the model and starts a
 * background request, tagged 1 for a row click and 2 for a renew click. doInBackground and
 * onSuccess branch on that tag and share the model's selected subject. On a successful reply the
 * subject is saved, every activity is killed through the app manager and a new one is started. A
 * throttled click stream on a second list opens the question-type screen, and onDestroy releases
 * everything when the lifecycle ends.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.AllSubjectPageContract;
import com.allelia.yuekao.mvp.model.AllSubjectModel;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.OpenSubjectActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.adapter.MainAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ResponseParser;
import com.jakewharton.rxbinding3.view.RxView;

import com.allelia.yuekao.util.AppLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class OpenSubjectPresenter extends BaseHttpPresenter2 implements LifecycleObserver, AllSubjectPageContract.TaskCallback, InitView {

    private final String TAG = "OpenSubjectPresenter";

    private RecyclerView recyclerView;

    private MainAdapter adapter;
    private CompositeDisposable disposables;
    private OpenSubjectActivity activity;
    private AllSubjectModel model;
    private int appId;

    /**
     * Order matters: initUtil creates the model, adapter and disposable container that findViews,
     * setViews and setListener all read, so calling them earlier would hit null fields.
     */
    public OpenSubjectPresenter(OpenSubjectActivity activity) {
        super(activity);
        this.activity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Both codes send the same push request with the model's app id, version and second guid.
        // The code only decides how onSuccess handles the reply; any other code falls through to
        // the base class.
        switch (requestCode) {
            case 1:
                return MistakeApi.pushNewSubject(model.getAppId(), model.getAppVn(), model.getGuid2());
            case 2:
                return MistakeApi.pushNewSubject(model.getAppId(), model.getAppVn(), model.getGuid2());
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1://选择科目
                // A null reply, or one that ResponseParser does not accept, is dropped here
                // without any feedback.
                if ((data == null) || (!ResponseParser.parseSuccess((String) data))) {
                    return;
                }
                netForView();
                break;
            case 2://续费
                if ((data == null) || (!ResponseParser.parseSuccess((String) data))) {
                    return;
                }
                // The selected subject is persisted before all activities are killed. The new
                // intent carries this presenter's tag and the app id that onItemChildClick
                // recorded.
                model.saveVipApp(model.getSelectedVipApp());
                Intent intent = new Intent();
                intent.putExtra(activity.getResources().getString(R.string.intent_tag_tag), TAG);
                intent.putExtra(activity.getResources().getString(R.string.intent_tag_id), appId);
                com.jess.arms.integration.AppManager.getAppManager().killAll();
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int responseCode, Object errorMsg) {
        // Every failure, whatever the request code or response code, shows this same dialog.
        new CommonDialog(activity).setMessage("网络好像不太给力啊~~~").setConfirm("重新刷新", v -> onRetryClick(v)).show();
    }

    @Override
    public void initUtil() {
        model = new AllSubjectModel(activity);
        // The adapter starts with no data, and setViews fills it afterwards.
        adapter = new MainAdapter(null);
        disposables = new CompositeDisposable();
    }

    @Override
    public void findViews() {
        recyclerView = activity.getChildList();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void netForView() {
        // This is the same save-then-restart path as the renew branch, but here the intent
        // explicitly targets MainActivity.
        model.saveVipApp(model.getSelectedVipApp());
        Intent intent = new Intent(activity, MainActivity.class);
        com.jess.arms.integration.AppManager.getAppManager().killAll();
        activity.startActivity(intent);
    }

    @Override
    public void setViews() {
        // Only a null list shows the hint text; an empty list is still handed to the adapter.
        if (model.getVipAppList() == null) {
            activity.showHite();//显示提示语
        } else {
            adapter.setNewData(model.getVipAppList());
            // The current login's subject name becomes the highlight tag, so the adapter can mark
            // the subject that is already active.
            adapter.setHighlightTag(LoginManager.getInstance(activity).getAppVnName());
            activity.getSelectedIndex();
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        //点击后进入题型页面,1秒内只响应一次
        Disposable disposable1 = RxView.clicks(activity.getRecyclerView()).throttleFirst(1, TimeUnit.SECONDS).share().subscribe(value -> openTypeJob(value), error -> logError(error));
        // Clicks on getRecyclerView(), a different view from the one set up in findViews, pass
        // through at most once per second, and errors go to logError. Keeping the subscription in
        // disposables lets onDestroy clear it.
        disposables.add(disposable1);
    }

    //选择科目
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        activity.showLoadingDialog();
        // The position indexes the model's list directly, so this relies on the adapter showing
        // that same list in the same order, as setViews arranges.
        model.setSelectedVipApp(model.getVipAppList().get(position));
        requestData(1);//开启选择的科目
    }

    //点击续费按钮
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        //续费之类
        if (view.getId() == R.id.mainitem_btn_renew) {
            activity.showLoadingDialog();
            model.setSelectedVipApp(model.getVipAppList().get(position));
            requestData(2);
            // This records the renewed subject's app id so the renew branch of onSuccess can put
            // it in the restart intent.
            appId = model.getVipAppList().get(position).getAppID();
        }
    }

    //进入题型页面
    private void openTypeJob(Unit value) throws Exception {
        activity.navigateTo(TypeJobActivity.class, false);
    }

    private static void logError(Throwable e) throws Exception {
        // Only the throwable's message is logged, not its stack trace.
        AppLog.e(e.getMessage());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        // After this, every field except appId is null, so no click or request callback may use
        // the model, adapter or activity once ON_DESTROY has fired.
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        // clear disposes the throttled click subscription but leaves the container itself
        // reusable.
        disposables.clear();
        adapter = null;
        recyclerView = null;
        activity = null;
    }

    private static void onRetryClick(View v) {

    }
}
