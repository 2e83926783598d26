/*
 * Runs the mock-interview screen, where four InterviewFragment tabs share one question request and
 * the activity routes each result to the right tabs. initView builds the tabs and sends the first
 * request (code 3). onDataLoaded then splits the returned questions by type across the fragments.
 * For non-VIP users, a per-type counter can replace that delivery with a pay dialog.
 * onPageChanged, onTypeSelected and toggleFavorite re-request or move between tabs, and all of
 * them reuse the inherited extras map, clearing it before filling it. The favorite result (code 4)
 * is echoed to the tabs chosen by refreshAllTabs.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.InterviewBean;
import com.allelia.yuekao.mvp.ui.fragment.InterviewFragment;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.InterviewPresenter;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>模拟面试</p>
 */
public class InterviewActivity extends BaseActivity<InterviewPresenter>
{

	/**
	 * Positions of the four tabs, matching the order in which initView adds titles and fragments;
	 * getFragment indexes the fragments list with them.
	 */
	public static final int TAB_TOPIC     = 0;
	public static final int TAB_STRUCTURE = 1;
	public static final int TAB_SPEECH    = 2;
	public static final int TAB_DEFENSE   = 3;

	@BindView(R.id.common_tabLayout) public SlidingTabLayout tabLayout;
	@BindView(R.id.viewPager) public NoScrollViewPager        viewPager;

	public ArrayList<String>   tabTitles;
	public ArrayList<Fragment> fragments;

	/**
	 * Question type sent with request 3: 3 by default and after onPageChanged(3), otherwise 1 or 2
	 * as set by onTypeSelected; checkVipQuota also picks its counter by this value.
	 */
	public int     testType      = 3;
	public boolean testsLoaded   = false;
	/**
	 * Load counters for non-VIP users, kept by checkVipQuota: A counts loads of type 2, B counts
	 * loads of type 1, and type 3 advances both.
	 */
	public int     questionCursorA;
	public int     questionCursorB;
	/**
	 * Taken from the last delivered question set and sent back with each favorite request.
	 */
	public int     rejoinId;
	/**
	 * Remembered by toggleFavorite so that the code 4 result can be pushed to the right tabs with
	 * the state the user chose.
	 */
	public boolean refreshAllTabs;
	public boolean selectAll;
	public String subjectName;

	@Override
	public void initView()
	{
		presenter.requestPermission(this, Manifest.permission.RECORD_AUDIO);

		subjectName = getIntent().getStringExtra("data");

		//统计打点
		Map eventParams = null;
		// The tracker's params map is shared, so it is cleared before the subject is added;
		// without a subject the event is sent with null params.
		if (subjectName != null)
		{
			AnalyticsTracker.getInstance().getParams().clear();
			AnalyticsTracker.getInstance().getParams().put("subject", subjectName);
			eventParams = AnalyticsTracker.getInstance().getParams();
		}
		AnalyticsTracker.getInstance().onEvent(eventParams, "YK_interview");

		setToolbarTitle(getString(R.string.simulation_interview));

		tabTitles = new ArrayList<>();
		fragments = new ArrayList<>();
		tabTitles.add("抽题备课");
		tabTitles.add("结构化");
		tabTitles.add("试讲");
		tabTitles.add("答辩");

		for (int i = 0; i < tabTitles.size(); i++)
		{
			Fragment           fragment = new InterviewFragment();
			Bundle             bundle   = new Bundle();
			// Each fragment learns its tab index through the "type" argument, 0 to 3 in title
			// order.
			bundle.putInt("type", i);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
		viewPager.setAdapter(adapter);

		// A limit of 3 keeps every other page of the four alive from any position, so onDataLoaded
		// can hand results to fragments that are off screen.
		viewPager.setOffscreenPageLimit(3);
		tabLayout.setViewPager(viewPager);

		requestTestList();
	}

	/**
	 * <p>处理 Fragment 中的翻页事件</p>
	 * 为 3 时重新请求试题并回到第一个 tab，否则跳到下一个 tab
	 */
	public void onPageChanged(int type)
	{
		// Only the type-3 path changes testType; every other value just advances one tab.
		if (type != 3)
		{
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			return;
		}

		testType = type;
		requestTestList();
		viewPager.setCurrentItem(TAB_TOPIC);
	}

	/**
	 * <p>切换试题类型并重新请求试题</p>
	 */
	public void onTypeSelected(int type)
	{
		// Maps the choice to the request type: 1 stays 1 and every other value becomes 2. For
		// example, type 3 gives testType 2 and also jumps to the speech tab.
		testType = type != 1 ? 2 : 1;
		requestTestList();
		if (type == 3)
		{
			viewPager.setCurrentItem(TAB_SPEECH);
		}
	}

	/**
	 * <p>收藏试题</p>
	 *
	 * @param tabId     tab 序号
	 * @param collected 是否已收藏
	 */
	public void toggleFavorite(int tabId, boolean collected)
	{
		selectAll = collected;
		// Only the structure tab (index 1) sends type 1 and refreshes itself alone. Any other tab
		// sends type 3 and, on success, updates the topic, speech and defense tabs together.
		refreshAllTabs = tabId != 1;

		extras.clear();
		extras.put("type", tabId != 1 ? 3 : 1);
		extras.put("rejoinID", rejoinId);
		presenter.request(4, extras);

		Map eventParams = AnalyticsTracker.getInstance().getParams();
		eventParams.clear();
		// tabId also indexes tabTitles, so it must lie between 0 and 3.
		eventParams.put("type", tabTitles.get(tabId));
		eventParams.put("rejoinID", Integer.toString(rejoinId));
		AnalyticsTracker.getInstance().onEvent(eventParams, "YK_interviewFavorite");
	}

	/**
	 * <p>请求试题</p>
	 *
	 */
	private void requestTestList()
	{
		extras.clear();
		extras.put("type", testType);
		// userType is always 1; subjectName is sent only when the launching intent supplied one.
		extras.put("userType", 1);
		if(subjectName != null){
			extras.put("subjectName", subjectName);
		}
		presenter.request(3, extras);
	}

	// 非 VIP 连续请求达到次数时返回 true 并重置计数
	private boolean checkVipQuota(boolean isVip)
	{
		// VIP users are never limited, and their counters are left untouched.
		if (isVip)
		{
			return false;
		}
		switch (testType)
		{
			case 3:
				// The check comes before the increment, so the limit trips on the sixth call: five
				// calls take a counter from 0 to 5, and the sixth sees 5, resets it to 0 and
				// returns true. For type 3, either counter at 5 resets both.
				if (questionCursorA == 5 || questionCursorB == 5)
				{
					questionCursorA = 0;
					questionCursorB = 0;
					return true;
				}
				questionCursorA++;
				questionCursorB++;
				break;
			case 2:
				if (questionCursorA == 5)
				{
					questionCursorA = 0;
					return true;
				}
				questionCursorA++;
				break;
			case 1:
				if (questionCursorB == 5)
				{
					questionCursorB = 0;
					return true;
				}
				questionCursorB++;
				break;
		}
		return false;
	}

	private InterviewFragment getFragment(int position)
	{
		return (InterviewFragment)fragments.get(position);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_interview;
	}

	@Override
	public InterviewPresenter createPresenter()
	{
		return new InterviewPresenter(this);
	}

	@Override
	public void onDataLoaded(int what, Object data)
	{
		// All four fragments are fetched up front because both result codes can fan out to several
		// tabs.
		final InterviewFragment topicFragment    = getFragment(TAB_TOPIC);
		final InterviewFragment structureFragment = getFragment(TAB_STRUCTURE);
		final InterviewFragment speechFragment    = getFragment(TAB_SPEECH);
		final InterviewFragment defenseFragment   = getFragment(TAB_DEFENSE);

		switch (what)
		{
			case 3:
				InterviewBean questionsData = (InterviewBean)data;
				if (questionsData == null || questionsData.getTestList() == null || questionsData.getTestList().isEmpty())
				{
					// An empty result closes the screen, through the dialog, only before any set
					// has loaded; later empty reloads are ignored and the current questions stay.
					if (!testsLoaded)
					{
						new ConfirmDialog()
								.setTitle("温馨提示").setMessage("试题暂未开放，请耐心等待~").setPositiveButton("确定", new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								finish();
							}
						}).show(getSupportFragmentManager());
					}
					return;
				}

				testsLoaded = true;

				// When the quota trips, no questions are delivered and rejoinId keeps its previous
				// value; the pay dialog lists the names from vnJson instead.
				if (checkVipQuota(questionsData.isVip()))
				{
					showVnJsonNames(questionsData.getVnJson());
					return;
				}

				rejoinId = questionsData.getRejoinID();

				for (InterviewBean.TestListBean testBean : questionsData.getTestList())
				{
					// Type 1 goes to the structure tab, type 2 to both the topic and speech tabs,
					// and type 3 to defense; other types are dropped. Result code 1 carries a
					// question, and code 2 carries a favorite state.
					switch (testBean.getType())
					{
						case 1:
							structureFragment.onResult(1, testBean);
							break;
						case 2:
							topicFragment.onResult(1, testBean);
							speechFragment.onResult(1, testBean);
							break;
						case 3:
							defenseFragment.onResult(1, testBean);
							break;
					}
				}
				break;
			case 4:
				if (refreshAllTabs)
				{
					topicFragment.onResult(2, selectAll);
					speechFragment.onResult(2, selectAll);
					defenseFragment.onResult(2, selectAll);
				}
				else
				{
					structureFragment.onResult(2, selectAll);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Leaving only goes through when the user confirms; cancel just dismisses the dialog and
		// keeps the activity.
		new ConfirmDialog().setTitle("退出后不保留您的面试记录，确定退出吗？")
				.setMessage("但收藏会保留，请在面试收藏中查看")
				.setPositiveButton(getString(R.string.quit), view ->
				{
					super.onBackPressed();
				})
				.setNegativeButton("取消", null).show(getSupportFragmentManager());
	}

	private void showVnJsonNames(Map<Integer, Object> vnJson)
	{
		// Each entry whose value converts to JSON adds its vname plus a newline. Entries that
		// don't convert are skipped, and a missing vname adds an empty line because optString
		// yields an empty string.
		String names = "";
		for (Map.Entry<Integer, Object> entry : vnJson.entrySet())
		{
			JSONObject object = StringUtils.toJsonObject(entry.getValue());
			if (object != null)
			{
				names += (object.optString("vname")) + "\n";
			}
		}
		CommonUtils.showPayDialog(InterviewActivity.this, names, null);
	}
}
