/*
 * Shows an update log as two tabs, question updates and guide updates, each backed by its own
 * fragment in a ViewPager. initData builds the titles and fragments in matching order, hands both
 * to a TabPagerAdapter, and only then links the tab strip to the pager. showDot and showZeroDot
 * let other code flag a tab with a small theme-coloured marker. Leaving with the back key marks
 * updates as read through MainTabHelper.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.mvp.ui.fragment.UpdateExamGuideFragment;
import com.allelia.yuekao.mvp.ui.fragment.UpdateQuestionFragment;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.util.MainTabHelper;

import java.util.ArrayList;

public class UpdateLogActivity extends BaseActivity {

    @BindView(R.id.common_tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatelog;
    }

    @Override
    public void initData() {
        setTitleText("更新日志");
        // Each of the two tabs gets half the screen width. The width is converted from pixels to
        // dp before it is passed to setTabWidth.
        mTabLayout.setTabWidth(CommonUtils.pxToDp(this, CommonUtils.getScreenWidth((Context) this) / 2));
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("试题更新");
        mTitles.add("指南更新");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new UpdateQuestionFragment());
        fragments.add(new UpdateExamGuideFragment());
        // Titles and fragments are paired by index, so the first title labels
        // UpdateQuestionFragment and the second labels UpdateExamGuideFragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * 显示圆点
     */
    public void showDot(int position) {
        // The marker view is fetched before showDot, then resized to an 8 dp square and coloured
        // with the theme colour, overriding its default look.
        MsgView msgView = mTabLayout.getMsgView(position);
        mTabLayout.showDot(position);
        ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
        layoutParams.width = CommonUtils.dpToPx(this, 8.0F);
        layoutParams.height = CommonUtils.dpToPx(this, 8.0F);
        msgView.setLayoutParams(layoutParams);
        msgView.setBackgroundColor(CommonUtils.getColor2(R.color.colorTheme));
    }

    /**
     * 显示零圆点
     */
    public void showZeroDot(int position) {
        MsgView msgView = mTabLayout.getMsgView(position);
        // Same as showDot, except that the badge is shown through showMsg with a count of 0. It
        // then gets the same 8 dp size and theme colour.
        mTabLayout.showMsg(position, 0);
        ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
        layoutParams.width = CommonUtils.dpToPx(this, 8.0F);
        layoutParams.height = CommonUtils.dpToPx(this, 8.0F);
        msgView.setLayoutParams(layoutParams);
        msgView.setBackgroundColor(CommonUtils.getColor2(R.color.colorTheme));
    }

    @Override
    public void onBackPressed() {
        // Updates are marked read before the activity finishes, so every back-key exit records
        // them.
        MainTabHelper.getInstance().markUpdatesRead();
        super.onBackPressed();
    }


}
