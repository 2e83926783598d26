/*
 * Shows the exam guide screen. It sets the guide layout and the title, then hands itself to an
 * ExamGuidePresenter that also observes the activity's lifecycle. The other InitView steps are
 * empty, and the bound list is exposed through getRecyclerView.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.ExamGuidePageContract;
import com.allelia.yuekao.mvp.presenter.ExamGuidePresenter;
import com.allelia.yuekao.network.async.InitView;

public class ExamGuideActivity extends DbaseActivity implements ExamGuidePageContract.View2, InitView {

    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;

    private ExamGuidePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examguide);
        initUtil();
        findViews();
        netForView();
        setViews();
        // The presenter is created only after the layout and title are in place. It is then added
        // as an observer so the activity's lifecycle events reach it.
        presenter = new ExamGuidePresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @Override
    public void initUtil() {

    }

    @Override
    public void findViews() {
        activity.setTitleContent(getResources().getString(R.string.examguide_title));
    }

    @Override
    public void netForView() {

    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {

    }

    /**
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        // Returns null once the binding's unbind has cleared the field.
        return mRecyclerView;
    }
}
