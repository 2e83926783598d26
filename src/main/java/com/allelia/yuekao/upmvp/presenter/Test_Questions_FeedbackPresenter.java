/*
 * Loads the user's feedback list in one background request, has the model split it into unfinished
 * and finished rows, and shows the two lists as fragments in a pager with a pair of tab labels.
 * clearCache pulls the pager, the two tab TextViews and the header image from the hosting feedback
 * fragment. Those fields must be set before request 1 succeeds, because setupFragments uses them.
 * Each successful load builds new fragments and a new adapter, then selects page 0 or 1 from
 * showNoReply. Tab click listeners are attached only after the first successful load.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.model.QuestionListModel2;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.adapter.FragmentTabAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.Feedback_NoReplyFragment;
import com.allelia.yuekao.upmvp.ui.fragment.Feedback_ReplyFragment;
import com.allelia.yuekao.upmvp.ui.fragment.Test_Questions_FeedbackFragment;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Test_Questions_FeedbackPresenter extends BasePresenter implements View.OnClickListener {
    private static final String TAG = "Test_Questions_FeedbackPresenter";
    private NoScrollViewPager viewPager;
    private TextView noReplyTab;
    private TextView replyTab;
    private Feedback_NoReplyFragment noReplyFragment;
    private Feedback_ReplyFragment replyFragment;


    public Test_Questions_FeedbackPresenter(Activity context) {
        super(context);
    }

    /**
     * Chooses the page selected after the next load: true picks page 0 (unfinished) and false
     * picks page 1 (finished); setupFragments compares the boxed value with == true, which unboxes
     * it.
     */
    private Boolean showNoReply = true;
    private ImageView headerImage;

    @Override
    public void clearCache() {
        // Each cast throws ClassCastException unless the attached view is a
        // Test_Questions_FeedbackFragment.
        headerImage = ((Test_Questions_FeedbackFragment) view).getDotView();
        viewPager = ((Test_Questions_FeedbackFragment) view).getViewPager();
        noReplyTab = ((Test_Questions_FeedbackFragment) view).getWeiTab();
        replyTab = ((Test_Questions_FeedbackFragment) view).getYiTab();

    }

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        return newModel(activity);
    }

    public QuestionListModel2 newModel(Activity activity) {
        QuestionListModel2 model = new QuestionListModel2();
        return model;
    }

    @Override
    public void loadData() {
        // Resetting to true makes a plain reload land on the unfinished page, whatever
        // setShowNoReply chose before.
        showNoReply = true;
        request(1);
    }

    public void setShowNoReply(boolean showNoReply) {
        this.showNoReply = showNoReply;
        // Switching the start page works by refetching: the whole list is requested again, and
        // both fragments are rebuilt when it returns.
        request(1);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        if (requestCode == 1) {
            return httpUtils.getTest_ReplyBean(userInfo.getAppID(), userInfo.getGuid());
        }
        return null;
    }


    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        if (requestCode == 1) {
            LogUtil.logError(TAG, "我的消息=:" + result);
            ((QuestionListModel2) model).setData(result.toString());
            setupFragments();
        }
    }

    private void setupFragments() {
        // Both lists are derived from the data the model has just parsed.
        List<Test_Questions_FeedbackBean.DataBean.RowsBean> weiList = ((QuestionListModel2) model).getUnfinishedRows();
        List<Test_Questions_FeedbackBean.DataBean.RowsBean> yiList = ((QuestionListModel2) model).getFinishedRows();

        Bundle weiBundle = new Bundle();
        noReplyFragment = new Feedback_NoReplyFragment();
        // The cast throws ClassCastException unless the model's list implementation is
        // Serializable; the finished list is stored the same way under the key yi.
        weiBundle.putSerializable("wei", (Serializable) weiList);
        noReplyFragment.setArguments(weiBundle);

        Bundle yiBundle = new Bundle();
        replyFragment = new Feedback_ReplyFragment();
        yiBundle.putSerializable("yi", (Serializable) yiList);
        replyFragment.setArguments(yiBundle);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(noReplyFragment);
        fragments.add(replyFragment);

        // A new adapter on the feedback fragment's child fragment manager replaces the previous
        // one on every load, and the list order fixes page 0 as unfinished and page 1 as finished.
        FragmentTabAdapter adapter = new FragmentTabAdapter(((Test_Questions_FeedbackFragment) view).getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The selected tab gets the news_tab_tv background with white text, and the other gets
        // news_tab_tv2 with red text; onClick repeats this styling, so both places must change
        // together.
        if (showNoReply == true) {
            viewPager.setCurrentItem(0);
            noReplyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv));
            noReplyTab.setTextColor(UiUtil.getColor3(R.color.white));
            replyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv2));
            replyTab.setTextColor(UiUtil.getColor3(R.color.red_240_25_30));
        } else {
            viewPager.setCurrentItem(1);
            replyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv));
            replyTab.setTextColor(UiUtil.getColor3(R.color.white));
            noReplyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv2));
            noReplyTab.setTextColor(UiUtil.getColor3(R.color.red_240_25_30));
        }
        viewPager.setNoScroll(true);

        // Tab clicks do nothing until a load has succeeded, because the listeners are attached
        // here and not in clearCache.
        replyTab.setOnClickListener(this);
        noReplyTab.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the two tab ids are handled; any other id falls through the switch unchanged.
        switch (v.getId()) {
            case R.id.tv_wei_tab://左
                viewPager.setCurrentItem(0);
                noReplyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv));
                noReplyTab.setTextColor(UiUtil.getColor3(R.color.white));
                replyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv2));
                replyTab.setTextColor(UiUtil.getColor3(R.color.red_240_25_30));
                break;
            case R.id.tv_yi_tab://右
                viewPager.setCurrentItem(1);
                replyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv));
                replyTab.setTextColor(UiUtil.getColor3(R.color.white));
                noReplyTab.setBackground(UiUtil.getDrawable2(R.drawable.news_tab_tv2));
                noReplyTab.setTextColor(UiUtil.getColor3(R.color.red_240_25_30));
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {

    }
}
