/*
 * Course tab hosted by MainActivity. createView inflates the list layout and keeps its
 * RecyclerView, and initData creates a CoursePresenter that observes this fragment's lifecycle.
 * onStart asks the presenter to rebuild its views on every start. currentType remembers the last
 * value of the allfunction preference, so unhiding the tab reloads only when that value has
 * changed.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.CourseContract;
import com.allelia.yuekao.mvp.presenter.CoursePresenter;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.util.PrefsHelper;

public class CourseFragment extends BaseFragment implements CourseContract.CourseView {

    public PrefsHelper prefs;
    private RecyclerView questionList;
    private MainActivity mainActivity;
    private CoursePresenter presenter;
    //记录上一次的类型
    private String currentType = "";
    //保存的key
    private String prefKey = "allfunction";

    @Override
    public View createView() {
        // The cast requires a MainActivity host; any other host throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();
        View view = View.inflate(mainActivity, R.layout.fragment_question, null);
        questionList = view.findViewById(R.id.Question_rv);
        return view;
    }

    @Override
    public void initData() {
        prefs = PrefsHelper.getInstance(mainActivity);
        presenter = new CoursePresenter(mainActivity, this);
        getLifecycle().addObserver(presenter);
    }

    public RecyclerView getQuestionList() {
        return questionList;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.setViews();
    }

    public void setCurrentType(String type) {
        this.currentType = type;
    }

    public String getCurrentType() {
        return currentType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        //重新显示时，类型有变化则刷新
        if (!hidden) {
            // Example: with currentType "A" and the preference now "B", the views reload and
            // currentType becomes "B"; showing the tab again while the preference is still "B"
            // skips the reload. Starting from the initial empty string, any non-empty stored value
            // triggers a reload.
            if (!currentType.equals(prefs.getString(prefKey))) {
                presenter.setViews();
                currentType = prefs.getString(prefKey);
            }
        }
    }
}
