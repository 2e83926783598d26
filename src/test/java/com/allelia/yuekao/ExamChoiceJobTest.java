package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.ExamCategoryActivity;
import com.allelia.yuekao.mvp.ui.activity.QuickLoginActivity;
import com.allelia.yuekao.mvp.ui.activity.RegisterExamActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.presenter.TypeJobPresenter;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the exam and subject after registering, and switch the subject from the bank's title. */
@RunWith(RobolectricTestRunner.class)
public class ExamChoiceJobTest {

    private static final String PHONE = "13900000061";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** Registers through the launcher's 注册 and returns the exam choice it opens. */
    private static TypeJobActivity registerFromStart() throws Exception {
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_register_btn).performClick();
        QuickLoginActivity register = (QuickLoginActivity) StandIn.next(welcome);
        ((EditText) register.findViewById(R.id.userNum_et)).setText(PHONE);
        TextView getCode = register.findViewById(R.id.verification_tv);
        getCode.performClick();
        StandIn.waitUntil("the code", () -> getCode.getText().toString().startsWith("验证码("));
        ((EditText) register.findViewById(R.id.verification_et)).setText(StandIn.lastCode(PHONE));
        ((EditText) register.findViewById(R.id.password_et)).setText("newpass1");
        register.findViewById(R.id.register_btn).performClick();
        StandIn.waitUntil("the exam choice", () -> shadowOf(register).peekNextStartedActivity() != null);
        return (TypeJobActivity) StandIn.next(register);
    }

    /** Exam type → category → subject; returns the bank that opens. */
    private static UpMainActivity choose(TypeJobActivity types, String subject) throws Exception {
        StandIn.waitForText(types, "医药卫生");
        StandIn.tap(types, "医药卫生");
        ExamCategoryActivity category = (ExamCategoryActivity) StandIn.next(types);
        StandIn.tap(category, "护士执业资格");
        RegisterExamActivity subjects = (RegisterExamActivity) StandIn.next(category);
        StandIn.waitForText(subjects, subject);
        StandIn.tap(subjects, subject);
        StandIn.waitUntil("the bank", () -> shadowOf(subjects).peekNextStartedActivity() != null);
        assertTrue("the choice screens are closed", types.isFinishing() && subjects.isFinishing());
        return (UpMainActivity) StandIn.next(subjects);
    }

    private static String title(Activity main) {
        return ((TextView) main.findViewById(R.id.title_tv_content)).getText().toString();
    }

    @Test
    public void chooseSubjectThenSwitchFromTitle() throws Exception {
        TypeJobActivity types = registerFromStart();
        UpMainActivity bank = choose(types, "护士执业资格·专业实务");
        assertEquals("护士执业资格·专业实务", title(bank));
        StandIn.waitForText(bank, "第一篇 基础护理知识");

        // The title opens the exam choice again; the other subject reloads the bank with its chapters.
        bank.findViewById(R.id.title_tv_content).performClick();
        UpMainActivity switched = choose((TypeJobActivity) StandIn.next(bank), "护士执业资格·实践能力");
        assertEquals("护士执业资格·实践能力", title(switched));
        StandIn.waitForText(switched, "第一篇 临床护理基础");
        assertTrue(StandIn.call("/__test/user?phone=" + PHONE).contains("\"appID\":2002"));

        // The next start logs in again and goes straight to the subject the server kept.
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandIn.waitUntil("the auto-login", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity again = StandIn.next(welcome);
        assertTrue(again instanceof UpMainActivity);
        assertEquals("护士执业资格·实践能力", title(again));
        StandIn.waitForText(again, "第一篇 临床护理基础");
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        TypeJobActivity types = registerFromStart();
        StandIn.waitForText(types, "医药卫生");
        // The search reads the list of all subjects, which loads after the exam types.
        StandIn.waitUntil("all subjects", () -> PrefsHelper.get(types).getASCacheValue(TypeJobPresenter.TYPE_JOB_ALL) != null);
        // The reply is cached on the request's thread just before it is handed to the screen.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        EditText search = types.findViewById(R.id.typjob_et_search);
        // A word of a subject's name lists the matching subjects.
        search.setText("实践");
        ShadowLooper.idleMainLooper();
        assertNotNull(StandIn.withText(types.findViewById(R.id.typjob_rv_sarch), "护士执业资格·实践能力"));
        assertEquals(View.GONE, types.findViewById(R.id.typjob_rv).getVisibility());

        search.setText("会计");
        assertEquals(View.VISIBLE, types.findViewById(R.id.typjob_tv_toast).getVisibility());
        assertEquals("没有找到相关的考试", ((TextView) types.findViewById(R.id.typjob_tv_toast)).getText().toString());
        assertEquals(View.GONE, types.findViewById(R.id.typjob_rv_sarch).getVisibility());
    }
}
