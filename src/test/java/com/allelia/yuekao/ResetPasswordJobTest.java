/*
 * Drives the forgotten-password flow from the launcher through the login screen, against a StandIn
 * server that setUp starts and seeds with one account using OLD_PASSWORD. openLogin returns the
 * LoginActivity, askForCode opens ForgetPwdActivity on top of it and requests an SMS code, and
 * submit sends a code and NEW_PASSWORD. Both tests then come back to the same LoginActivity
 * through logIn, to show which password the server accepts afterwards. A right code shows a toast
 * and a wrong code an alert dialog, which latestDialogMessage reads.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.ForgetPwdActivity;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset the password with an SMS code, from the launcher through 登录 → 忘记密码. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

    /**
     * The single account both tests use; setUp registers it before each test.
     */
    private static final String PHONE = "13800000005";
    private static final String OLD_PASSWORD = "secret123";
    private static final String NEW_PASSWORD = "fresh456";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Registering here makes the phone known, which askForCode relies on before the submit
        // button becomes enabled.
        StandIn.register(PHONE, OLD_PASSWORD);
    }

    private LoginActivity openLogin() throws Exception {
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_login_btn).performClick();
        // StandIn.next returns the activity the launcher started; the cast fails the test if it is
        // not the login screen.
        return (LoginActivity) StandIn.next(welcome);
    }

    /** 忘记密码, the registered phone typed, 获取验证码 tapped: the screen once the code was sent. */
    private ForgetPwdActivity askForCode(LoginActivity login) throws Exception {
        login.findViewById(R.id.forgetPwd_tv).performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) StandIn.next(login);
        // Lets the new screen finish its pending main-thread work before the phone is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) forget.findViewById(R.id.forgetPwd_number_et)).setText(PHONE);
        Button submit = forget.findViewById(R.id.forgetPwd_submit_btn);
        // Typing the phone makes the app ask the server about it, and the submit button only
        // enables once that check passes, so this poll must come before any click.
        StandIn.waitUntil("the server's check of the phone", submit::isEnabled);
        assertTrue("the captcha can be done", forget.findViewById(R.id.forgetPwd_yidun_btn).isEnabled());
        Button getCode = forget.findViewById(R.id.forgetPwd_verification_btn);
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // The countdown text shows the code went out; only then does StandIn.lastCode(PHONE) hold
        // the code to submit.
        StandIn.waitUntil("the code countdown", () -> getCode.getText().toString().startsWith("验证码("));
        return forget;
    }

    private void submit(ForgetPwdActivity forget, String code) {
        ((EditText) forget.findViewById(R.id.forgetPwd_verification_et)).setText(code);
        ((EditText) forget.findViewById(R.id.forgetPwd_password_et)).setText(NEW_PASSWORD);
        Button submit = forget.findViewById(R.id.forgetPwd_submit_btn);
        // Fails early if the typed code and password did not enable the button, instead of
        // clicking a dead view.
        assertTrue(submit.isEnabled());
        submit.performClick();
    }

    /**
     * Reuses the login screen left under the reset screen, so one LoginActivity sees several
     * attempts in a row.
     */
    private void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.userNum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /**
     * Returns null when there is no dialog yet or the dialog has no message view, so waitUntil can
     * poll this before anything is shown.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.alertDialog_msg_tv);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void smsCodeSetsNewPasswordAndOldOneIsRefused() throws Exception {
        LoginActivity login = openLogin();
        ForgetPwdActivity forget = askForCode(login);

        submit(forget, StandIn.lastCode(PHONE));
        // The reset screen closing marks the end of the round trip; the success toast is checked
        // only after it.
        StandIn.waitUntil("the reset to finish", forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now be refused; the login screen stays open, as the assertion
        // below checks.
        logIn(login, OLD_PASSWORD);
        StandIn.waitUntil("the server's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The same screen then accepts the new password and starts TypeJobActivity.
        logIn(login, NEW_PASSWORD);
        StandIn.waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TypeJobActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndPasswordStays() throws Exception {
        LoginActivity login = openLogin();
        ForgetPwdActivity forget = askForCode(login);
        String code = StandIn.lastCode(PHONE);
        // Changes only the sixth digit, adding one modulo 10: for "483927" it sends "483928", for
        // "483929" it sends "483920". This needs a code of at least six characters whose sixth is
        // a digit; anything after the sixth character is dropped.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);

        submit(forget, wrong);
        StandIn.waitUntil("the refusal", () -> "短信验证码错误，请重新获取".equals(latestDialogMessage()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(forget.isFinishing());

        // Dismisses the dialog with its confirm view, then the title's back icon closes the reset
        // screen without a reset.
        dialog.findViewById(R.id.alertDialog_define_tv).performClick();
        forget.findViewById(R.id.titleLogin_back_iv).performClick();
        assertTrue(forget.isFinishing());
        // The old password still works, which shows the refused code changed nothing on the
        // server.
        logIn(login, OLD_PASSWORD);
        StandIn.waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TypeJobActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
