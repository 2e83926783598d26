/*
 * Sets up the simulation exam screen, taking a title and a VIP flag from the launching intent and
 * showing the title. initUtil runs before findViews because findViews uses the title it reads. The
 * presenter is created afterwards and registered as a lifecycle observer. It can read the list
 * through getRecyclerView and the VIP flag through getChildList.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.SimulationContract;
import com.allelia.yuekao.mvp.presenter.SimulationExamPresenter;
import com.allelia.yuekao.network.async.InitView;

///模拟考试
public class SimulationExamActivity extends DbaseActivity implements SimulationContract.SimulationView, InitView {
    private static final String TAG = "SimulationExamActivity=";
    @BindView(R.id.card_list)
    RecyclerView mRecyclerView;

    private SimulationExamPresenter presenter;
    /**
     * Starts as "", but initUtil replaces it with whatever getStringExtra returns, which is null
     * if the extra is absent.
     */
    private String title = "";
    private boolean vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulationexam);

        initUtil();
        findViews();
        setViews();

        presenter = new SimulationExamPresenter(this);
        this.getLifecycle().addObserver(presenter);

        setListener();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initUtil() {
        title = getIntent().getStringExtra(getResources().getString(R.string.intent_tag_name));
        // Defaults to false when the launching intent has no VIP extra.
        vip = getIntent().getBooleanExtra(getResources().getString(R.string.intent_tag_isvip), false);
    }

    @Override
    public void findViews() {
        activity.setTitleContent(title);
    }

    @Override
    public void setViews() {

    }

    /**
     * Despite its name, returns the VIP flag from the intent.
     */
    public boolean getChildList() {
        return vip;
    }

    @Override
    public void netForView() {

    }

    @Override
    public void setListener() {

    }

}
