/*
 * Shows a chapter list whose data comes from one of three presenters, chosen by the "STATUS"
 * intent extra. onCreate builds the presenter for "moni", "zhangjie" or "linian", and shows the
 * stats bar only for "zhangjie". onStart asks that same presenter to refresh each time the screen
 * becomes visible. The list is handed out through getRecyclerView, and statistics come back
 * through showChapterStats, which fills the answered and correct counts and the progress bar.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.presenter.ChapterListPresenter;
import com.allelia.yuekao.mvp.presenter.ChapterListPresenter2;
import com.allelia.yuekao.mvp.presenter.ChapterPresenter;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

public class Chapter_list_Activity extends DbaseActivity implements AnswerSheetContract.AnswerSheetView {

    @BindView(R.id.backChapter)
    ImageView backChapter;
    /**
     * showChapterStats sets this to the whole-number percentage of correct answers.
     */
    @BindView(R.id.air_ProgressBar)
    public AttendanceProgressBar airProgressBar;
    @BindView(R.id.answered_Text_Yellow)
    public TextView answeredTextYellow;
    @BindView(R.id.answered_Text_Write)
    public TextView answeredTextWrite;
    @BindView(R.id.right_Text_Yellow)
    public TextView rightTextYellow;
    @BindView(R.id.right_Text_Write)
    public TextView rightTextWrite;
    @BindView(R.id.MoniAndLiNian)
    LinearLayout MoniAndLiNian;
    @BindView(R.id.chapter_ListView)
    ListView chapterListView;
    /**
     * Holds the STATUS extra for onStart to branch on. A missing extra makes equals throw in
     * onCreate, and an unknown value creates no presenter, so onStart then does nothing.
     */
    private String status;
    private ChapterListPresenter2 moniPresenter;
    private ChapterPresenter zhangjiePresenter;
    private ChapterListPresenter linianPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list_);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        status = intent.getStringExtra("STATUS");
        // The stats container is visible only for "zhangjie"; the other two modes hide it.
        if (status.equals("moni")) {
            this.moniPresenter = new ChapterListPresenter2(this);
            MoniAndLiNian.setVisibility(View.GONE);
        } else if (status.equals("zhangjie")) {
            this.zhangjiePresenter = new ChapterPresenter(this);
            MoniAndLiNian.setVisibility(View.VISIBLE);
        } else if (status.equals("linian")) {
            this.linianPresenter = new ChapterListPresenter(this);
            MoniAndLiNian.setVisibility(View.GONE);
        }
        backChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the chosen presenter refreshes whenever the
        // screen returns to the foreground.
        if (status.equals("moni")) {
            this.moniPresenter.refreshMenuCache();
        } else if (status.equals("zhangjie")) {
            this.zhangjiePresenter.refreshMenuCache();
        } else if (status.equals("linian")) {
            this.linianPresenter.restoreChapterMenu();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void showSelfAnswers(List<SelfAnswerBean> answerList, List<SelfAnswerBean.UserAnswerInfo> userAnswerInfos, Map<String, UserPyBean> pymap) throws Exception {

    }

    @Override
    public void showLookAnswer(LookAnswerBean lookAnswerBean) throws Exception {

    }

    /**
     * Despite its name, this returns the chapter ListView to callers of the contract.
     */
    @Override
    public ListView getRecyclerView() {
        return chapterListView;
    }

    @Override
    public void getChildList() {

    }

    /**
     * Each pass of the loop overwrites the same text views and progress bar, so with several
     * results only the last one shows. An empty result list leaves them unchanged.
     */
    @Override
    public void showChapterStats(ZhangHead holler) {
        //已做试题 & 已完成
        for (int i = 0; i < holler.getData().getAnalysisResult().getResult().size(); i++) {
            // The expression is evaluated left to right, so if both counts are numeric they are
            // added before "题" is appended. For example, 120 and 30 give "150题".
            answeredTextWrite.setText(holler.getData().getAnalysisResult().getResult().get(i).getTotalTestNum() + holler.getData().getAnalysisResult().getResult().get(i).getYTMJTestCount() + "题");
            answeredTextYellow.setText(holler.getData().getAnalysisResult().getResult().get(i).getTestNum() + "");
            rightTextYellow.setText("" + holler.getData().getAnalysisResult().getResult().get(i).getTestRightNum());
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.format((float) holler.getData().getAnalysisResult().getResult().get(i).getTestRightNum() / holler.getData().getAnalysisResult().getResult().get(i).getTestNum() * 100.0F);

            // Computes right / tested * 100 in double and truncates it. For example, 45 of 60
            // gives 75.0 and progress 75, and 2 of 3 gives 66.67 and progress 66. With 0 right out
            // of 0 tested the result is NaN, and intValue turns it into 0.
            Double I = new Double(holler.getData().getAnalysisResult().getResult().get(i).getTestRightNum());
            Double B = new Double(holler.getData().getAnalysisResult().getResult().get(i).getTestNum());
            Double i2 = I / B * 100;
            int i1 = i2.intValue();
            Log.e("FABFWEKJFWEFGWEIFGEW", "" + i2);
            airProgressBar.setProgress(i1);
        }
    }
}
