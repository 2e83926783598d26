/*
 * Presenter for the second chapter screen. It shows the list the activity provides in the
 * activity's child-list view, and opens the level-four exercise screen for a tapped item. Request
 * 1 checks the user's item bank and request 2 fetches occupation info. A successful request 1 sets
 * userStatus from whether the reply contains the current AppEName2 key, then chains into request
 * 2. On ON_DESTROY the model is released and the view, adapter and activity references are
 * dropped.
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
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.UserBankModel;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.UltimateQuestionTwoAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.ResponseParser;

import java.io.Serializable;
import java.util.Map;

public class UltimateQuestionTwoPresenter extends BasePresenter implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private UserBankModel userBankModel;
    private UltimateQuestionTwoActivity activity;
    private UltimateQuestionTwoAdapter adapter;
    private int userStatus;
    private RecyclerView recyclerView;

    public UltimateQuestionTwoPresenter(UltimateQuestionTwoActivity activity) {
        super(activity);
        this.activity = activity;
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        userBankModel = new UserBankModel(activity);
        // Here activity.getRecyclerView() returns the data list itself, since onItemClicked
        // indexes it with get, and that list feeds the adapter.
        adapter = new UltimateQuestionTwoAdapter(activity.getRecyclerView());
    }

    @Override
    public void netForView() {

    }

    @Override
    public void findViews() {
        // The RecyclerView actually displayed is the one returned by getChildList.
        recyclerView = activity.getChildList();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((adapter1, view, position) ->
                onItemClicked(adapter1, view, position));
    }

    /**
     * The item passed on is taken by position from the same list the adapter was built from, so it
     * matches the tapped row. STATUS is set to "MSDT" and CtpId to 0.
     */
    private void onItemClicked(BaseQuickAdapter adapter1, View view, int position) {
        Intent intent = new Intent(activity, Chaper_Exercise_level_Four.class);
        intent.putExtra("STATUS", "MSDT");
        intent.putExtra("childfour", (Serializable) activity.getRecyclerView().get(position));
        intent.putExtra("CtpId", 0);
        activity.startActivity(intent);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        if (requestType == 1) {
            return MistakeApi.testUserItembank();
        } else if (requestType == 2) {
            return MistakeApi.getOccupationInfo();
        } else {
            return super.doInBackground(requestType);
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        // Null replies and replies that fail parseSuccess are ignored for every request code.
        if (result != null) {
            String json = (String) result;
            if (ResponseParser.parseSuccess(json)) {
                if (requestType == 1) {
                    Map map = userBankModel.gson.fromJson(json, Map.class);
                    // userStatus is 0 only when the map parsed and lacks the AppEName2 key. A map
                    // containing the key, or a null map, gives 1.
                    if (map != null && !map.containsKey(userBankModel.getAppEName2())) {
                        userStatus = 0;
                    } else {
                        userStatus = 1;
                    }
                    request(2);
                }
            }
        }
    }

    @Override
    public void onFailure(int requestType, int code, Object o) {
        // The same retry dialog is shown whichever request failed, and the loading state is not
        // touched here.
        CommonDialog builder = new CommonDialog(activity);
        builder.setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", v -> {
                    onRetryClick(v);
                })
                .show();
    }

    private static void onRetryClick(View v) {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        if (userBankModel != null) {
            userBankModel.onDestroy();
        }
        userBankModel = null;
        recyclerView = null;
        adapter = null;
        activity = null;
    }
}
