/*
 * Shows the user's saved interview questions in two InterviewCollectFragment tabs and lets each
 * tab be edited and cleared. The presenter loads the structure list with code 5 and the
 * speech-and-defense list with code 6, and onDataLoaded sends each result to its tab. The
 * toolbar's right text toggles the current tab's select mode. deleteTests sends code 7, after
 * which only the affected tab is reloaded and edit mode is turned off. selectedTab stays -1 until
 * a delete, which makes requestCollectList load both lists.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.ui.fragment.InterviewCollectFragment;

import com.allelia.yuekao.mvp.presenter.InterviewPresenter;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>面试收藏</p>
 */
public class InterviewCollectActivity extends BaseActivity<InterviewPresenter>
{
	public static final int TAB_STRUCTURE = 0;
	public static final int TAB_SPEECH    = 1;

	@BindView(R.id.common_tabLayout) public SlidingTabLayout tabLayout;
	@BindView(R.id.viewPager) public ViewPager                 viewPager;

	public ArrayList<Fragment> fragments;
	/**
	 * -1 means no delete has happened yet; deleteTests sets it to the tab whose list must be
	 * reloaded.
	 */
	public int selectedTab = -1;

	@Override
	public void initView()
	{
		// Runs before the fragments exist: -1 makes the right text visible and sets the edit
		// label, while the null list skips the fragment step.
		updateEditState(selectedTab, false);

		setToolbarTitle(getString(R.string.interview_collect));

		ArrayList<String> tabTitles = new ArrayList<>();
		fragments = new ArrayList<>();
		tabTitles.add("结构化");
		tabTitles.add("试讲答辩");

		for (int i = 0; i < tabTitles.size(); i++)
		{
			Fragment           fragment = new InterviewCollectFragment();
			Bundle             bundle   = new Bundle();
			bundle.putInt("type", i);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
		viewPager.setAdapter(adapter);

		tabLayout.setViewPager(viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// Switching pages always takes the newly shown tab out of edit mode.
				selectTab(InterviewCollectActivity.this, position, false);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		requestCollectList();
	}

	@OnClick(R.id.commonToolbar_rightText_tv)
	public void onViewClick(View view)
	{
		if (getFragment(viewPager.getCurrentItem()).isAdapterEmpty())
		{
			// The current label decides the new mode: showing edit turns select mode on, and
			// showing cancel turns it off.
			updateEditState(viewPager.getCurrentItem(), rightText.getText().equals(getString(R.string.edit)));
		}
	}

	public static void selectTab(InterviewCollectActivity activity, int type, boolean force)
	{
		activity.updateEditState(type, force);
	}

	public void deleteTests(int type, String testIDs)
	{
		selectedTab = type;
		extras.clear();
		extras.put("testIDs", testIDs);
		presenter.request(7, extras);
	}

	private void updateEditState(int type, boolean inEdit)
	{
		if (type == -1)
		{
			rightText.setVisibility(View.VISIBLE);
		}

		if(inEdit)
		{
			rightText.setText(getString(R.string.cancel));
			rightText.setBackground(null);
		}
		else
		{
			rightText.setText(getString(R.string.edit));
			rightText.setBackground(null);
		}

		if(fragments != null && type <= fragments.size() - 1)
		{
			getFragment(type).setSelectMode(inEdit);
		}
	}

	private void requestCollectList()
	{
		if (selectedTab == -1)
		{
			presenter.request(5, (Map) null);
			presenter.request(6, (Map) null);
		}
		else
		{
			// Only the changed tab is reloaded: 0 maps to code 5 and any other value to code 6.
			presenter.request(selectedTab == TAB_STRUCTURE ? 5 : 6, (Map) null);
		}
	}

	private InterviewCollectFragment getFragment(int position)
	{
		return (InterviewCollectFragment)fragments.get(position);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_interviewcollect;
	}

	@Override
	public InterviewPresenter createPresenter()
	{
		return new InterviewPresenter(this);
	}

	@Override
	public void onDataLoaded(int what, Object data)
	{
		switch (what)
		{
			case 5:
			case 6:
				getFragment(what == 5 ? 0 : 1).onResult(1, data);
				break;
			case 7:
				ToastUtils.show("已删除");
				// After a delete, the list is reloaded and the tab leaves edit mode; the case then
				// falls through to default, which only breaks.
				requestCollectList();
				updateEditState(selectedTab, false);
			default:
				break;
		}
	}

	@Override
	public void onLoadError(int what, Throwable e)
	{
		super.onLoadError(what, e);
		// A failed delete just leaves edit mode; any error code other than 5 and 7 is reported to
		// the second tab.
		if(what == 7)
		{
			updateEditState(selectedTab, false);
			return;
		}
		if (what == 5)
		{
			getFragment(TAB_STRUCTURE).onError(what, e);
		}
		else
		{
			getFragment(TAB_SPEECH).onError(what, e);
		}
	}
}
