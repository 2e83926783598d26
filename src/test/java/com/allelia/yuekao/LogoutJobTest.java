/*
 * Logs out a user who has a subject, through 我的 → 设置 → 退出登录. It checks that the login screen opens
 * and that both the settings and main screens finish. It then checks that a fresh launch shows the
 * welcome screen's login/register panel instead of logging in again.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the settings of the 我的 tab; the next start asks for a login again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private static final String PHONE = "13800000031";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        // With a subject chosen, loginFromStart ends on UpMainActivity, which the cast in the test
        // relies on.
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    @Test
    public void logoutFromSettingsForgetsTheLogin() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        // Lets the bank tab's delayed work run for 2 seconds before the 我的 tab is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        StandIn.tap(main, "我的");
        ListView myRows = main.findViewById(R.id.upMy_listView);
        StandIn.tapRow(myRows, "设置");
        SettingActivity settings = (SettingActivity) StandIn.next(main);

        StandIn.tapRow(settings.findViewById(R.id.setting_listView), "退出登录");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The main screen finishing as well shows that logout closes more than the settings
        // screen.
        assertTrue(main.isFinishing());

        // A new start finds no stored login: it ends on the login/register panel.
        Activity restart = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, restart.findViewById(R.id.welcome_logReg_fl).getVisibility());
    }
}
