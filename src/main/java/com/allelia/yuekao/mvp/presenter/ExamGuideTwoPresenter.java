/*
 * Shows one level of the exam guide tree. The item handed to ExamGuideTwoActivity supplies its
 * children to the list. Tapping a child either opens a new screen one level deeper or opens that
 * child in WebViewActivity.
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
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.contract.ExamGuideTwoContract;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideTwoActivity;
import com.allelia.yuekao.mvp.ui.activity.WebViewActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideAdapter2;
import com.allelia.yuekao.network.async.InitView;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamGuideTwoPresenter extends BaseHttpPresenter2 implements LifecycleObserver, ExamGuideTwoContract.ExamGuideTwoView, InitView {
    /**
     * Passed as the tag extra to WebViewActivity along with a leaf item.
     */
    private final String tag = "ExamGuideTwoPresenter";
    private ExamGuideTwoActivity guideActivity;
    private RecyclerView childRecycler;
    private ExamGuideAdapter2 childAdapter;
    public ExamGuideTwoPresenter(ExamGuideTwoActivity activity) {
        super(activity);
        this.guideActivity = activity;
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
        childAdapter = new ExamGuideAdapter2(guideActivity);
    }

    @Override
    public void findViews() {
        childRecycler = guideActivity.getRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(guideActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        childRecycler.setLayoutManager(manager);
        childRecycler.setAdapter(childAdapter);
    }

    @Override
    public void setViews() {
        // The item's children fill the list directly, and the cast needs getChilds to return an
        // ArrayList or a ClassCastException follows. No request is made here, so the loading
        // dialog is dismissed right away.
        childAdapter.setItems((ArrayList<ExamGuideBean.ChildBean.ChildsBeanX>) guideActivity.getGuideItem().getChilds());
        guideActivity.dismissLoadingDialog();
    }

    @Override
    public void setListener() {
        childAdapter.setItemClickListener((OnItemClickListener) (v, position) -> {
            onChildItemClick(v, position);
        });
    }

    /**
     * A child whose own child list is null or empty is a leaf and opens WebViewActivity with this
     * presenter's tag and the child. Any other child opens a new ExamGuideTwoActivity for itself,
     * so each level of the tree gets its own screen.
     */
    private void onChildItemClick(View view, int position) {
        if (guideActivity.getGuideItem().getChilds().get(position).getChilds() == null
                || guideActivity.getGuideItem().getChilds().get(position).getChilds().size() <= 0) {
            Intent intent = new Intent(guideActivity, WebViewActivity.class);
            intent.putExtra(guideActivity.getResources().getString(R.string.intent_tag_tag), tag);
            intent.putExtra(guideActivity.getResources().getString(R.string.intent_tag_data),
                    (Serializable) guideActivity.getGuideItem().getChilds().get(position));
            guideActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(guideActivity, ExamGuideTwoActivity.class);
            intent.putExtra(guideActivity.getResources().getString(R.string.intent_tag_data),
                    (Serializable) guideActivity.getGuideItem().getChilds().get(position));
            guideActivity.startActivity(intent);
        }
    }

    /**
     * On ON_DESTROY this drops the adapter, the recycler and the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();
        childAdapter = null;
        childRecycler=null;
        this.guideActivity = null;
    }
}
