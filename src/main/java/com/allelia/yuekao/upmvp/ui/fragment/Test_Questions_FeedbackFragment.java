/*
 * Feedback screen whose loading is done by Test_Questions_FeedbackPresenter. BaseFragment gets the
 * presenter through newPresenter, and initData starts the load. The getters hand the presenter the
 * two tab labels, the red dot and the pager. The tab layout comes from the host activity, so this
 * fragment must be hosted by My_MessageActivity.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.presenter.Test_Questions_FeedbackPresenter;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.ui.activity.My_MessageActivity;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;

/**
 * 试题反馈
 *
 */

public class Test_Questions_FeedbackFragment extends BaseFragment {
    private static final String TAG = "Test_Questions_FeedbackFragment";

    @BindView(R.id.tv_yi_tab)
    TextView mYiTab;
    @BindView(R.id.tv_wei_tab)
    TextView mWeiTab;
    @BindView(R.id.iv_red_dot)
    ImageView iv_dot;

    @BindView(R.id.back_viewpager)
    NoScrollViewPager mVp;




    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected Test_Questions_FeedbackPresenter newPresenter() {
        return new Test_Questions_FeedbackPresenter(activity);
    }


    @Override
    protected void initData() {
        ((Test_Questions_FeedbackPresenter)presenter).loadData();
    }

    /**
     * Passes the flag to the presenter instead of changing iv_dot directly.
     */
    public void setRedDotVisible(boolean visile) {
        ((Test_Questions_FeedbackPresenter)presenter).setShowNoReply(visile);
    }

    public TextView getYiTab() {
        return mYiTab;
    }
    public TextView getWeiTab() {
        return mWeiTab;
    }
    public ImageView getDotView() {

        return iv_dot;
    }
    public SlidingTabLayout getTabLayout() {

        // Calls the host's initStatusBar on every call; a host other than My_MessageActivity
        // causes a ClassCastException.
        return ((My_MessageActivity)activity).initStatusBar();
    }
    public NoScrollViewPager getViewPager() {

        return mVp;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_testback;
    }
}
