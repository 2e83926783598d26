/*
 * Loads one page of questions for the exercise screen from the list named by the launching intent:
 * my favorites, error-prone questions, hot questions, or a keyword search. It then shows the
 * questions with their answer states. The constructor copies the intent extras into fields and
 * starts request 1. doInBackground turns the "Avtivity" extra into a server call and posts the
 * matching header title to the UI thread. onSuccess passes the JSON "data" object through
 * AnswerSheetParser and calls showData. Only request type 1 is handled here; every other type goes
 * to the superclass.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.model.ExamAnswerModel;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComprehensiveExercisePresenter2 extends BaseHttpPresenter2 {
    private Comprehensive_exercise view;
    private ExamAnswerModel model;
    private Intent intent;
    private int ctpId;
    /**
     * Raw "Avtivity" extra; doInBackground maps it to a numeric sourceType and uses it again to
     * choose between the error-prone and hot variants.
     */
    private final String source;
    /**
     * Starting question index from the "postionwen" extra, 0 if absent.
     */
    private final int position;

    public ComprehensiveExercisePresenter2(Comprehensive_exercise view) {
        super(view);
        this.view=view;
        model=new ExamAnswerModel(this.view);
        this.view.setTitleVisibility(View.GONE);
        intent = this.view.getIntent();
        ctpId=intent.getIntExtra("CtpId",0);
        source=intent.getStringExtra("Avtivity");
        position=this.view.getIntent().getIntExtra("postionwen",0);

        // The position is given to the view before refreshData(1) starts the load that later
        // reaches showData.
        this.view.setCurrentPosition(position);
        refreshData(1);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        // Login info is read on every call, but only cases 0 and 1 use it directly; cases 2 to 4
        // take their ids from the model.
        UserLoginBean.UserLoginInfo info = LoginManager.getInstance(view).getLoginInfo();
        if (requestType==1) {
            // A source value that is not one of the five names leaves -1. No case below matches
            // -1, so the call falls through to super.doInBackground.
            int sourceType=-1;
            switch (source){
                case "wenCollection":
                    sourceType=1;
                    break;
                case "wenYicuo":
                    sourceType=2;
                    break;
                case "wenRedian":
                    sourceType=3;
                    break;
                case "wenChazhao":
                    sourceType=4;
                    break;
                case "Collection":
                    sourceType=0;
                    break;
            }
            // Each case changes the header label through runOnUiThread, which queues the update on
            // the UI thread while the request itself is issued here.
            switch (sourceType){
                case 0:
                    view.runOnUiThread(() -> view.chapterLevelTwoText.setText("我的收藏"));
                    // ctpId is sent as a one-element bracketed list, so 42 becomes "[42]".
                    return httpUtils.AnswerUserCollection(String.valueOf(info.getAppID()), String.valueOf(info.getUserID()),info.getAppEName(), "0", PrefsHelper.getInstance(view).getString("USER_ID"), info.getGuid(), "[" + ctpId + "]", "1");

                case 1:
                    view.runOnUiThread(() -> view.chapterLevelTwoText.setText("我的收藏"));
                    return  httpUtils.getMyCollection(String.valueOf(info.getAppID()),info.getAppEName(),"0","50","0","0",String.valueOf(info.getGuid()),"-1","0");
                // Cases 2 and 3 share one request; only the title and queryType differ, and both
                // are chosen by testing source again.
                case 2:
                case 3:
                    if ("wenYicuo".equals(source)){
                        view.runOnUiThread(() -> view.chapterLevelTwoText.setText("易错试题"));
                    }else {
                        view.runOnUiThread(() -> view.chapterLevelTwoText.setText("热点试题"));
                    }
                    HashMap<String,Object> parma=new HashMap<>();
                    if (source.equals("wenYicuo")){
                        parma.put("queryType",3);//3:易错
                    }else {
                        parma.put("queryType",2);//2:热点
                    }
                    parma.put("appID",model.getAppId());
                    parma.put("appEName",model.getAppEName2());
                    // Page number from the "pagerNum" extra, 0 when absent; case 4 reads the same
                    // extra.
                    parma.put("curPage",intent.getIntExtra("pagerNum",0));
                    parma.put("guid",model.getGuid2());
                    // cptID is always -1 for these ranked lists.
                    parma.put("cptID",-1);
                    return  httpUtils.getFavOrErrorRankTest(parma);
                case 4:
                    view.runOnUiThread(() -> view.chapterLevelTwoText.setText("查找试题"));
                    HashMap<String,Object> p=new HashMap<>();
                    p.put("appEName",model.getAppEName2());
                    //关键字
                    p.put("keyWord",intent.getStringExtra("keyword"));
                    //当前页码
                    p.put("curPage",intent.getIntExtra("pagerNum",0));
                    p.put("guid",model.getGuid2());
                    p.put("appID",model.getAppId());
                    p.put("userID",model.getUserId());
                    p.put("userName",model.getStoredUserId());
                    return  httpUtils.getTestByTestKeyApi(p);
            }
        }
        // Reached for request types other than 1 and for unmatched sources.
        return super.doInBackground(requestType);
    }

    //请求成功调用
    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        super.onSuccess(requestType, result);
        if (result != null) {
            if (requestType == 1) {
                // The response string is parsed into an untyped Map, and only its "data" object is
                // passed to the parser.
                Map<String, Object> dataFromJson = model.gson.fromJson((String) result, Map.class);
                Map<String, Object> data1 = (Map<String, Object>) dataFromJson.get("data");
                Map<String,Object> map=AnswerSheetParser.parseAnswers(data1,view);
                List address= (List) map.get("answerData");
                // Answer states are rebuilt from the "data" object and the "userInfo" list
                // returned by parseAnswers.
                List<SelfAnswerBean.UserAnswerInfo> resetAddressList= AnswerSheetParser.updateAnswerStates(data1, (List) map.get("userInfo"),view);
                for (int i = 0; i < resetAddressList.size(); i++) {
                    SelfAnswerBean.UserAnswerInfo answerInfo=resetAddressList.get(i);
                    // Each entry is replaced in place by its resetAnswer result, so the list keeps
                    // its size and order.
                    resetAddressList.set(i,answerInfo.resetAnswer(resetAddressList.get(i)));
                }

                // The third argument is null, so no pyMap is passed here, unlike
                // UserTopicPresenter.
                view.showData(address,resetAddressList,null);
                // The loading dialog is dismissed only on a successful, non-null type-1 result;
                // onFailure only delegates to the superclass.
                view.dismissLoadingDialog();
            }
        }
    }



    @Override
    public void onFailure(int requestType, int code, Object result) {
        super.onFailure(requestType, code, result);
    }
}
