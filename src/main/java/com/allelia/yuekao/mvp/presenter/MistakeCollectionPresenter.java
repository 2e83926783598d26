/*
 * Fetches one page of the signed-in user's collected mistakes for My_mistake_Activity and drives
 * that screen's page buttons. The constructor issues request code 1, which doInBackground answers
 * with MistakeApi.getMyCollection using the login info and currentPage. onSuccess parses the JSON
 * through AnswerSheetParser, replaces answers, recomputes pageCount and rebinds the previous and
 * next buttons. currentPage is shared by loadPage, the request and both click listeners, so its
 * value when a code 1 request is built decides which page comes back.
 */
package com.allelia.yuekao.mvp.presenter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.MyMistakeContract;
import com.allelia.yuekao.mvp.model.MyMistakeModel;
import com.allelia.yuekao.mvp.ui.activity.DbaseActivity;
import com.allelia.yuekao.mvp.ui.activity.My_mistake_Activity;
import com.allelia.yuekao.mvp.ui.adapter.ViewPagerAdapter;
import com.allelia.yuekao.mvp.ui.views.MistakeItemView;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MistakeCollectionPresenter extends BasePresenter implements MyMistakeContract.MistakeListView {
    private My_mistake_Activity mistakeActivity;
    private MyMistakeModel mistakeModel;
    private List<MistakeItemView> pageViews = new ArrayList<>();
    /**
     * Page index sent with code 1 requests; it starts at 0, the lower bound the previous button
     * keeps.
     */
    private int currentPage;
    private int pageCount;
    private List<SelfAnswerBean> answers = new ArrayList<>();
    /**
     * The activity must be a My_mistake_Activity or the cast throws ClassCastException; both
     * fields are set before refreshData(1) because the request and its result handling read them.
     */
    public MistakeCollectionPresenter(DbaseActivity activity) {
        super(activity);
        mistakeActivity = (My_mistake_Activity) activity;
        mistakeModel = new MyMistakeModel(mistakeActivity);
        refreshData(1);
    }
    public void onPageSelected(int position) {
    }
    /**
     * The index is set first so the code 1 request that follows reads the new page.
     */
    public void loadPage(int i){
        currentPage = i;
        refreshData(1);
    }
    @Override
    public Object doInBackground(int what) throws Exception {
        //系统登录对象Bean
        UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(mistakeActivity).getLoginInfo();
        if (what == 1) {
            String appID = userLoginInfo.getAppID() + "";
            String appName = userLoginInfo.getAppEName();
            String curPage = currentPage + "";
            String pageSize = "50";
            String g_ID = "0";
            String err_ID = "0";
            String guid = userLoginInfo.getGuid();
            String trypeNo = "-1";
            String type = "0";
            // This request carries the current page, a page size of 50 and fixed "0" and "-1" values
            // for the other filters.
            return MistakeApi.getMyCollection(appID, appName, curPage, pageSize, g_ID, err_ID,  guid, trypeNo, type);
        }
        return super.doInBackground(what);
    }
    @Override
    public void onSuccess(int what, Object data) throws Exception {
        //判断当数据为空的时候，不处理数据
        if (data == null)return;
        // Only code 1 results are parsed; other codes go straight to super.onSuccess, while a null
        // result returned before reaching it.
        if (what == 1) {
            Log.e("---jiessssssxi", "onSucces111s: " + data.toString());
            String json = (String) data;
            Map<String, Object> maps = (Map<String, Object>) mistakeModel.gson.fromJson(json, Map.class);
            Object obj = maps.get("data");
            // parseAnswers yields a map with "userInfo" and "answerData" entries; the answer list
            // comes from "answerData".
            Map<String, Object> map = AnswerSheetParser.parseAnswers((Map<String, Object>) obj,mistakeActivity);
            List<SelfAnswerBean.UserAnswerInfo> userInfo = (List<SelfAnswerBean.UserAnswerInfo>) map.get("userInfo");
            Log.e("---jiessssssssxi", "onSuc999cess: " + map.toString());
            List<SelfAnswerBean> answerss = (List<SelfAnswerBean>) map.get("answerData");
            Log.e("---jissssssssexi", "callbackTwo: " + answerss.toString());
            // Clearing first makes answers hold just this response, so the size check at the end
            // counts one page.
            answers.clear();
            answers.addAll(answerss);
            pageCount = mistakeModel.calcPageCount(json);
            for (int i = 0; i < pageCount; i++) {
            }
            mistakeActivity.myMistakaViewPager.setAdapter(new ViewPagerAdapter(pageViews));
             refreshData(2);
            // 隐藏等待框
            mistakeActivity.dismissLoadingDialog();
            // A View keeps a single click listener, so setting both listeners on each success
            // replaces the old ones rather than stacking them.
            mistakeActivity.firstIteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: at page 0 the user only gets a toast saying this is the first page;
                    // at page 2 the index drops to 1, the label and ViewPager follow and a new
                    // code 1 request is made.
                    if (currentPage <= 0) {
                        Toast.makeText(mistakeActivity, "当前已经是第一页了", Toast.LENGTH_SHORT).show();
                    } else {
                        currentPage--;
                        mistakeActivity.curriteamText.setText("第"+currentPage+"页");
                        refreshData(1);
                        mistakeActivity.pagerAdapter.notifyDataSetChanged();
                        mistakeActivity.mistakeAdapter.notifyDataSetChanged();
                        mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                    }
                }
            });
            mistakeActivity.seckendIteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with pageCount 3, index 2 meets 2 >= 2 and only shows the last-page
                    // toast; with pageCount 0 the limit is -1, so every press shows it.
                    if (currentPage >= pageCount - 1) {
                        Toast.makeText(mistakeActivity, "当前已经是最后一页", Toast.LENGTH_SHORT).show();
                    } else {
                        mistakeActivity.showLoadingDialog();
                        refreshData(1);
                        currentPage++;
                        mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                        mistakeActivity.curriteamText.setText("第"+currentPage+"页");
                        mistakeActivity.pagerAdapter.notifyDataSetChanged();
                        mistakeActivity.mistakeAdapter.notifyDataSetChanged();
                        mistakeActivity.dismissLoadingDialog();
                    }
                }
            });
            // 50 matches the page size sent in doInBackground: a response of 37 answers hides the
            // next button, a full 50 shows it.
            if (answers.size() < 50) {
                mistakeActivity.nextIteam.setVisibility(View.GONE);
            } else {
                mistakeActivity.nextIteam.setVisibility(View.VISIBLE);
            }
        }


        super.onSuccess(what, data);
    }
    @Override
    public void onFailure(int what, int code, Object data) {
        super.onFailure(what, code, data);
    }
    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the model is destroyed and the references are dropped so
        // the presenter no longer holds the activity.
        super.onDestroy();
        if (mistakeModel != null) {
            mistakeModel.onDestroy();
        }
        mistakeModel = null;
        answers.clear();
        mistakeActivity = null;
    }
}
