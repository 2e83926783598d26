package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionScoreActivity;
import com.allelia.yuekao.util.AppInfoUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * 本章答题成绩: 1 the chapter's score (CPTID): RightCount and testCount as a JSONObject, and,
 * unless the screen was opened from answering (which hands the answers over), the chapter's
 * questions with the user's answers under 2 as an AnswerBean; 3 redo the chapter: true once the
 * server cleared its answers, else false.
 */
public class ScorePresenter extends BaseRxPresenter<AnswerQuestionScoreActivity> {

    private int cptId = -1;

    public ScorePresenter(AnswerQuestionScoreActivity view) {
        super(view);
    }

    private Map<String, Object> chapter() {
        UserLoginBean.UserLoginInfo user = AppInfoUtils.getInstance(view).getUserInfo();
        Map<String, Object> params = params(null);
        params.put("guid", user.getGuid());
        params.put("appID", user.getAppID());
        params.put("cptID", cptId);
        return params;
    }

    public void request(int code, Map<String, Object> extras) {
        switch (code) {
            case 1:
                cptId = (Integer) extras.get("CPTID");
                send(1, api.getAchievement(chapter()), data -> data, data -> view.onResult(1, new JSONObject(data.toString())));
                if (!"答题".equals(extras.get("FROM"))) {
                    Map<String, Object> params = chapter();
                    params.put("queryHistory", 1);
                    params.put("queryTestInfo", 1);
                    params.put("queryKnowledge", 0);
                    params.put("isMobile", 1);
                    send(2, api.getChapterTestExAddPyNight(params), AnswerExamPresenter::toAnswerBean);
                }
                break;
            case 3:
                send(3, api.resetTestReplyInfo(chapter()), data -> true);
                break;
            default:
                break;
        }
    }

    @Override
    public void failed(int code, Throwable e) {
        if (code == 3) {
            view.onResult(3, false);
        } else {
            super.failed(code, e);
        }
    }
}
