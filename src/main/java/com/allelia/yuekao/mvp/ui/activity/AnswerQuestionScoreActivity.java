/*
 * Shows a chapter's score. initData sends request 1 to ScorePresenter with the source, chapter id,
 * book id and chapter type from the Intent, and onResult fills the accuracy tip, the right/total
 * line and the wrong, favorite and notes counts. Code 1 carries the score counts, code 2 a
 * per-question answer list and code 3 the outcome of a retake. The stats need both the counts and
 * answerInfos. answerInfos comes from the Intent when opened from answering, or from result 2, and
 * whichever of the two arrives second calls refreshStats. The tiles open LearnNewThingsActivity,
 * and a confirmed retake restarts AnswerQuestionActivity.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;

import com.allelia.yuekao.util.AppManager;
import com.allelia.yuekao.mvp.presenter.ScorePresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 做题成绩界面
 */
public class AnswerQuestionScoreActivity extends BaseActivity<ScorePresenter>{

    @BindView(R.id.answerScore_head_iv)
    public ImageView headIv;
    @BindView(R.id.answerScore_tips_tv)
    public TextView tipsTv;
    @BindView(R.id.answerScore_right_tv)
    public TextView rightTv;
    @BindView(R.id.answerScore_answered_tv)
    public TextView answeredTv;
    @BindView(R.id.answerScore_wrong_tv)
    public TextView wrongTv;
    @BindView(R.id.answerScore_favorite_tv)
    public TextView favoriteTv;
    @BindView(R.id.answerScore_notes_tv)
    public TextView notesTv;
    @BindView(R.id.answerScore_wrong_fl)
    public FrameLayout wrongFl;
    @BindView(R.id.answerScore_favorite_fl)
    public FrameLayout favoriteFl;
    @BindView(R.id.answerScore_notes_fl)
    public FrameLayout notesFl;
    @BindView(R.id.answerScore_continue_fl)
    public FrameLayout continueFl;
    @BindView(R.id.answerScore_anew_tv)
    public TextView anewTv;

    public int cptId;
    public int bookId;
    /**
     * 章节类型
     */
    public int chapterType;

    public String fromSource;
    /**
     * 回答过的答题数据
     */
    public ArrayList<AnswerInfoBean> answerInfos;
    /**
     * Both start at -1 to mean the score has not arrived. Result 2 checks testCount against -1,
     * and the retake dialog needs testCount above 0.
     */
    public float rightCount = -1;
    public float testCount = -1;
    /**
     * Shared by every text built here. refreshStats resets it before each use.
     */
    public StringBuilder textBuilder;

    @Override
    public void initData() {
        setTitleText("本章答题成绩");

        textBuilder = new StringBuilder();

        Intent intent = getIntent();
        fromSource = intent.getStringExtra("FROM");
        // Only when FROM is "答题" does the answer list arrive in the Intent and the continue tile
        // show.
        if ("答题".equals(fromSource)) {
            answerInfos = intent.getParcelableArrayListExtra("DATA_LIST");
            continueFl.setVisibility(View.VISIBLE);
        }
        cptId = getIntent().getIntExtra("CPTID", -1);
        bookId = getIntent().getIntExtra("BOOKID", -1);
        chapterType = getIntent().getIntExtra("CHAPTER_TYPE", -1);

        // The same four values are sent with request 1.
        extras.put("FROM", fromSource);
        extras.put("CPTID", cptId);
        extras.put("BOOKID", bookId);
        extras.put("CHAPTER_TYPE", chapterType);

        presenter.request(1, extras);
    }

    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_score;
    }

    @OnClick({R.id.answerScore_wrong_fl, R.id.answerScore_favorite_fl, R.id.answerScore_notes_fl,
            R.id.answerScore_continue_fl, R.id.answerScore_anew_tv})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtils counts as too fast.
        if (ClickUtils.isFastClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.answerScore_wrong_fl:
                // The three tiles differ only in the "type" label passed on; each also carries the
                // chapter id.
                intent = new Intent(this, LearnNewThingsActivity.class);
                intent.putExtra("type", "我的错题");
                intent.putExtra("CPTID",cptId);
                startActivity(intent);
                break;
            case R.id.answerScore_favorite_fl:
                intent = new Intent(this, LearnNewThingsActivity.class);
                intent.putExtra("type", "我的收藏");
                intent.putExtra("CPTID",cptId);
                startActivity(intent);
                break;
            case R.id.answerScore_notes_fl:
                intent = new Intent(this, LearnNewThingsActivity.class);
                intent.putExtra("type", "我的笔记");
                intent.putExtra("CPTID",cptId);
                startActivity(intent);
                break;
            case R.id.answerScore_continue_fl:
                // Continuing simply closes this screen and returns to the one below it.
                finish();
                break;
            case R.id.answerScore_anew_tv:
                showRetakeDialog();
                break;
        }
    }

    /**
     * 显示重做本章的弹窗
     */
    private void showRetakeDialog() {
        new ConfirmDialog().setTitleText("重做本章将会清除您的答题记录")
                .setContent("但错题记录、收藏和笔记依旧保留，请在温故知新查找")
                .setConfirmButton("确定 ", view -> {
                    // A retake is only requested after at least one answer. The button stays
                    // disabled until result 3 arrives, and is enabled again only if the retake
                    // fails.
                    if (testCount > 0) {
                        anewTv.setClickable(false);
                        presenter.request(3, (Map) null);
                    } else {
                        ToastUtils.show("本章节您还没有答过题~");
                    }
                }).setCancelButton("取消", null)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onResult(int requestCode, Object obj) {
        switch (requestCode) {
            case 1: //获取成绩
                JSONObject jb = (JSONObject) obj;
                // Missing keys read as 0. The counts are stored as floats so the division below is
                // not integer division.
                rightCount = jb.optInt("RightCount", 0);
                testCount = jb.optInt("testCount", 0);
                // For example, 7 right of 10 gives 70.0% and the green style, while 3 of 10 gives
                // 30.0% and the other message. If either count is 0, the tip keeps its layout
                // text.
                if (rightCount > 0 && testCount > 0) {
                    float rate = rightCount / testCount * 100;
                    String numStr = String.format("%.1f", rate).concat("%");
                    if (rate < 60) {
                        tipsTv.setText("很遗憾,您本章正确率为 ".concat(numStr).concat(" 再接再厉!"));
                    } else {
                        tipsTv.setBackground(getDrawable(R.drawable.bg_answer_score_bubble1));
                        tipsTv.setTextColor(getResources().getColor(R.color.green_25_175_115));
                        headIv.setImageResource(R.drawable.ic_answer_head1);
                        tipsTv.setText("好棒啊,您本章正确率为 ".concat(numStr).concat("  继续加油!"));
                    }
                }
                // Builds HTML with the right count colored and enlarged, e.g. "答对: 7/10题".
                textBuilder.append("答对: <font color='#32B9AA'><big>")
                        .append((int)rightCount).append("</big></font>/")
                        .append((int)testCount).append("题");

                rightTv.setText(Html.fromHtml(textBuilder.toString()));
                // If the list came from the Intent, the stats are filled now. Otherwise result 2
                // fills them when it arrives.
                if (answerInfos != null) {
                    refreshStats();
                }
                break;
            case 2:
                AnswerBean bean = (AnswerBean) obj;
                if (bean != null && bean.getInfo() != null) {
                    answerInfos = bean.getInfo();
                    if (testCount != -1) {
                        //请求回来时 rightCount已经获取回来, 静默刷新stats数值
                        refreshStats();
                    }
                }
                break;
            case 3: //重做章节结果
                // obj is a Boolean telling whether the retake succeeded.
                if ((Boolean) obj) {
                    if ("答题".equals(fromSource)) {
                        //关闭原来的答题页
                        AppManager.getInstance().finishActivity(AnswerQuestionActivity.class);
                    }
                    //跳转到答题页
                    Intent intent =new Intent(this, AnswerQuestionActivity.class);
                    intent.putExtra("FROM","成绩");
                    // The title is passed through from this screen's own Intent.
                    intent.putExtra("TITLE", getIntent().getStringExtra("TITLE"));
                    intent.putExtra("CPTID",cptId);
                    intent.putExtra("BOOKID",bookId);
                    intent.putExtra("CHAPTER_TYPE",chapterType);
                    startActivity(intent);
                    finish();
                } else {
                    anewTv.setClickable(true);
                    ToastUtils.showError("重做本章失败~");
                }
                break;
        }
    }

    /**
     * 刷新收藏/错题/笔记数量文本
     */
    private void refreshStats() {
        Timber.e("initAnswerData--执行了");
        // Wrong equals answered minus right; for example, 10 - 7 = 3.
        int wrong = (int) (testCount - rightCount);
        int favorite = 0;
        int notes = 0;
        for (AnswerInfoBean info : answerInfos) {
            // Null entries are skipped. A question counts as a favorite when getIsFav is 1, and as
            // noted when its note is not empty.
            if (info != null) {
                if (info.getIsFav() == 1) {
                    favorite += 1;
                }
                if (!StringUtils.isEmpty(info.getUserNote())) {
                    notes += 1;
                }
            }
        }

        textBuilder.setLength(0);
        // Answered count over the number of items in the list, e.g. "已答: 10/25题".
        textBuilder.append("已答: <font color='#32B9AA'><big>")
                .append((int)testCount).append("</big></font>/")
                .append(answerInfos.size()).append("题");
        answeredTv.setText(Html.fromHtml(textBuilder.toString()));
        textBuilder.setLength(0);
        wrongTv.setText(textBuilder.append(wrong).append(" 题").toString());
        textBuilder.setLength(0);
        favoriteTv.setText(textBuilder.append(favorite).append(" 题").toString());
        textBuilder.setLength(0);
        notesTv.setText(textBuilder.append(notes).append(" 题").toString());
    }
}
