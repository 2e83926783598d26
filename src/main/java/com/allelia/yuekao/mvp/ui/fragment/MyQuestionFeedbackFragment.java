/*
 * Hosts a two-page pager of reply-list fragments, with unreplied entries at index 0 and replied
 * entries at index 1, plus two text tabs that switch pages and restyle themselves. On start it
 * builds the pages, then asks the MessagePresenter for feedback data. Success callback 1 feeds the
 * unreplied page and callback 2 the replied page, while failure callback 1 passes null to both.
 * Each page's index in fragments equals the "type" argument it was created with, which is what
 * lets getReplyFragment look pages up by tab constant. The reply badge itself is toggled by the
 * replied page.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionFeedbackBean;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.MessagePresenter;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyQuestionFeedbackFragment extends BaseMvpFragment<MessagePresenter> {
  @BindView(R.id.viewpager)
  public ViewPager mViewPager;
  @BindView(R.id.myQuestionFeedback_tabLayout)
  public LinearLayout mTabLayout;
  @BindView(R.id.unReply_tv)
  public TextView unReply_tv;
  @BindView(R.id.reply_badge)
  public View reply_badge;
  @BindView(R.id.reply_tv)
  public TextView reply_tv;
  @BindColor(R.color.colorTheme)
  public int colorTheme;
  @BindColor(R.color.white)
  public int white;
  @BindDrawable(R.drawable.bg_tab_feedback_unselected)
  public Drawable bg_tab_feedback_unselected;
  @BindDrawable(R.drawable.bg_tab_feedback_selected)
  public Drawable bg_tab_feedback_selected;
  public static final int TAB_UNREPLY = 0;
  public static final int TAB_REPLY = 1;
  public static final int TAB_DEFAULT = TAB_REPLY;
  public List<Fragment> fragments;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_myquestionfeedback;
  }

  @Override
  public void initView() {
    // The pages must exist before the request goes out, because the result callbacks look them up
    // in fragments.
    initViewPager();
    mPresenter.request(1, (Map) null);
  }

  @Override
  public MessagePresenter createPresenter() {
    return new MessagePresenter(this);
  }

  private MyQuestionFeedbackReplyFragment getReplyFragment(int type) {
    // Unchecked cast that is valid only for index 0 or 1, since initViewPager creates exactly two
    // pages.
    return (MyQuestionFeedbackReplyFragment) fragments.get(type);
  }

  public void hideReplyBadge() {
    reply_badge.setVisibility(View.GONE);
  }

  public void showReplyBadge() {
    reply_badge.setVisibility(View.VISIBLE);
  }

  private void initViewPager() {
    fragments = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      MyQuestionFeedbackReplyFragment replyFragment = new MyQuestionFeedbackReplyFragment();

      Bundle bundle = new Bundle();
      // i doubles as the page type: 0 means unreplied and 1 means replied, matching TAB_UNREPLY
      // and TAB_REPLY.
      bundle.putInt("type", i);
      replyFragment.setArguments(bundle);

      fragments.add(replyFragment);
    }

    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, null);
    mViewPager.setAdapter(adapter);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab colours in step when the user swipes instead of tapping a tab.
        updateTabStyle(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the one the reply pages use when opening the detail screen; a successful
    // return that carries data reloads the lists.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
      mPresenter.request(1, (Map) null);
    }
  }

  @OnClick({R.id.reply_tv, R.id.unReply_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.unReply_tv:
        mViewPager.setCurrentItem(TAB_UNREPLY);
        // Also called directly, because setCurrentItem on the page already shown does not fire
        // onPageSelected.
        updateTabStyle(TAB_UNREPLY);
        break;
      case R.id.reply_tv:
        mViewPager.setCurrentItem(TAB_REPLY);
        updateTabStyle(TAB_REPLY);
        break;
    }
  }

  private void updateTabStyle(int type) {
    // Any value other than TAB_UNREPLY styles the replied tab as selected. The selected tab gets
    // white text on the selected drawable, and the other tab gets theme-coloured text on the
    // unselected drawable.
    if (type == TAB_UNREPLY) {
      unReply_tv.setTextColor(white);
      unReply_tv.setBackground(bg_tab_feedback_selected);
      reply_tv.setTextColor(colorTheme);
      reply_tv.setBackground(bg_tab_feedback_unselected);
    } else {
      reply_tv.setTextColor(white);
      reply_tv.setBackground(bg_tab_feedback_selected);
      unReply_tv.setTextColor(colorTheme);
      unReply_tv.setBackground(bg_tab_feedback_unselected);
    }
  }

  @Override
  public void onSuccess(int msg, Object data) {
    super.onSuccess(msg, data);
    if (msg == 1) {
      List<QuestionFeedbackBean.RowsBean> unReplyList = (List<QuestionFeedbackBean.RowsBean>) data;
      getReplyFragment(TAB_UNREPLY).setData(unReplyList);
    } else if (msg == 2) {
      List<QuestionFeedbackBean.RowsBean> replyList = (List<QuestionFeedbackBean.RowsBean>) data;
      getReplyFragment(TAB_REPLY).setData(replyList);
    }
  }

  @Override
  public void onFailure(int msg, Throwable throwable) {
    super.onFailure(msg, throwable);
    if (msg == 1) {
      // Failure 1 reaches both pages with null, so each one runs its own no-data handling in
      // setData.
      getReplyFragment(TAB_REPLY).setData(null);
      getReplyFragment(TAB_UNREPLY).setData(null);
    }
  }
}
