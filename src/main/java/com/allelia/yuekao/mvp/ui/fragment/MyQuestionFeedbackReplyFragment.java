/*
 * Shows one page of question-feedback entries, either unreplied or replied depending on the "type"
 * argument set by its parent. It creates no presenter; the parent pushes lists in through setData.
 * Tapping an entry opens the reply detail screen with request code 1. On the replied page, each
 * non-empty update saves the list to MainTabHelper and syncs both the parent's reply badge and tab
 * dot 0 of the hosting MyMessageActivity.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionFeedbackBean;
import com.allelia.yuekao.mvp.ui.activity.MyMessageActivity;
import com.allelia.yuekao.mvp.ui.activity.MyQuestionFeedbackReplyDetailActivity;
import com.allelia.yuekao.mvp.ui.adapter.FeedbackReplyAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.MainTabHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyQuestionFeedbackReplyFragment extends BaseMvpFragment {
  @BindView(R.id.listView)
  public ListView listView;
  @BindView(R.id.no_data_tv)
  public TextView no_data_tv;
  public FeedbackReplyAdapter adapter;
  public static final int TYPE_UNREPLY = 0;
  public static final int TYPE_REPLIED = 1;
  public int type;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_myquestionfeedbackreply;
  }

  @Override
  public void initView() {
    // Arguments must be present; the parent sets them before the page is added to the pager.
    type = getArguments().getInt("type");
    switch (type) {
      case TYPE_UNREPLY:
        no_data_tv.setText("暂无未回复消息~");
        break;
      case TYPE_REPLIED:
        no_data_tv.setText("暂无已回复消息~");
        break;
    }
    final List<QuestionFeedbackBean.RowsBean> rows = new ArrayList<>();
    // The adapter starts with an empty list, and entries appear only once setData supplies them.
    adapter = new FeedbackReplyAdapter(rows, type, mActivity);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      Intent intent = new Intent(mActivity, MyQuestionFeedbackReplyDetailActivity.class);
      // The tapped item is read from the list handed to the adapter above; "from" is true only on
      // the replied page.
      intent.putExtra("data", (Serializable) rows.get(position));
      intent.putExtra("from", TYPE_REPLIED == type);
      mActivity.startActivityForResult(intent, 1);
    });
  }

  @Override
  public ActivityContract.ActivityPresenter createPresenter() {
    // No presenter is needed because this page receives its data from the parent fragment.
    return null;
  }

  public void setData(List<QuestionFeedbackBean.RowsBean> data) {
    if (CommonUtils.isValid(data)) {
      no_data_tv.setVisibility(View.GONE);
      adapter.setRows(data);
      if (TYPE_REPLIED == type) {
        refreshMessageBadge();
      }
    } else {
      // An empty or invalid list only reveals the no-data text; the adapter keeps whatever rows it
      // last had.
      no_data_tv.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 保存已回复列表并刷新标记状态
   */
  private void refreshMessageBadge() {
    // The list is saved first so the unread check runs against the rows just shown. The casts
    // below require this page to sit inside MyQuestionFeedbackFragment within MyMessageActivity.
    MainTabHelper.getInstance().saveReplyList(adapter.getRows());
    if (MainTabHelper.getInstance().hasUnreadReply()) {
      ((MyQuestionFeedbackFragment) getParentFragment()).showReplyBadge();
      ((MyMessageActivity) mActivity).showTabDot(0);
    } else {
      ((MyQuestionFeedbackFragment) getParentFragment()).hideReplyBadge();
      ((MyMessageActivity) mActivity).hideTabDot(0);
    }
  }
}
