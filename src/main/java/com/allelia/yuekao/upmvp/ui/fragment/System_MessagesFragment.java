/*
 * Shows system messages with no logic of its own. It creates a System_MessagesPresenter, asks it
 * to load in initData, and exposes the RecyclerView and the empty-state text so the presenter can
 * fill or show them.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.presenter.System_MessagesPresenter;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;

/**
 * 系统消息
 */

public class System_MessagesFragment extends BaseFragment {
    @BindView(R.id.system_lv)
    RecyclerView mlv;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory, so a subclass can supply a different presenter; initData still casts it
     * to System_MessagesPresenter.
     */
    protected System_MessagesPresenter newPresenter() {
        return new System_MessagesPresenter(activity);
    }

    @Override
    protected void initData() {
        ((System_MessagesPresenter)presenter).loadData();
    }

    public RecyclerView getRecyclerView() {
        return mlv;
    }

    public TextView getNoDataView(){
        return tv_nodata;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_systemnews;
    }
}
