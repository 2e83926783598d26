/*
 * Drives the question-answering screen: a ViewPager pages through questions, and its adapter holds
 * the answer info for each one. Data work goes through AnswerExamPresenter using numeric request
 * codes. initView reads the launch source from the intent and then does one of two things. It
 * either asks the presenter for questions (codes 1 and 6), or, for browse-only sources, passes the
 * parcelled AnswerBean from the intent straight into onResult. onResult handles codes 1 and 6 by
 * filling the pager, 9 by opening the score screen, and 3 and 4 by re-enabling the favorite
 * button. Pressing back saves the visible page's answer and stores a per-chapter tally before
 * finishing.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.util.DialogBuilder;
import com.allelia.yuekao.mvp.contract.AnswerExamContract;
import com.allelia.yuekao.mvp.contract.AnswerExamView;
import com.allelia.yuekao.mvp.presenter.AnswerExamPresenter;
import com.allelia.yuekao.mvp.ui.adapter.AnswerPagerAdapter;
import com.allelia.yuekao.mvp.ui.dialog.AnswerCardPopup;
import com.allelia.yuekao.mvp.ui.dialog.AnswerSettingDialog;
import com.allelia.yuekao.mvp.ui.dialog.NoteDialog;
import com.allelia.yuekao.util.AppPreferences;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.PrefUtils;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

import timber.log.Timber;

import java.util.Map;

/**
 * 答题页
 */
public class AnswerQuestionActivity extends BaseActivity<AnswerExamPresenter> implements AnswerExamView {

    /**
     * These intent extra keys are used both to read this activity's launch intent and to build the
     * score screen's intent. CPTID, BOOKID and CHAPTER_TYPE are read as ints, with -1 when absent.
     */
    public static final String EXTRA_FROM = "FROM";
    public static final String EXTRA_DATA_LIST = "DATA_LIST";
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_CPTID = "CPTID";
    public static final String EXTRA_CHAPTER_TYPE = "CHAPTER_TYPE";
    public static final String EXTRA_BOOKID = "BOOKID";
    public static final String EXTRA_DATA = "DATA";
    /**
     * 题库
     */
    public static final String FROM_MODE_BANK = "题库";
    /**
     * 成绩
     */
    public static final String FROM_MODE_SCORE = "成绩";
    /**
     * 答题
     */
    public static final String FROM_MODE_ANSWER = "答题";
    /**
     * 试题更新
     */
    public static final String FROM_MODE_UPDATE = "试题更新";
    /**
     * 试题反馈
     */
    public static final String FROM_MODE_FEEDBACK = "试题反馈";
    /**
     * 查找试题
     */
    public static final String FROM_MODE_SEARCH = "查找试题";
    /**
     * 易错试题
     */
    public static final String FROM_MODE_WRONG = "易错试题";
    /**
     * 热点试题
     */
    public static final String FROM_MODE_HOT = "热点试题";
    /**
     * 我的笔记
     */
    public static final String FROM_MODE_MY_NOTES = "我的笔记";
    /**
     * 我的收藏
     */
    public static final String FROM_MODE_MY_FAVORITES = "我的收藏";
    /**
     * 我的错题
     */
    public static final String FROM_MODE_MY_WRONG = "我的错题";
    /**
     * 本章错题
     */
    public static final String FROM_MODE_CHAPTER_WRONG = "本章错题";
    /**
     * 本章收藏
     */
    public static final String FROM_MODE_CHAPTER_FAVORITE = "本章收藏";
    /**
     * 本章笔记
     */
    public static final String FROM_MODE_CHAPTER_NOTES = "本章笔记";
    /**
     * Read from EXTRA_FROM in initView and matched against the FROM_MODE_ values there and in
     * onBackPressed.
     */
    public String fromSource;
    @BindView(R.id.answerQuestion_viewPager)
    public ViewPager              viewPager;
    @BindView(R.id.answerQuestion_favorite_tv)
    public TextView               favoriteTv;
    @BindView(R.id.answerQuestion_notes_tv)
    public TextView               notesTv;
    @BindView(R.id.answerQuestion_review_tv)
    public TextView               reviewTv;
    @BindView(R.id.answerQuestion_setting_tv)
    public TextView               settingTv;
    @BindDrawable(R.drawable.ic_answer_favorite_no)
    public Drawable               ic_favoriteNo;
    @BindDrawable(R.drawable.ic_answer_favorite)
    public Drawable               ic_favorite;
    @BindDrawable(R.drawable.ic_answer_notes_no)
    public Drawable               ic_notesNo;
    @BindDrawable(R.drawable.ic_answer_notes)
    public Drawable               ic_notes;
    /**
     * Each dialog is created on first use and reused after that. noteDialog is given the current
     * question every time before it is shown.
     */
    public AnswerSettingDialog     settingDialog;
    public AnswerCardPopup        jumpDialog;
    public NoteDialog       noteDialog;
    public AnswerPagerAdapter      pagerAdapter;
    /**
     * Stays null unless setTestItemsBean is called. Only when it is set does onBackPressed send
     * request 2 and count answered questions.
     */
    public AnswerTestItemsBean testItemsBean = null;

    /**
     * 默认试题
     *
     * @param testItemsBean 试题数据
     */
    public void setTestItemsBean(AnswerTestItemsBean testItemsBean) {
        this.testItemsBean = testItemsBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question;
    }

    @Override
    public AnswerExamPresenter createPresenter() {
        return new AnswerExamPresenter(this);
    }

    @Override
    public void requestData(int type) {
        // Each code maps to one presenter call. 1 and 6 carry no extras, 2 carries testItemsBean,
        // and 3 to 5 carry the answer info of the page currently shown. Any other code is ignored.
        switch (type) {
            case 1:
            case 6:
                ((AnswerExamPresenter) presenter).handleRequest(type, (Map) null);
                break;
            case 2://退出答题
                // The extras map is shared between requests, so it is cleared first to keep keys
                // from an earlier request out of this one.
                extras.clear();
                extras.put("testItemsBean", testItemsBean);
                ((AnswerExamPresenter) presenter).handleRequest(2, extras);
                break;
            case 3://收藏
            case 4://取消收藏
                extras.clear();
                extras.put("infoBean", pagerAdapter.getAnswerInfo(viewPager.getCurrentItem()));
                ((AnswerExamPresenter) presenter).handleRequest(type, extras);
                break;
            case 5:
                AnswerInfoBean testInfo = pagerAdapter.getAnswerInfo(viewPager.getCurrentItem());
                extras.clear();
                extras.put("infoBean", testInfo);
                ((AnswerExamPresenter) presenter).handleRequest(type, extras);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager(), this);
        // The adapter is attached before the switch so onResult can move the pager.
        viewPager.setAdapter(pagerAdapter);
        //获取来源
        fromSource = getIntent().getStringExtra(EXTRA_FROM);
        // Bank and score sources load through the presenter with code 1 and keep the intent's
        // title. The update source loads with code 6 in browse mode. Every other listed source
        // already has its questions in the intent and shows them in browse mode through onResult
        // with code 1. An unlisted source loads nothing.
        switch (fromSource) {
            case FROM_MODE_BANK:
            case FROM_MODE_SCORE:
                setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
                requestData(1);
                break;
            case FROM_MODE_UPDATE:
                pagerAdapter.setBrowseMode(true);
                setTitleText(fromSource);
                requestData(6);
                ToastUtils.show("当前为浏览模式");
                break;
            case FROM_MODE_WRONG:
            case FROM_MODE_FEEDBACK:
            case FROM_MODE_SEARCH:
            case FROM_MODE_MY_NOTES:
            case FROM_MODE_MY_FAVORITES:
            case FROM_MODE_MY_WRONG:
            case FROM_MODE_HOT:
            case FROM_MODE_CHAPTER_WRONG:
            case FROM_MODE_CHAPTER_FAVORITE:
            case FROM_MODE_CHAPTER_NOTES:
                pagerAdapter.setBrowseMode(true);
                setTitleText(fromSource);
                AnswerBean answerBean = getIntent().getParcelableExtra(EXTRA_DATA);
                onResult(1, answerBean);
                ToastUtils.show("当前为浏览模式");
                break;
            default:
                break;
        }
        // Both buttons are shown for every source, including browse mode.
        favoriteTv.setVisibility(View.VISIBLE);
        notesTv.setVisibility(View.VISIBLE);
        // Each page change refreshes the favorite and note icons for the newly selected question.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                updateIcons();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Opens the answer card, ignoring fast repeat taps and an empty pager. The popup is built
        // once, and tapping one of its items closes it and jumps to that question with animation.
        // Its list and highlighted position are reloaded every time it opens.
        rightText.setOnClickListener(v -> {
            if (ClickUtils.isFastClick() || pagerAdapter.getCount() == 0)
                return;
            if (jumpDialog == null) {
                //创建试题跳转列表dialog
                jumpDialog = new AnswerCardPopup((parent, itemView, position, id) -> {
                    jumpDialog.dismiss();
                    viewPager.setCurrentItem(position, true);
                });
            }
            jumpDialog.setData(pagerAdapter.getAnswerInfos(), viewPager.getCurrentItem());
            jumpDialog.show(getSupportFragmentManager());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Applies the theme from the saved text-size setting, defaulting to 2 (Theme_Normal),
        // before super.onCreate runs. At this point pagerAdapter is still null, so applyTextSize
        // skips its adapter refresh.
        applyTextSize(PrefUtils.getInt("answer_text_size", 2));
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.answerQuestion_favorite_tv, R.id.answerQuestion_notes_tv, R.id.answerQuestion_review_tv, R.id.answerQuestion_setting_tv})
    public void onViewClicked(View view) {
        // Every button except settings ignores fast repeat taps, an empty pager, an empty info
        // list and an adapter that is still loading. Favorite and notes additionally require a
        // logged-in user and show a toast otherwise.
        switch (view.getId()) {
            case R.id.answerQuestion_favorite_tv:
                if (ClickUtils.isFastClick() || pagerAdapter.getCount() == 0 || ClickUtils.isListEmpty(pagerAdapter.getAnswerInfos()) || pagerAdapter.isLoading())
                    return;
                if (CommonUtils.isLogin(this)) {
                    // The button stays unclickable until onResult receives code 3 or 4, so a
                    // second toggle cannot start before the first request has answered.
                    favoriteTv.setClickable(false);
                    toggleFavorite();
                } else {
                    ToastUtils.show("该功能需要登录后使用");
                }
                break;
            case R.id.answerQuestion_notes_tv:
                if (ClickUtils.isFastClick() || pagerAdapter.getCount() == 0 || ClickUtils.isListEmpty(pagerAdapter.getAnswerInfos()) || pagerAdapter.isLoading())
                    return;
                if (CommonUtils.isLogin(this)) {
                    if (noteDialog == null) {
                        noteDialog = new NoteDialog();
                    }
                    // The dialog is handed the info of the page shown now, not the one from its
                    // previous opening.
                    noteDialog.setInfo(pagerAdapter.getAnswerInfo(viewPager.getCurrentItem()));
                    noteDialog.show(getSupportFragmentManager());
                } else {
                    ToastUtils.show("该功能需要登录后使用");
                }
                break;                case R.id.answerQuestion_review_tv://提交
                if (ClickUtils.isFastClick() || pagerAdapter.getCount() == 0 || ClickUtils.isListEmpty(pagerAdapter.getAnswerInfos()) || pagerAdapter.isLoading())
                    return;
                AnswerExamContract.AnswerPageItem pageItem = pagerAdapter.getCurrentPageItem();
                if (pageItem != null) {
                    // reviewTv stays unclickable after a submit, and openScoreActivity only
                    // proceeds while it is unclickable. That state therefore marks a result as
                    // coming from this button, and openScoreActivity re-enables it.
                    reviewTv.setClickable(false);
                    pageItem.submitAnswers();
                }
                break;
            case R.id.answerQuestion_setting_tv:
                if (ClickUtils.isFastClick() || pagerAdapter.getCount() == 0)
                    return;
                if (settingDialog == null) {
                    settingDialog = new AnswerSettingDialog();
                }
                settingDialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    @Override
    public void toggleFavorite() {
        // Flips isFav on the current question, swaps the icon at once, and sends request 4 to
        // remove or 3 to add. For example, isFav 1 becomes 0, shows ic_favoriteNo and sends 4. The
        // changed bean is then written back to the adapter at the same position.
        AnswerInfoBean testInfo = pagerAdapter.getAnswerInfo(viewPager.getCurrentItem());
        //判断是否收藏，如果没有，就进行收藏,有的话，那就取消吧
        if (testInfo.getIsFav() == 1) {
            //移除了收藏收藏
            favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, ic_favoriteNo, null, null);
            testInfo.setIsFav(0);
            requestData(4);
        } else {
            //添加了收藏
            favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, ic_favorite, null, null);
            testInfo.setIsFav(1);
            requestData(3);
        }
        saveAnswerInfo(viewPager.getCurrentItem(), testInfo);
    }

    /**
     * 改变icon
     */
    @Override
    public void updateIcons() {
        // Chooses the filled favorite icon only when isFav is exactly 1, and the filled notes icon
        // only when the user note is non-empty. Returns without changes when the adapter has no
        // info for the current position.
        AnswerInfoBean testInfoBean = pagerAdapter.getAnswerInfo(viewPager.getCurrentItem());
        if (testInfoBean == null) return;
        Drawable top1 = (testInfoBean.getIsFav() != 1) ? ic_favoriteNo : ic_favorite;
        Drawable top2 = StringUtils.isEmpty(testInfoBean.getUserNote()) ? ic_notesNo : ic_notes;
        favoriteTv.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
        notesTv.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);
    }

    /**
     * 打开成绩页面
     */
    @Override
    public void openScoreActivity() {
        // A result that arrives while reviewTv is still clickable did not come from a submit
        // click, so it is ignored.
        if (reviewTv.isClickable())
            return;
        // The title and the chapter, book and chapter-type ids are copied from this activity's
        // launch intent. The source is set to FROM_MODE_ANSWER, and all answer infos travel as a
        // parcelable list.
        Intent intent = getIntent();
        Intent intent1 = new Intent(this, AnswerQuestionScoreActivity.class);
        intent1.putExtra(EXTRA_FROM, FROM_MODE_ANSWER);
        intent1.putExtra(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE));
        intent1.putExtra(EXTRA_CPTID, intent.getIntExtra(EXTRA_CPTID, -1));
        intent1.putExtra(EXTRA_BOOKID, intent.getIntExtra(EXTRA_BOOKID, -1));
        intent1.putExtra(EXTRA_CHAPTER_TYPE, intent.getIntExtra(EXTRA_CHAPTER_TYPE, -1));
        intent1.putParcelableArrayListExtra(EXTRA_DATA_LIST, pagerAdapter.getAnswerInfos());
        startActivity(intent1);
        reviewTv.setClickable(true);
    }

    @Override
    public void onResult(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
            case 6: {
                AnswerBean answerBean = (AnswerBean) result;
                // A null bean or one without test items only shows a toast and leaves the pager
                // unchanged.
                if (answerBean != null && !answerBean.getTestItems().isEmpty()) {
                    pagerAdapter.setData(answerBean);
                    pagerAdapter.notifyDataSetChanged();
                    if (answerBean.getInfo() != null) {
                        // The answer-card entry in rightText is shown only when the bean has info.
                        rightText.setVisibility(View.VISIBLE);
                    }
                    // Position 0 is where the pager already sits, so no page-selected callback
                    // would refresh the icons. Other positions refresh them after moving, since
                    // the listener may not be attached yet.
                    if (answerBean.getPagerPosition() == 0) {
                        updateIcons();
                    } else {
                        viewPager.setCurrentItem(answerBean.getPagerPosition(), false);
                        updateIcons();
                    }
                    //设置提示语
                    if (!PrefUtils.getBoolean("answer_popup_tips")) {
                        showTipsDialog();
                    }
                } else
                    ToastUtils.show("未获取到试题...");
                break;
            }
            //提交答案结果
            case 9: {
                // Code 9 is the answer-submission result; openScoreActivity decides whether to
                // navigate.
                openScoreActivity();
                Timber.e("提交答案结果: %s", result);
                break;
            }
            case 3:
            case 4: {
                //收藏或取消收藏
                favoriteTv.setClickable(true);
                // Re-enables the button that toggleFavorite disabled, so the next toggle is
                // accepted.
                Timber.e(requestCode == 3 ? "收藏: %s" : "取消收藏: %s", result);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 退出答题，保存当前答案
     */
    @Override
    public void onBackPressed() {
        // The visible page saves its current answer before anything is sent or counted.
        AnswerExamContract.AnswerPageItem pageItem = pagerAdapter.getCurrentPageItem();
        if (pageItem != null) {
            pageItem.saveCurrentAnswer();
        }
        if (testItemsBean != null) {
            requestData(2);
            // Counts answered questions: null entries and isRight -1 are skipped, and isRight 0
            // counts as wrong. For example, values 1, 0, -1, 0 give total 3 and wrong 2.
            int totalCount = 0;
            int wrongCount = 0;
            for (AnswerInfoBean info : pagerAdapter.getAnswerInfos()) {
                if (info == null || info.getIsRight() == -1)
                    continue;
                totalCount += 1;
                if (info.getIsRight() == 0) {
                    wrongCount += 1;
                }
            }
            int chapterId = getIntent().getIntExtra(EXTRA_CPTID, -1);
            // Temporary data is cleared before the tally is stored under the chapter id, which is
            // -1 when the intent has none.
            AppPreferences.getInstance().clearTempData();
            AppPreferences.getInstance().saveExamResult(chapterId, totalCount, wrongCount);
        } else if (FROM_MODE_SCORE.equals(fromSource)) {
            int chapterId = getIntent().getIntExtra(EXTRA_CPTID, -1);
            AppPreferences.getInstance().clearTempData();
            AppPreferences.getInstance().saveExamResult(chapterId, 0, 0);
        }
        super.onBackPressed();
    }

    @Override
    public void saveAnswerInfo(int position, AnswerInfoBean infoBean) {
        // -1 stands for the page currently shown.
        if (position == -1)
            position = viewPager.getCurrentItem();
        pagerAdapter.updateAnswerInfo(position, infoBean);
    }

    /**
     * 设置文字大小
     *
     * @param sizeType 文字大小
     */
    @Override
    public void applyTextSize(int sizeType) {
        // Maps 0 to 4 onto the five text-size themes; any other value keeps the current theme.
        switch (sizeType) {
            case 0:
                this.setTheme(R.style.Theme_Small1);
                break;
            case 1:
                this.setTheme(R.style.Theme_Small2);
                break;
            case 2:
                this.setTheme(R.style.Theme_Normal);
                break;
            case 3:
                this.setTheme(R.style.Theme_Large1);
                break;
            case 4:
                this.setTheme(R.style.Theme_Large2);
                break;
            default:
                break;
        }
        // pagerAdapter is null when this is called from onCreate, before initView creates it.
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示提示信息
     */
    private void showTipsDialog() {
        // The dialog is not cancelable, so only the know button closes it, and that click also
        // stores answer_popup_tips.
        new DialogBuilder().setLayout(R.layout.dialog_pay_and_answer_tips).setSize(-1, -1).setCancelable(false).setOnBind((holder, dialog) -> {
            holder.setImageResource(R.id.dialogTips_title_iv, R.drawable.ic_answer_tips_slide);
            holder.setOnClickListener(R.id.dialogTips_know_iv, v -> {
                PrefUtils.put("answer_popup_tips", 1);
                dialog.dismiss();
            });
        }).show(getSupportFragmentManager());
    }
}
