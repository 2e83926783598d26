/*
 * Drives the app's registration screen end to end under Robolectric, against the StandIn server
 * that each test starts fresh in setUp. openRegister, askCode and submit must run in that order:
 * they open the screen from the launcher, request an SMS code for a phone, then send the code and
 * a password. The success test reads the code StandIn issued and checks the next screen and the
 * stored password hash. The two failure tests check the server's refusal, shown as a toast, for an
 * already registered phone and for a wrong code.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.QuickLoginActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.blankj.utilcode.util.EncryptUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code and a new password, from the launcher's 注册. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Used only by tests that do not register it first, so the server treats it as unknown.
     */
    private static final String NEW_PHONE = "13900000002";
    /**
     * Registered in registeredPhoneGetsNoCode before the app starts, which is what makes the code
     * request fail.
     */
    private static final String OLD_PHONE = "13800000003";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * Returns the activity started by the launcher's register button, cast to QuickLoginActivity;
     * the cast fails the test if another screen opens.
     */
    private QuickLoginActivity openRegister() throws Exception {
        Activity welcome = StartApp.launch();
        // Runs up to five seconds of queued main-thread work so the launcher screen is ready
        // before its button is clicked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_register_btn).performClick();
        return (QuickLoginActivity) StandIn.next(welcome);
    }

    /** Types the phone and taps get-code. */
    private TextView askCode(QuickLoginActivity register, String phone) throws Exception {
        ((EditText) register.findViewById(R.id.userNum_et)).setText(phone);
        // The assertion below needs the 11-digit phone already typed, since entering the text is
        // what enables this view.
        TextView getCode = register.findViewById(R.id.verification_tv);
        assertTrue("get-code is enabled by 11 digits", getCode.isEnabled());
        getCode.performClick();
        return getCode;
    }

    /**
     * Fills the code and password fields and clicks register; it waits for nothing, so callers
     * poll for the result themselves.
     */
    private void submit(QuickLoginActivity register, String code, String password) {
        ((EditText) register.findViewById(R.id.verification_et)).setText(code);
        ((EditText) register.findViewById(R.id.password_et)).setText(password);
        register.findViewById(R.id.register_btn).performClick();
    }

    @Test
    public void newPhoneWithSmsCodeIsRegisteredAndChoosesSubject() throws Exception {
        QuickLoginActivity register = openRegister();
        TextView getCode = askCode(register, NEW_PHONE);
        // The "验证码(" countdown prefix shows the code request succeeded, so StandIn.lastCode has a
        // code to return on the next line.
        StandIn.waitUntil("the countdown", () -> getCode.getText().toString().startsWith("验证码("));

        submit(register, StandIn.lastCode(NEW_PHONE), "newpass1");
        StandIn.waitUntil("the next screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        Activity next = StandIn.next(register);
        assertTrue(next instanceof TypeJobActivity);
        // The next screen must receive from=login as an extra, not just start.
        assertEquals("login", next.getIntent().getStringExtra("from"));
        // The register screen closes itself after handing over.
        assertTrue(register.isFinishing());
        // The server registered the phone with the password typed (sent as its MD5).
        assertTrue(StandIn.call("/__test/user?phone=" + NEW_PHONE)
                .contains("\"passMd5\":\"" + EncryptUtils.encryptMD5ToString("newpass1").toUpperCase() + "\""));
    }

    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        // Creates the account directly on the server, so the app's code request meets a known
        // phone.
        StandIn.register(OLD_PHONE, "secret123");
        QuickLoginActivity register = openRegister();
        TextView getCode = askCode(register, OLD_PHONE);
        StandIn.waitUntil("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("该号码已注册", ShadowToast.getTextOfLatestToast());
        // After the refusal the button must be usable again instead of stuck in a countdown.
        assertTrue("get-code is enabled again", getCode.isEnabled());
        // StandIn's test endpoint answers status 201 for this phone, which this test takes to mean
        // that no code was issued.
        assertTrue(StandIn.call("/__test/lastCode?phone=" + OLD_PHONE).contains("\"status\":201"));
    }

    @Test
    public void wrongSmsCodeShowsServersMessage() throws Exception {
        QuickLoginActivity register = openRegister();
        TextView getCode = askCode(register, NEW_PHONE);
        StandIn.waitUntil("the countdown", () -> getCode.getText().toString().startsWith("验证码("));
        // Picks a code that cannot match: if the issued code is "000000" it sends "111111",
        // otherwise "000000".
        String wrong = StandIn.lastCode(NEW_PHONE).equals("000000") ? "111111" : "000000";

        submit(register, wrong, "newpass1");
        StandIn.waitUntil("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started and the screen stays open, so a wrong code leaves the user on
        // the form.
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertFalse(register.isFinishing());
    }
}
