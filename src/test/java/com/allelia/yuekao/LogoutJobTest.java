package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.upmvp.ui.activity.SettingActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
        // A subject chosen on the server as the app's subject choice does (setLastApp), so the
        // login leads to the main screen.
        JsonObject session = new Gson().fromJson(StandIn.call("/api/user/userlogin?userID=" + PHONE
                + "&userPass=" + EncryptUtils.encryptMD5ToString(PASSWORD)), JsonObject.class);
        StandIn.call("/api/user/setLastApp?appID=2001&appVn=97&guid="
                + session.getAsJsonObject("data").get("guid").getAsString());
    }

    /** Taps the tab whose label reads text. */
    private static void tapTab(Activity activity, String text) {
        View label = StandIn.withText(activity.getWindow().getDecorView(), text);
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
            if (StandIn.withText(row, text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void logoutFromSettingsForgetsTheLogin() throws Exception {
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_login_btn).performClick();
        LoginActivity login = (LoginActivity) StandIn.next(welcome);
        ((EditText) login.findViewById(R.id.userNum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_et)).setText(PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        StandIn.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        UpMainActivity main = (UpMainActivity) StandIn.next(login);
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
