/*
 * Shows the score screen for a finished exam, built from the AnswerTestItemsBean list in the
 * launching intent: a correct-rate progress bar, a right/answered count, the score with the time
 * taken, and a grid of every item. Tapping a grid cell or leaving the screen returns the launching
 * intent with RESULT_OK. A tapped cell also adds its position under "page".
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerGridAdapter;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

import java.util.ArrayList;

public class ExamResultActivity extends BaseActivity_1 {

    private static final String TAG = "ExamResultActivity=";

    @BindView(R.id.examResult_progressBar)
    AttendanceProgressBar progressBar;
    @BindView(R.id.examResult_correctRate_tv)
    TextView correctRateTv;
    @BindView(R.id.examResult_rightNum_tv)
    TextView rightNumTv;
    @BindView(R.id.examResult_scoreAndTime_tv)
    TextView scoreAndTimeTv;
    @BindView(R.id.examResult_grid)
    GridView gridView;
    @BindView(R.id.examResult_review_btn)
    Button reviewBtn;

    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_review);

        setTitle("成绩");

        intent = getIntent();
        // Both the "data_list" and "examTime" extras must be present, since the loop below
        // iterates the list and the time is passed to String.concat, which throws on null.
        ArrayList<AnswerTestItemsBean> list = intent.getParcelableArrayListExtra("data_list");
        String time = intent.getStringExtra("examTime");

        int correctNum = 0;
        int answeredNum = 0;
        // Items whose isRight is -1 are left out entirely; every other item counts as answered,
        // and isRight 0 counts as correct. For example, isRight values 0, 1, -1, 0 give correctNum
        // 2 and answeredNum 3.
        for (AnswerTestItemsBean bean : list) {
            if (bean.getIsRight() == -1) {
                continue;
            }
            answeredNum += 1;
            if (bean.getIsRight() == 0) {
                correctNum += 1;
            }
        }

        //设置进度
        if (correctNum > 0) {
            // The percent is an integer and truncates, so 2 of 3 gives 66. The correctNum > 0
            // guard also means answeredNum is at least 1 here. With no correct answers, the bar
            // and both texts keep their layout values.
            int pro = correctNum * 100 / answeredNum;
            progressBar.setProgress(pro);
            correctRateTv.setText(pro + "%");
            rightNumTv.setText("答对:" + correctNum + "/" + answeredNum + "题");
        }

        //设置用时和得分
        String scoreAndTime = "共得分: ".concat(String.valueOf(correctNum * 2)).concat(" 分  ")
                .concat("用时: ").concat(time);
        // The score is two points per correct item, so 7 correct shows 14, followed by the time
        // string.
        scoreAndTimeTv.setText(scoreAndTime);

        //设置grid
        AnswerGridAdapter adapter = new AnswerGridAdapter(this, list, -1, true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onGridItemClick(parent, view, position, id));

    }

    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same intent that launched this screen is handed back, so the caller gets its own
        // extras plus the tapped position under "page".
        intent.putExtra("page", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.examResult_review_btn)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
