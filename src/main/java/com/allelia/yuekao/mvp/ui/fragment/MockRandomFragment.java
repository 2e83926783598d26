/*
 * Offers a random mock exam and a list of rule-based exams. initView starts request 1, whose
 * result is kept as configJson, and request 5, whose rule list fills the adapter. The start button
 * uses configJson once it has arrived. Until then it sends the user to the settings screen, which
 * receives the presenter's exam rule ID and config items under the two key constants. Tapping a
 * rule opens the exam screen with that rule's default simulation ID.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.MockConfigRuleBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerExamActivity;
import com.allelia.yuekao.mvp.ui.activity.MockRandomSettingActivity;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.MockRandomPresenter;
import com.allelia.yuekao.mvp.ui.adapter.ConfigRuleListAdapter;

import java.util.List;
import java.util.Map;

public class MockRandomFragment extends BaseMvpFragment<MockRandomPresenter> {


    @BindView(R.id.rule_lv)
    public NoScrollListView rule_lv;

    /**
     * Extra keys under which the exam rule ID and config items are put into the intent for
     * MockRandomSettingActivity.
     */
    public static final String CONFIG_ITEMS_KEY = "configItems";
    public static final String EXAM_RULE_ID_KEY = "examRuleID";
    public ConfigRuleListAdapter ruleAdapter;
    /**
     * Stays null until request 1 succeeds; onViewClicked treats null as no random exam config
     * being available.
     */
    public String configJson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mockrandom;
    }

    @Override
    public MockRandomPresenter createPresenter() {
        return new MockRandomPresenter(this);
    }

    @Override
    public void initView() {
        ruleAdapter = new ConfigRuleListAdapter(context);
        rule_lv.setAdapter(ruleAdapter);
        rule_lv.setOnItemClickListener((parent, view, position, id) -> {
            MockConfigRuleBean clickBean = (MockConfigRuleBean) ruleAdapter.getItems().get(position);
            Intent intent = new Intent(activity, AnswerExamActivity.class);
            intent.putExtra("configID", clickBean.getDefaultSimulationID());
            startActivity(intent);
        });

        //请求 随机考试
        presenter.request(1, (Map) null);
        //请求 规则题库数据
        presenter.request(5, (Map) null);

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        switch (requestCode) {
            case 1:
                configJson = (String) result;
                break;
            case 5:

                List<MockConfigRuleBean> ruleItems = (List<MockConfigRuleBean>) result;
                // An empty or invalid rule list leaves the adapter's current items in place.
                if (CommonUtils.isValid(ruleItems)) {
                    ruleAdapter.setItems(ruleItems);
                }
                break;
        }
    }

    @OnClick({R.id.setting_mock_tv, R.id.to_mock_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_mock_tv:
                {
                    Intent intent = new Intent(activity, MockRandomSettingActivity.class);
                    intent.putExtra(EXAM_RULE_ID_KEY, presenter.getExamRuleId());
                    intent.putParcelableArrayListExtra(CONFIG_ITEMS_KEY, presenter.getConfigItems());
                    startActivity(intent);
                }
                break;
            case R.id.to_mock_btn:
                // Without a config from request 1 the start button falls back to the same settings
                // screen that setting_mock_tv opens.
                if (configJson == null) {
                    Intent intent = new Intent(activity, MockRandomSettingActivity.class);
                    intent.putExtra(EXAM_RULE_ID_KEY, presenter.getExamRuleId());
                    intent.putParcelableArrayListExtra(CONFIG_ITEMS_KEY, presenter.getConfigItems());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, AnswerExamActivity.class);
                    intent.putExtra("configJson", configJson);
                    startActivity(intent);
                }
                break;
        }
    }
}
