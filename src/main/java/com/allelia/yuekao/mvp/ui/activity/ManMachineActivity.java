/*
 * Shows the manmachine screen. onCreate sets the layout, binds views with ButterKnife and then
 * runs the InitView steps in order. Of those steps only findViews does any work: it sets the title
 * from a string resource.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.network.async.InitView;

public class ManMachineActivity extends
        DbaseActivity implements
        MyMistakeTwoContract.AgreementContract,
        InitView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manmachine);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // window's content.
        ButterKnife.bind(this);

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

    }


    @Override
    public void findViews() {
        activity.setTitleContent(getResources().getString(R.string.manmachine_title));
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {

    }
}
