package com.allelia.yuekao;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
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
        StandIn.loginFromStart(PHONE, "secret123");
    }

    /** D4: on the 题库 tab the user sets the exam date with the picker and sees the days left. */
    @Test
    public void setMyExamDateAndSeeTheCountdown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        JsonObject kept = new Gson().fromJson(StandIn.call("/api/user/getExamTime?appID=2001&guid="
                + com.allelia.yuekao.util.LoginManager.getInstance(main).getGuid()), JsonObject.class);
        assertEquals(200, kept.get("status").getAsInt());
        assertTrue(kept.getAsJsonObject("data").get("examTime").getAsString()
                .startsWith(String.format("%04d-%02d-%02d", exam.get(Calendar.YEAR), exam.get(Calendar.MONTH) + 1, exam.get(Calendar.DAY_OF_MONTH))));
    }
}
