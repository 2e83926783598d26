/*
 * Shows the feedback rows that have been replied to, handed in under "yi". When any reply is
 * unread, it lights the parent's first tab badge and dot. It stores that flag in user prefs as
 * "fkRed" and opens the reply screen when a row is tapped. It must be hosted inside a
 * Test_Questions_FeedbackFragment, whose dot view and tab layout it updates.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.adapter.TeacherReplyAdapter;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_ReplyActivity;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

import java.util.List;

public class Feedback_ReplyFragment extends BaseFragment {
    private static final String TAG = "Feedback_ReplyFragment";
    @BindView(R.id.Test_reply_listview)
    ListView mListView;
    @BindView(R.id.tv_nodata)
    TextView tv_Nodata;

    private TeacherReplyAdapter adapter;
    private List<Test_Questions_FeedbackBean.DataBean.RowsBean> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_reply;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        rows = (List<Test_Questions_FeedbackBean.DataBean.RowsBean>) arguments.getSerializable("yi");

        // With no rows, only the no-data text appears, and the badge, dot and stored flag are left
        // as they were.
        if (rows.size() > 0) {
            tv_Nodata.setVisibility(View.GONE);
            initView();
        } else {
            tv_Nodata.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        //判断是否有未读回复，有则显示红点
        ImageView dotView = ((Test_Questions_FeedbackFragment) getParentFragment()).getDotView();
        SlidingTabLayout tabLayout = ((Test_Questions_FeedbackFragment) getParentFragment()).getTabLayout();
        boolean flag = false;
        // flag becomes true if any reply with non-null content has isReplyRead 0. For example, if
        // the second row's only reply is unread, the badge is shown. The loop keeps scanning after
        // a match.
        for (Test_Questions_FeedbackBean.DataBean.RowsBean rowsBean : rows) {
            List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList = rowsBean.getReplyList();
            for (Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean replyListBean : replyList) {
                if (replyListBean.getReplyContent() != null) {
                    if (replyListBean.getIsReplyRead() == 0)
                        flag = true;//未读
                }
            }
        }
        if (flag) {
            // Index 0 is the teacher-reply tab in the parent's tab layout.
            UiUtil.showTabBadge(0, tabLayout, false);//老师回复，未读状态
            dotView.setVisibility(View.VISIBLE);
        } else {
            UiUtil.hideTabBadge(0, tabLayout, false);
            dotView.setVisibility(View.GONE);
        }
        // The flag is saved so other screens can read the red-dot state without reloading the
        // feedback.
        UserPrefsUtil.getInstance().putBoolean("fkRed", flag);

        adapter = new TeacherReplyAdapter(rows, context);
        mListView.setAdapter(adapter);
        // One Intent is reused for every tap, and openDetails overwrites its extras each time.
        final Intent intent = new Intent(context, Feedback_ReplyActivity.class);
        adapter.setOnItemClickListener(((bean, position) -> openDetails(intent, bean, position)));
    }

    private void openDetails(Intent intent, Test_Questions_FeedbackBean.DataBean.RowsBean bean, int position) {
        if (UiUtil.isFastClick()) return;
        intent.putExtra("rows", bean);
        intent.putExtra("position", position);
        // Started through the host activity with request code 10, so the result goes to the
        // activity, not to this fragment.
        activity.startActivityForResult(intent, 10);
    }
}
