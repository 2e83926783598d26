/*
 * Exercises the account flows under Robolectric: guest entry and subject choice, subject search,
 * SMS registration with its policy link, a wrong code, account deletion, settings feedback with
 * logout, and nickname editing. setUp clears the stored login so each test begins as a guest, and
 * tests that need an account log in themselves. tapRow lays a list out before clicking a holder,
 * and tapDialogButton searches the shown dialog fragments for a view with given text; other tests
 * in the package reuse both. Server state is checked through StandIn.call: status 200 for the user
 * after registration, and 201 after a refused code or a deletion.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.IssueFeedbackActivity;
import com.allelia.yuekao.mvp.ui.activity.JobTypeActivity;
import com.allelia.yuekao.mvp.ui.activity.LoginRegisteredActivity;
import com.allelia.yuekao.mvp.ui.activity.LogoutActivity;
import com.allelia.yuekao.mvp.ui.activity.MyProfileActivity;
import com.allelia.yuekao.mvp.ui.activity.ProtocolAndPolicyActivity;
import com.allelia.yuekao.mvp.ui.activity.RegisterActivity;
import com.allelia.yuekao.mvp.ui.activity.SettingActivity;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V3: guest browsing, registration with the agreement pages, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class V3AccountJobTest {

    private static final String PHONE = "13900000031";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Passing null clears the saved login, so the guest and registration flows never start
        // signed in.
        LoginManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setLoginInfo(null);
    }

    /** Taps the list's row at position once the rows are there. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition finds nothing until the adapter holds more than
        // position items and the list is laid out, hence the wait and the explicit 1080x1920
        // measure and layout.
        StandIn.waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Thread.sleep(600); // a user's pause: taps closer than 500 ms apart are dropped as repeats
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the button of the dialog the activity shows. */
    static void tapDialogButton(FragmentActivity activity, String text) {
        ShadowLooper.idleMainLooper();
        // Only dialog fragments with a live Dialog are searched. The first one holding a view with
        // the text is tapped, so when two dialogs share a label, the one earlier in the manager's
        // list wins.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View button = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? StandIn.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                return;
            }
        }
        // Throwing here makes a missing dialog fail the test at the tap itself, instead of at some
        // later assertion.
        throw new AssertionError("no dialog shows " + text);
    }

    @Test
    public void guestChoosesSubjectAndOpensMainScreen() throws Exception {
        LoginRegisteredActivity entry = Robolectric.buildActivity(LoginRegisteredActivity.class).setup().get();
        entry.findViewById(R.id.strollAround_tv).performClick();
        // The guest login finishes asynchronously. Peeking waits without removing the intent, so
        // StandIn.next can still take it.
        StandIn.waitUntil("the guest login", () -> shadowOf(entry).peekNextStartedActivity() != null);
        JobTypeActivity classes = (JobTypeActivity) StandIn.next(entry);

        tapRow(classes.findViewById(R.id.jobType_rlv), 0);   // 医药卫生
        // Tapping a class opens the same activity one level down, whose adapter lists the class's
        // certificates.
        JobTypeActivity category = (JobTypeActivity) StandIn.next(classes);
        assertEquals("护士执业资格", ((JobTypeActivity) category).adapter.getItems().get(0).getKsbClassName());
        // The subjects fill a separate adapter after the screen opens, so the tap waits for it.
        StandIn.waitUntil("every subject", () -> category.searchAdapter.getItems().size() > 0);
        tapRow(category.findViewById(R.id.jobType_rlv), 0);
        StandIn.waitUntil("the main screen", () -> shadowOf(category).peekNextStartedActivity() != null);

        Intent main = shadowOf(category).getNextStartedActivity();
        assertEquals("com.allelia.yuekao.mvp.ui.activity.MainActivity", main.getComponent().getClassName());
        LoginManager login = LoginManager.getInstance(entry);
        // Choosing a subject as a guest stores app id 2001 and its name in the login info, yet
        // isLogin stays false. Subject choice and signed-in state are therefore independent.
        assertEquals(2001, login.getAppID());
        assertEquals("护士执业资格·专业实务", login.getLoginInfo().getAppName());
        assertFalse("a guest is not logged in", com.allelia.yuekao.util.CommonUtils.isLogin(entry));
    }

    @Test
    public void searchFindsSubjectsByName() throws Exception {
        JobTypeActivity classes = Robolectric.buildActivity(JobTypeActivity.class).setup().get();
        ((EditText) classes.findViewById(R.id.jobType_search_et)).setText("实践");
        // The search reacts to typing alone, with no submit. One matching name gives one result,
        // and a query matching nothing shows the no-data prompt.
        StandIn.waitUntil("the search", () -> classes.searchAdapter.getItems().size() == 1);
        assertEquals("护士执业资格·实践能力", classes.searchAdapter.getItems().get(0).getName());
        ((EditText) classes.findViewById(R.id.jobType_search_et)).setText("口腔");
        StandIn.waitUntil("no result", () -> classes.findViewById(R.id.search_noData_prompt_tv).getVisibility() == View.VISIBLE);
    }

    /**
     * Shared by both registration tests. A code must be requested before submitting, and the
     * countdown text confirms the request went out before the issued code is read.
     */
    private RegisterActivity fillRegistration() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_phone_number_et)).setText(PHONE);
        TextView getCode = register.findViewById(R.id.register_get_verification_code_tv);
        getCode.performClick();
        StandIn.waitUntil("the countdown", () -> getCode.getText().toString().startsWith("验证码("));
        ((EditText) register.findViewById(R.id.register_pwd_et)).setText("newpass1");
        return register;
    }

    @Test
    public void registerWithSmsCodeThenChooseSubject() throws Exception {
        RegisterActivity register = fillRegistration();
        ((EditText) register.findViewById(R.id.register_verification_code_et)).setText(StandIn.lastCode(PHONE));
        register.findViewById(R.id.register_btn).performClick();
        StandIn.waitUntil("the next screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        Activity next = StandIn.next(register);
        assertTrue(next instanceof JobTypeActivity);
        // The new user goes to subject choice marked as coming from login, and the account now
        // exists both on the server and locally.
        assertEquals("login", next.getIntent().getStringExtra("from"));
        assertTrue(StandIn.call("/__test/user?phone=" + PHONE).contains("\"status\":200"));
        assertTrue(com.allelia.yuekao.util.CommonUtils.isLogin(next));

        // The privacy link opens the policy page.
        TextView prompt = register.findViewById(R.id.register_prompt_tv);
        // The prompt text holds clickable spans. The test relies on span order: index 1 is the
        // privacy link.
        ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class);
        links[1].onClick(prompt);
        Activity policy = StandIn.next(register);
        assertTrue(policy instanceof ProtocolAndPolicyActivity);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.common_toolbar_title)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterActivity register = fillRegistration();
        // Always sends a code that differs from the issued one: if 000000 was issued, 111111 is
        // sent.
        String wrong = StandIn.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) register.findViewById(R.id.register_verification_code_et)).setText(wrong);
        register.findViewById(R.id.register_btn).performClick();
        // The button stays disabled while the request runs. Once it is enabled again, the refusal
        // toast has shown, no screen has started and the account still doesn't exist.
        StandIn.waitUntil("the button back", () -> register.findViewById(R.id.register_btn).isEnabled());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertTrue(StandIn.call("/__test/user?phone=" + PHONE).contains("\"status\":201"));
    }

    @Test
    public void deleteAccountAfterConfirming() throws Exception {
        StandIn.login(PHONE, "secret123");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        logout.findViewById(R.id.logout_btn).performClick();
        // Deletion happens only after the confirm dialog, and the label given must match the
        // dialog's button text exactly.
        tapDialogButton(logout, "确认注销");
        StandIn.waitUntil("the deletion", () -> logout.findViewById(R.id.logout_success_linear).getVisibility() == View.VISIBLE);
        assertTrue("the server forgot the account", StandIn.call("/__test/user?phone=" + PHONE).contains("\"status\":201"));
        assertFalse(com.allelia.yuekao.util.CommonUtils.isLogin(logout));

        // Moving the looper clock 4 seconds on lets the delayed return to the login entry run,
        // after which the deletion screen is finishing.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(StandIn.next(logout) instanceof LoginRegisteredActivity);
        assertTrue(logout.isFinishing());
    }

    /** The settings row with the title. */
    private static View row(SettingActivity settings, String title) {
        android.widget.ListView list = settings.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((com.allelia.yuekao.bean.AbaseBean) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return list;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void settingsSendFeedbackAndLogOut() throws Exception {
        StandIn.login(PHONE, "secret123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(settings, "问题反馈");
        IssueFeedbackActivity feedback = (IssueFeedbackActivity) StandIn.next(settings);
        // Settings hands the app's version name to the feedback screen as the softwareVer extra.
        assertEquals(com.allelia.yuekao.util.CommonUtils.getAppVersionName(settings), feedback.getIntent().getStringExtra("softwareVer"));
        ((EditText) feedback.findViewById(R.id.feedBack_content_et)).setText("第3题答案有误");
        feedback.findViewById(R.id.feedBack_commit_btn).performClick();
        // The feedback screen finishing marks a successful submit; the toast is checked after.
        StandIn.waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        row(settings, "退出登录");
        // Logging out needs the confirm dialog's button, after which the login entry is started.
        tapDialogButton(settings, "退出");
        assertTrue(StandIn.next(settings) instanceof LoginRegisteredActivity);
    }

    @Test
    public void editProfileNickname() throws Exception {
        StandIn.login(PHONE, "secret123");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The profile is complete at nine rows. Row 0 is the nickname, whose default ends in the
        // phone's last four digits, 0031.
        StandIn.waitUntil("the profile", () -> profile.adapter.getCount() == 9);
        assertEquals("学员0031", profile.adapter.getData().get(0).getContent());
        android.widget.ListView rows = profile.findViewById(R.id.myProfile_listView);
        rows.performItemClick(rows, 0, 0);
        ((EditText) profile.findViewById(R.id.input_edit)).setText("小明");
        profile.findViewById(R.id.input_btn).performClick();
        // Pressing the input button updates the adapter at once, before anything reaches the
        // server.
        assertEquals("小明", profile.adapter.getData().get(0).getContent());

        profile.onBackPressed();
        // Back hands the new nickname to the caller as a result extra. The server read is polled
        // because the save arrives asynchronously.
        assertEquals("小明", shadowOf(profile).getResultIntent().getStringExtra(MyProfileActivity.KEY_NICK_NAME));
        String guid = LoginManager.getInstance(profile).getGuid();
        StandIn.waitUntil("the profile saved", () -> StandIn.call("/api/user/getPersonalInfo?guid=" + guid).contains("\"NickName\":\"小明\""));
    }
}
