/*
 * Turns StandIn's maintenance mode on, with a notice, once the login screen is open, and then logs
 * in. The login reply opens SystemMaintenanceActivity, finishes the login screen and shows the
 * notice. With maintenance off again, the refresh button returns to WelcomeActivity and finishes
 * the maintenance screen.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.SystemMaintenanceActivity;
import com.allelia.yuekao.mvp.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A request answered 408 opens the maintenance screen; its refresh leaves once service is back. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobTest {

    private static final String PHONE = "13800000033";
    private static final String NOTICE = "系统升级中，预计10:30恢复";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
    }

    @Test
    public void loginDuringMaintenanceOpensMaintenanceScreenUntilServiceIsBack() throws Exception {
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_login_btn).performClick();
        LoginActivity login = (LoginActivity) StandIn.next(welcome);

        // Maintenance is switched on only now, after the launch and login screen are reached, so
        // the login request is the one answered during maintenance. The notice is URL-encoded
        // because it holds Chinese text and punctuation.
        StandIn.call("/__test/maintenance?on=1&msg=" + URLEncoder.encode(NOTICE, StandardCharsets.UTF_8));
        ((EditText) login.findViewById(R.id.userNum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_et)).setText("secret123");
        login.findViewById(R.id.login_btn).performClick();

        StandIn.waitUntil("the maintenance screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SystemMaintenanceActivity.class.getName(),
                shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        SystemMaintenanceActivity maintenance = (SystemMaintenanceActivity) StandIn.next(login);
        // The maintenance screen shows the server's message unchanged.
        assertEquals(NOTICE, ((TextView) maintenance.findViewById(R.id.system_tv_time)).getText().toString());

        // Maintenance is turned off before refresh is tapped, so the refresh finds service back.
        StandIn.call("/__test/maintenance?on=0");
        maintenance.findViewById(R.id.system_btn_refresh).performClick();
        StandIn.waitUntil("the way back", () -> shadowOf(maintenance).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(maintenance).getNextStartedActivity().getComponent().getClassName());
        assertTrue(maintenance.isFinishing());
    }
}
