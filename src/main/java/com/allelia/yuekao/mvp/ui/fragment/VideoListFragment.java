/*
 * Shows a course's chapters in an expandable list and lets the user switch the playing video. The
 * constructor takes the menu, the starting group and child, and the course title. initView
 * restores these into the adapter and expands the starting group. A child tap either opens the pay
 * dialog or, for a new position, tells the host CourseVideoActivity to play it and moves the
 * adapter's current position.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.CourseChapterMenuBean;
import com.allelia.yuekao.mvp.ui.activity.CourseVideoActivity;
import com.allelia.yuekao.mvp.ui.adapter.ChapterExpandableAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;

public class VideoListFragment extends BaseMvpFragment {
  @BindView(R.id.courseChapter_expandableLV)
  public ExpandableListView expandableLV;
  public CourseChapterMenuBean menuBean;
  public int groupPosition;//进入页面时,大纲组的位置
  public int childPosition;
  public ChapterExpandableAdapter adapter;
  public String title;

  public VideoListFragment(CourseChapterMenuBean menuBean, int group, int child, String title) {
    this.menuBean = menuBean;
    groupPosition = group;
    childPosition = child;
    this.title = title;
  }
  
  /**
   * Updates the adapter's VIP flag, which the click rule reads, and redraws the list.
   */
  public void refreshAdapter(boolean isVip) {
    adapter.setVip(isVip);
    adapter.notifyDataSetChanged();
  }
  
  public CourseVideoActivity activity;
  
  @Override
  public void initView() {
    activity = (CourseVideoActivity) getActivity();
    adapter = new ChapterExpandableAdapter(activity);
    adapter.restoreState(menuBean, groupPosition, childPosition);
    expandableLV.setAdapter(adapter);
    expandableLV.expandGroup(groupPosition);
    expandableLV.setOnChildClickListener((parent, v, gPosition, cPosition, id) -> {
      if (CommonUtils.isFastClick())
        return false;
      // A non-VIP user may open only group 0, child 0. Any other position, such as group 0 child
      // 1, shows the pay dialog.
      if (!adapter.isVip() && (gPosition != 0 || cPosition != 0))//免费用户除了试听课之外的课不能看
        CommonUtils.showPayDialog(activity, title, null);
      else {
        // A tap on the current position does nothing, so the activity is not asked to select the
        // same video again.
        if (!adapter.isCurrentPosition(gPosition, cPosition)) {
          groupPosition = gPosition;
          childPosition = cPosition;
          activity.selectVideo(gPosition, cPosition);
          adapter.setCurrentPosition(gPosition, cPosition);
          adapter.notifyDataSetChanged();
        }
      }
      // Returning false leaves the tap unconsumed, so the list's default handling still runs.
      return false;
    });
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_course_chapter;
  }
  
  @Override
  public ActivityContract.ActivityPresenter createPresenter() {
    return null;
  }
}
