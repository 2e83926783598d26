/*
 * Question tab hosted by MainActivity, built like the course tab: a RecyclerView found in
 * createView, a QuestionPresenter built in initData, and a reload on every start. onStart also
 * picks presenter mode 1 or 2 from MainActivity's tab code. Unhiding the tab reruns onStart when
 * the allfunction preference differs from the type last shown.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.QuestionPageContract;
import com.allelia.yuekao.mvp.presenter.QuestionPresenter;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.util.PrefsHelper;

public class QuestionFragment extends BaseFragment implements QuestionPageContract.QuestionView {
    private RecyclerView questionList;
    private MainActivity mainActivity;
    private QuestionPresenter presenter;

    public PrefsHelper prefs;
    //记录上一次的类型
    private String currentType = "";
    //保存的key
    private String prefKey = "allfunction";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        prefs = PrefsHelper.getInstance(mainActivity);
        presenter = new QuestionPresenter(mainActivity, this);
        getLifecycle().addObserver(presenter);

    }

    @Override
    public View createView() {
        mainActivity = (MainActivity) getActivity();
        View view = View.inflate(mainActivity, R.layout.fragment_question, null);
        questionList = view.findViewById(R.id.Question_rv);

        return view;
    }

    public RecyclerView getQuestionList() {
        return questionList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A presenter is also created here in case onStart comes before initData, and it is
        // registered as an observer just like the one from initData.
        if (presenter == null) {
            presenter = new QuestionPresenter(mainActivity, this);
            getLifecycle().addObserver(presenter);
        }
        presenter.setViews();
        // contains matches "1" anywhere in the code; for example, "1" or "21" select mode 1 and
        // "2" selects mode 2.
        if (mainActivity.getTabCode().contains("1")){
            presenter.switchMode(1);
        }else {
            presenter.switchMode(2);
        }
    }

    public void setCurrentType(String type) {
        this.currentType = type;
    }

    public String getCurrentType() {
        return currentType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (!currentType.equals(prefs.getString(prefKey))) {
                // onStart is called directly to rerun the presenter setup and the mode choice; the
                // new type is then stored so the next unhide with the same value skips this.
                onStart();
                currentType = prefs.getString(prefKey);
            }
        }
    }
}
