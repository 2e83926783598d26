/*
 * Fetches one page of the signed-in user's mistake notes and hands the parsed answers to
 * My_mistake_Activity. The constructor starts at page 0 and issues request code 1, which
 * doInBackground answers with MistakeApi.getMynote. onSuccess parses the JSON through
 * AnswerSheetParser, derives answer states and the number of note pages from the response's
 * "count", passes them to showMistakes, then rebinds the previous and next buttons. currentPage is
 * shared by loadPage, the request and both listeners, so it must hold the wanted page before each
 * code 1 request.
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
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MistakeNotePresenter extends BasePresenter implements MyMistakeContract.MistakeListView {
    private My_mistake_Activity mistakeActivity;
    private MyMistakeModel mistakeModel;
    /**
     * Zero-based page index sent as pageNum; the buttons keep it between 0 and notePages - 1.
     */
    private int currentPage;
    private int total;
    private int pageSize;

    /**
     * The activity must be a My_mistake_Activity or the cast throws; activity and model are set
     * before the first request because doInBackground and onSuccess read them.
     */
    public MistakeNotePresenter(DbaseActivity activity) {
        super(activity);
        mistakeActivity = (My_mistake_Activity) activity;
        mistakeModel = new MyMistakeModel(mistakeActivity);
        currentPage = 0;
        refreshData(1);
    }
    private List<SelfAnswerBean> answers = new ArrayList<>();
    /**
     * The index is set first so the code 1 request that follows reads the new page.
     */
    public void loadPage(int i){
        currentPage = i;
        refreshData(1);
    }
    public void setPageSize(int size){
        this.total = size;
    }
    @Override
    public Object doInBackground(int what) throws Exception {
        PrefsHelper.load(mistakeActivity);
        //系统登录对象Bean
        UserLoginBean.UserLoginInfo userLoginInfo  = LoginManager.getInstance(mistakeActivity).getLoginInfo();
        if (what == 1) {
            String appID = userLoginInfo.getAppID()+"";
            String appName = userLoginInfo.getAppEName();
            // The page index goes to getMynote as an int, while the page size travels as the
            // string "10".
            int pageNum = currentPage;
            String s = "10";
            String g_ID = "0";
            String err_ID = "0";
            String guid = userLoginInfo.getGuid();
            String trypeNo = "-1";
            String type = "0";
             return MistakeApi.getMynote(appID, appName, pageNum, s, g_ID, err_ID,  guid, trypeNo, type);
        }
        return super.doInBackground(what);
    }

    @Override
    public void onSuccess(int what, Object data) throws Exception {
        //判断当数据为空的时候，不处理数据
        if (data == null)return;
        // Codes other than 1 skip straight to super.onSuccess; a null result returned earlier and
        // never reaches it.
        if (what == 1) {
            Log.e("---jiessssssxi", "onSucces111s: " + data.toString());
            String json = (String) data;
            Map<String, Object> maps = (Map<String, Object>) mistakeModel.gson.fromJson(json, Map.class);
            Object obj = maps.get("data");
            // parseAnswers yields "userInfo" and "answerData" entries; userInfo is later combined
            // with the same raw "data" map in updateAnswerStates.
            Map<String, Object> map = AnswerSheetParser.parseAnswers((Map<String, Object>) obj,mistakeActivity);
            List<SelfAnswerBean.UserAnswerInfo> userInfo = (List<SelfAnswerBean.UserAnswerInfo>) map.get("userInfo");
            Log.e("---jiessssssssxi", "onSuc999cess: " + map.toString());
            List<SelfAnswerBean> answerss = (List<SelfAnswerBean>) map.get("answerData");
            Log.e("---jissssssssexi", "callbackTwo: " + answerss.toString());
            answers.clear();
            answers.addAll(answerss);
            List<SelfAnswerBean.UserAnswerInfo> answerInfos = AnswerSheetParser.updateAnswerStates((Map<String, Object>) obj, userInfo, mistakeActivity);
            int pageCount = mistakeModel.calcPageCount(json);
            // Notes are fetched 10 to a page.
            final int notePages = (((Number) ((Map<String, Object>) obj).get("count")).intValue() + 9) / 10;
            // The view gets the count of note pages and the page index that this presenter tracks.
            mistakeActivity.showMistakes(answers,answerInfos,notePages,currentPage);
            refreshData(2);
            // 隐藏等待框
            mistakeActivity.dismissLoadingDialog();
            // Listeners are set again on each success because a View keeps one click listener, and
            // the next listener must see this response's notePages.
            mistakeActivity.firstIteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: at page 0 only the first-page toast shows; at page 3 the index
                    // becomes 2, the label reads page 2 and a code 1 request fetches it.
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
                    // Example: with notePages 3, index 2 only shows the last-page toast, while
                    // index 1 moves to 2 before the request so that page is fetched; with 0 pages
                    // the limit is -1 and every press shows the toast.
                    if (currentPage >= notePages - 1) {
                        Toast.makeText(mistakeActivity, "当前已经是最后一页", Toast.LENGTH_SHORT).show();
                    } else {
                        mistakeActivity.showLoadingDialog();
                        currentPage++;
                        refreshData(1);
                        mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                        mistakeActivity.curriteamText.setText("第"+currentPage+"页");
                        mistakeActivity.pagerAdapter.notifyDataSetChanged();
                        mistakeActivity.mistakeAdapter.notifyDataSetChanged();
                        mistakeActivity.dismissLoadingDialog();
                    }
                }
            });
            // The next button shows only when a full page of 10 answers came back.
            if (answers.size() < 10) {
                // Example: a response of 7 notes hides the button, exactly 10 shows it.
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
