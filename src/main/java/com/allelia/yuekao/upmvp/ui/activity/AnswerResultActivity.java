/*
 * Shows the score for a set of answered questions and offers links to the chapter's wrong,
 * favourite and noted questions. The FROM extra picks the mode: "答题" brings its question list in
 * the intent, while "题库" and "历年真题" take it from the presenter's result map. onCreate asks the
 * presenter for the result, onCallback hands the map to onParamsReady, and the redo button goes
 * through a confirm dialog to onBackClick, which asks the presenter to clear the chapter and ends
 * in state TWO. answeredCount, set in onParamsReady, is the value onBackClick later checks.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.contract.ResultContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.presenter.ResultPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.MyMenuAdapter;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 答题结果页面：1.答题结果的显示 2.继续答题（关闭本页面）
 * 3.重做本章（显示确认框，确认后清除本章答题记录）
 */
public class AnswerResultActivity extends BaseActivity implements ResultContract.ResultView {

    private static final String TAG = "AnswerResultActivity=";

    @BindView(R.id.answerResult_head_iv)
    ImageView head_iv;
    @BindView(R.id.answerResult_tips_tv)
    TextView tips_tv;
    @BindView(R.id.answerResult_right_tv)
    TextView right_tv;
    @BindView(R.id.answerResult_answered_tv)
    TextView answered_tv;
    @BindView(R.id.answerResult_nsListView)
    NoScrollListView listView;
    @BindView(R.id.answerResult_continue_fl)
    FrameLayout continue_fl;
    @BindView(R.id.answerResult_renew_tv)
    TextView renew_tv;

    /**
     * Entry mode from the "FROM" extra; onCreate switches on it, so a missing extra throws there,
     * and later methods compare it with "答题".
     */
    private String from;
    private Intent intent;
    private CommonDialog dialog;
    private ResultPresenter presenter;
    /**
     * Holds -1 when the extra is absent, and is passed unchanged to the list page.
     */
    private int cptId;
    /**
     * Filled from the result map; it stays 0 until the presenter answers, and while it is 0
     * onBackClick refuses to clear.
     */
    private double answeredCount = 0;
    //答题界面传来的或presenter返回的试题列表
    private ArrayList<AnswerTestItemsBean> dataList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_result);
        intent = getIntent();
        from = intent.getStringExtra("FROM");
        cptId = intent.getIntExtra("cptID", -1);
        // onResultSelect(1) ends in state ONE with the result map. State TWO returns "成绩" as the
        // "key" extra with RESULT_OK and closes the page.
        presenter = new ResultPresenter(this, (state, data) -> onCallback(state, data));

        switch (from) {
            //从答题界面
            case "答题":
                setTitle("本次答题成绩");
                dataList = intent.getParcelableArrayListExtra("data_list");
                break;
            case "题库":
            case "历年真题":
                setTitle("本章答题成绩");
                break;
        }
        presenter.onResultSelect(1);
    }

    private void onCallback(CallbackListener.State state, Object data) {
        switch (state) {
            case ONE:
                // The cast is unchecked; onParamsReady expects Double values under "testCount" and
                // "RightCount".
                Map<String, Object> map = (Map<String, Object>) data;
                onParamsReady(map);
                break;
            case TWO:
                // The extra is written into the intent that started this page, and that same
                // intent is sent back as the result.
                intent.putExtra("key", "成绩");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @OnClick({R.id.answerResult_continue_fl, R.id.answerResult_renew_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answerResult_continue_fl:
                finish();
                break;
            case R.id.answerResult_renew_tv:
                // Only shows the confirm dialog; clearing happens in onBackClick after the user
                // confirms.
                loadAll();
                break;
        }
    }

    @Override
    public void onParamsReady(Map<String, Object> map) {
        answeredCount = (Double) map.get("testCount");
        // With fewer than one answered question every view stays as laid out.
        if (answeredCount < 1) {
            return;
        }
        double rightCount = (Double) map.get("RightCount");
        // For example, 7 right out of 9 answered gives 77.777…, shown as "77.8%", and at 60 or
        // above the head image, bubble and green text also change; 5 out of 9 gives "55.6%" and
        // only the text changes. With no right answers the tip is left untouched.
        if (rightCount > 0) {
            double x1 = rightCount / answeredCount * 100;
            String per = String.format("%.1f", x1).concat("%");
            if (x1 >= 60) {
                head_iv.setImageResource(R.drawable.answer_result_head1);
                tips_tv.setBackground(getDrawable(R.drawable.bubble_answer_result1));
                tips_tv.setTextColor(getResources().getColor(R.color.green_25_175_115));
                tips_tv.setText("好棒啊,您本章正确率为 ".concat(per).concat("  继续加油!"));
            } else {
                tips_tv.setText("很遗憾,您本章正确率为 ".concat(per).concat(" 再接再厉!"));
            }
        }

        // In the other modes the list is taken from the presenter's map, replacing whatever was
        // there.
        if (!from.equals("答题")) {
            dataList = (ArrayList<AnswerTestItemsBean>) map.get("data_list");
        }
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        int num_trueAnswer = 0;
        int num_collect = 0;
        int num_note = 0;
        // The map's doubles are shown as whole numbers, e.g. "答对: 7/9题" with the 7 in large red
        // type, then "已答: 9/12题" when the list holds 12 questions.
        String answered = String.valueOf((int) answeredCount);
        String s = "答对: <font color='#F0191E'><big>" + String.valueOf((int) rightCount)
                + "</big></font>/" + answered + "题";
        right_tv.setText(Html.fromHtml(s));
        s = "已答: <font color='#F0191E'><big>" + answered + "</big></font>/" + dataList.size() + "题";
        answered_tv.setText(Html.fromHtml(s));
        // 从答题界面进入且题目未答完时，不显示统计列表
        if (answeredCount != dataList.size()) {
            if (from.equals("答题")) {
                return;
            }
        }
        // Reaching this point means the statistics rows are shown and the continue button is
        // hidden.
        continue_fl.setVisibility(View.GONE);
        /**
         * 遍历搜集到的所有数据
         * 计算答对数量，收藏数量，笔记数量
         */
        for (AnswerTestItemsBean item : dataList) {
            // Each flag counts only when it equals exactly 1.
            if (item.getIsRight() == 1) {
                num_trueAnswer++;
            }
            if (item.getIsFav() == 1) {
                num_collect++;
            }
            if (item.getHaveNote() == 1) {
                num_note++;
            }
        }
        //每行标题数据
        List<String> titleList = new ArrayList<>();
        titleList.add(num_trueAnswer + "题");
        titleList.add(num_collect + "题");
        titleList.add(num_note + "题");
        // The three rows are built in the order that onItemClick relies on for positions 0, 1 and
        // 2.
        listView.setAdapter(new MyMenuAdapter(this, 4, titleList));
        listView.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WgzxAnswerListActivity.class);
        // Positions 0 to 2 set the list type; any other position starts the list page with only
        // cptID.
        switch (position) {
            case 0:
                //查看本章错题
                intent.putExtra("FROM", "本章错题");
                break;
            case 1:
                //查看本章收藏
                intent.putExtra("FROM", "本章收藏");
                break;
            case 2:
                //查看本章笔记
                intent.putExtra("FROM", "本章笔记");
                break;
        }
        intent.putExtra("cptID", cptId);
        startActivity(intent);
    }

    @Override
    public void loadAll() {
        // The dialog is built once and reused on later taps.
        if (dialog == null) {
            dialog = new CommonDialog(this).setTitle("重做本章将会清除您的答题记录")
                    .setMessage("但错题记录、收藏和笔记依旧保留，请在温故知新查找")
                    .setConfirm("确定 ", view -> onBackClick(view));
        }
        dialog.show();
    }

    private void onBackClick(View view) {
        //清除本章答题记录
        if (answeredCount > 0) {
            // renew_tv is disabled so the clear request cannot be sent again from it.
            renew_tv.setEnabled(false);
            presenter.onResultSelect(2);
        } else {
            ToastUtil.showShort("本章节您还没有答过题");
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened from "题库" or "历年真题" always get RESULT_OK with no data on back; from "答题"
        // the result is left as it was.
        if (!from.equals("答题")) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
