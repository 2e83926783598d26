/*
 * Drives two screens of the signed-in profile tab under Robolectric. setUp first registers an
 * account, picks subject 2001 and logs in through the start screen, so each activity reads that
 * session. The row helper runs pending main-thread work and lays the RecyclerView out at a fixed
 * size, because rows exist as views only after layout. Each test then clicks rows and checks the
 * started intent, the latest toast or a change in a view's visibility.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.ContactServiceActivity;
import com.allelia.yuekao.mvp.ui.activity.SystemInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V1 我的 tab's rows, started as Android starts them: contact service (QQ chat, the
 * dialer with the service phone of the login reply) and the system information list.
 */
@RunWith(RobolectricTestRunner.class)
public class V1ServiceScreensTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts in the same order: start, register, choose a subject, then log in last,
        // once the account and its subject exist.
        StandIn.start();
        StandIn.register("13800000161", "secret123");
        StandIn.chooseSubject("13800000161", "secret123", 2001);
        StandIn.loginFromStart("13800000161", "secret123");
    }

    private static View row(RecyclerView list, int position) {
        // Pending work such as adapter updates runs first. findViewByPosition finds nothing for a
        // position with no laid-out view, so the measure and layout below must come before the
        // lookup.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void contactServiceDialsTheServicePhoneAndOpensQqChat() {
        ContactServiceActivity activity = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.contactcervice_rv);

        // Row 1 starts a dial intent whose data carries the service phone. getNextStartedActivity
        // also removes that intent, so the next read sees only later starts.
        row(list, 1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400 000 0000", dial.getData().toString());

        // With no chat package installed, row 0 only shows a toast. Once the package is registered
        // with the shadow package manager, the same row starts an intent with the chat URI scheme.
        row(list, 0).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        row(list, 0).performClick();
        assertEquals("mqqwpa", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void systemInformationListsTheMessagesAndOpensOne() throws Exception {
        SystemInformationActivity activity = Robolectric.buildActivity(SystemInformationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.card_list);
        // The messages arrive after the screen opens, so rows are looked up only once the adapter
        // holds both.
        StandIn.waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);

        View first = row(list, 0);
        assertEquals("欢迎使用题库", ((TextView) first.findViewById(R.id.simulationexam_tv_title)).getText().toString());
        View content = first.findViewById(R.id.simulationexam_rl_tag);
        // A message body starts collapsed (GONE), and a click on the row makes it visible.
        assertEquals(View.GONE, content.getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertNotNull(((TextView) first.findViewById(R.id.simulationexam_tv_tag)).getText());
    }
}
