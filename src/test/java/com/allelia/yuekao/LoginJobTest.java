/*
 * Checks logging in from the launcher for a user registered in setUp who has not yet chosen a
 * subject. openLogin reaches LoginActivity through the welcome screen, and logIn fills in the
 * phone and password and taps the button. The right password moves on to the subject choice and
 * finishes the login screen. A wrong password leaves the login screen open and shows the server's
 * message as a toast.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.widget.EditText;

import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
    }

    private LoginActivity openLogin() throws Exception {
        Activity welcome = StartApp.launch();
        // Runs the main looper 5 seconds ahead so the welcome screen's delayed work is done before
        // its login button is tapped.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_login_btn).performClick();
        return (LoginActivity) StandIn.next(welcome);
    }

    private void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.userNum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void rightPasswordOpensSubjectChoiceForNewUser() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "secret123");
        StandIn.waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // TypeJobActivity is expected because this user has no subject yet.
        assertEquals(TypeJobActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysWithServersMessage() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "wrong-pass");
        StandIn.waitUntil("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }
}
