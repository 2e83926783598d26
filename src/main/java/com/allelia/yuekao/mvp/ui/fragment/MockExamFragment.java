/*
 * Lists the first level of the locally stored question bank and lets the user drill into it. On
 * every resume, onResume reloads level zero from AppPreferences, records its ID as the current
 * bank and fills the adapter, or shows an empty notice. Tapping a row stores that bank as current.
 * A row with no children opens questions through the presenter. A row with children saves the row
 * position and opens the chapter screen for its level.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.ui.activity.MockExamActivity;
import com.allelia.yuekao.mvp.ui.activity.MockExamChapterActivity;
import com.allelia.yuekao.mvp.ui.adapter.QuestionBankListAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.MockExamPresenter;
import com.allelia.yuekao.util.AppPreferences;

public class MockExamFragment extends BaseMvpFragment<MockExamPresenter> {

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    public QuestionBankListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mockexam;
    }

    @Override
    public MockExamPresenter createPresenter() {
        return new MockExamPresenter(this);
    }

    @Override
    public void initView() {
        adapter = new QuestionBankListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            // A tap that isFastClick rejects is dropped before any bank is stored or screen
            // opened.
            if (CommonUtils.isFastClick()){
                return;
            }
            QuestionBankBean.ChildsBean bean = (QuestionBankBean.ChildsBean) adapter.getItems().get(position);

            AppPreferences.getInstance().setCurrentBank(bean);

            //子类数据 没有更下层的章节项 直接出题
            if (bean.getChilds() == null) {
                // The cast requires the fragment to be hosted by MockExamActivity.
                presenter.openQuestions(bean, (MockExamActivity) activity);
            } else {
                //按层级保存点击位置 便于返回时回到章节原位置
                AppPreferences.getInstance().getScrollPositions().put(bean.getLevel(), position);
                // The level is passed as type; the scroll map above is keyed by level, so each
                // level keeps only the last position tapped at it.
                Intent intent = new Intent(activity, MockExamChapterActivity.class);
                intent.putExtra("type", bean.getLevel());
                startActivity(intent);
            }

        });

        // Button taps inside a row go to the presenter without the fast-click check that row taps
        // use.
        adapter.setOnItemClickListener((view, position) -> {
            QuestionBankBean.ChildsBean bean = (QuestionBankBean.ChildsBean) adapter.getItems().get(position);
            presenter.onItemButtonClick(bean, (MockExamActivity) activity);

        });
    }


    @Override
    public void onResume() {
        super.onResume();

        //从本地获取一级题库数据
        QuestionBankBean.ChildsBean questionBank = presenter.getQuestionBank(0, AppPreferences.getInstance().getQuestionBankData());
        // Both the bank and its children must be valid; otherwise the list keeps whatever items it
        // had and only the notice is shown.
        if (CommonUtils.isValid(questionBank) && CommonUtils.isValid(questionBank.getChilds())) {
            //保存ID,标识当前页面
            AppPreferences.getInstance().setCurrentBankId(questionBank.getID());
            //更新数据
            adapter.setItems(questionBank.getChilds());
            no_data_tv.setVisibility(View.GONE);

        } else {
            no_data_tv.setText("暂无试卷更新~");
            no_data_tv.setVisibility(View.VISIBLE);
        }
    }
}
