/*
 * Runs the timed mock-exam screen: it loads the exam, counts elapsed time on screen, turns the
 * answered items into a JSON payload and sends it, and posts single-item requests, all through
 * ExamAnswerModel. The constructor loads the exam right away with flag 1. A separate flag 0 call
 * starts the once-a-second timer. countMatching must run before flag 2, because flag 2 sends the
 * answerArray that countMatching builds. The timer tick and getTitle share the
 * hours/minutes/seconds counters and timeBuilder, and getTitle stops the timer before it reads
 * them.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.os.Handler;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.upmvp.contract.ExamContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.ExamAnswerModel;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.activity.ExamAnswerActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamAnswerPresenter implements ExamContract.ExamListener {

    /**
     * handler and timerRunnable are both null while the timer is stopped. Flag 0 creates new ones,
     * and reset() only acts when both are set.
     */
    private Handler handler;
    private ExamTimerRunnable timerRunnable;
    private ExamAnswerModel model;
    /**
     * Elapsed exam time, advanced once per tick by ExamTimerRunnable. Minutes and seconds stay
     * within 0–59, and hours has no upper bound.
     */
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    private static final String TAG = "ExamAnswerPresenter=";
    private ExamAnswerActivity activity;
    /**
     * Stays null until countMatching runs, so a flag 2 request made before that sends a null
     * "replsysJson".
     */
    private JSONArray answerArray;
    /**
     * Reused by the tick and by getTitle, and each of them empties it around its own use so text
     * does not pile up between calls.
     */
    private StringBuilder timeBuilder;

    public ExamAnswerPresenter(ExamAnswerActivity activity, CallbackListener listener) {
        this.activity = activity;
        model = new ExamAnswerModel(activity, listener);
        timeBuilder = new StringBuilder();
        onItemChanged(1, null);
    }

    @Override
    public void onItemChanged(int flag, Object obj) {
        switch (flag) {
            case 0:
                handler = new Handler();
                timerRunnable = new ExamTimerRunnable();
                handler.postDelayed(timerRunnable, 1000);
                break;
            case 1:
                // A missing "configID" extra gives -1. In that case the exam is built from the
                // "configJson" extra (request 1), otherwise it is fetched by simulation ID
                // (request 5).
                int configID = activity.getIntent().getIntExtra("configID", -1);
                model.params.clear();
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("guid", model.userInfo.getGuid());
                if (configID == -1) {
                    String configJson = activity.getIntent().getStringExtra("configJson");
                    model.params.put("simulationExamJson", configJson);
                    model.request(1);
                } else {
                    model.params.put("simulationID", configID);
                    model.request(5);
                }
                break;
            case 2:
                model.params.clear();
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("replsysJson", answerArray);
                model.request(2);
                break;
            case 3:
            case 4:
                AnswerTestItemsBean testItem = (AnswerTestItemsBean) obj;
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", testItem.getCptID());
                model.params.put("allTestID", testItem.getAllTestID());
                model.params.put("childTableID", testItem.getChildTableID());
                model.params.put("srcID", testItem.getSrcID());
                model.params.put("sbjID", testItem.getSbjID());
                model.params.put("styleID", testItem.getStyleID());
                // styleType is used when it is non-empty, otherwise type, so a null or ""
                // styleType falls back to the item's type.
                String temp = StringUtils.isEmpty(testItem.getStyleType()) ? testItem.getType() : testItem.getStyleType();
                model.params.put("childTableName", temp);
                if (flag == 3) {
                    model.request(3);
                } else {
                    model.request(4);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int countMatching(ArrayList<AnswerTestItemsBean> mDatas) {
        boolean isUnDo = true;
        boolean isAll = true;
        answerArray = new JSONArray();
        try {
            JSONObject answerObject;
            for (AnswerTestItemsBean answerTestItemsBean : mDatas) {
                // An isRight of -1 marks an unanswered item. Any other value counts as answered.
                if (answerTestItemsBean.getIsRight() != -1) {
                    answerObject = new JSONObject();
                    answerObject.put("appID", model.userInfo.getAppID());
                    answerObject.put("userName", model.userInfo.getUserPhone());
                    answerObject.put("allTestID", answerTestItemsBean.getAllTestID());
                    answerObject.put("childTableID", answerTestItemsBean.getChildTableID());
                    String childTableName = StringUtils.isEmpty(answerTestItemsBean.getStyleType()) ? answerTestItemsBean.getType() : answerTestItemsBean.getStyleType();
                    answerObject.put("childTableName", childTableName);
                    answerObject.put("cptID", answerTestItemsBean.getCptID());
                    answerObject.put("examHistoryID", answerTestItemsBean.getExamHistoryID());
                    answerObject.put("examType", 2);
                    answerObject.put("lastUserReply", answerTestItemsBean.getUserAnswer());
                    // The item's full score is recorded only when isRight is 0. Any other answered
                    // value records 0.0.
                    answerObject.put("lastUserScore", answerTestItemsBean.getIsRight() == 0 ? answerTestItemsBean.getScore() : 0.0);
                    answerObject.put("sbjID", answerTestItemsBean.getSbjID());
                    answerObject.put("score", answerTestItemsBean.getScore());
                    // Every entry reports a spendTime of 10, whatever the timer shows.
                    answerObject.put("spendTime", 10);

                    answerObject.put("srcID", answerTestItemsBean.getSrcID());
                    answerObject.put("styleID", answerTestItemsBean.getStyleID());
                    answerArray.put(answerObject);

                    if (isUnDo) isUnDo = false;
                } else {
                    if (isAll) isAll = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.logError(TAG, "交卷出错");
        }

        if (isUnDo) {
            return 0;
        } else if (isAll) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public String getTitle() {
        reset();
        timeBuilder.setLength(0);
        if (hours < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(hours).append(":");
        if (minutes < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(minutes).append(":");
        if (seconds < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(seconds);
        return timeBuilder.toString();
    }

    @Override
    public void reset() {
        // This check makes a second reset(), or a reset before flag 0, do nothing. removeCallbacks
        // drops the tick that is already queued, so the counters stop changing.
        if (handler != null && timerRunnable != null) {
            timeBuilder.setLength(0);
            handler.removeCallbacks(timerRunnable);
            timerRunnable = null;
            handler = null;
        }
    }

    /**
     * Each run adds one second and shows the result in examTime_tv. It runs on the thread whose
     * Looper the Handler was created on, which is the thread that made the flag 0 call.
     */
    private class ExamTimerRunnable implements Runnable {

        @Override
        public void run() {
            // The next tick is queued before the counters change, which keeps the timer going once
            // a second until reset() removes it.
            handler.postDelayed(this, 1000);
            // Seconds roll over into minutes and minutes into hours. For example, 00:59:59 becomes
            // 01:00:00, and 00:00:59 becomes 00:01:00.
            if (seconds == 59) {
                seconds = 0;
                if (minutes == 59) {
                    minutes = 0;
                    hours++;
                } else {
                    minutes++;
                }
            } else {
                seconds++;
            }

            if (hours < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(hours).append(":");
            if (minutes < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(minutes).append(":");
            if (seconds < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(seconds);
            activity.examTime_tv.setText(timeBuilder.toString());
            timeBuilder.setLength(0);
        }
    }
}
