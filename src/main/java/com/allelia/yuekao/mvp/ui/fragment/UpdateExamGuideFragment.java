/*
 * Lists exam-guide entries and tracks which ones are still unread. initView installs the adapter
 * and issues a type 1 load, and the list comes back in onDataLoaded. Tapping a row opens a details
 * screen for a leaf entry, or a nested guide screen for an entry with children, and the row is
 * remembered in selectedPosition. When that screen returns, onActivityResult updates the row,
 * pushes the whole list to the shared MainTabHelper and shows or clears the dot on tab 1 of the
 * host. The host must therefore be an UpdateLogActivity.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.ExamGuideBean;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideDetailsActivity;
import com.allelia.yuekao.mvp.ui.activity.UpdateLogActivity;
import com.allelia.yuekao.mvp.ui.adapter.ExamGuideAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.base.mvp.presenter.ExamGuidePresenter;
import com.allelia.yuekao.util.MainTabHelper;

import java.util.List;

/**
 * 考试指南更新页面
 */

public class UpdateExamGuideFragment extends BaseMvpFragment<ExamGuidePresenter> {
  @BindView(R.id.no_data_tv)
  public TextView mNoDataTv;
  @BindView(R.id.listView)
  public ListView mListView;
  public ExamGuideAdapter adapter;
  /**
   * Row index of the last tap, read back in onActivityResult to find which entry to update.
   */
  public int selectedPosition;
  /**
   * SID of the last tapped entry, exposed through getSelectedSid.
   */
  public int selectedSid;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_updateexamguide;
  }

  @Override
  public void initView() {
    adapter = new ExamGuideAdapter(true, mContext);
    mListView.setAdapter(adapter);
    mPresenter.loadData(1, null);
    initListener();
  }

  private void initListener() {
    mListView.setOnItemClickListener((parent, view, position, id) -> {
      // Ignores a tap that comes too soon after the last one, so one gesture cannot open two
      // screens.
      if (CommonUtils.isFastClick()) {
        return;
      }
      selectedPosition = position;
      ExamGuideBean.ChildBean childBean = adapter.getItemList().get(position);
      selectedSid = childBean.getSID();
      // An entry whose hitView is 1 triggers a type 2 request before its screen opens.
      if (childBean.getHitView() == 1) {
        mPresenter.loadData(2, null);
      }
      Intent intent = new Intent();
      // An entry with no child list is a leaf, so the details screen opens by ID with request code
      // 2. Otherwise the whole bean goes to the nested list with request code 1.
      if (childBean.getChilds() == null) {
        intent.setClass(mActivity, ExamGuideDetailsActivity.class);
        intent.putExtra("data", childBean.getID());
        intent.putExtra("title", childBean.getName());
        startActivityForResult(intent, 2);
      } else {
        intent.setClass(mActivity, ExamGuideActivity.class);
        intent.putExtra("data", childBean);
        intent.putExtra("type", 1);
        intent.putExtra("from", true);
        intent.putExtra("title", childBean.getName());
        startActivityForResult(intent, 1);
      }
    });
  }

  public int getSelectedSid() {
    return selectedSid;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A returned bean replaces the row outright. With no bean, the row is only marked as viewed by
    // setting hitView to 0.
    if (data != null && data.getParcelableExtra("data") != null && selectedPosition != -1) {
      ExamGuideBean.ChildBean parcelableExtra = data.getParcelableExtra("data");
      adapter.getItemList().set(selectedPosition, parcelableExtra);
    } else {
      adapter.getItemList().get(selectedPosition).setHitView(0);
    }
    // The helper holds the list for the tab bar. Once it is refreshed, tab 1 shows the zero dot if
    // every entry is read, and the dot otherwise.
    MainTabHelper.getInstance().setExamGuideList(adapter.getItemList());
    if (MainTabHelper.getInstance().isExamGuideAllRead()) {
      ((UpdateLogActivity) mActivity).showZeroDot(1);
    } else {
      ((UpdateLogActivity) mActivity).showDot(1);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public ExamGuidePresenter createPresenter() {
    return new ExamGuidePresenter(this);
  }

  @Override
  public void onDataLoaded(int type, Object data) {
    if (type == 1) {
      List items = (List) data;
      if (CommonUtils.isValid(items)) {
        adapter.setItems(items);
        MainTabHelper.getInstance().setExamGuideList(adapter.getItemList());
        if (MainTabHelper.getInstance().isExamGuideAllRead()) {
          ((UpdateLogActivity) mActivity).showZeroDot(1);
        } else {
          ((UpdateLogActivity) mActivity).showDot(1);
        }
      } else {
        // An empty or invalid list shows the empty-state text instead of rows.
        mNoDataTv.setText("暂无指南更新~");
        mNoDataTv.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onLoadError(int type, Throwable error) {
    super.onLoadError(type, error);
    // A type 1 error only reveals the empty view and keeps the text that view already has.
    if (type==1){
      mNoDataTv.setVisibility(View.VISIBLE);
    }
  }
}
