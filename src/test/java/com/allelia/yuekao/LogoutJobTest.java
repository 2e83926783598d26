package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.upmvp.ui.activity.SettingActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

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

/** R31: log out from the settings of the 我的 tab; the next start asks for a login again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private static final String PHONE = "13800000031";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    /** The view under root showing exactly this text, or null. */
    private static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab whose label reads text. */
    private static void tapTab(Activity activity, String text) {
        View label = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no tab " + text, label);
        View tab = label;
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the list whose title reads text. */
    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (withText(row, text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void logoutFromSettingsForgetsTheLogin() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.login(PHONE, PASSWORD);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        tapTab(main, "我的");
        ListView myRows = main.findViewById(R.id.upMy_listView);
        tapRow(myRows, "设置");
        SettingActivity settings = (SettingActivity) StandIn.next(main);

        tapRow(settings.findViewById(R.id.setting_listView), "退出登录");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());

        // A new start finds no stored login: it ends on the login/register panel.
        Activity restart = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, restart.findViewById(R.id.welcome_logReg_fl).getVisibility());
    }
}
