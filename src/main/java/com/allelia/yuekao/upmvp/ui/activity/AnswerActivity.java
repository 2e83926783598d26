package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.presenter.AnswerPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerPagerAdapter;
import com.allelia.yuekao.upmvp.ui.view.AnswerCardPopupWindow;
import com.allelia.yuekao.upmvp.ui.view.AnswerNoteDialog;
import com.allelia.yuekao.upmvp.ui.view.FontSizeDialog;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 答题页面：一页一题，底部有收藏、笔记、题卡、字体和成绩。
 * FROM 为 题库 / 历年真题 时按章节取题作答，答案在翻页和离开时提交，离开时记录浏览到的题；
 * 其余来源（试题更新、试题反馈、温故知新各列表）为浏览模式，只看题和答案。
 */
public class AnswerActivity extends SimpleActivity {

    private static final String TAG = "AnswerActivity=";
    /**
     * 成绩页的请求码
     */
    private static final int REQUEST_RESULT = 2;
    /**
     * Text sizes in sp for the five steps of the font seek bar; step 1 is the default.
     */
    private static final int[] FONT_SIZES = {14, 16, 18, 20, 22};
    private static final int DEFAULT_FONT_STEP = 1;

    @BindView(R.id.answer_viewPager)
    ViewPager viewPager;
    @BindView(R.id.answer_collect_tv)
    TextView collect_tv;
    @BindView(R.id.answer_note_tv)
    TextView note_tv;
    @BindView(R.id.answer_card_tv)
    TextView card_tv;
    @BindView(R.id.answer_font_tv)
    TextView font_tv;
    @BindView(R.id.answer_result_tv)
    TextView result_tv;

    private String from;
    private boolean browseMode;
    private AnswerPresenter answerPresenter;
    private ArrayList<AnswerTestItemsBean> items = new ArrayList<>();
    private AnswerPagerAdapter adapter;
    private int currentPosition;
    /**
     * Page whose answer changed since it was last sent, or -1.
     */
    private int unsentPosition = -1;
    /**
     * Set when leaving sends an answer first: the browse record follows once the answer is
     * stored, because both requests share the model's params.
     */
    private AnswerTestItemsBean recordAfterReply;
    private AnswerTestItemsBean favItem;
    private AnswerCardPopupWindow cardPopup;
    private AnswerNoteDialog noteDialog;
    private String noteBefore;
    private FontSizeDialog fontDialog;
    private int fontSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        from = intent.getStringExtra("FROM");
        browseMode = !UiUtil.TYPE_BANK.equals(from) && !UiUtil.TYPE_PAST.equals(from);
        setTitleText(browseMode ? from : intent.getStringExtra("title"));
        result_tv.setVisibility(browseMode ? View.GONE : View.VISIBLE);

        int step = UserPrefsUtil.getInstance().getInt(UiUtil.FONT_KEY);
        fontSize = FONT_SIZES[step >= 0 && step < FONT_SIZES.length ? step : DEFAULT_FONT_STEP];
        // Every page the adapter adds gets the chosen text size.
        viewPager.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                applyFontSize(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                sendUnsentAnswer();
                currentPosition = position;
                refreshBar();
            }
        });

        // 温故知新的列表把整页试题和点中的位置带过来
        ArrayList<AnswerTestItemsBean> dataList = intent.getParcelableArrayListExtra("data_list");
        if (dataList != null) {
            items = dataList;
            showItems(0, intent.getIntExtra("position", 0));
        }
        if (browseMode) {
            ToastUtil.showShort("当前为浏览模式");
        }
        // Requests the chapter (题库, 历年真题) or the updated tests (试题更新); 试题反馈 hands its
        // one test straight back.
        answerPresenter = new AnswerPresenter(from, this, this::onCallback);
    }

    private void onCallback(CallbackListener.State state, Object data) {
        switch (state) {
            case ONE: {
                // 章节试题: data_list, pager (last answered position) and encode (titles encrypted)
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                items = (ArrayList<AnswerTestItemsBean>) map.get("data_list");
                showItems((Integer) map.get("encode"), (Integer) map.get("pager"));
                break;
            }
            case FOUR:
                items = new ArrayList<>((List<AnswerTestItemsBean>) data);
                showItems(0, 0);
                break;
            case TWO:
                // 答案已保存
                if (recordAfterReply != null) {
                    answerPresenter.onAnswerAction(7, recordAfterReply);
                    recordAfterReply = null;
                }
                break;
            case THREE:
                if (favItem != null) {
                    ToastUtil.showShort(favItem.getIsFav() == 1 ? "收藏成功" : "已取消收藏");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param mode     1 when the titles come encrypted
     * @param position page to open
     */
    private void showItems(int mode, int position) {
        unsentPosition = -1;
        if (items == null || items.isEmpty()) {
            items = new ArrayList<>();
            viewPager.setAdapter(null);
            ToastUtil.showCenterShort("暂无试题");
            return;
        }
        adapter = new AnswerPagerAdapter(this, items, mode, this::onPageCallback);
        adapter.setBrowseMode(browseMode);
        viewPager.setAdapter(adapter);
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
        viewPager.setCurrentItem(currentPosition, false);
        refreshBar();
    }

    /**
     * The adapter reports State.ONE with the page whose answer the user changed.
     */
    private void onPageCallback(CallbackListener.State state, Object data) {
        if (state == CallbackListener.State.ONE) {
            unsentPosition = (Integer) data;
        }
    }

    /**
     * Sends the answer of the page changed last, if it holds one.
     *
     * @return true when a request was sent
     */
    private boolean sendUnsentAnswer() {
        if (browseMode || unsentPosition < 0 || unsentPosition >= items.size()) {
            return false;
        }
        AnswerTestItemsBean item = items.get(unsentPosition);
        unsentPosition = -1;
        // A page only looked at, or whose choices were all cleared, has nothing to store.
        if (item.getIsRight() == -1 || StringUtils.isEmpty(item.getUserAnswer())) {
            return false;
        }
        answerPresenter.onAnswerAction(2, item);
        return true;
    }

    private void refreshBar() {
        if (items.isEmpty()) {
            return;
        }
        AnswerTestItemsBean item = items.get(currentPosition);
        card_tv.setText((currentPosition + 1) + "/" + items.size());
        boolean fav = item.getIsFav() == 1;
        collect_tv.setText(fav ? "已收藏" : "收藏");
        collect_tv.setTextColor(getResources().getColor(fav ? R.color.yellow_250_180_0 : R.color.gray_102));
        boolean note = item.getHaveNote() == 1;
        note_tv.setText(note ? "有笔记" : "笔记");
        note_tv.setTextColor(getResources().getColor(note ? R.color.blue_70_175_255 : R.color.gray_102));
    }

    @OnClick({R.id.answer_collect_tv, R.id.answer_note_tv, R.id.answer_card_tv, R.id.answer_font_tv, R.id.answer_result_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_font_tv:
                if (fontDialog == null) {
                    fontDialog = new FontSizeDialog(this, fontListener);
                } else {
                    fontDialog.show();
                }
                return;
        }
        // The other buttons need a question on screen.
        if (items.isEmpty() || UiUtil.isFastClick()) {
            return;
        }
        AnswerTestItemsBean item = items.get(currentPosition);
        switch (view.getId()) {
            case R.id.answer_collect_tv:
                favItem = item;
                if (item.getIsFav() == 1) {
                    item.setIsFav(0);
                    answerPresenter.onAnswerAction(4, item);
                } else {
                    item.setIsFav(1);
                    answerPresenter.onAnswerAction(3, item);
                }
                refreshBar();
                break;
            case R.id.answer_note_tv:
                noteBefore = StringUtils.isEmpty(item.getUserNote()) ? "" : item.getUserNote();
                if (noteDialog == null) {
                    noteDialog = new AnswerNoteDialog(this, item, this::onNoteCallback);
                } else {
                    noteDialog.show(item);
                }
                break;
            case R.id.answer_card_tv:
                if (cardPopup == null) {
                    cardPopup = new AnswerCardPopupWindow(this, (parent, v, position, id) -> {
                        cardPopup.dismiss();
                        viewPager.setCurrentItem(position, false);
                    }, browseMode ? 1 : 0);
                }
                cardPopup.show(viewPager, items, currentPosition);
                break;
            case R.id.answer_result_tv:
                sendUnsentAnswer();
                Intent intent = getIntent();
                Intent resultIntent = new Intent(this, AnswerResultActivity.class);
                resultIntent.putExtra("FROM", UiUtil.TYPE_ANSWER);
                resultIntent.putExtra("title", intent.getStringExtra("title"));
                resultIntent.putExtra("cptID", intent.getIntExtra("cptID", -1));
                resultIntent.putExtra("bookID", intent.getIntExtra("bookID", 0));
                resultIntent.putExtra("chapterType", intent.getIntExtra("chapterType", 0));
                resultIntent.putParcelableArrayListExtra("data_list", items);
                startActivityForResult(resultIntent, REQUEST_RESULT);
                break;
        }
    }

    /**
     * ONE: note cleared by long press; TWO: note saved; THREE: dialog closed with what is in the
     * box. The note is sent whenever it differs from the one the dialog opened with.
     */
    private void onNoteCallback(CallbackListener.State state, Object data) {
        AnswerTestItemsBean item = (AnswerTestItemsBean) data;
        String note = StringUtils.isEmpty(item.getUserNote()) ? "" : item.getUserNote();
        if (state == CallbackListener.State.THREE) {
            item.setHaveNote(note.isEmpty() ? 0 : 1);
        }
        if (!note.equals(noteBefore)) {
            answerPresenter.onAnswerAction(5, item);
            noteBefore = note;
        }
        refreshBar();
    }

    private SeekBar.OnSeekBarChangeListener fontListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || progress < 0 || progress >= FONT_SIZES.length) {
                return;
            }
            UserPrefsUtil.getInstance().putInt(UiUtil.FONT_KEY, progress);
            fontSize = FONT_SIZES[progress];
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                applyFontSize(viewPager.getChildAt(i));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private final ViewGroup.OnHierarchyChangeListener optionRowListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            applyOptionFontSize(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    /**
     * Sizes a question page's title, typed answer, analysis and option texts.
     */
    private void applyFontSize(View page) {
        TextView title = page.findViewById(R.id.itemAnswer_title_tv);
        if (title == null) {
            return;
        }
        title.setTextSize(fontSize);
        ((TextView) page.findViewById(R.id.itemAnswer_writeAnswer_et)).setTextSize(fontSize);
        ((TextView) page.findViewById(R.id.itemAnswer_analysis_tv)).setTextSize(fontSize);
        ListView options = page.findViewById(R.id.itemAnswer_multipleChoice_lv);
        for (int i = 0; i < options.getChildCount(); i++) {
            applyOptionFontSize(options.getChildAt(i));
        }
        options.setOnHierarchyChangeListener(optionRowListener);
    }

    private void applyOptionFontSize(View row) {
        TextView content = row.findViewById(R.id.itemAnswerOption_optionContent_tv);
        if (content != null) {
            content.setTextSize(fontSize);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result page returns "成绩" after the chapter was reset: load it again from the start.
        if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK && data != null
                && UiUtil.SCORE_KEY.equals(data.getStringExtra(UiUtil.KEY_NAME))) {
            answerPresenter.onAnswerAction(1, null);
        }
    }

    /**
     * Stores the last answer and the question reached, and tells the caller to refresh its
     * counts.
     */
    private void saveProgress() {
        if (!browseMode && !items.isEmpty()) {
            AnswerTestItemsBean current = items.get(currentPosition);
            if (sendUnsentAnswer()) {
                recordAfterReply = current;
            } else {
                answerPresenter.onAnswerAction(7, current);
            }
        }
        setResult(RESULT_OK, getIntent());
    }

    @Override
    public void onBackPressed() {
        saveProgress();
        super.onBackPressed();
    }

    @Override
    public void onBackHook() {
        saveProgress();
        super.onBackHook();
    }

    @Override
    protected void onDestroy() {
        if (noteDialog != null) {
            noteDialog.dismiss();
        }
        if (fontDialog != null) {
            fontDialog.dismiss();
        }
        if (cardPopup != null) {
            cardPopup.dismiss();
        }
        super.onDestroy();
    }
}
