/*
 * Screen for a chapter item passed in the intent as a serialized
 * Chapter_Classa_List_Bean.ChildsBeanXX and titled with the item's name. It shares the item's
 * child list and the registerexamination_rv view with an UltimateQuestionTwoPresenter. The item is
 * stored in initUtil before findViews reads it, and the presenter is built and registered as a
 * lifecycle observer only after that.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.UltimateQuestionTwoPresenter;
import com.allelia.yuekao.network.async.InitView;

import java.util.List;

public class UltimateQuestionTwoActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private UltimateQuestionTwoPresenter presenter;

    private Chapter_Classa_List_Bean.ChildsBeanXX chapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examguide);
        initUtil();
        findViews();
        setViews();

        presenter = new UltimateQuestionTwoPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;

    @Override
    public void initUtil() {
        // A missing extra leaves chapter null, and findViews then throws on getName.
        chapter = (Chapter_Classa_List_Bean.ChildsBeanXX) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_data));

    }



    @Override
    public void netForView() {

    }


    @Override
    public void findViews() {
        activity.setTitleContent(chapter.getName());

    }

    /**
     * Returns the chapter's child beans, not a view; the view comes from getChildList.
     */
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getRecyclerView(){
        return chapter.getChilds();
    }
    /**
     * Returns the bound registerexamination_rv list, which is null after unbind.
     */
    public RecyclerView getChildList (){
        return mRecyclerView;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setViews() {

    }


}
