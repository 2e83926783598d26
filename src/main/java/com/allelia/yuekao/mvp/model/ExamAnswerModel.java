/*
 * Turns answer-sheet JSON strings into four kinds of result beans and keeps the latest of each.
 * Each parse method replaces only its own field. Each getter returns null until the matching parse
 * method has run on this instance.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserAnswerBean;
import com.allelia.yuekao.entity.UserCommitPyBean;
import com.allelia.yuekao.entity.UserErrorTestBean;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;

public class ExamAnswerModel extends BaseModel implements AnswerSheetContract.Model {
    private UserAnswerBean userAnswer;
    private LookAnswerBean lookAnswer;
    private UserErrorTestBean errorTest;
    private UserCommitPyBean commitPy;

    public UserAnswerBean getUserAnswer() {
        return userAnswer;
    }

    public LookAnswerBean getLookAnswer() {
        return lookAnswer;
    }

    public UserErrorTestBean getErrorTest() {
        return errorTest;
    }

    public UserCommitPyBean getCommitPy() {
        return commitPy;
    }

    public ExamAnswerModel(Activity activity) {
        super(activity);
    }

    @Override
    public void parseLookAnswer(String answerMD5) {
        // The parameter holds the JSON text of the response. A Gson syntax error propagates to the
        // caller before the assignment, so the previous value stays in place.
        lookAnswer = gson.fromJson(answerMD5, LookAnswerBean.class);
    }

    @Override
    public void parseErrorTest(String answerMD5) {
        errorTest = gson.fromJson(answerMD5, UserErrorTestBean.class);
    }

    public void parseCommitPy(String answerMD5) {
        commitPy = gson.fromJson(answerMD5, UserCommitPyBean.class);
    }

    public void parseUserAnswer(String answerMD5) {
        userAnswer = gson.fromJson(answerMD5, UserAnswerBean.class);
    }

}
