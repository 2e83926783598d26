/*
 * Shows a set of exam questions in a ViewPager, one page per question, and tracks the user's
 * answers, notes and favourites. The "Avtivity" extra picks a mode and the presenter for it; that
 * presenter calls showData with the question beans, a parallel list of per-question answer state,
 * and any answers already submitted. showData fills the shared lists, builds the pager adapter and
 * adds a page listener that rebinds the note and favourite controls and notices a drag past the
 * last page. Each page is drawn by bindQuestionView, which hands its option views to a binder
 * chosen by selection type; answer, note and favourite changes return through onAnswerUpdated,
 * onNoteChanged and onCollectionChanged. In "ZZLX" mode the recorded answers feed the submit flow
 * to Look_Answer_Activity, the answer card in Answer_interface_Activity, and a JSON upload when
 * the user leaves.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserAnswerUnBean;
import com.allelia.yuekao.entity.UserCurrIteam;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.presenter.ErrorPresenter;
import com.allelia.yuekao.mvp.presenter.ComprehensiveExercisePresenter;
import com.allelia.yuekao.mvp.presenter.ComprehensiveExercisePresenter2;
import com.allelia.yuekao.mvp.presenter.NotePresenter;
import com.allelia.yuekao.mvp.presenter.UserTopicPresenter;
import com.allelia.yuekao.mvp.ui.adapter.ItemPagerAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.AnswerCollectionHelper;
import com.allelia.yuekao.util.AnswerInputHelper;
import com.allelia.yuekao.util.AnswerNoteHelper;
import com.allelia.yuekao.util.AnswerOptionsBinder;
import com.allelia.yuekao.util.AnswerSheetBinder;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.HtmlImageGetter;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for whichever presenter onCreate creates, and as the listener for the answer,
 * note and favourite helpers. The pages, the lists selfAnswerBeans and userAnswerInfos, and the
 * answer maps all share one index space: page i, list element i and an answer's position field all
 * refer to the same question.
 */
public class Comprehensive_exercise extends DbaseActivity implements AnswerSheetContract.AnswerSheetView, AnswerUpdateListener, AnswerCollectionHelper.CollectionListener, AnswerNoteHelper.NoteChangeListener {
    private static final String TAG = "Comprehensive_exercise=";
    @BindView(R.id.backActivity)
    ImageView backActivity;
    @BindView(R.id.Answer_Viewpager)
    public ViewPager AnswerViewpager;
    /**
     * Created only in showData. onActivityResult, onCollectionChanged and onNoteChanged call
     * notifyDataSetChanged on it, so none of those paths may run before the first showData.
     */
    AnswerPagerAdapter pagerAdapter;
    @BindView(R.id.chapter_level_two_text)
    public TextView chapterLevelTwoText;
    @BindView(R.id.question_Card_Intent)
    TextView questionCardIntent;
    @BindView(R.id.testText)
    TextView testText;
    @BindView(R.id.user_note)
    TextView userNote;
    @BindView(R.id.Collection_User_Answer_ly)
    RelativeLayout Collection_User_Answer_ly;
    @BindView(R.id.Collection_User_Answer)
    TextView CollectionUserAnswer;
    /**
     * Left visible only in "ZZLX" mode; every other case in onCreate hides it. Its click starts
     * the submit flow in openNetworkSettings.
     */
    @BindView(R.id.mark_ly)
    RelativeLayout markLy;
    @BindView(R.id.user_note_ly)
    RelativeLayout userNoteLy;

    /**
     * Set by the first onAnswerUpdated and cleared again by a retry in onActivityResult. When
     * true, leaving the screen writes the "答题recode" preference and reports isDone=true to the
     * caller.
     */
    private boolean hasAnswered = false;
    /**
     * Only one of the five presenter fields is created, according to the mode, and the rest stay
     * null. practicePresenter is non-null only in "ZZLX" mode. That is why every use outside
     * bindQuestionView sits behind an activityFrom check, and why bindQuestionView null-checks it.
     */
    private UserTopicPresenter practicePresenter;
    private ComprehensiveExercisePresenter2 s2;
    private ErrorPresenter errorPresenter;
    /**
     * Index of the selected page, kept up to date by onPageSelected. It picks the question for
     * note and favourite binding and is passed to the answer card as "CurrentItem".
     */
    private int currentItem = 0;
    /**
     * onCreate moves the pager to its value when that value is nonzero, and onDestroy stores the
     * final page in it.
     */
    UserCurrIteam currIteam = new UserCurrIteam();
    /**
     * Despite its name, this holds the positionOffsetPixels value from the previous onPageScrolled
     * call while dragging. It starts at -1, so the first reading can never match and wrapAround
     * cannot be set on the first callback.
     */
    private int lastPage = -1;
    /**
     * Set when the user drags on the last page and the pager cannot move. The idle callback reads
     * it once and clears it, so each overscroll prompts at most once.
     */
    private boolean wrapAround = false;
    private boolean isScrolling = false;
    /**
     * Mode key from the "Avtivity" extra. It chooses the presenter in onCreate. Answer scoring,
     * uploading, and the submit and unanswered prompts act only when it is "ZZLX".
     */
    private String activityFrom;
    /**
     * dtType defaults to 1 and is passed to every option binder; a value of 2 hides the note
     * section in bindQuestionView. bookType, chapter and bookId come from the "type", "chapter"
     * and "bookid" extras and are only forwarded to Look_Answer_Activity.
     */
    private int dtType = 1, bookType = 0, chapter = 0, bookId = 0;
    /**
     * Upload payload keyed by "sortIndex-pickIndex", so answering the same question again replaces
     * its entry. Each value is a map with cptID, allTestID, lastUserReply and childTableID. The
     * values are sent as a JSON array when leaving in "ZZLX" mode.
     */
    private Map<String, Object> submitDataMap;
    /**
     * Scored answers, using the same key as submitDataMap. Each UserPyBean carries the question's
     * page position. The map is seeded from the presenter in showData and extended by
     * onAnswerUpdated, both only in "ZZLX" mode. The submit paths walk it to build the list sent
     * to Look_Answer_Activity.
     */
    private Map<String, UserPyBean> submittedAnswers;
    /**
     * Only the keys matter: onAnswerUpdated stores an empty UserPyBean as a marker. Its size is
     * the number of distinct questions answered, and the submit logic compares that with the
     * question count. Example: 10 questions with 7 distinct answers gives 7 < 10, so the user is
     * prompted about the unanswered ones instead of being asked to submit.
     */
    private Map<String, UserPyBean> answeredMap;
    /**
     * Read from the "CtpId" extra. It is passed to every option binder and to
     * Look_Answer_Activity, and it is returned to the caller as the string extra "cptID".
     */
    private int ctpId;
    private int positions;
    /**
     * From the "IsVipBuy" extra. When it is null or empty, showSubmitDialog offers to submit;
     * otherwise it shows the purchase dialog instead.
     */
    private String isVipBuy;
    private NotePresenter notePresenter;
    private ComprehensiveExercisePresenter msdtPresenter;
    public UserAnswerUnBean userAnswerUn;

    /**
     * Question beans, one per page. showData appends to this list without clearing it.
     */
    private List<SelfAnswerBean> selfAnswerBeans;
    /**
     * Per-question answer state, parallel to selfAnswerBeans. showData clears and refills it. The
     * binders and callbacks replace or modify its elements in place.
     */
    private List<SelfAnswerBean.UserAnswerInfo> userAnswerInfos;

    /**
     * Set just before setAdapter so that createView binds the note controls for the starting page
     * once. After that, the idle callback of the page listener does this work.
     */
    private boolean firstLoad;
    private int firstCtpId;
    /**
     * Created by the adapter constructor and reused for every page title. bindQuestionView resets
     * it to zero length after each use, so it must not run before the adapter exists.
     */
    private StringBuilder htmlBuilder;
    private AnswerNoteHelper noteHelper;
    private AnswerCollectionHelper choiceHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprehensive_exercise);
        // The maps and helpers are created before the presenter switch so they already exist when
        // showData or a helper callback writes to them.
        submitDataMap = new HashMap<>();
        noteHelper = new AnswerNoteHelper(this, this);
        submittedAnswers = new HashMap<>();
        answeredMap = new HashMap<>();
        choiceHelper = new AnswerCollectionHelper(this, this);


        // Every extra has a default except the two strings. activityFrom and isVipBuy may be null
        // when the caller does not set them.
        dtType = getIntent().getIntExtra("dtType", 1);
        bookType = getIntent().getIntExtra("type", 0);
        bookId = getIntent().getIntExtra("bookid", 0);
        chapter = getIntent().getIntExtra("chapter", 0);
        activityFrom = getIntent().getStringExtra("Avtivity");
        isVipBuy = getIntent().getStringExtra("IsVipBuy");
        int postionwen = getIntent().getIntExtra("postionwen", 0);

        // Each case creates the presenter for its mode; a mode that matches no case gets no
        // presenter. The "wen" cases also request the page given by "postionwen", and two of them
        // replace the title. A "TitleName" extra applied below overrides that title.
        switch (activityFrom) {
            case "ZZLX":
                practicePresenter = new UserTopicPresenter(this);
                break;
            case "ERROR":
                errorPresenter = new ErrorPresenter(this);
                markLy.setVisibility(View.GONE);
                break;
            case "MSDT":
                msdtPresenter = new ComprehensiveExercisePresenter(this);
                markLy.setVisibility(View.GONE);
                break;
            case "Collection":
                s2 = new ComprehensiveExercisePresenter2(this);
                markLy.setVisibility(View.GONE);
                break;
            case "Note":
                notePresenter = new NotePresenter(this);
                markLy.setVisibility(View.GONE);
                break;
            case "wenError":
                chapterLevelTwoText.setText("我的错题");
                AnswerViewpager.setCurrentItem(postionwen);
                errorPresenter = new ErrorPresenter(this);
                markLy.setVisibility(View.GONE);
                break;
            case "wenCollection":
                s2 = new ComprehensiveExercisePresenter2(this);
                AnswerViewpager.setCurrentItem(postionwen);
                markLy.setVisibility(View.GONE);
                break;
            case "wenYicuo":
                s2 = new ComprehensiveExercisePresenter2(this);
                AnswerViewpager.setCurrentItem(postionwen);
                markLy.setVisibility(View.GONE);
                break;
            case "wenNote":
                chapterLevelTwoText.setText("我的笔记");
                AnswerViewpager.setCurrentItem(postionwen);
                notePresenter = new NotePresenter(this);
                markLy.setVisibility(View.GONE);
                break;
            case "wenRedian":
                s2 = new ComprehensiveExercisePresenter2(this);
                AnswerViewpager.setCurrentItem(postionwen);
                markLy.setVisibility(View.GONE);
                break;
            case "wenChazhao":
                s2 = new ComprehensiveExercisePresenter2(this);
                AnswerViewpager.setCurrentItem(postionwen);
                markLy.setVisibility(View.GONE);
                break;
        }
        // ctpId and positions are sent back to the caller on exit, so a caller can tell which
        // chapter and list row this run belonged to.
        ctpId = getIntent().getIntExtra("CtpId", 0);
        positions = getIntent().getIntExtra("positions", 0);
        String titleName = getIntent().getStringExtra("TitleName");
        if (!StringUtils.isEmpty(titleName)) {
            chapterLevelTwoText.setText(titleName);
        }
        // Only a nonzero stored page is applied, so a stored 0 leaves the pager at its default
        // first page.
        currIteam.getCurriteam();
        if (currIteam.getCurriteam() != 0) {
            AnswerViewpager.setCurrentItem(currIteam.getCurriteam());
        }
        // Both lists are created last and are filled when showData runs.
        userAnswerInfos = new ArrayList<>();
        selfAnswerBeans = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the answer card. Result 200 with "NextId" jumps straight to that
        // question, for example NextId 4 shows the fifth page.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                int NextId = data.getIntExtra("NextId", 0);
                AnswerViewpager.setCurrentItem(NextId);
            }
        } else if (requestCode == 3) {
            if (resultCode == 300) {
                String value = PrefsHelper.getInstance(this).getString("ZJLXRE");
                if (value != null && value.length() > 0) {
                    if (value.equals("true")) {
                        // A reset empties both answer maps and clears hasAnswered, so the next
                        // submit sees no answers. Each answer-state element is replaced by the
                        // result of its own resetAnswer, and the pager then returns to the first
                        // question.
                        submittedAnswers.clear();
                        answeredMap.clear();
                        hasAnswered = false;
                        for (int i = 0; i < userAnswerInfos.size(); i++) {
                            SelfAnswerBean.UserAnswerInfo data1 = userAnswerInfos.get(i);
                            data1 = data1.resetAnswer(data1);
                            userAnswerInfos.set(i, data1);
                        }
                        pagerAdapter.notifyDataSetChanged();
                        AnswerViewpager.setCurrentItem(0);
                    }
                } else {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void getChildList() {

    }

    @Override
    public void onLookAnswer(LookAnswerBean resListArrayBean) throws Exception {

    }

    @Override
    public void showData(List<SelfAnswerBean> resListArrayBean, List<SelfAnswerBean.UserAnswerInfo> userAnswerInfoList, Map<String, UserPyBean> submittedAnswers) throws Exception {
        dismissLoadingDialog();
        // In "ZZLX" mode, answers the presenter already holds replace both maps. Previously
        // answered questions therefore count toward the "all answered" check and are included in
        // the next submit.
        if (activityFrom.equals("ZZLX")) {
            this.submittedAnswers.clear();
            answeredMap.clear();
            this.submittedAnswers.putAll(submittedAnswers);
            answeredMap.putAll(submittedAnswers);
        }
        selfAnswerBeans.addAll(resListArrayBean);
        // The guard checks the question list but reads the first answer-state element, so
        // userAnswerInfoList is expected to hold at least as many entries. Its choice index is
        // saved under "CTPIDS".
        if (resListArrayBean != null && resListArrayBean.size() > 0) {
            firstCtpId = userAnswerInfoList.get(0).getChoiceIndex();
            PrefsHelper.getInstance(this).putString("CTPIDS", firstCtpId + "");
        }
        this.userAnswerInfos.clear();
        this.userAnswerInfos.addAll(userAnswerInfoList);
        initList(resListArrayBean);

        backActivity.setOnClickListener(v -> onBackClick(v));

        // A new listener is added on every showData call. It keeps currentItem in step with the
        // pager and runs the last-page checks and control rebinding when the pager becomes idle.
        AnswerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Readings are tracked only while the finger is dragging (state 1). Settling after
                // release cannot change wrapAround.
                if (isScrolling) {
                    // Both bounds hold only when the two readings are equal, so wrapAround is
                    // recomputed only for two equal consecutive readings. Example: on the last of
                    // 10 pages (currentItem 9), a drag toward a next page reports offset 0 and 0
                    // px twice. The first reading is compared with -1, the second with 0, so
                    // wrapAround becomes true. On an earlier page, equal readings set it false.
                    if (lastPage <= positionOffsetPixels && lastPage >= positionOffsetPixels) {
                        if (lastPage == positionOffsetPixels) {
                            if (currentItem == selfAnswerBeans.size() - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                                wrapAround = true;
                            } else {
                                wrapAround = false;
                            }
                        }
                    }
                    lastPage = positionOffsetPixels;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll states: 1 is dragging, 2 is settling and 0 is idle. Only the dragging
                // state turns on tracking in onPageScrolled.
                if (state == 1) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
                if (state == 0) {
                    // The user must still be on the last page when the pager settles. Leaving it
                    // drops the prompt: the flag is cleared either way.
                    if (wrapAround) {
                        wrapAround = false;
                        if (currentItem == selfAnswerBeans.size() - 1) {
                            // When not every question has an answer, getSelectedIndex offers the
                            // answer card. Otherwise showSubmitDialog offers to submit. Both do
                            // nothing outside "ZZLX" mode.
                            if (answeredMap.size() < selfAnswerBeans.size()) {
                                getSelectedIndex();
                            } else {
                                showSubmitDialog();
                            }
                        }
                    }
                    // This runs on every idle, not only after a page change. The page view is
                    // found by the Integer position tag that createView sets, and the note and
                    // favourite controls in the bottom bar are rebound for the question now shown.
                    View currview2 = AnswerViewpager.findViewWithTag(currentItem);
                    View findViewById = currview2.findViewById(R.id.includeview);
                    LinearLayout analysis_note = findViewById.findViewById(R.id.analysis_note);
                    LinearLayout analysis_content_note = findViewById.findViewById(R.id.analysis_content_note);
                    TextView Note_analysis_Text = findViewById.findViewById(R.id.Note_analysis_Text);
                    noteHelper.bindNote(userNoteLy, userNote, userAnswerInfos.get(currentItem), currentItem, analysis_note, Note_analysis_Text, analysis_content_note, selfAnswerBeans.get(currentItem));

                    choiceHelper.bindCollectionButton(selfAnswerBeans.get(currentItem), userAnswerInfos.get(currentItem), currentItem, CollectionUserAnswer, Collection_User_Answer_ly);

                }
            }
        });

        // The adapter is built over selfAnswerBeans, and bindQuestionView reads questions from
        // that same field by index.
        pagerAdapter = new AnswerPagerAdapter(selfAnswerBeans);
        firstLoad = true;
        AnswerViewpager.setAdapter(pagerAdapter);
        // currentPosition is 0 unless setCurrentPosition has been called before this point.
        AnswerViewpager.setCurrentItem(currentPosition);
        // The listener only rebinds after the pager goes idle, so the starting page's favourite
        // control and icons are set up here directly.
        choiceHelper.bindCollectionButton(selfAnswerBeans.get(currentPosition), userAnswerInfos.get(currentPosition), currentPosition, CollectionUserAnswer, Collection_User_Answer_ly);

        // The icons come from the bean's user record. An isFav value other than 0 or 1 leaves the
        // favourite background as it was.
        if (TextUtils.isEmpty(selfAnswerBeans.get(currentPosition).getUserRecord().getUserNote())) {
            userNote.setBackground(getResources().getDrawable(R.drawable.radio_unnote));
        } else {
            userNote.setBackground(getResources().getDrawable(R.drawable.user_note));
        }
        if (selfAnswerBeans.get(currentPosition).getUserRecord().getIsFav() == 0) {
            CollectionUserAnswer.setBackground(getResources().getDrawable(R.drawable.nocollection));
        } else if (selfAnswerBeans.get(currentPosition).getUserRecord().getIsFav() == 1) {
            CollectionUserAnswer.setBackground(getResources().getDrawable(R.drawable.iscollection));
        }
        questionCardIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });

        // markLy is visible only in "ZZLX" mode, so only that mode reaches the submit flow from
        // this click.
        markLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNetworkSettings(v);
            }
        });

    }

    private void onBackClick(View view) {
        // The question is read from the pager itself rather than from currentItem. In "ZZLX" mode
        // the presenter records a browse of this question.
        int sizet = AnswerViewpager.getCurrentItem();
        SelfAnswerBean.UserAnswerInfo data = userAnswerInfos.get(sizet);
        if (activityFrom.equals("ZZLX")) {
            practicePresenter.recordBrowse(data);
            // Collected answers are uploaded as a JSON array of the submitDataMap values. Any
            // exception is printed and ignored, so the result and finish below still happen.
            try {
                List<Map<String, Object>> dataList = new ArrayList<>();
                for (Map.Entry<String, Object> mapcz : submitDataMap.entrySet()) {
                    dataList.add((Map<String, Object>) mapcz.getValue());
                }
                Gson gson = new Gson();
                practicePresenter.uploadPyData(gson.toJson(dataList));
                String userpydatas = gson.toJson(dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (hasAnswered) {
            PrefsHelper.getInstance(this).putString("答题recode", "done");
        }
        // Result code 120 returns the chapter id as a string, the caller's row position, and
        // whether anything was answered in this run.
        Intent intent = new Intent();
        intent.putExtra("cptID", ctpId + "");
        intent.putExtra("position", positions);
        intent.putExtra("isDone", hasAnswered);
        setResult(120, intent);
        finish();

    }

    /**
     * Opens the answer card for the whole set (TYPEDATA "Answer"). Both lists are passed as JSON.
     * A chosen question comes back as request 100 / result 200 in onActivityResult.
     */
    private void onBackClicked(View view) {
        int AllAnswerSize = selfAnswerBeans.size();
        Intent intent = new Intent(this, Answer_interface_Activity.class);
        intent.putExtra("AllAnswerSize", AllAnswerSize);
        intent.putExtra("CurrentItem", currentItem);
        Gson gson = new Gson();
        String cardData = gson.toJson(userAnswerInfos);
        String new_gson = gson.toJson(selfAnswerBeans);
        intent.putExtra("cardDataNO", new_gson);
        intent.putExtra("cardData", cardData);
        intent.putExtra("TYPEDATA", "Answer");
        startActivityForResult(intent, 100);
    }

    /**
     * The submit flow. It collects the scored answers and, for every answered question that is not
     * single choice, marks its state "commited" and sets isPy to 0. It then either prompts or
     * opens Look_Answer_Activity with request 3.
     */
    private void openNetworkSettings(View view) {
        int AllAnswerSize = selfAnswerBeans.size();
        // Clearing the upload map here means a later exit uploads only answers recorded after this
        // point.
        submitDataMap.clear();
        List<UserPyBean.UserPyBeanItem> dataLists = new ArrayList<>();
        for (Map.Entry<String, UserPyBean> entry : submittedAnswers.entrySet()) {
            UserPyBean.UserPyBeanItem userPyBeanItem = entry.getValue().getUserPyBeanItem();
            dataLists.add(userPyBeanItem);
            int position = entry.getValue().getPosition();
            if (selfAnswerBeans.get(position).getSelectType() != 1) {
                userAnswerInfos.get(position).setState("commited");
                userAnswerInfos.get(position).setIsPy(0);
            }
        }
        // Scored answers exist. On the last page (for example currentItem 9 of 10) it prompts:
        // unanswered prompt if some questions lack an answer, otherwise submit. On an earlier page
        // it opens the results screen at once, with the answers as JSON and their count as
        // "tishu".
        if (dataLists.size() > 0) {
            if (currentItem + 1 == AllAnswerSize) {
                if (answeredMap.size() < selfAnswerBeans.size()) {
                    showUnansweredDialog(AllAnswerSize, dataLists);
                } else {
                    showSubmitDialog();
                }
            } else {
                PrefsHelper.getInstance(this).remove("ZJLXRE");
                Gson gson = new Gson();
                String userpydata = gson.toJson(dataLists);
                Intent intent = new Intent(this, Look_Answer_Activity.class);
                intent.putExtra("AllAnswerSize", AllAnswerSize);
                intent.putExtra("types", 1);
                intent.putExtra("userpydata", userpydata);
                intent.putExtra("tishu", dataLists.size());
                intent.putExtra("cptid", ctpId);
                intent.putExtra("type", bookType);
                intent.putExtra("bookID", bookId);
                intent.putExtra("chapter", chapter);
                startActivityForResult(intent, 3);
            }
        } else {
            // Nothing scored. Without any answer in this run, showUnansweredDialog is called with
            // answeredMap still empty at this point, so it only shows the message dialog.
            // Otherwise the same last-page rule applies, but the results screen receives an empty
            // "userpydata" and a "tishu" of 0.
            if (!hasAnswered) {
                showUnansweredDialog(AllAnswerSize, dataLists);
            } else {
                if (currentItem + 1 == AllAnswerSize) {
                    if (answeredMap.size() < selfAnswerBeans.size()) {
                        showUnansweredDialog(AllAnswerSize, dataLists);
                    } else {
                        showSubmitDialog();
                    }
                } else {
                    PrefsHelper.getInstance(this).remove("ZJLXRE");
                    Intent intent = new Intent(this, Look_Answer_Activity.class);
                    intent.putExtra("AllAnswerSize", AllAnswerSize);
                    intent.putExtra("types", 1);
                    intent.putExtra("userpydata", "");
                    intent.putExtra("tishu", dataLists.size());
                    intent.putExtra("cptid", ctpId);
                    intent.putExtra("type", bookType);
                    intent.putExtra("bookID", bookId);
                    intent.putExtra("chapter", chapter);
                    startActivityForResult(intent, 3);
                }
            }
        }
    }

    /**
     * Starting page index, set by the presenter through setCurrentPosition. showData and
     * createView use it to bind the first page's controls.
     */
    private int currentPosition = 0;

    @Override
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * In "ZZLX" mode, asks whether to view the unanswered questions. Confirming opens the answer
     * card with TYPEDATA "NoAnswer" plus the caller's row under "postion". Cancel does nothing.
     */
    private void getSelectedIndex() {
        if (activityFrom.equals("ZZLX")) {
            new CommonDialog(this).setMessage("检测到你还有未答试题是否查看未答试题?").setConfirm("确定 ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int AllAnswerSize = selfAnswerBeans.size();
                    Intent intent = new Intent(Comprehensive_exercise.this, Answer_interface_Activity.class);
                    intent.putExtra("AllAnswerSize", AllAnswerSize);
                    intent.putExtra("CurrentItem", currentItem);
                    Gson gson = new Gson();
                    String cardData = gson.toJson(userAnswerInfos);
                    intent.putExtra("cardData", cardData);
                    String new_gson = gson.toJson(selfAnswerBeans);
                    intent.putExtra("cardDataNO", new_gson);
                    intent.putExtra("TYPEDATA", "NoAnswer");
                    intent.putExtra("postion", positions);
                    startActivityForResult(intent, 100);
                }
            }).setCancel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClicked(v);
                }
            }).show();
        }
    }


    private static void onCancelClicked(View view) {
    }

    /**
     * Shown only in "ZZLX" mode once every question has an answer. Confirming rebuilds the scored
     * list and marks non-single-choice questions committed, like openNetworkSettings. It then
     * opens Look_Answer_Activity with request 3, without a "tishu" extra. A non-empty isVipBuy
     * shows a purchase dialog instead.
     */
    private void showSubmitDialog() {
        if (activityFrom.equals("ZZLX")) {
            if (TextUtils.isEmpty(isVipBuy)) {
                new CommonDialog(this).setMessage("您已做完全部试题是否交卷?").setConfirm("确定 ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitDataMap.clear();
                        List<UserPyBean.UserPyBeanItem> dataLists = new ArrayList<>();
                        for (Map.Entry<String, UserPyBean> entry : submittedAnswers.entrySet()) {
                            UserPyBean.UserPyBeanItem userPyBeanItem = entry.getValue().getUserPyBeanItem();
                            dataLists.add(userPyBeanItem);
                            int position = entry.getValue().getPosition();
                            if (selfAnswerBeans.get(position).getSelectType() != 1) {
                                userAnswerInfos.get(position).setState("commited");
                                userAnswerInfos.get(position).setIsPy(0);
                            }
                        }
                        Gson gson = new Gson();
                        String userpydata = gson.toJson(dataLists);
                        PrefsHelper.getInstance(Comprehensive_exercise.this).remove("ZJLXRE");
                        Intent intent = new Intent(Comprehensive_exercise.this, Look_Answer_Activity.class);
                        intent.putExtra("AllAnswerSize", selfAnswerBeans.size());
                        intent.putExtra("types", 1);
                        intent.putExtra("userpydata", userpydata);
                        intent.putExtra("cptid", ctpId);
                        intent.putExtra("type", bookType);
                        intent.putExtra("bookID", bookId);
                        intent.putExtra("chapter", chapter);
                        startActivityForResult(intent, 3);
                    }
                }).setCancel("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else {
                // The purchase dialog is given the joined version names for "BaseTest" and the
                // app's version name.
                String currentVerName = FunctionPointUtil.getInstance(activity).joinVerNames("BaseTest");
                String version_name = FunctionPointUtil.getInstance(activity).getAppVersionName();
                DialogManager.getInstance().showBuyDialog(activity, version_name, currentVerName);
            }
        }
    }

    /**
     * With no distinct answers it only shows a message. Otherwise the confirm button opens the
     * answer card in "NoAnswer" mode, and the cancel button goes on to Look_Answer_Activity with
     * empty "userpydata" and the given list's size as "tishu".
     */
    private void showUnansweredDialog(int AllAnswerSize, List<UserPyBean.UserPyBeanItem> dataLists) {
        if (answeredMap.size() == 0) {
            new CommonDialog(this).setMessage("您尚未答题").setConfirm("确定 ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            new CommonDialog(this).setMessage("检测到你还有未答试题是否查看未答试题?").setConfirm("查看未答题", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the parameter of the same name. Both are the question
                    // count.
                    int AllAnswerSize = selfAnswerBeans.size();
                    Intent intent = new Intent(Comprehensive_exercise.this, Answer_interface_Activity.class);
                    intent.putExtra("AllAnswerSize", AllAnswerSize);
                    intent.putExtra("CurrentItem", currentItem);
                    Gson gson = new Gson();
                    String cardData = gson.toJson(userAnswerInfos);
                    intent.putExtra("cardData", cardData);
                    String new_gson = gson.toJson(selfAnswerBeans);
                    intent.putExtra("cardDataNO", new_gson);
                    intent.putExtra("TYPEDATA", "NoAnswer");
                    intent.putExtra("postion", positions);
                    startActivityForResult(intent, 100);
                }
            }).setCancel("继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper.getInstance(Comprehensive_exercise.this).remove("ZJLXRE");
                    Intent intent = new Intent(Comprehensive_exercise.this, Look_Answer_Activity.class);
                    intent.putExtra("AllAnswerSize", AllAnswerSize);
                    intent.putExtra("types", 1);
                    intent.putExtra("userpydata", "");
                    intent.putExtra("tishu", dataLists.size());
                    intent.putExtra("cptid", ctpId);
                    intent.putExtra("type", bookType);
                    intent.putExtra("bookID", bookId);
                    intent.putExtra("chapter", chapter);
                    startActivityForResult(intent, 3);
                }
            }).show();
        }
    }

    private void initList(List<SelfAnswerBean> list) {
    }

    /**
     * Pages for the pager. createView inflates a page and tags it with its position. bindView
     * fills it through bindQuestionView, and the isInfinite flag is not used.
     */
    class AnswerPagerAdapter extends ItemPagerAdapter<SelfAnswerBean> {
        public AnswerPagerAdapter(@NonNull List<SelfAnswerBean> list) {
            super(list);
            Comprehensive_exercise.this.htmlBuilder = new StringBuilder();
        }

        @NonNull
        @Override
        protected View createView(@NonNull ViewGroup container, SelfAnswerBean item, int position) {
            View v = getLayoutInflater().inflate(R.layout.view_pics, container, false);
            // The Integer tag is what findViewWithTag matches in the page listener and in
            // onNoteChanged to locate a question's page.
            v.setTag(position);
            // Only the starting page, and only on the first creation after showData, gets its note
            // controls bound here, because the idle listener has not run yet.
            if (position == currentPosition) {
                if (firstLoad) {
                    View findViewById = v.findViewById(R.id.includeview);
                    LinearLayout analysis_note = findViewById.findViewById(R.id.analysis_note);
                    LinearLayout analysis_content_note = findViewById.findViewById(R.id.analysis_content_note);
                    TextView Note_analysis_Text = findViewById.findViewById(R.id.Note_analysis_Text);
                    noteHelper.bindNote(userNoteLy, userNote, userAnswerInfos.get(currentPosition), currentPosition, analysis_note, Note_analysis_Text, analysis_content_note, selfAnswerBeans.get(currentPosition));
                    firstLoad = false;
                }
            }
            return v;
        }

        @Override
        protected void bindView(@NonNull View v, SelfAnswerBean item, int position, boolean isInfinite) {
            bindQuestionView(position, v.findViewById(R.id.includeview));
        }

    }

    /**
     * Fills one page. It sets the HTML title and, when the practice presenter has topic data, the
     * correct rate. It then shows the option block for the question's selection type and hands its
     * views to a binder, and finally sets the note section.
     */
    private void bindQuestionView(final int adapterIndex, View itemView) {
        TextView textTitleAnswer = itemView.findViewById(R.id.textTitleAnsewr);
        View view1 = itemView.findViewById(R.id.isRadioButton);
        View view2 = itemView.findViewById(R.id.isCheckBox);
        View view3 = itemView.findViewById(R.id.isShort);
        LinearLayout analysis_title = itemView.findViewById(R.id.analysis_title);
        LinearLayout analysis_content = itemView.findViewById(R.id.analysis_content);
        LinearLayout All_stations_Right = itemView.findViewById(R.id.All_stations_Right);
        TextView Answe_analysis_Text = itemView.findViewById(R.id.Answe_analysis_Text);
        RelativeLayout Correct_Rate_Layout = itemView.findViewById(R.id.Correct_Rate_Layout);
        LinearLayout userChange = itemView.findViewById(R.id.userChange);
        LinearLayout viewHoll = itemView.findViewById(R.id.viewHoll);
        TextView right_error_image = itemView.findViewById(R.id.right_error_image);
        TextView right_Answer = itemView.findViewById(R.id.right_Answer);
        TextView userChangeText = itemView.findViewById(R.id.userChangeText);
        TextView station_right_text = itemView.findViewById(R.id.station_right_text);
        LinearLayout analysis_note = itemView.findViewById(R.id.analysis_note);
        LinearLayout analysis_content_note = itemView.findViewById(R.id.analysis_content_note);
        TextView Note_analysis_Text = itemView.findViewById(R.id.Note_analysis_Text);

        SelfAnswerBean resListBean = selfAnswerBeans.get(adapterIndex);
        // Title markup: the test number and the bracketed style name are colored, followed by "/"
        // plus the total count and then the question title. Example: test number 3 of 20 gives
        // "3/20 [style name] title". Images in the title are loaded through HtmlImageGetter.
        htmlBuilder.append("<font color='#73C3FF'> ").append(resListBean.getTestNo()).append("</font>/")
                .append(selfAnswerBeans.size()).append("<font color='#73C3FF'> [").append(resListBean.getStyleTypeName()).append("]</font> ").append(resListBean.getTitle());
        textTitleAnswer.setText(Html.fromHtml(htmlBuilder.toString(), new HtmlImageGetter(textTitleAnswer, this), null));
        htmlBuilder.setLength(0);
        // Statistics come from the presenter's raw topic map at the same index as the page:
        // Statistics, then Test, then UserCount and RightCount. Gson reads these untyped numbers
        // as Double, hence the casts.
        if (practicePresenter != null && practicePresenter.topicItems != null && practicePresenter.topicItems.size() > 0) {

            Map<String, Object> stringObjectMap1 = practicePresenter.topicItems.get(adapterIndex);
            Map<String, Object> Statistics = (Map) stringObjectMap1.get("Statistics");
            Map<String, Object> Test = (Map) Statistics.get("Test");

            if (Test != null) {
                int UserCounts = ((Double) Test.get("UserCount")).intValue();
                int RightCount = ((Double) Test.get("RightCount")).intValue();
                // The rate is RightCount / UserCount * 100 with one decimal. Example: 37 right of
                // 50 users gives 74.0%. A zero in either count, or missing Test data, shows "0%".
                if (UserCounts > 0 && RightCount > 0) {
                    String speew = String.format("%.1f", (((double) RightCount / (double) UserCounts) * 100));
                    station_right_text.setText(speew + '%');
                } else {
                    station_right_text.setText("0%");
                }
            } else {
                station_right_text.setText("0%");
            }

        }
        // 单选的选项
        LinearLayout click_layout1 = view1.findViewById(R.id.Click_LayoutA);
        LinearLayout click_layout2 = view1.findViewById(R.id.Click_LayoutB);
        LinearLayout click_layout3 = view1.findViewById(R.id.Click_LayoutC);
        LinearLayout click_layout4 = view1.findViewById(R.id.Click_LayoutD);
        LinearLayout click_layout5 = view1.findViewById(R.id.Click_LayoutE);
        LinearLayout click_layout6 = view1.findViewById(R.id.Click_LayoutF);
        LinearLayout click_layout7 = view1.findViewById(R.id.Click_LayoutG);
        LinearLayout click_layout8 = view1.findViewById(R.id.Click_LayoutH);
        LinearLayout click_layout9 = view1.findViewById(R.id.Click_LayoutI);
        LinearLayout click_layout10 = view1.findViewById(R.id.Click_LayoutJ);
        // The single-choice block has ten options, A to J. The multiple-choice block below has
        // nine, A to I.
        TextView click_button1 = view1.findViewById(R.id.Click_ButtonA);
        TextView click_button2 = view1.findViewById(R.id.Click_ButtonB);
        TextView click_button3 = view1.findViewById(R.id.Click_ButtonC);
        TextView click_button4 = view1.findViewById(R.id.Click_ButtonD);
        TextView click_button5 = view1.findViewById(R.id.Click_ButtonE);
        TextView click_button6 = view1.findViewById(R.id.Click_ButtonF);
        TextView click_button7 = view1.findViewById(R.id.Click_ButtonG);
        TextView click_button8 = view1.findViewById(R.id.Click_ButtonH);
        TextView click_button9 = view1.findViewById(R.id.Click_ButtonI);
        TextView click_button10 = view1.findViewById(R.id.Click_ButtonJ);
        TextView click_text1 = view1.findViewById(R.id.Click_TextA);
        TextView click_text2 = view1.findViewById(R.id.Click_TextB);
        TextView click_text3 = view1.findViewById(R.id.Click_TextC);
        TextView click_text4 = view1.findViewById(R.id.Click_TextD);
        TextView click_text5 = view1.findViewById(R.id.Click_TextE);
        TextView click_text6 = view1.findViewById(R.id.Click_TextF);
        TextView click_text7 = view1.findViewById(R.id.Click_TextG);
        TextView click_text8 = view1.findViewById(R.id.Click_TextH);
        TextView click_text9 = view1.findViewById(R.id.Click_TextI);
        TextView click_text10 = view1.findViewById(R.id.Click_TextJ);

        // 多选的选项
        LinearLayout multiple_choice_layout1 = view2.findViewById(R.id.Multiple_choice_LayoutA);
        LinearLayout multiple_choice_layout2 = view2.findViewById(R.id.Multiple_choice_LayoutB);
        LinearLayout multiple_choice_layout3 = view2.findViewById(R.id.Multiple_choice_LayoutC);
        LinearLayout multiple_choice_layout4 = view2.findViewById(R.id.Multiple_choice_LayoutD);
        LinearLayout multiple_choice_layout5 = view2.findViewById(R.id.Multiple_choice_LayoutE);
        LinearLayout multiple_choice_layout6 = view2.findViewById(R.id.Multiple_choice_LayoutF);
        LinearLayout multiple_choice_layout7 = view2.findViewById(R.id.Multiple_choice_LayoutG);
        LinearLayout multiple_choice_layout8 = view2.findViewById(R.id.Multiple_choice_LayoutH);
        LinearLayout multiple_choice_layout9 = view2.findViewById(R.id.Multiple_choice_LayoutI);

        TextView multiple_choice_button1 = view2.findViewById(R.id.Multiple_choice_ButtonA);
        TextView multiple_choice_button2 = view2.findViewById(R.id.Multiple_choice_ButtonB);
        TextView multiple_choice_button3 = view2.findViewById(R.id.Multiple_choice_Buttonc);
        TextView multiple_choice_button4 = view2.findViewById(R.id.Multiple_choice_ButtonD);
        TextView multiple_choice_button5 = view2.findViewById(R.id.Multiple_choice_ButtonE);
        TextView multiple_choice_button6 = view2.findViewById(R.id.Multiple_choice_ButtonF);
        TextView multiple_choice_button7 = view2.findViewById(R.id.Multiple_choice_ButtonG);
        TextView multiple_choice_button8 = view2.findViewById(R.id.Multiple_choice_ButtonH);
        TextView multiple_choice_button9 = view2.findViewById(R.id.Multiple_choice_ButtonI);

        CheckBox multiple_choice_text1 = view2.findViewById(R.id.Multiple_choice_TextA);
        CheckBox multiple_choice_text2 = view2.findViewById(R.id.Multiple_choice_TextB);
        CheckBox multiple_choice_text3 = view2.findViewById(R.id.Multiple_choice_TextC);
        CheckBox multiple_choice_text4 = view2.findViewById(R.id.Multiple_choice_TextD);
        CheckBox multiple_choice_text5 = view2.findViewById(R.id.Multiple_choice_TextE);
        CheckBox multiple_choice_text6 = view2.findViewById(R.id.Multiple_choice_TextF);
        CheckBox multiple_choice_text7 = view2.findViewById(R.id.Multiple_choice_TextG);
        CheckBox multiple_choice_text8 = view2.findViewById(R.id.Multiple_choice_TextH);
        CheckBox multiple_choice_text9 = view2.findViewById(R.id.Multiple_choice_TextI);

        Button lookNetAnswer = view2.findViewById(R.id.lookNetAnswer);

        // 简答流程
        Button short_lookanswer = view3.findViewById(R.id.short_lookanswer);
        EditText userShortEditText = view3.findViewById(R.id.userShortEditText);

        // Selection type 1 shows the single-choice block, 2 the multiple-choice block and 3 the
        // short-answer block. Any other type changes no visibility. A new binder is made per bind,
        // and the activity is passed in as the listener whose onAnswerUpdated records the result.
        if (selfAnswerBeans.get(adapterIndex).getSelectType() == 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            //获取用户的答案
            AnswerOptionsBinder optionsBinder = new AnswerOptionsBinder(this);
            optionsBinder.bindOptions(ctpId, dtType, this, selfAnswerBeans.get(adapterIndex).getSelectedItems(), click_layout1, click_layout2
                    , click_layout3, click_layout4, click_layout5, click_layout6, click_layout7, click_layout8, click_layout9, click_layout10,
                    click_button1, click_button2, click_button3, click_button4, click_button5, click_button6, click_button7,
                    click_button8, click_button9, click_button10, click_text1, click_text2, click_text3, click_text4, click_text5,
                    click_text6, click_text7, click_text8, click_text9, click_text10, Correct_Rate_Layout, userChange, userChangeText,
                    All_stations_Right, station_right_text, right_error_image, analysis_title, analysis_content, Answe_analysis_Text, selfAnswerBeans,
                    right_Answer, adapterIndex, userAnswerInfos.get(adapterIndex));

        } else if (selfAnswerBeans.get(adapterIndex).getSelectType() == 2) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);

            //获取多选的用户答案
            AnswerSheetBinder sheetBinder = new AnswerSheetBinder(this);

            sheetBinder.bindOptions(ctpId, dtType, this, selfAnswerBeans.get(adapterIndex).getSelectedItems(),
                    multiple_choice_button1, multiple_choice_button2, multiple_choice_button3, multiple_choice_button4, multiple_choice_button5,
                    multiple_choice_button6, multiple_choice_button7, multiple_choice_button8, multiple_choice_button9, multiple_choice_text1,
                    multiple_choice_text2, multiple_choice_text3, multiple_choice_text4, multiple_choice_text5, multiple_choice_text6, multiple_choice_text7,
                    multiple_choice_text8, multiple_choice_text9, lookNetAnswer, multiple_choice_layout1, multiple_choice_layout2, multiple_choice_layout3,
                    multiple_choice_layout4, multiple_choice_layout5, multiple_choice_layout6, multiple_choice_layout7, multiple_choice_layout8,
                    multiple_choice_layout9, Correct_Rate_Layout, userChange, userChangeText, All_stations_Right, station_right_text, right_error_image,
                    analysis_title, analysis_content, Answe_analysis_Text, selfAnswerBeans, right_Answer, adapterIndex, userAnswerInfos.get(adapterIndex));


        } else if (selfAnswerBeans.get(adapterIndex).getSelectType() == 3) {
            view2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            lookNetAnswer.setVisibility(View.VISIBLE);
            //获取简答的用户答案
            AnswerInputHelper inputHelper = new AnswerInputHelper(this);
            inputHelper.bindAnswerRow(dtType, this, short_lookanswer, adapterIndex, userShortEditText,
                    selfAnswerBeans, analysis_content, All_stations_Right, Answe_analysis_Text,
                    userChange, Correct_Rate_Layout, analysis_title, viewHoll,
                    right_error_image, right_Answer, userAnswerInfos.get(adapterIndex));


        }

        /** 笔记内容显示
         */
        if (!TextUtils.isEmpty(userAnswerInfos.get(adapterIndex).getUserNote()) && userAnswerInfos.get(adapterIndex).getState().equals("commited")) {
            String s = userAnswerInfos.get(adapterIndex).getUserNote();
            analysis_note.setVisibility(View.VISIBLE);
            analysis_content_note.setVisibility(View.VISIBLE);
            Note_analysis_Text.setVisibility(View.VISIBLE);
            Note_analysis_Text.setText(userAnswerInfos.get(adapterIndex).getUserNote());
        }
        // dtType 2 hides the note section in every case. This check comes last so it wins over the
        // block above.
        if (dtType == 2) {
            analysis_note.setVisibility(View.GONE);
            analysis_content_note.setVisibility(View.GONE);
            Note_analysis_Text.setVisibility(View.GONE);
        }
    }

    /**
     * 答案更新回调
     */
    @Override
    public void onAnswerUpdated(int requestCode, int index, SelfAnswerBean.UserAnswerInfo data) {
        // Every binder report marks the run as answered and replaces the question's stored state.
        // The answeredMap key "sortIndex-pickIndex" makes a repeat answer to the same question
        // leave the count unchanged.
        if (!hasAnswered) {
            hasAnswered = true;
        }
        userAnswerInfos.set(index, data);
        answeredMap.put(data.getSortIndex() + "-" + data.getPickIndex(), new UserPyBean());
        // Only request code -1 in "ZZLX" mode is scored and queued for upload.
        if (requestCode == -1) {
            if (activityFrom.equals("ZZLX")) {
                int sortIndex = data.getSortIndex();
                int pickIndex = data.getPickIndex();
                String key = sortIndex + "-" + pickIndex;
                int deptID = practicePresenter.getCurrentIndex();
                String userId = PrefsHelper.getInstance(this).getString("USER_ID");
                float oldfrs = selfAnswerBeans.get(index).getScore();
                float score = 0;
                // Scoring is an exact string match with the stored answer: a match earns the
                // question's full score, anything else earns 0. Example: answer "AB" with score 5
                // gives 5 for "AB" and 0 for "BA".
                if (selfAnswerBeans.get(index).getAnswer().equals(data.getUserAnswer())) {
                    score = oldfrs;
                } else {
                    score = 0;
                }
                // The scored entry keeps the page index first; the submit paths use it to find and
                // mark the question. The user id comes from the "USER_ID" preference, and deptID
                // from the presenter's current index.
                UserPyBean userPyBean = new UserPyBean(index, sortIndex, deptID, pickIndex,
                        selfAnswerBeans.get(index).getStyleType(), data.getChoiceIndex(),
                        selfAnswerBeans.get(index).getExamHistoryId().toString(), 1,
                        data.getUserAnswer(), score, data.getChoiceCount(), oldfrs, 10, data.getSourceId(), data.getStyleId(), userId);
                submittedAnswers.put(key, userPyBean);
                // The upload entry under the same key is overwritten by each new answer, so only
                // the last reply per question is sent.
                HashMap<String, Object> submitData = new HashMap<>();
                submitData.put("cptID", data.getChoiceIndex());
                submitData.put("allTestID", data.getSortIndex());
                submitData.put("lastUserReply", data.getUserAnswer());
                submitData.put("childTableID", data.getPickIndex());
                submitDataMap.put(key, submitData);
            }
        }
    }

    /**
     * 收藏状态变化回调
     */
    @Override
    public void onCollectionChanged(int index, boolean isCollected) {
        // Only the favourite flag in the answer state changes here. The adapter is then asked to
        // refresh.
        if (isCollected) {
            userAnswerInfos.get(index).setIsFav(1);
        } else {
            userAnswerInfos.get(index).setIsFav(0);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 笔记变化回调
     */
    @Override
    public void onNoteChanged(int index, String content) {
        // The note is always stored. The bottom-bar icon is switched only when the change is for
        // the page being shown.
        userAnswerInfos.get(index).setUserNote(content);
        if (currentItem == index) {
            userNote.setBackground(getResources().getDrawable(TextUtils.isEmpty(content) ? R.drawable.radio_unnote : R.drawable.user_note));
            // On the visible page the note section is revealed directly, under the same non-empty
            // and "commited" rule as bindQuestionView. The page view is located by its position
            // tag.
            if (!TextUtils.isEmpty(userAnswerInfos.get(index).getUserNote()) && userAnswerInfos.get(index).getState().equals("commited")) {
                String s = userAnswerInfos.get(index).getUserNote();
                int adapterIndex = currentItem;
                View currview2 = AnswerViewpager.findViewWithTag(adapterIndex);
                View itemView = currview2.findViewById(R.id.includeview);
                LinearLayout analysis_note = itemView.findViewById(R.id.analysis_note);
                LinearLayout analysis_content_note = itemView.findViewById(R.id.analysis_content_note);
                TextView Note_analysis_Text = itemView.findViewById(R.id.Note_analysis_Text);
                analysis_note.setVisibility(View.VISIBLE);
                analysis_content_note.setVisibility(View.VISIBLE);
                Note_analysis_Text.setVisibility(View.VISIBLE);
                Note_analysis_Text.setText(userAnswerInfos.get(adapterIndex).getUserNote());
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager's current page is stored both in currIteam and, as a string, in the
        // "CurrentIteamHistory" preference.
        int sizet = AnswerViewpager.getCurrentItem();
        currIteam.setCurriteam(sizet);
        PrefsHelper.getInstance(this).putString("CurrentIteamHistory", sizet + "");
        if (hasAnswered) {
            PrefsHelper.getInstance(this).putString("答题recode", "done");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and key code 4 is the back key. A repeat count of 0 limits this
        // to the first press.
        if (event.getAction() == 0 && keyCode == 4 && event.getRepeatCount() == 0) {
            try {
                List<Map<String, Object>> dataList = new ArrayList<>();
                for (Map.Entry<String, Object> mapcz : submitDataMap.entrySet()) {
                    dataList.add((Map<String, Object>) mapcz.getValue());
                }
                // In "ZZLX" mode the queued answers are uploaded as a JSON array. Unlike the
                // on-screen back arrow, no browse record is sent.
                if (activityFrom.equals("ZZLX")) {
                    Gson gson = new Gson();
                    practicePresenter.uploadPyData(gson.toJson(dataList));
                    String userpydatas = gson.toJson(dataList);
                }

                // Only after an answer does this path set result 120 and finish. Otherwise the key
                // goes to the default handling without that result. Exceptions are printed and the
                // event still reaches super.
                if (hasAnswered) {
                    PrefsHelper.getInstance(this).putString("答题recode", "done");
                    Intent intent = new Intent();
                    intent.putExtra("cptID", ctpId + "");
                    intent.putExtra("position", positions);
                    intent.putExtra("isDone", hasAnswered);
                    setResult(120, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns null; this screen shows its questions in the pager rather than in a list.
     */
    @Override
    public ListView getRecyclerView() {
        return null;
    }

    @Override
    public void onChapterHead(ZhangHead resListArrayBeans) {

    }
}
