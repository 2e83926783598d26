/*
 * Runs a timed mock exam. initView loads the questions through the presenter with request 7, and
 * onResult fills the pager adapter and starts a one-second Handler tick that writes the elapsed
 * time as hh:mm:ss. Submitting builds a JSON array of answered questions in buildReplyJson and
 * sends it as request 8. The result of request 8 stops the timer and opens AnswerExamScoreActivity
 * with the question list and the time text. When that screen returns RESULT_OK, the pager switches
 * to review mode, where the favorite and note icons follow the current page. The adapter and the
 * clickability of reviewTv and favoriteTv are state shared across these callbacks.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.contract.AnswerExamContract;
import com.allelia.yuekao.mvp.contract.AnswerExamView;
import com.allelia.yuekao.mvp.presenter.AnswerExamPresenter;
import com.allelia.yuekao.mvp.ui.adapter.AnswerPagerAdapter;
import com.allelia.yuekao.mvp.ui.dialog.AnswerCardPopup;
import com.allelia.yuekao.mvp.ui.dialog.AnswerSettingDialog;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.mvp.ui.dialog.NoteDialog;
import com.allelia.yuekao.util.AppInfoUtils;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerExamActivity extends BaseActivity<AnswerExamPresenter> implements AnswerExamView {

    /**
     * EXAM_TIME_KEY carries the elapsed time text to AnswerExamScoreActivity, which reads it back
     * with the same key.
     */
    public static final String CONFIG_ID_KEY = "configID";
    public static final String CONFIG_JSON_KEY = "configJson";
    public static final String EXAM_TIME_KEY = "examTime";

    @BindView(R.id.answerQuestion_viewPager)
    public ViewPager viewPager;
    @BindView(R.id.answerQuestion_favorite_tv)
    public TextView favoriteTv;
    @BindView(R.id.answerQuestion_notes_tv)
    public TextView notesTv;
    @BindView(R.id.answerExam_time_tv)
    public TextView timeTv;

    @BindView(R.id.answerExam_time_ll)
    public LinearLayout timeLl;

    @BindView(R.id.answerQuestion_review_tv)
    public TextView reviewTv;
    @BindView(R.id.answerQuestion_setting_tv)
    public TextView settingTv;

    @BindDrawable(R.drawable.ic_answer_favorite_no)
    public Drawable ic_favoriteNo;
    @BindDrawable(R.drawable.ic_answer_favorite)
    public Drawable ic_favorite;
    @BindDrawable(R.drawable.ic_answer_notes_no)
    public Drawable ic_notesNo;
    @BindDrawable(R.drawable.ic_answer_notes)
    public Drawable ic_notes;

    public UserLoginBean.UserLoginInfo userInfo;
    public AnswerPagerAdapter pagerAdapter;
    public AnswerCardPopup answerCardPopup;
    public NoteDialog notesDialog;
    public AnswerSettingDialog settingsDialog;
    /**
     * timerHandler, timerTask and timeBuilder are created together by startTimer and cleared
     * together by stopTimer, so a non-null timerHandler means the tick is scheduled.
     */
    public Handler timerHandler;
    public ExamTimer timerTask;
    public StringBuilder timeBuilder;
    /**
     * Elapsed time parts advanced by ExamTimer; seconds and minutes stay in 0..59 and roll over
     * into the next part.
     */
    public int hours = 0, minutes = 0, seconds = 0;

    /**
     * Reply payload built by buildReplyJson and sent in the request 8 extras; it is rebuilt from
     * scratch on each submit.
     */
    public JSONArray replyJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question;
    }

    @Override
    public AnswerExamPresenter createPresenter() {
        return new AnswerExamPresenter(this);
    }

    /**
     * Maps the font size index, 0 smallest to 4 largest, to a theme; any other index leaves the
     * theme as it is. The adapter is refreshed so pages redraw with the new text size, and this
     * step is skipped while the adapter is still null before initView.
     */
    @Override
    public void applyTheme(int themeIndex) {
        /*
         * 0  最小字体;
         * 1  小号字体;
         * 2  中号字体;
         * 3  大号字体_1;
         * 4  大号字体_2;
         * */
        switch (themeIndex) {
            case 4:
                setTheme(R.style.Theme_Large2);
                break;
            case 3:
                setTheme(R.style.Theme_Large1);
                break;
            case 2:
                setTheme(R.style.Theme_Normal);
                break;
            case 1:
                setTheme(R.style.Theme_Small2);
                break;
            case 0:
                setTheme(R.style.Theme_Small1);
                break;
            default:
                break;
        }
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();//刷新字体
    }

    @Override
    public void initView() {
        timeLl.setVisibility(View.VISIBLE);
        reviewTv.setText("交卷");
        setTitleText("模拟考试");

        // userInfo supplies appID, guid and userPhone to the submit payload, so it must be set
        // before buildReplyJson or request 8 runs.
        userInfo = AppInfoUtils.getInstance(this).getUserInfo();

        pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        // refreshIcons runs on page change only in review mode.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (pagerAdapter.isReviewMode()) {
                    refreshIcons();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The title bar's right text opens the answer card; it becomes visible once the questions
        // load in onResult.
        rightText.setOnClickListener((v) -> showAnswerCard());

        // Request 7 loads the exam questions, and its result arrives in onResult.
        sendRequest(7);
    }

    /**
     * Packs the extras each presenter request needs. extras is cleared first so keys from an
     * earlier request don't leak into the next. Modes 3 and 4 are add and remove favorite, as
     * chosen by toggleFavorite; unknown modes send nothing.
     */
    @Override
    public void sendRequest(int requestMode) {
        switch (requestMode) {
            case 3:
            case 4:
                // The bean is read at send time, so it is the one toggleFavorite has just flipped.
                AnswerInfoBean infoBean = pagerAdapter.getInfoBean(viewPager.getCurrentItem());
                extras.clear();
                extras.put("infoBean", infoBean);
                presenter.request(requestMode, extras);
                break;
            case 7:
                // Loading needs no arguments, so a null map is passed.
                presenter.request(requestMode, (Map) null);
                break;
            case 5:
                AnswerInfoBean answerInfo = pagerAdapter.getInfoBean(viewPager.getCurrentItem());
                extras.clear();
                extras.put("infoBean", answerInfo);
                presenter.request(requestMode, extras);
                break;
            case 8:
                // replyJson must already be built; submitAnswers calls buildReplyJson before any
                // path that sends request 8.
                extras.clear();
                extras.put("appID", userInfo.getAppID());
                extras.put("guid", userInfo.getGuid());
                extras.put("replsysJson", replyJson);
                presenter.request(requestMode, extras);
                break;
            default:
                break;
        }
    }

    /**
     * Handles presenter results by request code; codes without a case are ignored.
     */
    @Override
    public void onResult(int requestCode, Object result) {
        switch (requestCode) {
            case 0:
            case 7:
                // A null result means the load failed: no questions are shown and the timer is not
                // started.
                if (result != null) {
                    AnswerBean listBean = (AnswerBean) result;
                    pagerAdapter.setAnswerBean(listBean);
                    pagerAdapter.notifyDataSetChanged();
                    rightText.setVisibility(View.VISIBLE);
                    //开始考试后开始计时
                    startTimer();
                } else {
                    ToastUtils.show("未获取到试题,请重试~");
                }
                break;
            case 8:
                //完成测试 停止计时
                stopTimer();
                // Opens the score screen with request code 0x01, which onActivityResult matches to
                // switch into review mode. The time text is frozen at the last tick because the
                // timer was just stopped.
                Intent intent = new Intent(this, AnswerExamScoreActivity.class);
                intent.putParcelableArrayListExtra("DATA_LIST", pagerAdapter.getDataList());
                intent.putExtra(AnswerExamActivity.EXAM_TIME_KEY, timeTv.getText());
                startActivityForResult(intent, 0x01);
                // Undoes the disable done in onViewClicked before submitting.
                reviewTv.setClickable(true);
                break;
            case 3:
            case 4:
                // Re-enables the button that onViewClicked disabled before toggleFavorite, so a
                // second toggle waits for this reply.
                favoriteTv.setClickable(true);
                timber.log.Timber.e(requestCode == 3 ? "收藏: %s" : "取消收藏: %s", result);
                break;
        }
    }

    /**
     * Rebuilds replyJson from the adapter's questions and returns how many entries were added,
     * which submitAnswers compares with the page count. With 20 questions and 15 answered, it
     * returns 15. Null beans and beans with isRight -1 are left out. On JSONException it logs and
     * returns -1, and replyJson keeps the entries put before the failure.
     */
    public int buildReplyJson() {
        try {
            ArrayList<AnswerInfoBean> list = pagerAdapter.getDataList();
            int answerSize = 0;
            replyJson = new JSONArray();
            for (AnswerInfoBean bean : list) {
                if (bean != null && bean.getIsRight() != -1) {//跳过未作答的题
                    JSONObject subObj = new JSONObject();
                    subObj.put("appID", userInfo.getAppID());
                    subObj.put("userName", userInfo.getUserPhone());

                    subObj.put("allTestID", bean.getAllTestID());
                    subObj.put("childTableID", bean.getChildTableID());
                    subObj.put("cptID", bean.getCptID());

                    subObj.put("examHistoryID", pagerAdapter.getExamHistoryId());
                    subObj.put("examType", 2);
                    subObj.put("childTableName", bean.getStyleType());
                    // isRight 0 counts as correct, the same test AnswerExamScoreActivity uses, so
                    // a correct answer gets its full score and any other answer gets 0.0.
                    subObj.put("lastUserScore", bean.getIsRight() == 0 ? bean.getScore() : 0.0);
                    subObj.put("sbjID", bean.getSbjID());
                    subObj.put("score", bean.getScore());
                    subObj.put("spendTime", 10);
                    subObj.put("srcID", bean.getSrcID());
                    subObj.put("styleID", bean.getStyleID());

                    if ("PDTEST".equals(bean.getStyleType())) {
                        // For PDTEST items the letter is turned into text: "A" becomes 对 and any
                        // other letter becomes 错.
                        subObj.put("lastUserReply", bean.getUserAnswer().equals("A") ? "对" : "错");
                    } else {
                        subObj.put("lastUserReply", bean.getUserAnswer());
                    }

                    replyJson.put(subObj);
                    answerSize++;
                }
            }
            return answerSize;
        } catch (JSONException e) {
            timber.log.Timber.e(e);
            return -1;
        }
    }

    /**
     * Sets the top drawable of both buttons from the current page's bean: the filled favorite icon
     * when isFav is 1, and the filled note icon when the note is non-empty. Returns early when the
     * adapter has no bean for that page.
     */
    @Override
    public void refreshIcons() {
        AnswerInfoBean bean = pagerAdapter.getInfoBean(viewPager.getCurrentItem());
        if (bean == null) return;
        favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, bean.getIsFav() == 1 ? ic_favorite : ic_favoriteNo, null, null);
        notesTv.setCompoundDrawablesWithIntrinsicBounds(null, StringUtils.isEmpty((CharSequence) bean.getUserNote()) ? ic_notesNo : ic_notes, null, null);
    }

    /**
     * Advances one page unless already on the last; with 10 pages, position 9 stays put.
     */
    public void goToNextQuestion(int position) {
        if (position < pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(position + 1);
        }
    }

    /**
     * A position of -1 stands for the current page.
     */
    @Override
    public void updateAnswerInfo(int position, AnswerInfoBean bean) {
        position = position == -1 ? viewPager.getCurrentItem() : position;

        pagerAdapter.setInfoBean(position, bean);
    }

    /**
     * Flips isFav on the current bean and updates the icon before the request is sent, so the icon
     * does not wait for the server. isFav 1 sends request 4 to remove the favorite, and anything
     * else sends request 3 to add it. The bean is then written back through updateAnswerInfo.
     */
    @Override
    public void toggleFavorite() {
        AnswerInfoBean infoBean = pagerAdapter.getInfoBean(viewPager.getCurrentItem());
        if (infoBean.getIsFav() == 1) {
            favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, ic_favoriteNo, null, null);
            infoBean.setIsFav(0);
            sendRequest(4);
        } else {
            favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, ic_favorite, null, null);
            infoBean.setIsFav(1);
            sendRequest(3);
        }
        updateAnswerInfo(viewPager.getCurrentItem(), infoBean);
    }

    /**
     * Proceeds only while reviewTv is not clickable, which is the state onViewClicked sets just
     * before asking the current page to submit. The branches that stop short of request 8 make it
     * clickable again.
     */
    @Override
    public void submitAnswers() {
        /***未做题提示*/
        if (reviewTv.isClickable()) {
            return;
        }
        // The value returned is the count of answered questions. If it equals the page count,
        // request 8 is sent at once; 0 shows a warning; anything in between asks first. A -1 from
        // a JSON failure falls into the last branch.
        int unSubmitted = buildReplyJson();
        if (unSubmitted == pagerAdapter.getCount()) {
            sendRequest(8);
        } else if (unSubmitted == 0) {
            new ConfirmDialog().setMessage("请先答题再批阅").setPositiveButton("确定", null).show(getSupportFragmentManager());
            reviewTv.setClickable(true);
        } else {
            new ConfirmDialog().setMessage("检测到还有未答试题\n是否继续交卷?")
                    .setPositiveButton("继续交卷", (v) -> sendRequest(8))
                    .setNegativeButton("去看未答试题", (v) -> {
                        showAnswerCard();
                        reviewTv.setClickable(true);
                    })
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation. On confirm, the current page's onExit runs before the
        // activity finishes; cancel keeps the exam and timer going.
        new ConfirmDialog().setMessage("退出后将不保留您的答题记录\n确定退出吗?")
                .setSubMessage("本章错题也将被清除,但是收藏和笔记依旧保留")
                .setPositiveButton("确定", (v) -> {
                    AnswerExamContract.AnswerPageItem pageItem = pagerAdapter.getCurrentPage();
                    if (pageItem != null) {
                        pageItem.onExit();
                    }
                    super.onBackPressed();
                })
                .setNegativeButton("取消", null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        // Removes the pending tick so the Handler stops posting to this activity; it has no effect
        // if the timer never started.
        stopTimer();
        super.onDestroy();
    }

    @OnClick({R.id.answerQuestion_favorite_tv, R.id.answerQuestion_notes_tv, R.id.answerQuestion_review_tv, R.id.answerQuestion_setting_tv})
    public void onViewClicked(View view) {
        // Every button is ignored until questions are loaded, and rapid repeat taps are ignored
        // too.
        if (ClickUtils.isEmpty(pagerAdapter.getDataList()) || ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.answerQuestion_favorite_tv:
                if (CommonUtils.isLogin((Context) this)) {
                    // Stays disabled until onResult handles request 3 or 4.
                    favoriteTv.setClickable(false);
                    toggleFavorite();
                } else {
                    ToastUtils.show("该功能需要登录后使用");
                }
                break;
            case R.id.answerQuestion_notes_tv:
                if (CommonUtils.isLogin((Context) this)) {
                    // The note dialog is created once and reused, with the current page's bean set
                    // before each show.
                    if (notesDialog == null) {
                        notesDialog = new NoteDialog();
                    }
                    notesDialog.setInfoBean(pagerAdapter.getInfoBean(viewPager.getCurrentItem()));
                    notesDialog.show(getSupportFragmentManager());
                } else {
                    ToastUtils.show("该功能需要登录后使用");
                }
                break;
            case R.id.answerQuestion_review_tv:
                AnswerExamContract.AnswerPageItem pageItem = pagerAdapter.getCurrentPage();
                if (pageItem != null) {
                    // submitAnswers goes ahead only while this button is disabled. It is
                    // re-enabled by onResult for request 8 or by submitAnswers when it stops
                    // early. If no page is current, nothing happens and the button stays enabled.
                    reviewTv.setClickable(false);
                    //提交答案
                    pageItem.submitAnswer();
                }
                break;
            case R.id.answerQuestion_setting_tv:
                if (settingsDialog == null) {
                    settingsDialog = new AnswerSettingDialog();
                }
                settingsDialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * After the score screen returns RESULT_OK, turns the exam into review mode: the submit button
     * hides, favorite and notes show, and the pager reloads and goes back to the first question.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x01 && resultCode == Activity.RESULT_OK) {
            reviewTv.setVisibility(View.GONE);
            favoriteTv.setVisibility(View.VISIBLE);
            notesTv.setVisibility(View.VISIBLE);
            pagerAdapter.setReviewMode(true);
            pagerAdapter.notifyDataSetChanged();
            // Changing the page fires onPageSelected, which refreshes the icons in review mode.
            // When already on page 0 no event fires, so the icons are refreshed directly.
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                refreshIcons();
            }
            // An existing answer card is told about review mode; a new one picks it up when it is
            // created in showAnswerCard.
            if (answerCardPopup != null) {
                answerCardPopup.setReviewMode(pagerAdapter.isReviewMode());
            }
        }
    }

    /**
     * Shows the answer card over the question list; picking an item dismisses it and jumps the
     * pager to that position. The popup is built once, but its data and current position are reset
     * on every show.
     */
    private void showAnswerCard() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (answerCardPopup == null) {
            answerCardPopup = new AnswerCardPopup((v, v1, position, id) -> {
                answerCardPopup.dismissPopup();
                viewPager.setCurrentItem(position);
            });
            answerCardPopup.setReviewMode(pagerAdapter.isReviewMode());
        }
        answerCardPopup.setData(pagerAdapter.getDataList(), viewPager.getCurrentItem());
        answerCardPopup.show(getSupportFragmentManager());
    }

    /**
     * The first tick comes one second after the questions load.
     */
    private void startTimer() {
        timeBuilder = new StringBuilder();
        timerHandler = new Handler();
        timerTask = new ExamTimer();
        timerHandler.postDelayed(timerTask, 1000);
    }

    /**
     * Acts only when both the handler and the task are set, so calling it from onDestroy before
     * the timer started, or after request 8 already stopped it, has no effect.
     */
    private void stopTimer() {
        if (timerHandler != null && timerTask != null) {
            timerHandler.removeCallbacks(timerTask);
            timeBuilder.setLength(0);
            timerTask = null;
            timerHandler = null;
            timeBuilder = null;
        }
    }

    // 每秒累加一次考试用时，并以 时:分:秒 显示
    public class ExamTimer implements Runnable {

        /**
         * Reposts itself before updating, so ticks keep coming every second until stopTimer
         * removes the callback. Seconds roll into minutes and minutes into hours: from 00:59:59
         * the next tick shows 01:00:00. Each part under 10 gets a leading zero, and hours of 100
         * or more print in full.
         */
        @Override
        public void run() {
            timerHandler.postDelayed(this, 1000);
            if (seconds == 59) {
                seconds = 0;
                if (minutes == 59) {
                    minutes = 0;
                    hours++;//hours++
                } else {
                    minutes++;//minutes++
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
            timeTv.setText(timeBuilder.toString());
            // Cleared after each use so the next tick starts from an empty builder.
            timeBuilder.setLength(0);
        }
    }
}
