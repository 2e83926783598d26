/*
 * Loads a chapter's questions for the exercise screen, merges in the user's saved answers, then
 * asks where the user left off and jumps there before showing the data. The constructor starts
 * request 1 or 3 depending on the "type" extra. Either response is parsed into answers,
 * answerInfos and pyMap, which are kept in fields, and then request 2 is chained. Request 2's
 * response locates the matching question through scrollToAnswer and calls showData with those
 * fields, so the screen is filled only after both steps succeed. recordBrowse and uploadPyData
 * send one-off requests directly through CommonHttpUtils on the calling thread.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;

import com.allelia.yuekao.entity.UserAnswerIteamBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.model.UserDataModel;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTopicPresenter extends BaseHttpPresenter2 implements AnswerSheetContract.AnswerSheetHandler {
    private static final String TAG = "UserTopicPresenter=";
    /**
     * bookId and chapterId are sent only with request 3.
     */
    private int bookId = 0, chapterId = 0;
    Comprehensive_exercise view;
    UserDataModel model;

    private int allTestId;
    private int childTableId;
    private int ctpId;
    /**
     * Filled only by request 1, from the parser's static testInfoList.
     */
    public List<Map<String, Object>> topicItems;
    int type = 0;
    private List<SelfAnswerBean> answers;
    List<SelfAnswerBean.UserAnswerInfo> answerInfos;
    private Map<String, UserPyBean> pyMap;
    private PrefsHelper sharedPrefs;

    public UserTopicPresenter(Comprehensive_exercise view) {
        super(view);
        this.view = view;
        model = new UserDataModel(this.view);
        this.view.getChildList();
        answers = new ArrayList<>();
        answerInfos = new ArrayList<>();
        pyMap = new HashMap<>();
        ctpId = view.getIntent().getIntExtra("CtpId", 0);
        bookId = view.getIntent().getIntExtra("bookid", 0);
        chapterId = view.getIntent().getIntExtra("chapter", 0);
        type =  view.getIntent().getIntExtra("type", 0);
        // Type 0 loads through request 1 and type 1 through request 3; any other value starts no
        // load, although the loading dialog is still shown.
        if (type==0) {
            refreshData(1);
        }else if (type==1) {
            refreshData(3);
        }
        view.hideLeftTitle();
        view.setTitleVisibility(View.GONE);
        view.showLoadingDialog();
    }


    @Override
    public Object doInBackground(int requestType) throws Exception {
        LogUtil.logDebug(TAG, "doInBackground:"+ requestType);
        // Before every request the current ctpId is stored as text under "cptid"; for example, 42
        // is stored as "42".
        sharedPrefs = PrefsHelper.getInstance(view);
        UserLoginBean.UserLoginInfo info = LoginManager.getInstance(view).getLoginInfo();
        sharedPrefs.putString("cptid", ctpId+"");
        if (requestType == 1) {
            return httpUtils.getUserTopic(String.valueOf(info.getAppID()), ctpId + "", "1", "1", "0", info.getGuid(), 1);
        }else if (requestType == 2) {
            // Request 2 fetches the user's last answered item, which onSuccess uses to position
            // the view.
            return httpUtils.CreatenetData(info.getGuid(), info.getAppID() + "", "1", info.getAppEName(), ctpId + "");
        }else if (requestType == 3) {
            // Request 3 adds chapterId and bookId to the parameters used by request 1.
            return httpUtils.getUserTopicNew(info.getAppID()+"",ctpId+"","1","1","0",info.getGuid()+"",chapterId+"",bookId+"","1");
        }
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        super.onSuccess(requestType, result);
        LogUtil.logDebug(TAG, "callbackTwo:" + requestType + "===" + result);
        if (result != null) {
            if (requestType == 1) {
                Map<String, Object> dataFromJson = model.gson.fromJson((String) result, Map.class);
                Map<String, Object> data1 = (Map<String, Object>) dataFromJson.get("data");
                Map<String,Object> map=AnswerSheetParser.parseAnswers(data1,view);
                topicItems = new ArrayList<>();
                // The static list is copied and then set to null, so this parse's items are taken
                // once and a later reader finds null.
                topicItems.addAll(AnswerSheetParser.testInfoList);
                AnswerSheetParser.testInfoList= null;
                List userInfoBeans=(List) map.get("userInfo");
                List address= (List) map.get("answerData");
                // answers is cleared and refilled in place; scrollToAnswer scans this same list,
                // and showData receives it.
                answers.clear();
                answers.addAll(address);
                // Merges the raw answer list with the login info and the user-answer data; the
                // result map carries "listInfo" and "pyList".
                map = AnswerSheetParser.mergeUserAnswers(1, address, model.getUserLoginInfo(), data1, userInfoBeans, view);
                List<SelfAnswerBean.UserAnswerInfo> listInfos = (List<SelfAnswerBean.UserAnswerInfo>) map.get("listInfo");
                answerInfos.clear();
                answerInfos.addAll(listInfos);
                Map<String, UserPyBean> pylist = (Map<String, UserPyBean>) map.get("pyList");
                pyMap.clear();
                pyMap.putAll(pylist);
                // Nothing is shown yet; the data stays in fields until request 2 returns.
                refreshData(2);
            } else if (requestType == 2) {
                model.parseAnswerItem((String) result);
                // The position is set before showData, so the view opens at the located question.
                scrollToAnswer(model.getAnswerItem());
                view.showData(answers, answerInfos, pyMap);
            } else if (requestType == 3) {
                // Same steps as request 1, except topicItems is not touched.
                Map<String, Object> dataFromJson = model.gson.fromJson((String) result, Map.class);
                Map<String, Object> data1 = (Map<String, Object>) dataFromJson.get("data");
                Map<String,Object> map=AnswerSheetParser.parseAnswers(data1,view);
                List userInfoBeans=(List) map.get("userInfo");
                List address= (List) map.get("answerData");
                answers.clear();
                answers.addAll(address);
                map = AnswerSheetParser.mergeUserAnswers(1, address, model.getUserLoginInfo(), data1, userInfoBeans, view);
                List<SelfAnswerBean.UserAnswerInfo> listInfos = (List<SelfAnswerBean.UserAnswerInfo>) map.get("listInfo");
                answerInfos.clear();
                answerInfos.addAll(listInfos);
                Map<String, UserPyBean> pylist = (Map<String, UserPyBean>) map.get("pyList");
                pyMap.clear();
                pyMap.putAll(pylist);
                refreshData(2);
            }
        }
    }



    @Override
    public void setCtpId(int ctpId) {
        // The new id is used by the next request, by the "cptid" preference, and by recordBrowse.
        this.ctpId=ctpId;
    }
    @Override
    public void onFailure(int requestType, int code, Object result) {
        super.onFailure(requestType, code, result);
        LogUtil.logDebug(TAG, "callbackThree:"+ requestType+"==="+code+"==="+result);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    public void recordBrowse(SelfAnswerBean.UserAnswerInfo item) {
        PrefsHelper.getInstance(view);
        UserLoginBean.UserLoginInfo info = LoginManager.getInstance(view).getLoginInfo();
        // The item's sort and pick indices are kept in fields and sent as the test and child-table
        // ids.
        allTestId=item.getSortIndex();
        childTableId=item.getPickIndex();

        CommonHttpUtils commonHttpUtils=new CommonHttpUtils(view);
        // Today's date in yyyy-MM-dd form, using the device's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        try {
            // Only IOException is caught and printed; any other exception reaches the caller.
            commonHttpUtils.BrowseRrecords(info.getGuid(), info.getAppID()+"", allTestId+"", childTableId+"", date,"1",info.getAppEName(),ctpId+"","null");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*切换题搜索答案*/
    public void scrollToAnswer(UserAnswerIteamBean iteamBean) {
        // With no data the view goes to position 0. Otherwise the loop has no break, so when
        // several entries match, the last one wins, and with no match the position is left
        // unchanged.
        if (iteamBean.getData() != null) {
            int ZonallTesId = iteamBean.getData().getAllTestID();
            int ZonChildTableId = iteamBean.getData().getChildTableID();
            for (int i = 0; i < answers.size(); i++) {
                int allTestId = answers.get(i).getAllTestId();
                int childTableId = answers.get(i).getChildTableId();
                if (allTestId == ZonallTesId && childTableId == ZonChildTableId) {
                    view.setCurrentPosition(i);
                }
            }
        } else {
            view.setCurrentPosition(0);
        }
    }

    public int getCurrentIndex() {
        return model.getAppId();
    }

    public void uploadPyData(String jsonPyResult) throws Exception{
        CommonHttpUtils commonHttpUtils=new CommonHttpUtils(view);
        // The upload runs synchronously on the caller's thread, and any exception is passed on to
        // the caller.
        commonHttpUtils.setPyData(model.getUserLoginInfo().getAppID(),model.getGuid2(),jsonPyResult);
    }
}
