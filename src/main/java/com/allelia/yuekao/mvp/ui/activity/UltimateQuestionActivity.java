/*
 * Screen that takes its title from a string intent extra and offers its registerexamination_rv
 * list to an UltimateQuestionPresenter through getRecyclerView. onCreate runs initUtil, findViews,
 * netForView and setViews before it creates the presenter and adds it as a lifecycle observer, so
 * the title is in place when the presenter starts.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.UltimateQuestionContract;
import com.allelia.yuekao.mvp.presenter.UltimateQuestionPresenter;
import com.allelia.yuekao.network.async.InitView;

public class UltimateQuestionActivity extends DbaseActivity implements UltimateQuestionContract.UltimateQuestionView, InitView {

    private UltimateQuestionPresenter presenter;

    private String tagName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examguide);
        initUtil();
        findViews();
        netForView();
        setViews();

        presenter = new UltimateQuestionPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;

    @Override
    public void initUtil() {
        // This is null when the caller sent no name, and findViews then passes null on as the
        // title.
        tagName = getIntent().getStringExtra(getResources().getString(R.string.intent_tag_name));

    }



    @Override
    public void netForView() {

    }


    @Override
    public void findViews() {
        activity.setTitleContent(tagName);

    }

    /**
     * 获取列表视图
     *
     * @return
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {

    }


}
