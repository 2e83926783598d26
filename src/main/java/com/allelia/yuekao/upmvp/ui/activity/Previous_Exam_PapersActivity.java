/*
 * Hosts a list and a no-data text view and leaves their use to PreviousExamPresenter, which it
 * creates and which reaches the views through the two getters. Activity results are forwarded to
 * the presenter, and both back paths call the presenter's finishWithResult before the base class
 * handles back.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.presenter.PreviousExamPresenter;

public class Previous_Exam_PapersActivity extends SimpleActivity {

    private static final String TAG = "Previous_Exam_PapersAct";

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.nodata_tv)
    TextView mTextView;
    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is a separate protected method so a subclass can supply its own
        // PreviousExamPresenter; the casts below need the presenter to be one.
        return newPresenter();
    }
    protected PreviousExamPresenter newPresenter(){
        return new PreviousExamPresenter(this);
    }

    @Override
    protected void initData() {

    }

    public ListView getListView() {
        return mListView;
    }

    public TextView getNoDataView() {
        return mTextView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_previous_exam_papers;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is forwarded whatever its codes; the presenter decides what to act on.
        super.onActivityResult(requestCode, resultCode, data);
        ((PreviousExamPresenter)presenter).onActivityResult(requestCode,resultCode,data);
    }
    /**
     * finishWithResult runs before super, so anything it sets is in place before the base class
     * handles back.
     */
    @Override
    public void onBackPressed() {
        ((PreviousExamPresenter)presenter).finishWithResult();
        super.onBackPressed();
    }

    /**
     * Same order as onBackPressed: presenter first, then the base hook.
     */
    @Override
    public void onBackHook() {
        ((PreviousExamPresenter)presenter).finishWithResult();
        super.onBackHook();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
