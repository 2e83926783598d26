/*
 * Shows a list of interview rules and two buttons, one for collected items and one to start an
 * interview. initData sets up the adapter and click handling, then requests tag 1, and also tag 2
 * when the stored education level contains "小学". Results arrive in onDataLoaded: tag 1 fills the
 * rule list and tag 2 stores primaryList. The interview button uses primaryList under the same
 * level check.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.InterviewPrimaryBean;
import com.allelia.yuekao.bean.InterviewRuleBean;
import com.allelia.yuekao.mvp.ui.activity.DetailActivity;
import com.allelia.yuekao.mvp.ui.activity.InterviewActivity;
import com.allelia.yuekao.mvp.ui.activity.InterviewCollectActivity;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.InterviewPresenter;
import com.allelia.yuekao.mvp.ui.adapter.RuleAdapter;
import com.allelia.yuekao.util.AppInfoUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class ReplyFragment extends BaseMvpFragment<InterviewPresenter> {

    @BindView(R.id.rule_lv)
    public NoScrollListView rule_lv;

    public RuleAdapter ruleAdapter;
    /**
     * Stays null until tag 2 arrives, and is only requested for that education level.
     */
    public List<InterviewPrimaryBean> primaryList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reply;
    }

    @Override
    public void initData() {
        ruleAdapter = new RuleAdapter(context);
        rule_lv.setAdapter(ruleAdapter);
        // Each rule opens DetailActivity with type 2, its title as the title extra and its URL as
        // the data extra.
        rule_lv.setOnItemClickListener((parent, view, position, id) -> {
            InterviewRuleBean bean = ruleAdapter.getData().get(position);
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("data", bean.getUrl());
            startActivity(intent);
        });
        presenter.request(1, null);
        if (AppInfoUtils.get(context).getEducationLevel().contains("小学")) {
            presenter.request(2, null);
        }
    }

    @OnClick({R.id.collect_tv, R.id.interview_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_tv:
                // Opening collected items needs a login; otherwise the login reminder is shown.
                if (CommonUtils.isLogin(context)) {
                    Intent intent = new Intent(activity, InterviewCollectActivity.class);
                    startActivity(intent);
                } else {
                    CommonUtils.showLoginReminder((AppCompatActivity) activity);
                }
                break;
            case R.id.interview_tv:
                // If tag 2 has not arrived or returned an invalid list, this falls back to the
                // plain InterviewActivity.
                if (AppInfoUtils.get(context).getEducationLevel().contains("小学") && CommonUtils.isValid(primaryList)) {
                    presenter.openInterview(activity, primaryList);
                } else {
                    startActivity(new Intent(activity, InterviewActivity.class));
                }
                break;
        }
    }

    @Override
    public InterviewPresenter createPresenter() {
        return new InterviewPresenter(this);
    }

    @Override
    public void onDataLoaded(int tag, Object obj) {
        switch (tag) {
            case 1:
                List<InterviewRuleBean> list = (List<InterviewRuleBean>) obj;
                // An invalid rule list leaves the adapter's previous data in place.
                if (CommonUtils.isValid(list)) {
                    ruleAdapter.setData(list);
                }
                break;
            case 2:
                primaryList = (List<InterviewPrimaryBean>) obj;
                break;
        }
    }
}
