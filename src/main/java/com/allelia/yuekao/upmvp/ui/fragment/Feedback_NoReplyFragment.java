/*
 * Shows the feedback rows that have no reply yet, handed in through the fragment arguments under
 * "wei". An empty list shows only the no-data text. Tapping a row opens the detail screen with
 * that row and its position. The caller must set arguments holding a list under that key, because
 * the list is used without a null check.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.adapter.NoReplyAdapter;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_NoReply_DetailsActivity;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.List;

public class Feedback_NoReplyFragment extends BaseFragment {
    private static final String TAG = "Feedback_NoReplyFragment";
    @BindView(R.id.Test_noreply_listview)
    ListView mListView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private List<Test_Questions_FeedbackBean.DataBean.RowsBean> unreadRows;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_noreply;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // An unchecked cast: the argument must be a serializable list of RowsBean.
        unreadRows = (List<Test_Questions_FeedbackBean.DataBean.RowsBean>) arguments.getSerializable("wei");

        if (!unreadRows.isEmpty()) {
            tvNodata.setVisibility(View.GONE);
            initListView();
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    private void initListView() {
        NoReplyAdapter adapter=new NoReplyAdapter(unreadRows,context);
        mListView.setAdapter(adapter);
        final Intent intent=new Intent(context, Feedback_NoReply_DetailsActivity.class);
        // One Intent is created per list setup and reused for every tap.
        adapter.setOnItemClickListener(((bean, position) -> openDetails(intent,bean,position)));
    }

    private void openDetails(Intent intent, Test_Questions_FeedbackBean.DataBean.RowsBean bean, int position) {
        // Returns early when UiUtil.isFastClick reports true, so a quick repeated tap starts
        // nothing.
        if (UiUtil.isFastClick()) return;
        intent.putExtra("rows", bean);
        intent.putExtra("position",position);
        // The screen is started from the host activity with request code 10, so the result goes to
        // the activity's onActivityResult.
        activity.startActivityForResult(intent,10);
    }

}
