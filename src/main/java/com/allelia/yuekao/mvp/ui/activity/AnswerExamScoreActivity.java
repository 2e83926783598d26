/*
 * Shows the result of a submitted exam. initView counts the correct questions in the list passed
 * as DATA_LIST and computes a percentage and a total score. It shows these with the time text and
 * a grid of per-question results. Going back sets RESULT_OK, which AnswerExamActivity takes as the
 * cue to enter review mode.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.ScoreGridAdapter;

import java.util.ArrayList;

public class AnswerExamScoreActivity extends BaseActivity {

    @BindView(R.id.examScore_progressBar1)
    public AttendanceProgressBar progressBar1;
    @BindView(R.id.examScore_progressBar2)
    public AttendanceProgressBar progressBar2;

    @BindView(R.id.examScore_correctRate_tv)
    public TextView correctRateTv;
    @BindView(R.id.examScore_rightNum_tv)
    public TextView rightNumTv;
    @BindView(R.id.examScore_scoreAndTime_tv)
    public TextView scoreAndTimeTv;

    @BindView(R.id.examScore_gridView)
    public GridView gridView;
    @BindView(R.id.examScore_review_btn)
    public Button reviewBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_exam_score;
    }

    @Override
    public void initView() {
        setTitleText("成绩");
        ArrayList<AnswerInfoBean> dataList = getIntent().getParcelableArrayListExtra("DATA_LIST");
        String timeStr = getIntent().getStringExtra(AnswerExamActivity.EXAM_TIME_KEY);
        //正确率计算
        float rightNum = 0;
        // Total of the scores of correct questions only.
        int sumScore = 0;
        // A question counts as right only when isRight is 0; null and unanswered entries still
        // count in the list size.
        for (AnswerInfoBean bean : dataList) {
            if (bean != null && bean.getIsRight() == 0) {
                rightNum++;
                sumScore += bean.getScore();
            }
        }
        // Percentage over all questions, unanswered ones included: 13 right out of 20 gives 65.0.
        // When nothing is right the result is 0 without dividing, which also covers an empty list.
        float correctRate = rightNum > 0 ? rightNum / (float) dataList.size() * 100 : 0;
        //正确率条模式
        if (correctRate >= 60) {
            // At 60 percent or more, the first bar and green text are shown; below that, the
            // second bar is shown with default colors. Both bars get the value truncated to an
            // int.
            progressBar1.setVisibility(View.VISIBLE);
            progressBar1.setProgress((int) correctRate);
            correctRateTv.setTextColor(getResources().getColor(R.color.green_5_210_160));
            rightNumTv.setTextColor(getResources().getColor(R.color.green_5_210_160));
        } else {
            progressBar2.setVisibility(View.VISIBLE);
            progressBar2.setProgress((int) correctRate);
        }
        // One decimal place, e.g. "65.0%".
        correctRateTv.setText(String.format("%.1f", correctRate).concat("%"));
        //正确数
        String rightNumStr = "答对:" + (int) rightNum + "/" + dataList.size() + "题";
        rightNumTv.setText(rightNumStr);
        //分数和用时
        String infoStr = "共得分: " + sumScore + " 分    用时: " + timeStr;
        scoreAndTimeTv.setText(infoStr);
        //结果表
        ScoreGridAdapter adapter = new ScoreGridAdapter(this);
        adapter.setData(dataList, -1);
        gridView.setAdapter(adapter);
        //返回答题页
        reviewBtn.setOnClickListener((v) -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Both the review button and the system back set RESULT_OK, so the exam screen, which
        // opened this with code 0x01, switches to review mode on return.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        // No presenter, since this screen makes no requests.
        return null;
    }
}
