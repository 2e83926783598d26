/*
 * Screen holding a RecyclerView that WenGuZhiXinPresenter fills. onCreate sets the layout, sets
 * the title through findViews, then creates the presenter as a lifecycle observer, which reaches
 * the list through getRecyclerView. The other InitView hooks are empty.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.WenGuZhiXinContract;
import com.allelia.yuekao.mvp.presenter.WenGuZhiXinPresenter;
import com.allelia.yuekao.network.async.InitView;

public class WenGuZhiXinActivity extends DbaseActivity implements WenGuZhiXinContract.View, InitView {


    @BindView(R.id.card_list)
    RecyclerView mRecyclerView;

    private WenGuZhiXinPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulationexam);

        initUtil();
        findViews();

        setViews();

        // Created after setViews, which is empty, so nothing before this line uses the presenter.
        presenter = new WenGuZhiXinPresenter(this);
        getLifecycle().addObserver(presenter);

        setListener();

    }

    @Override
    public void netForView() {

    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void findViews() {
        // The title text comes from the wgzx_title string resource and is passed to
        // setTitleContent on the inherited activity field.
        activity.setTitleContent(getResources().getString(R.string.wgzx_title));
    }

    @Override
    public void initUtil() {

    }

    @Override
    public void setListener() {

    }
}
