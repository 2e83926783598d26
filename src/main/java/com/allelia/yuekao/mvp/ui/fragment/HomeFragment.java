/*
 * Home tab hosted by MainActivity that holds a single RecyclerView for a HomePresenter to fill.
 * The presenter is created in initData and observes this fragment's lifecycle, and loadData lets
 * the host trigger a load.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.HomeContract;
import com.allelia.yuekao.mvp.presenter.HomePresenter;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView {

    private RecyclerView recyclerView;
    private MainActivity mainActivity;
    private HomePresenter presenter;

    @Override
    public View createView() {
        mainActivity = (MainActivity) getActivity();
        View view = View.inflate(mainActivity, R.layout.common_recyclerview, null);
        recyclerView = view.findViewById(R.id.common_recyclerView);
        return view;
    }

    @Override
    public void initData() {
        presenter = new HomePresenter(mainActivity, this);
        getLifecycle().addObserver(presenter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadData() {
        // loadData can run before initData; in that case a presenter is created here without being
        // registered as a lifecycle observer, and initData later replaces it.
        if (presenter == null) {
            presenter = new HomePresenter(mainActivity, this);
        }
        presenter.loadData();
    }
}
