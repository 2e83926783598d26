/*
 * Runs the update-log screen: two tabs, question updates and guide updates, each backed by a
 * fragment in a pager and filled by its own background request. clearCache takes the tab layout
 * and pager from Update_LogActivity and builds the fragments and adapter. The fragments must exist
 * before codes 1 and 2 return, because onSuccess and onRequestFailed call them directly. loadData
 * and reloadAll both issue codes 1 and 2. Codes 3 and 4 mark an item read using an id stored just
 * before the call, and only log the server's msg.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.model.UpdateLogModel;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_UpdateBean;
import com.allelia.yuekao.upmvp.ui.activity.Update_LogActivity;
import com.allelia.yuekao.upmvp.ui.adapter.TitledFragmentAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.Guide_UpdateFragment;
import com.allelia.yuekao.upmvp.ui.fragment.Test_Questions_UpdateFragment;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Update_LogPresenter extends BasePresenter {
    private static final String TAG = "Update_LogPresenter";
    private final Update_LogActivity activity;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Public fields that stay null until clearCache has run setupTabs.
     */
    public Test_Questions_UpdateFragment testQuestionsFragment;
    public Guide_UpdateFragment guideFragment;
    /**
     * These hold the id for the next code 3 or code 4 request; a second call before the first runs
     * sends the newer id.
     */
    private int testId;
    private String userInfoId;

    public Update_LogPresenter(Update_LogActivity context) {
        super(context);
        this.activity = context;

    }

    @Override
    public void clearCache() {
        tabLayout = ((Update_LogActivity) view).getTabLayout();
        viewPager = ((Update_LogActivity) view).getViewPager();
        setupTabs();
    }

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        return newModel(activity);
    }

    public UpdateLogModel newModel(Activity activity) {
        UpdateLogModel model = new UpdateLogModel(this);
        return model;
    }

    // 初始化Tab和ViewPager
    private void setupTabs() {
        // Each of the two tabs gets half the screen width in dp; for example, 360 dp gives 180 dp
        // per tab.
        tabLayout.setTabWidth(UiUtil.getScreenWidthDp(activity) / 2.0F);
        ArrayList<Fragment> fragments = new ArrayList<>();
        testQuestionsFragment = new Test_Questions_UpdateFragment();
        guideFragment = new Guide_UpdateFragment();
        fragments.add(testQuestionsFragment);
        fragments.add(guideFragment);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("试题更新");
        titles.add("指南更新");
        // Fragments and titles are matched by index, so page 0 is question updates and page 1 is
        // guide updates; the adapter uses the activity's fragment manager.
        TitledFragmentAdapter tabAdapter = new TitledFragmentAdapter(activity.getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);

        // The tab layout is bound only after the adapter is set, and the listener below moves the
        // pager to each selected tab.
        tabLayout.setViewPager(viewPager);
        viewPager.setNoScroll(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void markTestRead(int id) {
        testId = id;
        request(3);
    }

    public void markGuideRead(String id) {
        userInfoId = id;
        request(4);
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        if (requestCode == 1) {
            // Code 1 identifies the user by appID and guid, code 2 by guid and appEName; codes
            // other than 1 to 4 return null.
            return httpUtils.getUpLogBean(userInfo.getAppID(), userInfo.getGuid());
        } else if (requestCode == 2) {
            return httpUtils.getUpKaoLogBean(userInfo.getGuid(), userInfo.getAppEName());
        } else if (requestCode == 3) {
            return httpUtils.setUpTest_QuestionsRead(userInfo.getAppID(), userInfo.getGuid(), testId);
        } else if (requestCode == 4) {
            Map<String, Object> params = new HashMap<>();
            params.put("guid", userInfo.getGuid());
            params.put("appID", userInfo.getAppID());
            params.put("appEName", userInfo.getAppEName());
            // userInfoID is the string id passed to markGuideRead, whereas code 3 sends an int id
            // as a separate argument.
            params.put("userInfoID", userInfoId);
            return httpUtils.setUpKs_guideRead(params);
        }
        return null;
    }


    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        if (requestCode == 1) {
            LogUtil.logError(TAG, result.toString());
            ((UpdateLogModel) model).setData(result);
            testQuestionsFragment.onDataLoaded(((UpdateLogModel) model).getTestQuestions());
        } else if (requestCode == 2) {
            LogUtil.logError(TAG, result.toString());
            ((UpdateLogModel) model).parseGuideData((String) result);
            guideFragment.showData(((UpdateLogModel) model).getGuideQuestions());
        } else if (requestCode == 3) {
            // Mark-read replies must be JSON holding a string msg, or get or the cast throws;
            // nothing on screen is refreshed afterwards.
            JSONObject obj = new JSONObject((String) result);
            LogUtil.logError(TAG, (String) obj.get("msg"));
        } else if (requestCode == 4) {
            JSONObject obj = new JSONObject((String) result);
            LogUtil.logError(TAG, (String) obj.get("msg"));
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        // A failure of code 1 marks the question page empty, and a failure of code 2 shows the
        // guide page's empty view. Mark-read failures leave both pages as they are.
        if (requestCode == 1) {
            UiUtil.setVisibleOrGone(testQuestionsFragment.getNotDataView(), true);
        } else if (requestCode == 2) {
            UiUtil.setVisibleOrGone(guideFragment.getNoDataView(), true);
        }
    }

    /**
     * The method signatures match the calls onSuccess makes on the two fragments.
     */
    public interface TestQuestionsListCallback {
        void onDataLoaded(List<Test_Questions_UpdateBean.DataBean> testQuestions);
    }

    public interface GuideListCallback {
        void showData(List<Guide_UpdateBean.DataBean> guideQuestions);
    }



    @Override
    public void loadData() {
        // The two requests are independent, so either page can fill or fall back to its empty view
        // without waiting for the other.
        request(1);
        request(2);
    }
    /**
     * Issues the same two requests as loadData, and can be called from outside to refresh both
     * pages.
     */
    public void reloadAll() {
        request(1);
        request(2);
    }

}
