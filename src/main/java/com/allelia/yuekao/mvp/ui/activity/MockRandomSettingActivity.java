/*
 * Drives a three-step setup for a random mock exam: subject scope, question counts and per-type
 * scores. Each step is a page of a NoScrollViewPager, and the page changes only through the custom
 * tab row or the next button. initView builds the tabs and adapter and asks the presenter for
 * method 2 data. onResult sends method 2 and 3 lists into the adapter and uses the method 1 string
 * to launch AnswerExamActivity. currentTab is the shared step state that goToStepChecked,
 * selectTab and nextBtnOnClick all read or update.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.MockRandomPresenter;
import com.allelia.yuekao.mvp.ui.adapter.MockRandomPagerAdapter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 随机抽卷配置页面
 */
public class MockRandomSettingActivity extends BaseActivity<MockRandomPresenter> {

	/**
	 * Shared by initView, the step checks, the final submit and onResult; it holds the selected
	 * subjects and each page's entered values.
	 */
	public MockRandomPagerAdapter pagerAdapter;
	public static final int TAB_SCOPE = 0;
	public static final int TAB_COUNT = 1;
	public static final int TAB_SCORE = 2;
	/**
	 * Starts at 0, which is TAB_SCOPE, so the first move away from the opening page runs the
	 * subject check.
	 */
	public int currentTab;

	@BindColor(R.color.colorTheme)
	public int colorTheme;
	@BindColor(R.color.black_51)
	public int black_51;
	@BindView(R.id.viewpager)
	public NoScrollViewPager viewPager;
	@BindView(R.id.mockRandomSetting_tabLayout)
	public LinearLayout tabLayout;
	@BindView(R.id.next_btn)
	public Button next_btn;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mockrandomsetting;
	}

	@Override
	public MockRandomPresenter createPresenter() {
		return new MockRandomPresenter(this);
	}

	@Override
	public void initView() {
		setToolbarTitle("修改配置");
		List<String> titles = new ArrayList<>();
		titles.add("抽查范围");
		titles.add("题量");
		titles.add("题型分值");
		int screenWidth = CommonUtils.getScreenWidth(this);
		for (int i = 0; i < titles.size(); i++) {
			ConstraintLayout tabItemView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.item_tab, tabLayout, false);
			ViewGroup.LayoutParams lp = tabItemView.getLayoutParams();
			// Each tab takes a third of the screen width, one per title; for example, a 1080 px
			// screen gives 360 px tabs.
			lp.width = screenWidth / 3;
			tabItemView.setLayoutParams(lp);
			// A copy of i is needed because the lambda can only capture an effectively final
			// value.
			final int position = i;
			tabItemView.setOnClickListener(v -> goToStepChecked(position));
			TextView textView = tabItemView.findViewById(R.id.tab_tv);
			textView.setText(titles.get(i));
			// Only the first tab is styled as selected here, matching the default currentTab of 0;
			// selectTab restyles all tabs afterwards.
			if (i == 0) {
				textView.setTextColor(colorTheme);
				tabItemView.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
			}
			tabLayout.addView(tabItemView);
		}
		pagerAdapter = new MockRandomPagerAdapter(this, titles.size()); // 创建分页PagerAdapter
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(3); // 设置ViewPager缓存的页面个数,共3个页面
		// Only method 2 is requested here; method 3 results are also accepted in onResult.
		presenter.loadData(2, (Map) null); // 获取题型分值
	}

	// 跳转到某一步,并确保之前的步骤满足条件
	private void goToStepChecked(int step) {
		// Any move made while on the scope step needs at least one subject and submits them first,
		// even a tap on the scope tab itself. Moves made from the other steps go through
		// unchecked, including moves back to scope.
		if (currentTab == TAB_SCOPE) { // 若在抽查范围页选择科目,并提交
			JSONArray selectedSubjects = pagerAdapter.getSelectedSubjects(TAB_SCOPE);
			if (selectedSubjects.length() > 0) {
				presenter.submitSubjects(selectedSubjects);
				selectTab(step);
			} else {
				ToastUtils.show("请选择至少一个科目");
			}
		} else {
			selectTab(step);
		}
	}

	// 选中第几个tab
	private void selectTab(int tabIndex) {
		// Set before the page switch so that the next button click and later checks see the new
		// step.
		currentTab = tabIndex;
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			ConstraintLayout tabItemView = (ConstraintLayout) tabLayout.getChildAt(i);
			TextView textView = (TextView) tabItemView.findViewById(R.id.tab_tv);
			View indicatorView = (View) tabItemView.findViewById(R.id.tab_indicator);
			if (tabIndex == i) {
				textView.setTextColor(colorTheme);
				indicatorView.setVisibility(View.VISIBLE);
			} else {
				textView.setTextColor(black_51);
				indicatorView.setVisibility(View.GONE);
			}
		}

		// The label also acts as state: nextBtnOnClick compares against this text to decide
		// whether to submit or advance.
		if (tabIndex == TAB_SCORE) {
			next_btn.setText("开始考试");
		} else {
			next_btn.setText("下一步");
		}

		// Passing false jumps straight to the page without a smooth scroll.
		viewPager.setCurrentItem(tabIndex, false);
	}

	@Override
	public void onResult(int method, Object result) {
		super.onResult(method, result);
		// Method 1 carries the final configuration string. A null result or one shorter than 3
		// characters, such as "" or "[]", is treated as a failure and keeps the user on this page.
		if (method == 1) { // 获取配置
			String queryStr = (String) result;
			if (queryStr == null || queryStr.length() < 3) {
				ToastUtils.show("配置失败，请稍后重试");
				return;
			}
			Intent intent = new Intent(this, AnswerExamActivity.class);
			intent.putExtra("configJson", queryStr);
			startActivity(intent);
			// Finishing here means back from the exam screen does not return to this setup.
			finish();
		} else if (method == 2 || method == 3) { // 分页数据
			// The list is passed through unchecked; the adapter uses method to decide which page
			// receives it.
			List smallTypetitleList = (List) result;
			pagerAdapter.setPageData(method, smallTypetitleList);
		}
	}

	@OnClick({R.id.next_btn})
	public void nextBtnOnClick() {
		// The final step is recognized by the label that selectTab sets for TAB_SCORE, not by
		// currentTab.
		if (next_btn.getText().equals("开始考试")) {
			JSONArray selectedSubjects = pagerAdapter.getSelectedSubjects(TAB_SCOPE);
			String[] titleCountArr = pagerAdapter.getPageValues(TAB_COUNT);
			String[] scoreValueArr = pagerAdapter.getPageValues(TAB_SCORE);
			presenter.submitConfig(titleCountArr, scoreValueArr, selectedSubjects);
		} else {
			// On steps 0 and 1 this advances by one. It goes through goToStepChecked so that
			// leaving the scope step still requires a subject.
			goToStepChecked(currentTab + 1);
		}
	}

}
