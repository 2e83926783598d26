/*
 * Shows a third-level sprint-package list that needs no network. setViews hands the activity's
 * getChildList() result straight to ExamGuideAdapter3, and tapping a row shows a toast naming the
 * element at that position in the same list. The constructor runs initUtil before findViews and
 * setListener, so the adapter exists when it is attached and given its listener. The
 * SprintPackageBaseModel is created only so onDestroy can release it; nothing else here reads it.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.SprintPackageBaseModel;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageThreeActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideAdapter3;
import com.allelia.yuekao.network.async.InitView;

import java.util.ArrayList;

/**
 * 冲刺包三级页面P
 */
public class SprintPackageThreePresenter extends BaseHttpPresenter2 implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private SprintPackageThreeActivity packageActivity;
    private RecyclerView recyclerView;
    private ExamGuideAdapter3 adapter;
    private SprintPackageBaseModel model;

    public SprintPackageThreePresenter(SprintPackageThreeActivity sprintPackageThreeActivity) {
        super(sprintPackageThreeActivity);
        this.packageActivity = sprintPackageThreeActivity;

        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        model = new SprintPackageBaseModel(packageActivity);
        adapter = new ExamGuideAdapter3(packageActivity);

    }

    @Override
    public void findViews() {
        recyclerView = packageActivity.getRecyclerView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(packageActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViews() {
        // The cast requires getChildList() to return an ArrayList or null. Any other List type
        // throws ClassCastException.
        adapter.setData((ArrayList) packageActivity.getChildList());
    }

    private void showJumpMessage(View view, int position) {
        // Reads getChildList() again instead of the adapter, so the position matches only while
        // that call returns the list given to the adapter in setViews.
        packageActivity.showToast("跳转到   " + packageActivity.getChildList().get(position));
    }

    /**
     * 因子菜单列表点击监听器
     */
    @Override
    public void setListener() {
        adapter.setItemClickListener(this::showJumpMessage);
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
