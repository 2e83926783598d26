/*
 * Screen with the system information title that holds a RecyclerView and a hint TextView and lets
 * a SystemInformationPresenter switch between them. onCreate sets the layout, runs the InitView
 * steps, then creates the presenter and registers it as a lifecycle observer. After that, the
 * presenter can fill the list through getListView and choose which view is visible with showList
 * or showHint. Both view fields must be bound before either toggle is called.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.SystemInformationContract;
import com.allelia.yuekao.mvp.presenter.SystemInformationPresenter;
import com.allelia.yuekao.network.async.InitView;

public class SystemInformationActivity extends DbaseActivity implements LifecycleOwner, SystemInformationContract.SystemInformationView, InitView {

    private SystemInformationPresenter presenter;


    /**
     * Shows the list and hides the hint text. showHint does the opposite, so after either call
     * exactly one of the two is visible.
     */
    public void showList() {
                mRecyclerView.setVisibility(View.VISIBLE);
                systeminformationTvHite.setVisibility(View.GONE);

    }

    /**
     * Hides the list and shows the hint text, the reverse of showList.
     */
    public void showHint() {
                mRecyclerView.setVisibility(View.GONE);
                systeminformationTvHite.setVisibility(View.VISIBLE);

    }

    /**
     * Returns the card_list view, which is null once the bindings have been cleared.
     */
    public  RecyclerView getListView (){

        return mRecyclerView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systeminformation);
        initUtil();
        findViews();
        setViews();

        presenter = new SystemInformationPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    /**
     * Toggled together with systeminformationTvHite by showList and showHint.
     */
    @BindView(R.id.card_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.systeminformation_tv_hite)
    TextView systeminformationTvHite;

    @Override
    public void initUtil() {


    }



    @Override
    public void findViews() {
        // Only the title is set here. Whether the list or the hint shows is left to the layout
        // until the presenter calls showList or showHint.
        activity.setTitleContent(getResources().getString(R.string.systeminformation_title));


                }







    @Override
    public void netForView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {

    }


}
