package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** R7: the question-bank tab: its question sources, chapter groups and figures. */
@RunWith(RobolectricTestRunner.class)
public class BankTabJobTest {

    private static final String PHONE = "13800000007";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void popupSwitchesTheQuestionSource() throws Exception {
        Activity main = StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.waitForText(main, "第一篇 基础护理知识");
        TextView source = main.findViewById(R.id.up_home_comprehensive);
        assertEquals("章节练习", source.getText().toString());

        // The source's header opens the popup listing the subject's sources (past papers have their own entry).
        StandIn.tap(main, "章节练习");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        StandIn.waitUntil("the popup's sources", () -> popup.isShowing()
                && StandIn.withText(popup.getContentView(), "考点精练") != null);
        assertNull(StandIn.withText(popup.getContentView(), "历年真题"));
        StandIn.tap(popup.getContentView(), "考点精练");

        StandIn.waitUntil("the popup closed", () -> !popup.isShowing());
        assertEquals("考点精练", source.getText().toString());
        StandIn.waitForText(main, "第二篇 内科护理");
        assertNull(StandIn.withText(screen(main), "第一篇 基础护理知识"));
    }
}
