/*
 * Screen for one chapter entry passed in the intent as a serialized KqccbBean.DataBean.ChildsBean.
 * It titles itself with the entry's name and gives a SprintPackageTwoPresenter access to the entry
 * and to the question RecyclerView. The entry is read in initUtil before findViews uses it, and
 * the presenter is created and added as a lifecycle observer only after these steps.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.KqccbBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.SprintPackageTwoPresenter;
import com.allelia.yuekao.network.async.InitView;

public class SprintPackageTwoActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private SprintPackageTwoPresenter presenter;

    private KqccbBean.DataBean.ChildsBean chapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_question);
        initUtil();
        findViews();
        setViews();

        presenter = new SprintPackageTwoPresenter(this);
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

    @BindView(R.id.Question_rv)
    RecyclerView mRecyclerView;



    @Override
    public void initUtil() {


        // If the intent lacks this extra, chapter stays null, and the getName call in findViews
        // throws.
        chapter = (KqccbBean.DataBean.ChildsBean) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_data));

    }



    @Override
    public void findViews() {
        activity.setTitleContent(chapter.getName());

    }

    /**
     * Returns the whole entry stored by initUtil rather than one of its fields.
     */
    public KqccbBean.DataBean.ChildsBean getChildList (){
        return chapter;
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
