/*
 * Screen that reads a title and a boolean flag from its launching intent, shows the title, and
 * hands the list view and the flag to a SprintPackagePresenter. onCreate runs initUtil, then
 * findViews, then setViews, and only then builds the presenter and registers it as a lifecycle
 * observer, so both intent values are stored before the presenter exists. The presenter reaches
 * the screen through getRecyclerView and getChildList.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.SprintPackagePresenter;
import com.allelia.yuekao.network.async.InitView;

public class SprintPackageActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private SprintPackagePresenter presenter;

    /**
     * Replaced in initUtil by the intent extra, which is null when the caller did not supply one.
     */
    private String tagName = "";
    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;private boolean vip;


    /**
     * Returns the flag read from the intent in initUtil, or false when that extra was absent.
     */
    public boolean getChildList (){

        return vip;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examguide);
        initUtil();
        findViews();
        setViews();

        presenter = new SprintPackagePresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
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
    public void initUtil() {
        tagName = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_name));
        vip = getIntent().getBooleanExtra(activity.getResources().getString(R.string.intent_tag_isvip), false);

    }

    @Override
    public void netForView() {

    }


    @Override
    public void findViews() {
        activity.setTitleContent(tagName);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {

    }


}
