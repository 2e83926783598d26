/*
 * Loads one page of questions for one of five list categories (mistakes, favorites, notes,
 * error-prone, hot) and shows them as an answer sheet. loadByType stores the page and label, then
 * maps the label to request 1 to 4; doInBackground builds the matching call from the current login
 * info. onSuccess keeps the "data" object of the JSON reply, merges the user's answers into it and
 * installs a new adapter whose type code follows the label. curPage and type are shared between
 * these steps, so loadByType must set them before the request runs.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.MyMistakeTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.AnswerSheetAdapter;
import com.allelia.yuekao.mvp.ui.views.MistakePageView;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MistakeListPresenter extends BaseHttpPresenter2 {

    /**
     * Public so callers can read the page last requested.
     */
    public int curPage;
    private String type;
    /**
     * These labels are the only values loadByType and onSuccess recognise; any other string starts
     * no request.
     */
    private final String myMistakeLabel = "我的错题";
    private final String favoriteLabel = "我的收藏";
    private final String noteLabel = "我的笔记";
    private final String easyMistakeLabel = "易错试题";
    private final String hotLabel = "热点试题";
    private MyMistakeTwoActivity mistakeActivity;
    private MistakePageView view;

    public MistakeListPresenter(MyMistakeTwoActivity activity, MistakePageView view) {
        super(activity);
        mistakeActivity = activity;
        this.view = view;
    }

    /**
     * Example: loadByType(2, "易错试题") sets curPage to 2 and starts request 4, which later sends
     * queryType 3.
     */
    public void loadByType(int page, String type) {
        curPage = page;
        this.type = type;
        switch (type){
            case myMistakeLabel:
                refreshData(1);
                break;
            case favoriteLabel:
                refreshData(2);
                break;
            case noteLabel:
                refreshData(3);
                break;
            case easyMistakeLabel:
            // Both labels share request 4; doInBackground tells them apart by the stored type.
            case hotLabel:
                refreshData(4);
                break;
        }
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        // Login info is read again on each request instead of being kept in a field.
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mistakeActivity).getLoginInfo();
        switch (requestId) {
            case 1:
                // 我的错题
                return httpUtils.getMyMisTakeData(String.valueOf(loginInfo.getAppID()), loginInfo.getAppEName(), String.valueOf(curPage), "50", "0", "0", String.valueOf(loginInfo.getGuid()), "-1", "0");
            case 2:
                // 我的收藏
                return httpUtils.getMyCollection(String.valueOf(loginInfo.getAppID()), loginInfo.getAppEName(), String.valueOf(curPage), "50", "0", "0", loginInfo.getGuid(), "-1", "0");
            case 3:
                //我的笔记
                return httpUtils.getMynote(String.valueOf(loginInfo.getAppID()), loginInfo.getAppEName(), curPage, "10", "0", "0", loginInfo.getGuid(), "-1", "0");
            case 4:
                //易错试题 / 热点试题
                Map<String, Object> map = new HashMap<>();
                // The error-prone label sends queryType 3; the only other label that reaches
                // request 4 is the hot label, which sends 2.
                if(type.equals(easyMistakeLabel)){
                    map.put("queryType", 3);
                }else{
                    map.put("queryType", 2);
                }
                map.put("appID", loginInfo.getAppID());
                map.put("appEName", loginInfo.getAppEName());
                map.put("curPage", curPage);
                map.put("guid", loginInfo.getGuid());
                map.put("cptID", -1);
                return httpUtils.getFavOrErrorRankTest(map);
        }

        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) throws Exception {
        if(result == null){
            return;
        }
        // The whole reply is parsed by Gson into a generic Map, and only its "data" entry is kept
        // for the parser.
        Map map = (Map) new GsonBuilder().create().fromJson((String) result, Map.class).get("data");

        Map<String, Object> data = AnswerSheetParser.parseAnswers(map, mistakeActivity);
        List<SelfAnswerBean.UserAnswerInfo> userInfo = (List<SelfAnswerBean.UserAnswerInfo>) data.get("userInfo");
        List<SelfAnswerBean> answerData = (List<SelfAnswerBean>) data.get("answerData");

        // The merge combines the parsed answers with the login info and the raw data map; its
        // "listInfo" list goes to the adapter alongside the answers.
        Map<String, Object> mergeResult = AnswerSheetParser.mergeUserAnswers(1, answerData, LoginManager.getInstance(mistakeActivity).getLoginInfo(), map, userInfo, mistakeActivity);
        List<SelfAnswerBean.UserAnswerInfo> mergeudata2 = (List<SelfAnswerBean.UserAnswerInfo>) mergeResult.get("listInfo");

        // The type code given to the adapter runs "1" to "5" in label order: mistakes, favorites,
        // notes, error-prone, hot.
        switch (this.type){
            case myMistakeLabel:
                view.listView.setAdapter(new AnswerSheetAdapter(answerData, mergeudata2, mistakeActivity, "1", curPage));
                break;
            case favoriteLabel:
                view.listView.setAdapter(new AnswerSheetAdapter(answerData, mergeudata2, mistakeActivity, "2", curPage));
                break;
            case noteLabel:
                view.listView.setAdapter(new AnswerSheetAdapter(answerData, mergeudata2, mistakeActivity, "3", curPage));
                break;
            case easyMistakeLabel:
                view.listView.setAdapter(new AnswerSheetAdapter(answerData, mergeudata2, mistakeActivity, "4", curPage));
                break;
            case hotLabel:
                view.listView.setAdapter(new AnswerSheetAdapter(answerData, mergeudata2, mistakeActivity, "5", curPage));
                break;
        }

        mistakeActivity.dismissLoadingDialog();
    }
}
