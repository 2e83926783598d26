package com.allelia.yuekao;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.OpenSubjectTwoActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * The V1 main screen (MainActivity and its tabs), started as Android starts it for a user who
 * logged in with a chosen subject.
 */
@RunWith(RobolectricTestRunner.class)
public class V1MainJobTest {

    private static final String PHONE = "13800000181";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
        StandIn.chooseSubject(PHONE, "secret123", 2001);
    }

    /**
     * A user who bought a class sees it in MainActivity's title list and on the class screen
     * (OpenSubjectTwoActivity), and switches to it there; MainActivity starts again on that class.
     */
    @Test
    public void switchToABoughtClass() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001&on=1");
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView titleList = main.findViewById(R.id.main_rv_list);
        StandIn.waitUntil("the bought classes", () -> titleList.getAdapter().getItemCount() == 1);

        OpenSubjectTwoActivity classes = Robolectric.buildActivity(OpenSubjectTwoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        StandIn.waitForText(classes, "专业实务-VIP班");
        StandIn.tap(classes, "专业实务-VIP班");
        StandIn.waitUntil("MainActivity again", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("VIP班", LoginManager.getInstance(main).getAppVnName());
    }

    /** A user who bought nothing: no class to switch to. */
    @Test
    public void withoutAPurchaseThereIsNoClass() throws Exception {
        StandIn.loginFromStart(PHONE, "secret123");
        Robolectric.buildActivity(MainActivity.class).setup();
        OpenSubjectTwoActivity classes = Robolectric.buildActivity(OpenSubjectTwoActivity.class).setup().get();
        StandIn.waitForText(classes, "当前没有开通任何科目");
    }

    /**
     * The home tab's function grid comes from the subject's function points; 章节练习 opens
     * the chapter list in its chapter mode.
     */
    @Test
    public void theHomeGridOpensChapterPractice() throws Exception {
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitForText(main, "考前冲刺包");
        StandIn.tap(main, "章节练习");
        android.content.Intent chapters = shadowOf(main).getNextStartedActivity();
        assertEquals(com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("zhangjie", chapters.getStringExtra("STATUS"));
    }

    /**
     * The function grid's lock: on the 题库 tab an unpaid user opens 考前冲刺包, and its locked 阅后即焚 shows the
     * buy dialog instead of the papers.
     */
    @Test
    public void aLockedFunctionPointShowsTheBuyDialog() throws Exception {
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitForText(main, "章节练习");
        main.findViewById(R.id.main_rb_three).performClick();
        StandIn.waitForText(main, "设置考试日期");
        StandIn.waitForText(main, "考前冲刺包");
        StandIn.tap(main, "考前冲刺包");
        android.app.Activity sprint = StandIn.next(main);
        StandIn.waitForText(sprint, "阅后即焚（名师预测高分密卷）");
        StandIn.tap(sprint, "阅后即焚（名师预测高分密卷）");
        android.app.Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals("阅后即焚", ((TextView) buy.findViewById(R.id.dial_tv_title)).getText().toString());
        assertEquals(null, shadowOf(sprint).getNextStartedActivity());
    }

    /** On the 题库 tab the user sets the exam date with the picker and sees the days left. */
    @Test
    public void setMyExamDateAndSeeTheCountdown() throws Exception {
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitForText(main, "章节练习");
        main.findViewById(R.id.main_rb_three).performClick();
        StandIn.waitForText(main, "设置考试日期");
        StandIn.tap(main, "设置考试日期");

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar exam = Calendar.getInstance();
        exam.add(Calendar.DAY_OF_MONTH, 30);
        picker.updateDate(exam.get(Calendar.YEAR), exam.get(Calendar.MONTH), exam.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView days = main.findViewById(R.id.question_two_timeText);
        StandIn.waitUntil("the countdown", () -> " 30 ".equals(days.getText().toString()));
        String examTime = "/api/user/getExamTime?appID=2001&guid=" + com.allelia.yuekao.util.LoginManager.getInstance(main).getGuid();
        // the countdown shows before the app's save has reached the server
        StandIn.waitUntil("the date kept", () -> StandIn.call(examTime).contains("\"status\":200"));
        JsonObject kept = new Gson().fromJson(StandIn.call(examTime), JsonObject.class);
        assertTrue(kept.getAsJsonObject("data").get("examTime").getAsString()
                .startsWith(String.format("%04d-%02d-%02d", exam.get(Calendar.YEAR), exam.get(Calendar.MONTH) + 1, exam.get(Calendar.DAY_OF_MONTH))));
    }
}
