/*
 * Full-screen maintenance page that hides the title bar, shows a time string passed in the intent,
 * and exposes that string and a refresh button to a SystemMaintenancePresenter. onCreate must run
 * initUtil, findViews and setViews in that order. The time is read from the intent first, the
 * views are looked up next, and only then is the text written. The presenter is created and
 * observed afterwards.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.SystemMaintenancePresenter;
import com.allelia.yuekao.network.async.InitView;

public class SystemMaintenanceActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private SystemMaintenancePresenter presenter;
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_system_maintenance);
        initUtil();
        findViews();
        setViews();

        presenter = new SystemMaintenancePresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @Override
    public void initUtil() {
        activity.setTitleVisibility(View.GONE);
        time = getIntent().getStringExtra(activity.getResources().getString(R.string.intent_tag_time));
    }



    @Override
    public void netForView() {

    }

    private Button refreshButton;
    TextView timeText;
    @Override
    public void findViews() {
        refreshButton = findViewById(R.id.system_btn_refresh);
        timeText = findViewById(R.id.system_tv_time);
    }
    /**
     * Returns the intent time string, not a view, or null if the extra was absent.
     */
    public String getRecyclerView (){
        return time;
    }

    public Button getRefreshView (){
        return refreshButton;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {
        // StringUtils.isEmpty treats both null and "" as empty, so without a time the label keeps
        // the text from the layout.
        if(!StringUtils.isEmpty(time)){
            timeText.setText(time);
        }
    }


}
