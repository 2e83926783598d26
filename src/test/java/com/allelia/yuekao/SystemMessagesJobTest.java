package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.upmvp.ui.activity.My_MessageActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first unread announcement pops up on the main screen once; 我的 → 我的消息 → 系统消息
 * lists the messages, expanding one marks it read, and the red dots follow.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesJobTest {

    /**
     * Registered afresh in each setUp, since StandIn.start makes the server forget what earlier
     * tests stored.
     */
    private static final String PHONE = "13800000021";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        // Set on the server before the app starts, so the login in the test finds the subject
        // already chosen.
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    @Test
    public void unreadAnnouncementPopsUpOnceAndMessagesMarkRead() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        // The popup is built from a reply that arrives on another thread, so the looper is run
        // until the latest dialog exists and is showing.
        StandIn.waitUntil("the announcement popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("欢迎使用题库", ((TextView) popup.findViewById(R.id.dial_tv_title)).getText().toString());
        // The tab badge is checked before the popup closes; it stays shown at the end because the
        // update log is still unread.
        StandIn.waitUntil("the tab's red dot", () -> !main.getTabBadge().isHidden());
        popup.findViewById(R.id.dial_btn_know).performClick();
        assertFalse(popup.isShowing());

        StandIn.tap(main, "我的");
        ListView rows = main.findViewById(R.id.upMy_listView);
        // The second message is still unread: the 我的消息 row shows its dot.
        StandIn.waitUntil("the row's red dot", () -> rowDot(rows, 1) == View.VISIBLE);
        StandIn.tapRow(rows, "我的消息");
        My_MessageActivity messages = (My_MessageActivity) StandIn.next(main);
        StandIn.tap(messages, "系统消息");
        RecyclerView list = messages.findViewById(R.id.system_lv);
        // Exactly two messages are expected: the first already read (dot gone), the second unread.
        StandIn.waitUntil("the messages", () -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("题库更新通知", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.red_dot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
        // Tapping the title expands the item: its hidden body shows and its red dot goes.
        StandIn.tap(second, "题库更新通知");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, second.findViewById(R.id.relative_visibility).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.red_dot).getVisibility());
        // The match is on exact JSON text, so both ids must be listed in this order with no
        // spaces.
        StandIn.waitUntil("the read mark on the server",
                () -> StandIn.call("/__test/user?phone=" + PHONE).contains("\"readMessages\":[1,2]"));

        // Robolectric does not hand a finished activity's result back by itself; receiveResult
        // passes My_MessageActivity's code and intent to main with the intent main started it
        // with.
        messages.onBackPressed();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
        // Messages read and the dot cleared on the server: the dot moves on to the unread update log.
        StandIn.waitUntil("the message dot cleared", () -> rowDot(rows, 1) == View.GONE && rowDot(rows, 2) == View.VISIBLE);
        assertFalse(main.getTabBadge().isHidden());

        // The next start logs in again by itself and shows no popup.
        ShadowDialog.reset();
        // No StandIn.start here: the server and the stored login are kept, and the launch signs in
        // with them.
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandIn.waitUntil("the auto-login", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        UpMainActivity again = (UpMainActivity) StandIn.next(welcome);
        Object model = ReflectionHelpers.getField(again.presenter, "model");
        // Once the model's messages field is set, the popup decision has had its data, so the null
        // check below is not made too early.
        StandIn.waitUntil("the messages loaded", () -> ReflectionHelpers.getField(model, "messages") != null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * position is a child index among the rows the ListView has laid out.
     */
    private static int rowDot(ListView rows, int position) {
        return rows.getChildAt(position).findViewById(R.id.itemUpMy_item_redDot_iv).getVisibility();
    }
}
