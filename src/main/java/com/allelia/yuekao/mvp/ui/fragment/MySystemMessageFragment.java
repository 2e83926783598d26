/*
 * Lists system announcements that expand and collapse in place. Loading starts with presenter
 * request 4. A non-empty result replaces the adapter's messages and recomputes the unread dot on
 * tab 1 of MyMessageActivity, while an empty result or a failure shows the no-data label. Opening
 * an unread item for the first time marks it read locally, issues request 5, hides its badge and
 * recomputes the dot. announcementId records the last tapped item and is readable through
 * getAnnouncementId.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnnouncementBean;
import com.allelia.yuekao.mvp.ui.activity.MyMessageActivity;
import com.allelia.yuekao.mvp.ui.adapter.MySystemMessageAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.MessagePresenter;
import com.allelia.yuekao.util.ExpandHelper;
import com.allelia.yuekao.util.MainTabHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySystemMessageFragment extends BaseMvpFragment<MessagePresenter> {
  @BindView(R.id.listView)
  public ListView mListView;
  @BindView(R.id.no_data_tv)
  public TextView mNoDataTv;
  public MySystemMessageAdapter adapter;
  public int announcementId;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mysystemmessage;
  }

  @Override
  public void initView() {
    mPresenter.request(4, (Map) null);

    // Placeholder list used until request 4 delivers announcements through setMessages.
    final ArrayList<AnnouncementBean> messages = new ArrayList<>();
    adapter = new MySystemMessageAdapter(messages, mContext);
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener((parent, view, position, id) -> {
              // getChildAt counts only visible rows, so the adapter position is offset by the
              // first visible one; for example, position 7 with first visible 5 gives child 2.
              MySystemMessageAdapter.MySystemMessageHolder holder = (MySystemMessageAdapter.MySystemMessageHolder) mListView.getChildAt(position - mListView.getFirstVisiblePosition()).getTag();
              AnnouncementBean bean = (AnnouncementBean) adapter.getMessages().get(position);
              // Stored before request 5 is made, so getAnnouncementId already returns this item's
              // id at that point.
              announcementId = bean.getAnnouncementID();
              TextView content_tv = holder.getContent_tv();
              View line = holder.getLine();
              ImageView badge_iv = holder.getBadge_iv();
              // isShow tracks whether the item is expanded; the read flag changes only when
              // expanding an item whose isRead is 0.
              if (!bean.isShow()) {
                if (bean.getIsRead() == 0) {
                  bean.setIsRead(1);
                  mPresenter.request(5, (Map) null);
                  badge_iv.setVisibility(View.GONE);
                  saveAndRefreshBadge();
                }
                bean.setShow(true);
                line.setVisibility(View.VISIBLE);
                ExpandHelper.expand(content_tv);
              } else {
                bean.setShow(false);
                line.setVisibility(View.GONE);
                ExpandHelper.collapse(content_tv);
              }
            }
    );
  }

  public int getAnnouncementId() {
    return announcementId;
  }

  @Override
  public MessagePresenter createPresenter() {
    return new MessagePresenter(this);
  }

  @Override
  public void onSuccess(int msg, Object data) {
    super.onSuccess(msg, data);
    if (4 == msg) {
      List<AnnouncementBean> announcementBeans = (List<AnnouncementBean>) data;
      if (CommonUtils.isValid(announcementBeans)) {
        adapter.setMessages(announcementBeans);

        //保存并刷新badge
        saveAndRefreshBadge();
      } else {
        // The empty-state text is set only here; on failure the label shows with whatever text it
        // already has.
        mNoDataTv.setText("暂无系统消息~");
        mNoDataTv.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * 保存并刷新badge
   */
  private void saveAndRefreshBadge() {
    // The full list is saved before querying, so hasUnreadAnnouncement sees any read flag a tap
    // has just changed. Dot 1 is the system-message tab; the reply pages use dot 0.
    List<AnnouncementBean> messages = adapter.getMessages();
    MainTabHelper.getInstance().saveAnnouncements(messages);
    if (MainTabHelper.getInstance().hasUnreadAnnouncement()) {
      ((MyMessageActivity) mActivity).showTabDot(1);
    } else {
      ((MyMessageActivity) mActivity).hideTabDot(1);
    }
  }

  @Override
  public void onFailure(int msg, Throwable throwable) {
    super.onFailure(msg, throwable);
    if (4 == msg) {
      mNoDataTv.setVisibility(View.VISIBLE);
    }
  }
}
