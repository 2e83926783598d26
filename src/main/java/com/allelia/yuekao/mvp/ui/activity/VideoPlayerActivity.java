/*
 * Hosts an Aliyun video player above a row of tabs (play list, key-point details, teacher, notes,
 * help and contact, class purchase) and a feedback form. The "VideoFunction" intent extra picks
 * which tab headers appear and which of four presenters is created in configureByType; setViews
 * then has that presenter fill the list, details and player. The order matters: initUtil must run
 * before setViews, because setViews calls the presenter that configureByType creates. Player
 * callbacks add timestamped lines to playLogs, and a finished video asks the matching presenter to
 * go on. Rotation or Back resizes the player between a 16:9 portrait strip and full screen.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.AliyunScreenMode;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.alivideo.utils.ScreenUtil;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.presenter.AliyunPlayerPresenter;
import com.allelia.yuekao.mvp.presenter.ListenVideoPresenter;
import com.allelia.yuekao.mvp.presenter.VideoPlayerPresenter;
import com.allelia.yuekao.mvp.presenter.VideoPlayerPresenter2;
import com.allelia.yuekao.mvp.presenter.VideoPlayerPresenter3;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.AppInstallUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own feedback EditText as TextWatcher and OnTouchListener, and serves as the view
 * that the presenters read widgets from and report player events to.
 */
public class VideoPlayerActivity extends DbaseActivity
        implements TextWatcher, View.OnTouchListener, VideoPlayerContract.VideoPlayerView, InitView {
    @BindView(R.id.ali_video)
    AliyunVodPlayerView aliVideo;
    @BindView(R.id.teacher_list)
    ListView teacherList;
    @BindView(R.id.buy_ly)
    RelativeLayout buyLy;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.call_ly)
    RelativeLayout callLy;
    @BindView(R.id.kaodian_line)
    View kaodianLine;
    @BindView(R.id.teacher_line)
    View teacherLine;
    @BindView(R.id.user_note_line)
    View userNoteLine;
    @BindView(R.id.video_problem_line)
    View videoProblemLine;
    @BindView(R.id.qq_ly)
    RelativeLayout qqLy;
    @BindView(R.id.wx_ly)
    RelativeLayout wxLy;
    @BindView(R.id.video_call)
    ScrollView videoCall;
    @BindView(R.id.details_txt)
    TextView detailsTxt;
    @BindView(R.id.free_txt)
    TextView freeTxt;
    @BindView(R.id.fankui_tv1)
    TextView fankuiTv1;
    @BindView(R.id.fankui_tv2)
    TextView fankuiTv2;
    @BindView(R.id.fankui_tv3)
    TextView fankuiTv3;
    @BindView(R.id.fankui_tv4)
    TextView fankuiTv4;
    @BindView(R.id.fankui_tv5)
    TextView fankuiTv5;
    @BindView(R.id.fankui_tv6)
    TextView fankuiTv6;
    @BindView(R.id.fankui_tv7)
    TextView fankuiTv7;
    @BindView(R.id.fankui_et)
    EditText fankuiEt;
    @BindView(R.id.fankui_et_num)
    TextView fankuiEtNum;
    @BindView(R.id.fankui_submit)
    Button fankuiSubmit;
    @BindView(R.id.video_lists)
    ExpandableListView videoLists;
    @BindView(R.id.video_list_tv)
    TextView videoListTv;
    @BindView(R.id.video_list_line)
    View videoListLine;
    @BindView(R.id.details_video_ly)
    ScrollView detailsVideoLy;
    @BindView(R.id.kaodian_tv)
    TextView kaodianTv;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    @BindView(R.id.note)
    ScrollView note;
    @BindView(R.id.user_note_tv)
    TextView userNoteTv;
    @BindView(R.id.video_problem_tv)
    TextView videoProblemTv;
    @BindView(R.id.video_list)
    RelativeLayout videoList;
    @BindView(R.id.kaodian)
    RelativeLayout kaodian;
    @BindView(R.id.teache_ly)
    RelativeLayout teacheLy;
    @BindView(R.id.video_problem)
    RelativeLayout videoProblem;
    @BindView(R.id.user_note)
    RelativeLayout userNote;
    @BindView(R.id.teacher_empty_layout)
    RelativeLayout teacherEmptyLayout;
    @BindView(R.id.teacher)
    RelativeLayout teacher;
    @BindView(R.id.video_buy_tab)
    RelativeLayout videoBuyTab;
    @BindView(R.id.video_buy_ly)
    ScrollView videoBuyLy;
    @BindView(R.id.video_buy_line)
    View videoBuyLine;
    @BindView(R.id.video_buy_tv)
    TextView videoBuyTv;

    /**
     * Number of feedback options currently selected. Each toggle moves it up or down together with
     * feedbackTags, and afterTextChanged reads it to decide whether an empty text box still allows
     * submitting.
     */
    private int feedbackCount = 0;

    /**
     * Codes of the selected feedback options in the order they were tapped. Its toString form, for
     * example "[21, 27]", is the value sent on submit.
     */
    private List<String> feedbackTags;
    /**
     * The "videoList" intent extra, passed unchanged to the presenter's list-loading call in
     * setViews.
     */
    private String videoListType;
    /**
     * The "VideoFunction" intent extra. Every switch in this class branches on it, so it must not
     * be null: switching on a null String throws NullPointerException.
     */
    private String videoFunction;
    /**
     * Created only for "PaperVideo", "gpkdcck" and "msqtfdk". For any other type it stays null, so
     * it is only called from cases that match those values.
     */
    private VideoPlayerPresenter paperPresenter;
    private VideoPlayerPresenter2 examPresenter;
    private AliyunPlayerPresenter videoListPresenter;

    /**
     * The extras are read before initUtil because configureByType and setViews switch on
     * videoFunction and use parentId and videoJson.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        videoFunction = intent.getStringExtra("VideoFunction");
        videoListType = intent.getStringExtra("videoList");
        parentId = intent.getStringExtra("parent");
        videoJson = intent.getStringExtra("videoJson");

        initUtil();
        setViews();
        netForView();

    }

    /**
     * The SS pattern prints milliseconds with at least two digits, so 5 ms becomes "05" and 123 ms
     * becomes "123".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SS");
    /**
     * Player event log. Each entry is a formatted time followed by a string resource describing
     * the event.
     */
    private List<String> playLogs = new ArrayList<>();

    /**
     * Greys every tab header, clears every underline and hides all six content panes. A tab click
     * then shows only its own pane and highlights its header.
     */
    public void resetTabs() {
        videoListTv.setTextColor(Color.parseColor("#666666"));
        videoListLine.setBackgroundColor(Color.TRANSPARENT);
        videoLists.setVisibility(View.GONE);
        // 考点
        kaodianTv.setTextColor(Color.parseColor("#666666"));
        kaodianLine.setBackgroundColor(Color.TRANSPARENT);
        detailsVideoLy.setVisibility(View.GONE);
        // 老师
        teacherTv.setTextColor(Color.parseColor("#666666"));
        teacherLine.setBackgroundColor(Color.TRANSPARENT);
        teacher.setVisibility(View.GONE);
        // 笔记
        userNoteTv.setTextColor(Color.parseColor("#666666"));
        userNoteLine.setBackgroundColor(Color.TRANSPARENT);
        note.setVisibility(View.GONE);
        // 视频遇到问题
        videoProblemTv.setTextColor(Color.parseColor("#666666"));
        videoProblemLine.setBackgroundColor(Color.TRANSPARENT);
        videoCall.setVisibility(View.GONE);
        // 购买班课
        videoBuyTv.setTextColor(Color.parseColor("#666666"));
        videoBuyLine.setBackgroundColor(Color.TRANSPARENT);
        videoBuyLy.setVisibility(View.GONE);
    }

    /**
     * Tab clicks switch panes, the contact rows open QQ, copy a WeChat id or open the dialer, the
     * seven option chips toggle feedback codes, and the submit button sends feedback.
     */
    @OnClick({R.id.kaodian, R.id.teache_ly, R.id.user_note,
            R.id.video_problem, R.id.video_list, R.id.call_ly,
            R.id.wx_ly, R.id.qq_ly, R.id.buy_ly,
            R.id.fankui_submit, R.id.fankui_tv1, R.id.fankui_tv2,
            R.id.fankui_tv3, R.id.fankui_tv4, R.id.fankui_tv5,
            R.id.fankui_tv6, R.id.fankui_tv7,
            R.id.video_buy_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_buy_tab://购买班课
                // The same three steps repeat for every tab: reset all tabs, show one pane, then
                // colour its header text and underline with the selected blue.
                resetTabs();
                videoBuyLy.setVisibility(View.VISIBLE);
                // 切换选中
                videoBuyTv.setTextColor(Color.parseColor("#5BB8FF"));
                videoBuyLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.buy_ly://购买班课
                break;
            case R.id.video_list:// 播放列表数据
                resetTabs();
                videoLists.setVisibility(View.VISIBLE);
                // 切换选中
                videoListTv.setTextColor(Color.parseColor("#5BB8FF"));
                videoListLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.kaodian:// 考点详情
                resetTabs();
                detailsVideoLy.setVisibility(View.VISIBLE);
                // 切换选中
                kaodianTv.setTextColor(Color.parseColor("#5BB8FF"));
                kaodianLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.teache_ly: // 老师
                resetTabs();
                teacher.setVisibility(View.VISIBLE);
                // 切换选中
                teacherTv.setTextColor(Color.parseColor("#5BB8FF"));
                teacherLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.user_note: // 个人笔记
                resetTabs();
                note.setVisibility(View.VISIBLE);
                // 切换选中
                userNoteTv.setTextColor(Color.parseColor("#5BB8FF"));
                userNoteLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.video_problem: // 视频遇到问题
                resetTabs();
                videoCall.setVisibility(View.VISIBLE);
                // 切换选中
                videoProblemTv.setTextColor(Color.parseColor("#5BB8FF"));
                videoProblemLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
                break;
            case R.id.qq_ly: // qq 联系
                // The QQ chat URI is opened only when the QQ package is installed. Otherwise a
                // toast is shown and no intent is sent.
                if (AppInstallUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
                    Intent qqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("mqqwpa://im/chat?chat_type=wpa&uin=4000000000&version=1"));
                    activity.startActivity(qqIntent);
                } else {
                    Toast.makeText(activity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.wx_ly: // 微信
                // Copies the account id to the clipboard so the user can paste it into WeChat.
                // Nothing is launched.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                assert cmb != null;
                cmb.setPrimaryClip(ClipData.newPlainText(null, "kf4000000000"));
                //吐司内容
                activity.showToast("复制成功");
                break;
            case R.id.call_ly:// 呼叫
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:400 000 0000"));
                activity.startActivity(intent);
                break;
            case R.id.fankui_tv1:
                // The int cast unboxes the tag set in configureByType, so a chip whose tag was
                // never set would throw here. A tag of 0 means not selected: tapping selects it,
                // adds its code and draws it filled; a tag of 1 undoes all three.
                if ((int) fankuiTv1.getTag() == 0) {
                    feedbackTags.add("21");
                    feedbackCount += 1;
                    fankuiTv1.setTag(1);
                    fankuiTv1.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("21");
                    feedbackCount -= 1;
                    fankuiTv1.setTag(0);
                    fankuiTv1.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv1.setTextColor(getResources().getColor(R.color.textColor9));
                }
                // The submit button is enabled when at least one chip is selected or the text box
                // is not empty. The same check follows every chip toggle.
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv2:
                if ((int) fankuiTv2.getTag() == 0) {
                    feedbackTags.add("22");
                    feedbackCount += 1;
                    fankuiTv2.setTag(1);
                    fankuiTv2.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("22");
                    feedbackCount -= 1;
                    fankuiTv2.setTag(0);
                    fankuiTv2.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv2.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv3:
                if ((int) fankuiTv3.getTag() == 0) {
                    feedbackTags.add("23");
                    feedbackCount += 1;
                    fankuiTv3.setTag(1);
                    fankuiTv3.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv3.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("23");
                    feedbackCount -= 1;
                    fankuiTv3.setTag(0);
                    fankuiTv3.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv3.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv4:
                if ((int) fankuiTv4.getTag() == 0) {
                    feedbackTags.add("24");
                    feedbackCount += 1;
                    fankuiTv4.setTag(1);
                    fankuiTv4.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv4.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("24");
                    feedbackCount -= 1;
                    fankuiTv4.setTag(0);
                    fankuiTv4.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv4.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv5:
                if ((int) fankuiTv5.getTag() == 0) {
                    feedbackTags.add("25");
                    feedbackCount += 1;
                    fankuiTv5.setTag(1);
                    fankuiTv5.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv5.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("25");
                    feedbackCount -= 1;
                    fankuiTv5.setTag(0);
                    fankuiTv5.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv5.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv6:
                if ((int) fankuiTv6.getTag() == 0) {
                    // The sixth chip maps to "27" and the seventh to "26", so the codes do not
                    // follow chip order. Tapping chip 1 and then chip 6 gives "[21, 27]".
                    feedbackTags.add("27");
                    feedbackCount += 1;
                    fankuiTv6.setTag(1);
                    fankuiTv6.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv6.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("27");
                    feedbackCount -= 1;
                    fankuiTv6.setTag(0);
                    fankuiTv6.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv6.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_tv7:
                if ((int) fankuiTv7.getTag() == 0) {
                    feedbackTags.add("26");
                    feedbackCount += 1;
                    fankuiTv7.setTag(1);
                    fankuiTv7.setBackground(getResources().getDrawable(R.drawable.fankui_tv_bbg));
                    fankuiTv7.setTextColor(getResources().getColor(R.color.white));
                } else {
                    feedbackTags.remove("26");
                    feedbackCount -= 1;
                    fankuiTv7.setTag(0);
                    fankuiTv7.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
                    fankuiTv7.setTextColor(getResources().getColor(R.color.textColor9));
                }
                if (feedbackTags.size() > 0 || fankuiEt.getText().toString().length() > 0) {
                    fankuiSubmit.setEnabled(true);
                } else {
                    fankuiSubmit.setEnabled(false);
                }
                break;
            case R.id.fankui_submit: // 反馈提交
                // Submission goes ahead only when there is text or at least one code. The text and
                // the bracketed code list are passed along with videoFunction.
                String fankui_content = fankuiEt.getText().toString();
                int tagNum = feedbackTags.size();
                if ((fankui_content != null && fankui_content.length() > 0) || tagNum > 0) {
                    // Routes the submission to the presenter created for this type.
                    // "SpeakPointFree", "YMLJPVideo" and unknown values match no case, so nothing
                    // is sent for them.
                    switch (videoFunction) {
                        case "SprintOldExam":
                        case "SpeakError":
                        case "zdaljjk":
                        case "jmdc":
                            examPresenter.submitFeedback(feedbackTags.toString(), fankui_content, videoFunction);
                            break;
                        case "PaperVideo":
                        case "gpkdcck":
                        case "msqtfdk":
                            paperPresenter.submitFeedback(feedbackTags.toString(), fankui_content, videoFunction);
                            break;
                        case "SpeakPoint":
                            speakPointPresenter.submitFeedback(feedbackTags.toString(), fankui_content, videoFunction);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Creates the code list before configureByType clears it, selects the play-list tab as the
     * starting pane, then configures the tabs and presenter for the video type.
     */
    @Override
    public void initUtil() {
        feedbackTags = new ArrayList<>();
        videoListPresenter = new AliyunPlayerPresenter(this);
        videoListPresenter.onPlayerReady();
        resetTabs();
        videoLists.setVisibility(View.VISIBLE);
        videoListTv.setTextColor(Color.parseColor("#5BB8FF"));
        videoListLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
        configureByType();
    }

    /**
     * Hides all optional tab headers and the fourth chip, and sets every chip's tag to 0 so the
     * unboxing cast in onViewClicked cannot fail on a null tag. It then turns on only the headers
     * that suit videoFunction and creates that type's presenter.
     */
    private void configureByType() {
        //重置
        videoList.setVisibility(View.GONE);
        kaodian.setVisibility(View.GONE);
        teacheLy.setVisibility(View.GONE);
        videoProblem.setVisibility(View.GONE);
        note.setVisibility(View.GONE);
        videoBuyTab.setVisibility(View.GONE);
        fankuiTv4.setVisibility(View.GONE);
        // Registers this activity as the text watcher and touch listener of the feedback box. The
        // handlers are afterTextChanged, onTextChanged and onTouch further down.
        fankuiEt.addTextChangedListener(this);
        fankuiEt.setOnTouchListener(this);
        feedbackCount = 0;
        feedbackTags.clear();
        fankuiTv1.setTag(0);
        fankuiTv2.setTag(0);
        fankuiTv3.setTag(0);
        fankuiTv4.setTag(0);
        fankuiTv5.setTag(0);
        fankuiTv6.setTag(0);
        fankuiTv7.setTag(0);
        //开始配置
        switch (videoFunction) {
            case "SpeakPoint":
                videoList.setVisibility(View.VISIBLE);
                kaodian.setVisibility(View.VISIBLE);
                teacheLy.setVisibility(View.VISIBLE);
                videoProblem.setVisibility(View.VISIBLE);
                fankuiTv4.setVisibility(View.VISIBLE);
                speakPointPresenter = new VideoPlayerPresenter3(this);
                break;
            case "SprintOldExam":
            case "SpeakError":
            case "zdaljjk":
                videoList.setVisibility(View.VISIBLE);
                teacheLy.setVisibility(View.VISIBLE);
                examPresenter = new VideoPlayerPresenter2(this);
                break;
            case "jmdc":
                videoList.setVisibility(View.VISIBLE);
                userNote.setVisibility(View.VISIBLE);
                teacheLy.setVisibility(View.VISIBLE);
                videoProblem.setVisibility(View.VISIBLE);
                examPresenter = new VideoPlayerPresenter2(this);
                break;
            case "msqtfdk":
            case "gpkdcck":
            case "PaperVideo":
                videoList.setVisibility(View.VISIBLE);
                teacheLy.setVisibility(View.VISIBLE);
                videoProblem.setVisibility(View.VISIBLE);
                paperPresenter = new VideoPlayerPresenter(this);
                break;
            case "SpeakPointFree":
                videoList.setVisibility(View.VISIBLE);
                kaodian.setVisibility(View.VISIBLE);
                teacheLy.setVisibility(View.VISIBLE);
                videoBuyTab.setVisibility(View.VISIBLE);
                SpannableString s = new SpannableString("客服电话的服务时间为每天的8: 00-23: 00，您只有此时间段内才能拨通该服务电话，示例客服会竭诚为您服务。若暂时无法接通，可以选择等待几分钟。或稍等一会再次拨打。");
                // Colours the characters from index 13 up to, but not including, index 25 of the
                // notice, which is the service-hours part of the text.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#5bb8ff")), 13, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                freeTxt.setText(s);
                speakFreePresenter = new ListenVideoPresenter(this);
                break;
        }

    }

    /**
     * Starts loading for the chosen type through the presenter made in configureByType. Most types
     * show the empty teacher layout in place of the teacher list, while the two SpeakPoint types
     * load teachers through their presenter. Each type then passes parentId, videoListType and
     * videoFunction to a list call and videoJson to a play call.
     */
    @Override
    public void setViews() {
        switch (videoFunction) {
            case "SprintOldExam":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                examPresenter.onPlayListLoaded(parentId, videoListType, videoFunction);
                examPresenter.requestPlayVideo(videoFunction, videoJson);
                break;
            case "SpeakError":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                examPresenter.onPlayListLoaded(parentId, videoListType, videoFunction);
                examPresenter.requestPlayVideo(videoFunction, videoJson);
                break;
            case "zdaljjk":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                examPresenter.onPlayListLoaded(parentId, videoListType, videoFunction);
                examPresenter.requestPlayVideo(videoFunction, videoJson);
                break;
            case "SpeakPoint":
                speakPointPresenter.onVideoInfoLoaded(parentId, videoListType, videoFunction);
                speakPointPresenter.loadTeachers();
                speakPointPresenter.playKnowledge(videoFunction, videoJson);
                break;
            case "PaperVideo":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                paperPresenter.showPlayList(parentId, videoListType, videoFunction);
                paperPresenter.loadVideoInfo(videoFunction, videoJson);
                break;
            case "gpkdcck":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                paperPresenter.showPlayList(parentId, videoListType, videoFunction);
                paperPresenter.loadVideoInfo(videoFunction, videoJson);
                break;
            case "msqtfdk":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                paperPresenter.showPlayList(parentId, videoListType, videoFunction);
                paperPresenter.loadVideoInfo(videoFunction, videoJson);
                break;
            case "YMLJPVideo":
                break;
            case "jmdc":
                teacherEmptyLayout.setVisibility(View.VISIBLE);
                teacherList.setVisibility(View.GONE);
                examPresenter.onPlayListLoaded(parentId, videoListType, videoFunction);
                examPresenter.requestPlayVideo(videoFunction, videoJson);
                break;
            case "SpeakPointFree":
                speakFreePresenter.initAdapter(parentId, videoListType, videoFunction);
                speakFreePresenter.loadTeachers();
                speakFreePresenter.onError(videoFunction, videoJson);
                break;
        }
    }

    /**
     * Branches on videoFunction, but no listed case performs any action.
     */
    @Override
    public void netForView() {
        switch (videoFunction) {
            case "SpeakPoint":
                break;
            case "SprintOldExam":
                break;
            case "SpeakError":
                break;
            case "zdaljjk":
                break;
            case "YMLJPVideo":
                break;
            case "jmdc":
                break;
            case "gpkdcck":
                break;
            case "msqtfdk":
                break;
            case "PaperVideo":
                break;
            case "SpeakPointFree":
                break;
        }
    }

    @Override
    public void findViews() {
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onRetry() {

    }

    public void onSeekStart() {
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onFeedbackResult(String tag, String content) {

    }

    /**
     * Getters that hand this activity's widgets to the presenters, which fill them. The method
     * names come from the contract and are kept as they are.
     */
    @Override
    public ListView getRecyclerView() {
        return teacherList;
    }

    @Override
    public RelativeLayout getChildList() {
        return teacherEmptyLayout;
    }

    @Override
    public ExpandableListView getSelectedIndex() {
        return videoLists;
    }

    @Override
    public TextView getDetailsText() {
        return detailsTxt;
    }

    /**
     * Forwards the video name and id to the player presenter's onPlayerError.
     */
    @Override
    public void onFeedbackSent(String playVideoName, String videoID) {
        videoListPresenter.onPlayerError(playVideoName, videoID);
    }

    @Override
    public AliyunVodPlayerView getAliVideo() {
        return aliVideo;
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a destroyed
     * activity in memory. Messages arriving after collection are ignored because the reference is
     * checked for null.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<VideoPlayerActivity> activityRef;

        public ActivityHandler(VideoPlayerActivity activity) {
            activityRef = new WeakReference<VideoPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                }
            }
        }
    }

    /**
     * Reapplies the orientation layout on every resume, so the player size matches the screen
     * after returning to the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adjustScreenLayout();
        if (null != aliVideo) {
            aliVideo.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != aliVideo) {
            aliVideo.onStop();
        }
    }

    /**
     * Destroys the player and clears the field before the superclass teardown. The null checks in
     * onResume, onStop and adjustScreenLayout then skip the released player.
     */
    @Override
    protected void onDestroy() {
        if (null != aliVideo) {
            aliVideo.onDestroy();
            aliVideo = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the character count against 500, for example "12/500". The enabled state set here is
     * overridden by afterTextChanged, which runs after this method for the same edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fankuiEtNum.setText(s.length() + "/500");
        if (!StringUtils.isEmpty(s.toString()) && s.length() > 0) {
            fankuiSubmit.setEnabled(true);
        } else {
            fankuiSubmit.setEnabled(false);
        }
    }

    /**
     * When the box becomes empty, submitting stays enabled only if a chip is still selected, read
     * from feedbackCount. Any text at all enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s.toString())) {
            fankuiEt.getText().clear();
            if (feedbackCount > 0) {
                fankuiSubmit.setEnabled(true);
            } else {
                fankuiSubmit.setEnabled(false);
            }
        } else {
            fankuiSubmit.setEnabled(true);
        }
    }

    /**
     * While the feedback text can scroll, the parent ScrollView is told not to intercept touches
     * so the drag scrolls the text, and the hold is released on ACTION_UP. Returning false lets
     * the EditText handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.fankui_et && isEditTextScrollable(fankuiEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Runs when the activity handles a rotation itself instead of being recreated, and resizes the
     * player for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustScreenLayout();
    }

    /**
     * Does nothing once the player has been released in onDestroy.
     */
    private void adjustScreenLayout() {
        if (aliVideo == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            setTitleVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            aliVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) aliVideo.getLayoutParams();
            // The portrait height follows a 16:9 ratio of the screen width: 1080 px wide gives
            // 1080 * 9 / 16 = 607.5, stored as 607.
            p.height = (int) (ScreenUtil.getScreenWidth(this) * 9.0f / 16.0f);
            p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            setTitleVisibility(View.GONE);
            // Full-screen window flags and immersive system UI are applied only when
            // isStrangeDevice returns false. The title bar is hidden in landscape either way.
            if (!isStrangeDevice()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                        .FLAG_FULLSCREEN);
                aliVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                        .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) aliVideo.getLayoutParams();
            p.height = LinearLayout.LayoutParams.MATCH_PARENT;
            p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Each player callback below adds one timestamped line to playLogs.
     */
    @Override
    public void onPrepareSuccess() {
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_prepare_success));
    }

    /**
     * After logging, the type's presenter decides what comes next. "SpeakPointFree" calls onRetry
     * on its presenter, and "YMLJPVideo" does nothing.
     */
    @Override
    public void onPlayCompletion() {
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_play_completion));
        switch (videoFunction) {
            case "SprintOldExam":
                examPresenter.playNextVideo();
                break;
            case "SpeakError":
                examPresenter.playNextVideo();
                break;
            case "zdaljjk":
                examPresenter.playNextVideo();
                break;
            case "YMLJPVideo":

                break;
            case "jmdc":
                examPresenter.playNextVideo();
                break;
            case "gpkdcck":
                paperPresenter.playNext();
                break;
            case "msqtfdk":
                paperPresenter.playNext();
                break;
            case "PaperVideo":
                paperPresenter.playNext();
                break;
            case "SpeakPointFree":
                speakFreePresenter.onRetry();
                break;
            case "SpeakPoint":
                speakPointPresenter.playNext();
                break;
        }
    }

    /**
     * Rebuilds a timeline from the player's debug map. The "create_player" value is treated as
     * epoch milliseconds, and each later stage value is an offset added to it. If "create_player"
     * is missing, time stays 0, so the stage offsets are formatted as times counted from the
     * epoch.
     */
    @Override
    public void onFirstFramePlayed() {
        long time = 0;

        Map<String, String> debugInfo = aliVideo.getAllDebugInfo();
        if (debugInfo.get("create_player") != null) {
            String createPlayer = debugInfo.get("create_player");
            // The value must parse as a number, or Double.parseDouble throws
            // NumberFormatException. The cast drops the fraction, so "1000.7" becomes 1000.
            time = (long) Double.parseDouble(createPlayer);
            playLogs.add(timeFormat.format(new Date(time)) + getString(R.string.log_player_create_success));
        }
        // Each stage offset is measured from player creation
        if (debugInfo.get("open-url") != null) {
            String openUrl = debugInfo.get("open-url");
            long openUrlTime = (long) Double.parseDouble(openUrl) + time;
            playLogs.add(timeFormat.format(new Date(openUrlTime)) + getString(R.string.log_open_url_success));
        }
        if (debugInfo.get("find-stream") != null) {
            String findStream = debugInfo.get("find-stream");
            long findStreamTime = (long) Double.parseDouble(findStream) + time;
            playLogs.add(timeFormat.format(new Date(findStreamTime)) + getString(R.string.log_request_stream_success));
        }
        if (debugInfo.get("open-stream") != null) {
            String openStream = debugInfo.get("open-stream");
            long openStreamTime = (long) Double.parseDouble(openStream) + time;
            playLogs.add(timeFormat.format(new Date(openStreamTime)) + getString(R.string.log_start_open_stream));
        }
        // The first-frame entry uses the current time, not a debug value, so it is the last line
        // of the timeline.
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_first_frame_played));
    }

    @Override
    public void onChangeQualitySuccess(String finalQuality) {
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_change_quality_success));
    }

    @Override
    public void onChangeQualityFail(int code, String msg) {
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_change_quality_fail) + " : " + msg);
    }

    @Override
    public void onPlayerStateChanged(IAliyunVodPlayer.PlayerState state) {
        if (state != IAliyunVodPlayer.PlayerState.Started) {
            IAliyunVodPlayer.PlayerState pausedState = IAliyunVodPlayer.PlayerState.Paused;
        }
    }

    /**
     * Clears the selection state kept in the tags and the list, and restores the unselected look
     * of every option, so the next tap on any option counts as selecting it.
     */
    @Override
    public void resetFeedback() {
        feedbackCount = 0;
        feedbackTags.clear();
        fankuiTv1.setTag(0);
        fankuiTv2.setTag(0);
        fankuiTv3.setTag(0);
        fankuiTv4.setTag(0);
        fankuiTv5.setTag(0);
        fankuiTv6.setTag(0);
        fankuiTv7.setTag(0);
        fankuiTv1.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv1.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv2.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv2.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv3.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv3.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv4.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv4.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv5.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv5.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv6.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv6.setTextColor(getResources().getColor(R.color.textColor9));
        fankuiTv7.setBackground(getResources().getDrawable(R.drawable.fankui_tv_gbg));
        fankuiTv7.setTextColor(getResources().getColor(R.color.textColor9));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Back pressed once while in landscape returns the player to small portrait mode and consumes
     * the key. Repeated presses, portrait mode or a released player fall through to the default
     * Back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (aliVideo != null) {
                    // 非全屏时activity finish
                    int orientation = getResources().getConfiguration().orientation;
                    // The steps that follow repeat the portrait branch of adjustScreenLayout, and
                    // also switch the player view to AliyunScreenMode.Small.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                        aliVideo.changeScreenMode(AliyunScreenMode.Small);
                        setTitleVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        aliVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) aliVideo.getLayoutParams();
                        p.height = (int) (ScreenUtil.getScreenWidth(this) * 9.0f / 16.0f);
                        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells whether the EditText's text is taller than the space it has to show it.
     */
    private boolean isEditTextScrollable(EditText editText) {
        int offset = editText.getScrollY();
        // The range is the text layout height minus the inner visible height. For example, a 600
        // px layout in a 300 px box with 20 px top and bottom padding gives 600 - 260 = 340.
        int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom());
        if (range == 0) {
            return false;
        }
        // With a range of 340, any offset from 0 to 338 gives true. When the text is shorter than
        // the box the range is negative, so an offset of 0 gives false.
        return offset > 0 || offset < range - 1;
    }

    /**
     * Set only in the "SpeakPoint" and "SpeakPointFree" branches of configureByType and null
     * otherwise. Their calls sit only in those types' cases.
     */
    private VideoPlayerPresenter3 speakPointPresenter;
    private ListenVideoPresenter speakFreePresenter;
    /**
     * The "parent" and "videoJson" extras, handed unchanged to the presenter calls in setViews.
     */
    private String parentId;
    private String videoJson;

    @Override
    public void bindActivity(VideoPlayerActivity activity) {

    }
}
