/*
 * Screen for one chapter item passed in the intent as a serialized
 * Chapter_Classa_List_Bean.ChildsBeanXX. It shows the item's name as the title and exposes both
 * the item's child list and the question RecyclerView to a SprintPackageThreePresenter. onCreate
 * stores the item in initUtil before findViews reads its name, and only then creates the presenter
 * and registers it as a lifecycle observer.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.SprintPackageThreePresenter;
import com.allelia.yuekao.network.async.InitView;

import java.util.List;

public class SprintPackageThreeActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private SprintPackageThreePresenter presenter;

    private Chapter_Classa_List_Bean.ChildsBeanXX chapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_question);
        initUtil();
        findViews();
        setViews();

        presenter = new SprintPackageThreePresenter(this);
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


        // The extra must be present: a missing one leaves chapter null, and findViews then throws
        // when it calls getName.
        chapter = (Chapter_Classa_List_Bean.ChildsBeanXX) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_data));

    }



    @Override
    public void findViews() {
        activity.setTitleContent(chapter.getName());

    }

    /**
     * Returns the chapter's children as the bean holds them.
     */
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChildList (){
        return chapter.getChilds();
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
