/*
 * Builds a two-tab screen. A fragment adapter holds RamMoKaoFragment and ExamMoNiFragment, a
 * SlidingTabLayout is bound to the pager, and the pager's swiping is turned off so only the tabs
 * change the page. Titles and fragments are added in the same order, which gives each tab its
 * label.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.ui.adapter.TitledFragmentAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.ExamMoNiFragment;
import com.allelia.yuekao.upmvp.ui.fragment.RamMoKaoFragment;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.ArrayList;

/**
 * 模拟考试：两个标签，随机模考（RamMoKaoFragment）和模拟试卷（ExamMoNiFragment）。
 * Each fragment loads its own data, so this screen has no presenter.
 */
public class ExamMoNiActivity extends SimpleActivity {

    private static final String TAG = "ExamMoNiActivity";

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout mSlidingTabLayout;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleText("模拟考试");
        // Two tabs, each half the screen width in dp.
        mSlidingTabLayout.setTabWidth(UiUtil.getScreenWidthDp(activity) / 2.0F);
        // Fragments and titles are matched by index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("随机模考");
        titles.add("模拟试卷");
        fragments.add(new RamMoKaoFragment());
        fragments.add(new ExamMoNiFragment());
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // setViewPager reads the tab titles from the pager's adapter, so the adapter has to be set
        // on the pager first.
        mSlidingTabLayout.setViewPager(mViewPager);
        // Pages change only through the tabs.
        mViewPager.setNoScroll(true);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index and page index are the same, since both come from the two lists built
                // above.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exammoni;
    }
}
