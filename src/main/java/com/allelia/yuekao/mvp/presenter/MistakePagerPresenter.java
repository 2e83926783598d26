/*
 * Loads one page of the user's mistakes into My_mistake_Activity and wires up its previous-page
 * and next-page buttons. loadPage or a button click sets currentPage and sends request type 1, and
 * doInBackground passes currentPage as the page argument. onSuccess replaces answerList with the
 * parsed answers, asks the model for the page count, installs a new pager adapter, puts the answer
 * count in the title and reattaches both button listeners. currentPage and pageCount are shared by
 * the request, the reply handler and the listeners.
 */
package com.allelia.yuekao.mvp.presenter;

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

import com.allelia.yuekao.util.AppLog;

public class MistakePagerPresenter extends BaseHttpPresenter2 implements MyMistakeContract.MistakeListView {
    private MyMistakeModel model;
    private My_mistake_Activity mistakeActivity;
    /**
     * Zero-based page index. setPage writes it without sending a request, while loadPage writes it
     * and sends one.
     */
    public int currentPage;
    private int pageCount;
    private List<MistakeItemView> pageFragments = new ArrayList<>();
    private List<SelfAnswerBean> answerList = new ArrayList<>();

    public MistakePagerPresenter(DbaseActivity activity) {
        super(activity);
        // The activity is cast to My_mistake_Activity, so passing any other DbaseActivity throws
        // ClassCastException.
        mistakeActivity = (My_mistake_Activity) activity;
        model = new MyMistakeModel(mistakeActivity);
    }

    public void loadPage(int page) {
        currentPage = page;
        refreshData(REQUEST_TYPE_1);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mistakeActivity).getLoginInfo();
        if (requestType == REQUEST_TYPE_1) {
            // currentPage is read when the background step runs, so the page sent is whatever
            // value the field holds at that moment.
            AppLog.e("" + currentPage);
            return httpUtils.getMyMisTakeData(loginInfo.getAppID() + "", loginInfo.getAppEName(), currentPage + "", "50",
                    "0", "0", loginInfo.getGuid() + "", "-1", "0");
        }
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        if (result == null)
            return;
        switch (requestType) {
            case REQUEST_TYPE_1:            // -->请求我的错题列表
                Map<String, Object> map = model.gson.fromJson((String) result, Map.class);
                Map<String, Object> answerSheet = AnswerSheetParser.parseAnswers((Map<String, Object>) map.get("data"), mistakeActivity);
                List userInfo = (List) answerSheet.get("userInfo");
                List answerData = (List) answerSheet.get("answerData");
                // The list is cleared before the new answers are added, so it only ever holds the
                // latest page. The title count therefore reflects that page alone.
                answerList.clear();
                answerList.addAll(answerData);
                model.calcPageCount(((String) result));
                // The value kept in pageCount is what later limits the next-page button.
                pageCount = model.calcPageCount(((String) result));
                for (int i = 0; i < pageCount; i++) {
                }
                mistakeActivity.myMistakaViewPager.setAdapter(new ViewPagerAdapter(pageFragments));
                mistakeActivity.setTitleContent("我的错题 （" + answerList.size() + ")");
                mistakeActivity.dismissLoading();
                // Both listeners are set again on every successful reply. setOnClickListener
                // replaces the previous listener, so each button has one active listener.
                mistakeActivity.firstIteam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On page 0 the button only shows a toast. Otherwise currentPage is
                        // decremented before refreshData, so the request asks for the new page.
                        if (currentPage <= 0) {
                            Toast.makeText(mistakeActivity, "当前已经是第一页了", Toast.LENGTH_SHORT).show();
                        } else {
                            currentPage--;
                            mistakeActivity.curriteamText.setText("第" + currentPage + "页");
                            refreshData(REQUEST_TYPE_1);
                            mistakeActivity.pagerAdapter.notifyDataSetChanged();
                            mistakeActivity.mistakeAdapter.notifyDataSetChanged();
                            mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                        }
                    }
                });
                mistakeActivity.seckendIteam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With pageCount 3, the valid pages are 0 to 2. On page 2 the test 2 >= 3
                        // - 1 holds, so only a toast is shown.
                        if (currentPage >= pageCount - 1) {
                            Toast.makeText(mistakeActivity, "当前已经是最后一页", Toast.LENGTH_SHORT).show();
                        } else {
                            mistakeActivity.showLoading();
                            currentPage++;
                            refreshData(REQUEST_TYPE_1);
                            mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                            mistakeActivity.curriteamText.setText("第" + currentPage + "页");
                            mistakeActivity.pagerAdapter.notifyDataSetChanged();
                            mistakeActivity.mistakeAdapter.notifyDataSetChanged();
                            mistakeActivity.dismissLoading();
                        }

                    }
                });
                // A reply with 50 or more answers shows nextIteam and a shorter one hides it. For
                // example, 37 answers sets it to GONE.
                if (answerList.size() >= 50) {
                    mistakeActivity.nextIteam.setVisibility(View.VISIBLE);
                } else {
                    mistakeActivity.nextIteam.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int cause, Object result) {
        super.onFailure(requestType, cause, result);
    }

    public void setPage(int page) {
        currentPage = page;
    }

    @Override
    public void onDestroy() {
        // The base onDestroy clears the HTTP helpers first. After that the model is released, the
        // cached answers are emptied and the activity reference is dropped.
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        answerList.clear();
        mistakeActivity = null;
    }
}
