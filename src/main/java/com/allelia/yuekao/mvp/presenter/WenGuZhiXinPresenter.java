/*
 * Presenter that lists the model's menu items in a two-column grid and opens the answer list for
 * the tapped item. The constructor creates the model and an empty adapter, findViews attaches the
 * adapter to the activity's RecyclerView and fills it, and setListener routes clicks to
 * openAnswerList. onDestroy drops every reference.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.model.PersonalCenterModel;
import com.allelia.yuekao.mvp.ui.activity.WenGuZhiXinActivity;
import com.allelia.yuekao.mvp.ui.adapter.SimulationExamAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.activity.WgzxAnswerListActivity;
import com.allelia.yuekao.mvp.contract.PersonalCenterContract.WenGuZhiXinView;

public class WenGuZhiXinPresenter extends BasePresenter implements LifecycleObserver, WenGuZhiXinView, InitView {
    private WenGuZhiXinActivity reviewActivity;
    private PersonalCenterModel model;

    private RecyclerView recyclerView;
    private SimulationExamAdapter adapter;

    public WenGuZhiXinPresenter(WenGuZhiXinActivity activity) {
        super(activity);
        reviewActivity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void netForView() {

    }

    @Override
    public void initUtil() {
        model = new PersonalCenterModel(reviewActivity);
        // Starts with null data; the items are supplied in findViews once the RecyclerView is
        // attached.
        adapter = new SimulationExamAdapter(null);
    }

    @Override
    public void findViews() {
        recyclerView = reviewActivity.getRecyclerView();

        // A span count of 2 lays the items out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(reviewActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setNewData(model.getMenuItems());
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(this::openAnswerList);
    }

    /**
     * The click position indexes a fresh getMenuItems list, so a click maps to the right item only
     * while that list matches the one given to the adapter in findViews; the item's name is sent
     * as the FROM extra.
     */
    private void openAnswerList(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(reviewActivity, WgzxAnswerListActivity.class);
        intent.putExtra("FROM", ((AbaseBean) model.getMenuItems().get(position)).getName());
        reviewActivity.startActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets a repeated onDestroy skip the model, which is nulled below.
        if (null != model) {
            model.onDestroy();
        }
        model = null;

        adapter = null;
        recyclerView = null;
        reviewActivity = null;
    }
}
