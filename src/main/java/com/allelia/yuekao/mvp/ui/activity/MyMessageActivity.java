/*
 * Shows two tabs, question feedback and system messages, each a fragment in a ViewPager driven by
 * a SlidingTabLayout. The feedback fragment is kept in a field so that activity results can be
 * forwarded to it. Two public methods let other code show or hide a small dot on a tab by index.
 * Pressing back notifies MainTabHelper before the activity closes.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.ui.fragment.MyQuestionFeedbackFragment;
import com.allelia.yuekao.mvp.ui.fragment.MySystemMessageFragment;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.MessagePresenter;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.util.MainTabHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息页面
 */
public class MyMessageActivity extends BaseActivity<MessagePresenter> {

	@BindView(R.id.common_tabLayout)
	public SlidingTabLayout mTabLayout;
	@BindView(R.id.viewPager)
	public ViewPager mViewPager;
	/**
	 * The only fragment kept by reference; onActivityResult needs it.
	 */
	public MyQuestionFeedbackFragment feedbackFragment;

	@Override
	public MessagePresenter createPresenter() {
		return new MessagePresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mymessage;
	}

	@Override
	public void initView() {
		setToolbarTitle("我的消息");
		// Each of the two tabs gets half the screen width; the pixel value is converted to dp
		// before it is passed to setTabWidth.
		mTabLayout.setTabWidth(CommonUtils.pxToDp(this, CommonUtils.getScreenWidth(this) / 2));
		List<String> mTabTitles = new ArrayList<>();
		mTabTitles.add("试题反馈");
		mTabTitles.add("系统消息");
		List<Fragment> mFragments = new ArrayList<>();
		feedbackFragment = new MyQuestionFeedbackFragment();
		mFragments.add(feedbackFragment);
		mFragments.add(new MySystemMessageFragment());
		TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), mFragments, mTabTitles);
		mViewPager.setAdapter(mTabPagerAdapter);
		// Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
		mTabLayout.setViewPager(mViewPager);
	}

	// 设置指定tab的小圆点样式(8dp, 主题色)
	public void hideTabDot(int index) {
		MsgView tipView = mTabLayout.getMsgView(index);
		mTabLayout.hideMsg(index);
		ViewGroup.LayoutParams lp = tipView.getLayoutParams();
		lp.width = CommonUtils.dpToPx(this, 8.0F);
		lp.height = CommonUtils.dpToPx(this, 8.0F);
		tipView.setLayoutParams(lp);
		tipView.setBackgroundColor(CommonUtils.getColor2(R.color.colorTheme));
	}

	// 显示指定tab的小圆点
	public void showTabDot(int index) {
		MsgView tipView = mTabLayout.getMsgView(index);
		// Passes a count of 0, then forces the 8dp theme-colored size and color below.
		mTabLayout.showMsg(index, 0);
		ViewGroup.LayoutParams lp = tipView.getLayoutParams();
		lp.width = CommonUtils.dpToPx(this, 8.0F);
		lp.height = CommonUtils.dpToPx(this, 8.0F);
		tipView.setLayoutParams(lp);
		tipView.setBackgroundColor(CommonUtils.getColor2(R.color.colorTheme));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the feedback fragment whatever its requestCode; the system
		// message fragment is not given results here.
		feedbackFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Notifies the helper before super, which closes the activity.
		MainTabHelper.getInstance().onMessagePageClosed();
		super.onBackPressed();
	}

}
