/*
 * Shows a second-level exam guide page for one item passed in through the starting intent. The
 * item is read first, and its name becomes the title. An ExamGuideTwoPresenter that observes the
 * lifecycle is built after that. getGuideItem and getRecyclerView expose the item and the bound
 * list.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.contract.ExamGuideTwoContract;
import com.allelia.yuekao.mvp.presenter.ExamGuideTwoPresenter;
import com.allelia.yuekao.network.async.InitView;

public class ExamGuideTwoActivity extends DbaseActivity implements ExamGuideTwoContract.View2, InitView {

    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;

    private ExamGuideTwoPresenter presenter;
    private ExamGuideBean.ChildBean.ChildsBeanX childBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the first guide screen, so the same registerexamination_rv list
        // gets bound.
        setContentView(R.layout.activity_examguide);
        initUtil();
        findViews();
        netForView();
        setViews();
        presenter = new ExamGuideTwoPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @Override
    public void initUtil() {
        // Callers must put the item under the key held in the intent_tag_data string resource,
        // because findViews reads its name right after this. If the extra is absent, childBean
        // stays null.
        childBean = (ExamGuideBean.ChildBean.ChildsBeanX) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_data));
    }

    @Override
    public void findViews() {
        activity.setTitleContent(childBean.getName());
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
     * @return 传入的条目数据
     */
    public ExamGuideBean.ChildBean.ChildsBeanX getGuideItem() {
        // Returns the same object that was read from the intent in initUtil.
        return childBean;
    }


    /**
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
