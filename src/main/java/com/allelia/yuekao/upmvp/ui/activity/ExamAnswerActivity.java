/*
 * Runs a timed exam over a question pager. initData creates ExamAnswerPresenter, whose callback
 * delivers the questions (State ONE builds the adapter and starts the timer), then hand-in success
 * (TWO) and favourite changes (THREE). The bottom bar toggles the current question's favourite,
 * opens the answer card, and hands in after a confirm dialog. After hand-in, pages show answers,
 * the submit button reopens the result page, and leaving no longer asks first.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.presenter.ExamAnswerPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerExamPagerAdapter;
import com.allelia.yuekao.upmvp.ui.view.AnswerCardPopupWindow;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模拟考试答题页面：按 configID（预设试卷）或 configJson（自选范围）取题并开始计时，
 * 交卷后进入成绩页，返回后进入查看解析模式。
 */
public class ExamAnswerActivity extends SimpleActivity {

    private static final String TAG = "ExamAnswerActivity=";
    /**
     * 成绩页的请求码
     */
    private static final int REQUEST_RESULT = 1;

    /**
     * Public: ExamAnswerPresenter's timer writes the elapsed time into it every second.
     */
    @BindView(R.id.examAnswer_time_tv)
    public TextView examTime_tv;
    @BindView(R.id.examAnswer_viewPager)
    ViewPager viewPager;
    @BindView(R.id.examAnswer_collect_tv)
    TextView collect_tv;
    @BindView(R.id.examAnswer_card_tv)
    TextView card_tv;
    @BindView(R.id.examAnswer_submit_tv)
    TextView submit_tv;

    /**
     * Created in initData; onDestroy checks for null in case that never ran.
     */
    private ExamAnswerPresenter examPresenter;
    /**
     * Replaced by the loaded list. An empty list makes refreshBar, onViewClicked and leave treat
     * the paper as not loaded.
     */
    private ArrayList<AnswerTestItemsBean> items = new ArrayList<>();
    private AnswerExamPagerAdapter adapter;
    /**
     * Index into items of the page shown; the page listener updates it, and it is reset to 0 when
     * a paper loads.
     */
    private int currentPosition;
    /**
     * True once the paper is handed in; the pages then show answers and analyses.
     */
    private boolean handedIn;
    /**
     * Timer text captured at hand-in and sent to the result page.
     */
    private String examTime;
    /**
     * The question whose favourite flag was last toggled; the THREE callback reads its new value
     * for the toast.
     */
    private AnswerTestItemsBean favItem;
    /**
     * Built on first use and reused while handedIn stays the same.
     */
    private AnswerCardPopupWindow cardPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_answer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.exam_answer_title));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                refreshBar();
            }
        });
        // The presenter requests the paper at once.
        examPresenter = new ExamAnswerPresenter(this, this::onCallback);
    }

    private void onCallback(CallbackListener.State state, Object data) {
        switch (state) {
            case ONE: {
                // The map carries the question list under data_list and an encode value under
                // encode, and the adapter gets both.
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                items = (ArrayList<AnswerTestItemsBean>) map.get("data_list");
                // With no questions, no adapter is set and items stays empty, so the bottom bar
                // stays inert.
                if (items == null || items.isEmpty()) {
                    items = new ArrayList<>();
                    ToastUtil.showCenterShort("暂无试题");
                    return;
                }
                adapter = new AnswerExamPagerAdapter(this, items, (Integer) map.get("encode"), this::onPageCallback);
                viewPager.setAdapter(adapter);
                // Set directly rather than left to the page listener, so the bar shows question 1
                // at once.
                currentPosition = 0;
                refreshBar();
                // 开始计时
                examPresenter.onItemChanged(0, null);
                break;
            }
            case TWO:
                // 交卷成功：停表，进入查看解析模式并打开成绩页
                handedIn = true;
                // getTitle's text is both shown in the timer view and kept in examTime for
                // openResult.
                examTime = examPresenter.getTitle();
                examTime_tv.setText(examTime);
                adapter.setShowAnswer(true);
                submit_tv.setText(R.string.exam_answer_score);
                // The answer card is built again in review mode, colouring right and wrong.
                cardPopup = null;
                openResult();
                break;
            case THREE:
                if (favItem != null) {
                    // The flag was flipped before the request, so 1 here means the question was
                    // just collected.
                    ToastUtil.showShort(favItem.getIsFav() == 1 ? "收藏成功" : "已取消收藏");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter reports State.ZERO when a single-choice question is answered: go on to the
     * next question.
     */
    private void onPageCallback(CallbackListener.State state, Object data) {
        // Advances only from a question before the last. With 10 questions, answering position 9
        // leaves the pager where it is.
        if (state == CallbackListener.State.ZERO && currentPosition < items.size() - 1) {
            final int next = currentPosition + 1;
            // The 300 ms delay leaves the chosen answer visible. next is fixed now, and viewPager
            // is checked because unbind sets it to null if the activity goes away first.
            viewPager.postDelayed(() -> {
                if (viewPager != null) viewPager.setCurrentItem(next, true);
            }, 300);
        }
    }

    private void refreshBar() {
        if (items.isEmpty()) {
            return;
        }
        // Shows the position 1-based over the total; position 4 of 20 questions reads 5/20.
        card_tv.setText((currentPosition + 1) + "/" + items.size());
        boolean fav = items.get(currentPosition).getIsFav() == 1;
        collect_tv.setText(fav ? "已收藏" : "收藏");
        collect_tv.setTextColor(getResources().getColor(fav ? R.color.yellow_250_180_0 : R.color.gray_102));
    }

    @OnClick({R.id.examAnswer_collect_tv, R.id.examAnswer_card_tv, R.id.examAnswer_submit_tv})
    public void onViewClicked(View view) {
        // Taps that come before loading, or too soon after the previous tap, are ignored.
        if (items.isEmpty() || UiUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.examAnswer_collect_tv: {
                AnswerTestItemsBean item = items.get(currentPosition);
                favItem = item;
                // The flag is flipped locally and the bar redrawn at once. onItemChanged gets 4 to
                // remove the favourite and 3 to add it, and a later THREE callback shows the
                // toast.
                if (item.getIsFav() == 1) {
                    item.setIsFav(0);
                    examPresenter.onItemChanged(4, item);
                } else {
                    item.setIsFav(1);
                    examPresenter.onItemChanged(3, item);
                }
                refreshBar();
                break;
            }
            case R.id.examAnswer_card_tv:
                if (cardPopup == null) {
                    // Mode 1 after hand-in and 0 before. A tapped cell closes the popup and jumps
                    // to that question without animation.
                    cardPopup = new AnswerCardPopupWindow(this, (parent, v, position, id) -> {
                        cardPopup.dismiss();
                        viewPager.setCurrentItem(position, false);
                    }, handedIn ? 1 : 0);
                }
                cardPopup.show(viewPager, items, currentPosition);
                break;
            case R.id.examAnswer_submit_tv:
                // After hand-in, the button only reopens the result page.
                if (handedIn) {
                    openResult();
                    break;
                }
                // 0: nothing answered, 1: all answered, 2: some left
                switch (examPresenter.countMatching(items)) {
                    case 0:
                        ToastUtil.showShort("您还没有作答");
                        break;
                    case 1:
                        confirmHandIn("确定交卷吗？");
                        break;
                    default:
                        confirmHandIn("还有试题未作答，确定交卷吗？");
                        break;
                }
                break;
        }
    }

    private void confirmHandIn(String title) {
        // Confirming sends onItemChanged(2, null); success comes back as State TWO.
        new CommonDialog(this).setTitle(title)
                .setConfirm("交卷", v -> examPresenter.onItemChanged(2, null))
                .show();
    }

    private void openResult() {
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putParcelableArrayListExtra("data_list", items);
        intent.putExtra("examTime", examTime);
        // REQUEST_RESULT routes the result page's answer back to onActivityResult.
        startActivityForResult(intent, REQUEST_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tapped question in the result grid opens that question's analysis.
        if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK && data != null) {
            // A missing page extra reads as -1, and any index outside items is ignored.
            int page = data.getIntExtra("page", -1);
            if (page >= 0 && page < items.size()) {
                viewPager.setCurrentItem(page, false);
            }
        }
    }

    /**
     * During the exam, leaving asks first, because answers are only stored on hand-in.
     */
    private void leave() {
        // Once handed in, or with nothing loaded, there is nothing to lose, so the page closes at
        // once.
        if (handedIn || items.isEmpty()) {
            finish();
            return;
        }
        new CommonDialog(this).setTitle("退出后本次答题不会保存，确定退出吗？")
                .setConfirm("退出", v -> finish())
                .show();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * Routed through leave like the back key, so this exit also asks first during the exam.
     */
    @Override
    public void onBackHook() {
        leave();
    }

    @Override
    protected void onDestroy() {
        if (examPresenter != null) {
            // 停止计时
            examPresenter.reset();
        }
        // Closes the answer card if one was ever built.
        if (cardPopup != null) {
            cardPopup.dismiss();
        }
        super.onDestroy();
    }
}
