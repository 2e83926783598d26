/*
 * Loads the second-level sprint-package list through two chained requests and opens the
 * third-level page for a tapped chapter. setViews starts request 1 only when the page title is
 * exactly 阅后即焚（名师预测高分密卷）; any other title leaves the list empty. Request 1 sends the cached value
 * stored under the subject key and returns a string whose tail becomes ticket. onSuccess then
 * starts request 2, which sends that ticket with the user id. The parsed chapter list goes to the
 * adapter, and openDetail indexes the same list again.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.ChapterMenuModel;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageThreeActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideListAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 冲刺包二级页面P
 */
public class SprintPackageTwoPresenter extends BaseHttpPresenter2 implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private SprintPackageTwoActivity packageActivity;
    private RecyclerView recyclerView;
    private ExamGuideListAdapter adapter;
    private ChapterMenuModel model;

    /**
     * Set from request 1's response and read by request 2, so request 2 must not run before it is
     * set.
     */
    private String ticket;
    /**
     * The cache key of the subjects bought (the V1 home keeps them there); request 1 reads them.
     */
    private String subject = "allsubject";


    public SprintPackageTwoPresenter(SprintPackageTwoActivity sprintPackageTwoActivity) {
        super(sprintPackageTwoActivity);
        this.packageActivity = sprintPackageTwoActivity;

        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case 1:
                return YhjfApi.getYhjfVN(model.cacheUtil.getASCacheValue(subject), model.getAppEName2());
            case 2:
                return MistakeApi.getYhjfInfo(model.getUserId(), model.getAppEName2(), ticket);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                String answer = (String) result;
                // The answer needs at least two characters, and its first character is dropped: an
                // answer of x123 gives ticket 123 and chains request 2. A null or shorter answer
                // ends the chain with no message.
                if (answer != null && answer.length() > 1) {
                    ticket = answer.substring(1);
                    refreshData(2);
                }
                break;
            case 2:
                // The loading dialog is dismissed only after a parsed success.
                if (result != null && ResponseParser.parseSuccess((String) result)) {
                    timber.log.Timber.e("2    " + result);
                    model.loadChapterMenu((String) result);
                    // The cast requires getChilds() to return an ArrayList.
                    adapter.setData((ArrayList) model.getChilds());
                    packageActivity.dismissLoadingDialog();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A failure of either request code shows the same network-error dialog.
        new CommonDialog(packageActivity).setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", v -> {
                }).show();
    }

    @Override
    public void initUtil() {
        model = new ChapterMenuModel(packageActivity);

        adapter = new ExamGuideListAdapter(packageActivity);
    }

    @Override
    public void findViews() {
        recyclerView = packageActivity.getRecyclerView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(packageActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    // 页面标题判断
    @Override
    public void setViews() {
        String title = packageActivity.getTitleContent();
        switch (title) {
            case "阅后即焚（名师预测高分密卷）":
                refreshData(1);
                break;
            default:
                break;
        }
    }

    /**
     * 因子菜单列表点击监听器
     */
    @Override
    public void setListener() {
        adapter.setItemClickListener(this::openDetail);
    }

    private void openDetail(View view, int position) {
        Intent intent = new Intent(packageActivity, SprintPackageThreeActivity.class);
        // The chapter at the tapped position travels as a Serializable extra, so its type must
        // implement Serializable or the cast throws.
        intent.putExtra(packageActivity.getResources().getString(R.string.intent_tag_data), (Serializable) model.getChilds().get(position));
        packageActivity.startActivity(intent);
    }

    /**
     * 页面销毁，释放资源
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();

        if (model != null) {
            model.onDestroy();
        }
        model = null;

        adapter = null;

        recyclerView = null;

        packageActivity = null;
    }

    @Override
    public void netForView() {

    }
}
