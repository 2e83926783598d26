/*
 * Mock exam screen with two tabs, random mock and mock papers. initData builds one fragment per
 * tab and pairs them by position with the tab titles in a TabPagerAdapter. It sets that adapter on
 * the ViewPager and then links the SlidingTabLayout to the pager. The screen uses no presenter,
 * and activity results are passed on to the Umeng share API.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.ui.fragment.MockExamFragment;
import com.allelia.yuekao.mvp.ui.fragment.MockRandomFragment;
import com.umeng.socialize.UMShareAPI;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment ：模拟考试
 */

public class MockExamActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.common_tabLayout)
    public SlidingTabLayout mSlidingTabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mockexam;
    }

    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.mock_exam));
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        List<String> tabData = new ArrayList<>();
        tabData.add("随机模考");
        tabData.add("模拟试卷");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MockRandomFragment());
        fragments.add(new MockExamFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabData);
        mViewPager.setAdapter(adapter);
        // Linking has to follow setAdapter, because the tab layout reads its tab count and titles
        // from the pager's adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        // Returning null gives the base class no presenter for this screen.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK relies on receiving these results to complete its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
