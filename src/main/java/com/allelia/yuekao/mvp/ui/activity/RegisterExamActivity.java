/*
 * Shows the exam registration list, with a search box that swaps it for a filtered result list.
 * The exam id comes from the launching intent and is handed out through getChildList. The
 * presenter is registered as a lifecycle observer before the listeners are attached. A non-empty
 * query goes to presenter.filterSubjects. An empty query hides the toast text and the search list
 * and shows the main list again. The icon next to the box both starts a search and clears it.
 */
package com.allelia.yuekao.mvp.ui.activity;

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
import com.allelia.yuekao.mvp.contract.ExaminationContract;
import com.allelia.yuekao.mvp.presenter.RegisterExamPresenter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.HintTextHelper;

/**
 * 报考页面
 */
public class RegisterExamActivity extends DbaseActivity implements ExaminationContract.ExaminationView, InitView {
    @BindView(R.id.registerexamination_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.typjob_et_search)
    EditText typjobEtSearch;
    @BindView(R.id.typjob_iv_search)
    ImageView typjobIvSearch;
    @BindView(R.id.typjob_rv_sarch)
    RecyclerView typjobRvSearch;
    @BindView(R.id.typjob_tv_toast)
    TextView typjobTvToast;

    /**
     * Defaults to -1 when the intent has no id extra.
     */
    private int examId;


    private RegisterExamPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerexamination);

        initUtil();
        findViews();
        netForView();
        setViews();

        // Created before setListener so the text watcher never sees a null presenter.
        presenter = new RegisterExamPresenter(this);
        this.getLifecycle().addObserver(presenter);

        setListener();
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public int getChildList() {
        return examId;
    }

    public RecyclerView getSearchRecyclerView() {
        return typjobRvSearch;
    }

    @Override
    public void initUtil() {
        // The extra's key comes from a string resource, so the sender must use the same resource.
        examId = getIntent().getIntExtra(activity.getResources().getString(R.string.intent_tag_id), -1);

    }

    @Override
    public void findViews() {
        activity.setTitleContent(getResources().getString(R.string.registerexamination_title));
        // Sets the search hint at size 15 through HintTextHelper.
        HintTextHelper.setSizedHint(typjobEtSearch, getResources().getString(R.string.tyejob_search_), 15);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void netForView() {

    }

    @Override
    public void setListener() {

        typjobIvSearch.setOnClickListener(view -> {
            onCancelClicked(view);
        });

        typjobEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input, such as "   ", count as empty, which
                // restores the full list.
                String key = typjobEtSearch.getText().toString().trim();
                if (key == null || key.length() == 0) {
                    getSelectedIndex().setVisibility(View.GONE);
                    getSearchRecyclerView().setVisibility(View.GONE);
                    getRecyclerView().setVisibility(View.VISIBLE);
                    typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
                } else {
                    presenter.filterSubjects(key);
                    typjobIvSearch.setImageResource(R.mipmap.bar_right_close);
                }
            }


        });
    }

    private void onCancelClicked(View view) {
        String str = typjobEtSearch.getText().toString().trim();
        // Clearing the text fires the watcher above, which also restores the main list and the
        // search icon.
        if (str != null && str.length() != 0) {
            typjobEtSearch.setText("");
            typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
        }
    }

    /**
     * Returns typjobTvToast, which is hidden whenever the search box becomes empty.
     */
    public TextView getSelectedIndex() {
        return typjobTvToast;
    }

}
