/*
 * Shows the signed-in user's name and phone above two tabs, online recharge and activation-code
 * recharge. Each tab is a PayFragment that receives its tab index as the "type" argument. However
 * the screen closes, through finish or back, it returns RESULT_OK. If either fragment reports a
 * payment, it also sets the global refresh flag and adds "type" = true to the returned intent.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.fragment.PayFragment;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.util.AppInfoUtils;
import com.allelia.yuekao.util.AppPreferences;

import java.util.ArrayList;

/**
 * 付费
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.user_phone_tv)
    public TextView user_phone_tv;
    @BindView(R.id.common_tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;


    /**
     * Indices into fragments that match the tab order and the "type" argument each fragment
     * receives.
     */
    public static final int PAGE_ONLINE = 0;
    public static final int PAGE_ACTIVATION_CODE = 1;

    public ArrayList<Fragment> fragments;

    @Override
    public void initData() {
        setTitle(getString(R.string.recharge_purchase));

        UserLoginBean.UserLoginInfo userInfo = AppInfoUtils.getInstance(this).getUserInfo();
        user_name_tv.setText(userInfo.getAppCName());
        user_phone_tv.setText(userInfo.getUserPhone());

        ArrayList<String> listTab = new ArrayList<>();
        listTab.add("在线充值");
        listTab.add("充值码激活");

        fragments = new ArrayList<>();
        // The loop index i is both the fragment's "type" argument and its list position, which
        // keeps PAGE_ONLINE and PAGE_ACTIVATION_CODE aligned with the tabs.
        for (int i = 0; i < listTab.size(); i++) {
            PayFragment fragment = new PayFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, listTab);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Called from both finish and onBackPressed. The refresh flag it sets is read in
     * PastYearsTopicActivity's onResume.
     */
    private void finishWithResult() {
        if (isPageChecked(PAGE_ONLINE) || isPageChecked(PAGE_ACTIVATION_CODE)) {
            AppPreferences.getInstance().setNeedRefresh(true);
            getIntent().putExtra("type", true);
        }
        setResult(RESULT_OK, getIntent());
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish() for the caller to receive it.
        finishWithResult();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * The cast is needed because fragments holds the base Fragment type; type must be 0 or 1.
     */
    private boolean isPageChecked(int type) {
        return ((PayFragment) fragments.get(type)).isPaid();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * This screen has no presenter and makes no requests of its own.
     */
    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }
}
