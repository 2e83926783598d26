/*
 * Lists one level of a past-years question tree. The "type" extra picks the level (0 for the
 * root), and the presenter returns that level's node for the current user. Tapping a leaf with no
 * children opens it through the presenter. Tapping a branch stores its position for that level in
 * preferences and starts another instance of this activity for the child's level. Each resume
 * either refetches, when the refresh flag is set, or calls onResult(1, false) to redraw from the
 * cached topic.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.ui.adapter.QuestionBankListAdapter;
import com.allelia.yuekao.util.CommonUtils;
import com.umeng.socialize.UMShareAPI;

import com.allelia.yuekao.mvp.presenter.MockExamPresenter;
import com.allelia.yuekao.util.AppPreferences;

/**
 * 历年题库
 */
public class PastYearsTopicActivity extends BaseActivity<MockExamPresenter> {

    @BindView(R.id.past_years_topic_lv)
    public ListView mListView;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    public QuestionBankListAdapter adapter;
    public int type;
    public QuestionBankBean.ChildsBean topic;

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Read before the title is set, because non-root levels use the node's name, so topic must
        // be non-null whenever type is not 0.
        topic = presenter.getTopic(type, AppPreferences.getInstance().getUserId());
        if (type == 0) {
            setTitle(getString(R.string.past_years_topic));
        } else {
            setTitle(topic.getName());
        }
        adapter = new QuestionBankListAdapter(this);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps that CommonUtils.isFastClick flags are dropped.
            if (CommonUtils.isFastClick()) {
                return;
            }

            QuestionBankBean.ChildsBean data = adapter.getItems().get(position);
            // The tapped node is stored as the current topic before either branch runs.
            AppPreferences.getInstance().setCurrentTopic(data);

            if (data.getChilds() == null) {
                presenter.openTopic(data, this);
            } else {
                AppPreferences.getInstance().getLevelPositions().put(data.getLevel(), position);
                Intent intent = new Intent(this, PastYearsTopicActivity.class);
                intent.putExtra("type", data.getLevel());
                startActivity(intent);
            }
        });

        // A separate adapter callback that sends its item to presenter.openVipTopic instead of
        // using the row-tap logic.
        adapter.setOnItemClickListener((view, position) -> {
            QuestionBankBean.ChildsBean vipTopic = adapter.getItems().get(position);
            presenter.openVipTopic(vipTopic, this);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started from this screen receive
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPreferences.getInstance().isNeedRefresh()) {//需要刷新题库
            presenter.requestData(1, null);
        } else {
            // Passing false skips the refetch step in onResult and only redraws from the current
            // topic.
            onResult(1, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pastyearstopic;
    }

    @Override
    public MockExamPresenter createPresenter() {
        return new MockExamPresenter(this);
    }

    @Override
    public void onResult(int code, Object data) {
        // Only a successful reload (true) re-reads the topic and clears the refresh flag; the
        // false sent from onResume keeps the old topic. data must be a Boolean for code 1.
        if (code == 1 && (Boolean) data) {
            topic = presenter.getTopic(type, AppPreferences.getInstance().getUserId());//更新数据源
            AppPreferences.getInstance().setNeedRefresh(false);
            AppPreferences.getInstance().setLoaded(true);
        }
        if (CommonUtils.isValid(topic) && CommonUtils.isValid(topic.getChilds())) {
            adapter.setItems(topic.getChilds());
            no_data_tv.setVisibility(View.GONE);
            // Only the root level records its topic id as the last one chosen.
            if (type == 0) {
                //记录上一次选中的真题
                AppPreferences.getInstance().setLastTopicId(topic.getID());
            }
        } else {
            no_data_tv.setText("暂无真题更新~");
            no_data_tv.setVisibility(View.VISIBLE);
        }
    }

}
