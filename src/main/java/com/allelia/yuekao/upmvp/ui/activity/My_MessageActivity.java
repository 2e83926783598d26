/*
 * Builds a two-tab message screen: a tab strip over a pager holding a feedback fragment and a
 * system-messages fragment, with swipe paging turned off so that tab taps move the pager. Leaving
 * by back press or by the back hook sets RESULT_OK with the incoming intent as the result. When a
 * child screen started with request code 10 returns RESULT_OK, its boolean "data" extra decides
 * whether the feedback fragment shows its red dot.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.ui.adapter.TitledFragmentAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.System_MessagesFragment;
import com.allelia.yuekao.upmvp.ui.fragment.Test_Questions_FeedbackFragment;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.ArrayList;

public class My_MessageActivity extends SimpleActivity {

    private static final String TAG = "My_MessageActivity";

    @BindView(R.id.tablayout)
    SlidingTabLayout mTab;
    @BindView(R.id.up_news_vp)
    NoScrollViewPager mVp;

    /**
     * Kept as a field so onActivityResult can reach the feedback tab; it is null until initData
     * has run.
     */
    private Test_Questions_FeedbackFragment feedbackFragment;

    @Override
    protected void initData() {
        setTitleText("我的消息");
        // Each tab gets half the screen width in dp, which matches the two tabs added below;
        // adding a tab would need another divisor.
        mTab.setTabWidth(UiUtil.getScreenWidthDp(activity) / 2.0F);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String>   titles = new ArrayList<String>();
        // Titles and fragments are added in the same order, so index 0 pairs "试题反馈" with the
        // feedback fragment and index 1 pairs "系统消息" with the system messages fragment.
        titles.add("试题反馈");
        titles.add("系统消息");
        feedbackFragment = new Test_Questions_FeedbackFragment();
        fragments.add(feedbackFragment);
        fragments.add(new System_MessagesFragment());
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mVp.setAdapter(adapter);
        // The pager gets its adapter before it is attached to the tab strip, which builds its tabs
        // from that pager.
        mTab.setViewPager(mVp);
        mVp.setNoScroll(true);
        // With swiping off, this listener is what moves the pager when a tab is tapped;
        // reselecting the current tab does nothing.
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



    }

    public SlidingTabLayout initStatusBar() {
        return mTab;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }
    @Override
    public void onBackPressed() {
        // Does the same as onBackHook, so the caller gets RESULT_OK whichever way the user leaves,
        // with the launching intent passed back as the data.
        setResult(Activity.RESULT_OK,getIntent());
        super.onBackPressed();
    }

    @Override
    public void onBackHook() {
        setResult(Activity.RESULT_OK,getIntent());
        super.onBackHook();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and only request code 10 is acted on. The "data"
        // extra defaults to true when absent, so a missing flag shows the red dot; an extra of
        // false hides it.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10: {
                    LogUtil.logError(TAG, "requestCode" + requestCode);
                    boolean isRedDot = data.getBooleanExtra("data", true);
                    feedbackFragment.setRedDotVisible(isRedDot);
                }
                break;
            }
        }
    }
}
