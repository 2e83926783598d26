/*
 * Lets the user browse and search a job category list. onCreate calls initUtil, findViews and
 * setViews in that order, because setViews reads the intent that initUtil stores. It then creates
 * the presenter and registers it as a lifecycle observer, and only after that attaches listeners,
 * since typing calls the presenter. The category data arrives in the intent as a serialized list
 * and is exposed, together with the selected tag id, through the contract getters.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.contract.JobTypeContract;
import com.allelia.yuekao.mvp.presenter.ExamCategoryPresenter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.HintTextHelper;

import java.util.ArrayList;

public class ExamCategoryActivity extends DbaseActivity implements JobTypeContract.JobTypeView, InitView {

    @BindView(R.id.typjob_et_search)
    EditText typjobEtSearch;

    @BindView(R.id.typjob_iv_search)
    ImageView typjobIvSearch;

    @BindView(R.id.typjob_tv_toast)
    TextView typjobTvToast;

    @BindView(R.id.typjob_rv_sarch)
    RecyclerView typjobRvSearch;

    @BindView(R.id.examcat_rv)
    RecyclerView mRecyclerView;
    private ArrayList<TypeJobBean.DataBean.ChildsBean> childList;
    private Intent intent;
    /**
     * Tag id taken from the intent, or -1 when the extra is absent; getSelectedIndex returns it.
     */
    private int tagId;
    private ExamCategoryPresenter presenter;
    /**
     * setViews fills only one of childList and childChildList; the other stays null.
     */
    private ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> childChildList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examcategory);
        initUtil();
        findViews();
        setViews();
        presenter = new ExamCategoryPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    @Override
    public void initUtil() {
        intent = getIntent();
        tagId = intent.getIntExtra(activity.getResources().getString(R.string.intent_tag_id), -1);
    }

    @Override
    public void findViews() {
        activity.setTitleText(getResources().getString(R.string.examcategory_title));
        // The search hint is applied through HintTextHelper with size 15.
        HintTextHelper.setSizedHint(typjobEtSearch, getResources().getString(R.string.tyejob_search_), 15);
    }

    @Override
    public void setViews() {
        // Without a type extra, the tag extra is read as a list of ChildsBean. With any type
        // extra, even an empty string, it is read as a list of ChildsChildsBean.
        if (intent.getStringExtra(activity.getResources().getString(R.string.intent_tag_type)) == null) {
            childList = (ArrayList<TypeJobBean.DataBean.ChildsBean>) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_tag));
        } else {
            childChildList = (ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean>) getIntent().getSerializableExtra(getResources().getString(R.string.intent_tag_tag));
        }
    }

    @Override
    public void setListener() {
        // The search icon also serves as a clear button; see onCancelClicked.
        typjobIvSearch.setOnClickListener(view -> onCancelClicked(view));

        typjobEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field after each edit and trims it, so input of only spaces counts as
                // empty.
                String userInput = typjobEtSearch.getText().toString().trim();
                if (userInput == null || userInput.length() == 0) {
                    // Empty input leaves search mode: the toast and search results are hidden, the
                    // main list is shown and the icon goes back to search.
                    getToastView().setVisibility(View.GONE);
                    getSearchRecyclerView().setVisibility(View.GONE);
                    getRecyclerView().setVisibility(View.VISIBLE);
                    typjobRvSearch.setVisibility(View.GONE);
                    typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
                } else {
                    // Non-empty input is filtered by the presenter on every edit, and the icon
                    // becomes a close button.
                    presenter.filterTypes(userInput);
                    typjobIvSearch.setImageResource(R.mipmap.bar_right_close);
                }
            }
        });


    }


    public TextView getToastView() {
        return typjobTvToast;
    }

    /**
     * 取消
     */
    private void onCancelClicked(View view) {
        String userInput = typjobEtSearch.getText().toString().trim();
        // There is nothing to clear when the field is already empty.
        if (userInput == null || userInput.length() == 0) {

        } else {
            // Clearing the text fires afterTextChanged, whose empty branch restores the main list.
            typjobEtSearch.setText("");//清空输入框的数据
            typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
        }
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public ArrayList<TypeJobBean.DataBean.ChildsBean> getChildList() {
        return childList;
    }

    @Override
    public int getSelectedIndex() {
        return tagId;
    }

    @Override
    public ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> getGrandChildList() {
        return childChildList;
    }

    public RecyclerView getSearchRecyclerView() {
        return typjobRvSearch;
    }

    @Override
    public void netForView() {
    }
}
