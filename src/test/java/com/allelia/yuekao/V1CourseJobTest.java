package com.allelia.yuekao;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.entity.KqccbBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.ManMachineActivity;
import com.allelia.yuekao.mvp.ui.activity.OtherVideoMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SimulationExamActivity;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointBookMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointChapterMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageTwoActivity;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V1 course screens, each started as Android starts it with the extras its caller (the V1
 * home's function items) passes, for a user logged in on the login screen.
 * The paper-guidance videos (论文指导) list what the server serves; a free one plays with the
 * play auth the server issued, a locked one shows an unpaid user the buy dialog.
 * The sprint package lists its parts; a buyer opens 阅后即焚 and sees the secret papers, an
 * unpaid user gets the buy dialog.
 * The simulation exam menu, built from the subject's chapters, offers the random mock exam,
 * locked for an unpaid user of a subject type outside 1 and 2, and 人机对话 for a subject with it.
 */
@RunWith(RobolectricTestRunner.class)
public class V1CourseJobTest {

    private static final String PHONE = "13800000181";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
        StandIn.loginFromStart(PHONE, PASSWORD);
    }

    private VideoMenuListActivity paperVideos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMenuListActivity.class)
                .putExtra("type", 1).putExtra("name", "论文指导");
        VideoMenuListActivity list = Robolectric.buildActivity(VideoMenuListActivity.class, intent).setup().get();
        StandIn.waitUntil("the paper videos", () -> StandIn.withText(list.getWindow().getDecorView(), "1、论文选题与开题") != null);
        assertNotNull(StandIn.withText(list.getWindow().getDecorView(), "2、论文结构与格式"));
        return list;
    }

    @Test
    public void freeVideoPlaysWithTheServersAuth() throws Exception {
        VideoMenuListActivity list = paperVideos();
        ListView videos = list.findViewById(R.id.common_listView);
        videos.performItemClick(null, 0, 0);
        VideoPlayerActivity player = (VideoPlayerActivity) StandIn.next(list);
        AliyunVodPlayerView view = player.findViewById(R.id.ali_video);
        StandIn.waitUntil("the play auth", () -> view.getAuthInfo() != null);
        assertEquals("vid-lw-301", view.getAuthInfo().getVid());
        assertEquals("auth-vid-lw-301-" + LoginManager.getInstance(player).getGuid(), view.getAuthInfo().getPlayAuth());
        assertNotNull(StandIn.withText(player.getWindow().getDecorView(), "论文选题与开题"));
    }

    /** The V1 home as Android starts it: it fetches and keeps the function points the buy dialogs read. */
    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitForText(main, "章节练习");
        return main;
    }

    @Test
    public void lockedVideoShowsTheBuyDialogToAnUnpaidUser() throws Exception {
        home();
        VideoMenuListActivity list = paperVideos();
        ListView videos = list.findViewById(R.id.common_listView);
        videos.performItemClick(null, 1, 1);
        assertNull(shadowOf(list).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull("the version that opens it", StandIn.withText(dialog.getWindow().getDecorView(), "VIP班"));
    }

    /**
     * The 课程 tab shows the subject's courses; 易错解析 (SpeakError) opens its chapters, a chapter's
     * videos; an unpaid user plays the free one and gets the buy dialog on the other.
     */
    @Test
    public void courseTabOpensAChapterPlaysAFreeVideoAndOffersThePaidOne() throws Exception {
        MainActivity main = home();
        View courseTab = main.findViewById(R.id.main_rb_two);
        assertEquals("the home offers 课程 once its grid is in", View.VISIBLE, courseTab.getVisibility());
        courseTab.performClick();
        StandIn.waitForText(main, "— 基础学习阶段 —");
        StandIn.tap(main, "易错解析");
        OtherVideoMenuActivity menu = (OtherVideoMenuActivity) StandIn.next(main);
        StandIn.waitForText(menu, "第一章 易错题解析");
        ((ListView) menu.findViewById(R.id.video_menu)).performItemClick(null, 0, 0);
        StandIn.waitForText(menu, "1、易错题一");
        ListView videos = menu.findViewById(R.id.video_list);
        videos.performItemClick(null, 0, 0);
        VideoPlayerActivity player = (VideoPlayerActivity) StandIn.next(menu);
        AliyunVodPlayerView view = player.findViewById(R.id.ali_video);
        StandIn.waitUntil("the play auth", () -> view.getAuthInfo() != null);
        assertEquals("vid-er-601", view.getAuthInfo().getVid());

        videos.performItemClick(null, 1, 1);
        assertNull(shadowOf(menu).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull("the version that opens it", StandIn.withText(dialog.getWindow().getDecorView(), "VIP班"));
    }

    /** 考点精讲 (SpeakPoint): the books, a book's chapters, the free chapter's first point played. */
    @Test
    public void speakPointBookOpensItsChaptersAndPlaysTheFreePoint() throws Exception {
        SpeakPointBookMenuActivity books = Robolectric.buildActivity(SpeakPointBookMenuActivity.class).setup().get();
        StandIn.waitForText(books, "基础护理学");
        ((ListView) books.findViewById(R.id.common_listView)).performItemClick(null, 0, 0);
        SpeakPointChapterMenuActivity chapters = (SpeakPointChapterMenuActivity) StandIn.next(books);
        ExpandableListView list = chapters.findViewById(R.id.show_lists);
        StandIn.waitUntil("the chapters", () -> list.getExpandableListAdapter() != null);
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.child_layout).performClick();
        VideoPlayerActivity player = (VideoPlayerActivity) StandIn.next(chapters);
        AliyunVodPlayerView view = player.findViewById(R.id.ali_video);
        StandIn.waitUntil("the play auth", () -> view.getAuthInfo() != null);
        assertEquals("vid-kd-1001", view.getAuthInfo().getVid());
        StandIn.waitForText(player, "体温的评估");
    }

    private SprintPackageActivity sprintPackage(boolean vip) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SprintPackageActivity.class)
                .putExtra("name", "考前冲刺包").putExtra("isvip", vip);
        SprintPackageActivity parts = Robolectric.buildActivity(SprintPackageActivity.class, intent).setup().get();
        StandIn.waitUntil("the package parts", () -> StandIn.withText(parts.getWindow().getDecorView(), "阅后即焚（名师预测高分密卷）") != null);
        assertNotNull(StandIn.withText(parts.getWindow().getDecorView(), "速记小抄（精华）"));
        return parts;
    }

    /** From the home: a buyer taps 首页's 考前冲刺包 and opens 阅后即焚's secret papers. */
    @Test
    public void buyerOpensTheSecretPapers() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001");
        MainActivity main = home();
        StandIn.tap(main, "考前冲刺包");
        SprintPackageActivity parts = (SprintPackageActivity) StandIn.next(main);
        StandIn.waitForText(parts, "阅后即焚（名师预测高分密卷）");
        StandIn.tap(parts, "阅后即焚（名师预测高分密卷）");
        UltimateQuestionActivity papers = (UltimateQuestionActivity) StandIn.next(parts);
        StandIn.waitUntil("the secret papers", () -> StandIn.withText(papers.getWindow().getDecorView(), "密卷一") != null);
        assertNotNull(StandIn.withText(papers.getWindow().getDecorView(), "密卷二"));
    }

    @Test
    public void unpaidUserMeetsTheSprintBuyDialog() throws Exception {
        SprintPackageActivity parts = sprintPackage(false);
        StandIn.tap(parts, "阅后即焚（名师预测高分密卷）");
        assertNull(shadowOf(parts).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(StandIn.withText(dialog.getWindow().getDecorView(), "阅后即焚"));
    }

    @Test
    public void menuOfAnUnpaidUserOffersTheLockedRandomExam() throws Exception {
        home();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulationExamActivity.class)
                .putExtra("name", "模拟考场").putExtra("isvip", false);
        SimulationExamActivity menu = Robolectric.buildActivity(SimulationExamActivity.class, intent).setup().get();
        StandIn.waitUntil("the exam menu", () -> StandIn.withText(menu.getWindow().getDecorView(), "随机模考") != null);
        assertNotNull(StandIn.withText(menu.getWindow().getDecorView(), "模拟考场"));
        StandIn.tap(menu, "随机模考");
        assertNull(shadowOf(menu).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull("the version that opens it", StandIn.withText(dialog.getWindow().getDecorView(), "VIP班"));
    }

    /** The sprint package's second level for 阅后即焚 (SprintPackageTwoActivity) lists a buyer's secret papers. */
    @Test
    public void buyerSeesTheSecretPapersOnThePackagesSecondLevel() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001");
        home();
        KqccbBean.DataBean.ChildsBean part = new Gson().fromJson("{\"name\":\"阅后即焚（名师预测高分密卷）\"}",
                KqccbBean.DataBean.ChildsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SprintPackageTwoActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_tag_data), part);
        SprintPackageTwoActivity papers = Robolectric.buildActivity(SprintPackageTwoActivity.class, intent).setup().get();
        StandIn.waitForText(papers, "密卷一");
    }

    /**
     * From the home: a buyer taps 首页's 模拟考场; the subject is one with 人机对话 (CourseTypeList),
     * so the menu offers it and it opens ManMachineActivity.
     */
    @Test
    public void theHomesMockExamOffersManMachineDialogue() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001");
        MainActivity main = home();
        StandIn.tap(main, "模拟考场");
        SimulationExamActivity menu = (SimulationExamActivity) StandIn.next(main);
        assertTrue(menu.getIntent().getBooleanExtra("isvip", false));
        StandIn.waitForText(menu, "人机对话");
        StandIn.tap(menu, "人机对话");
        ManMachineActivity screen = (ManMachineActivity) StandIn.next(menu);
        assertNotNull(StandIn.withText(screen.getWindow().getDecorView(), "人机对话"));
    }
}
