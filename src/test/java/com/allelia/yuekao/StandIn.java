package com.allelia.yuekao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.standin.StandInServer;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The back end's stand-in for the app under test: one server for the test run, the app pointed
 * at it through the yuekao.server setting, and the test-only calls that read or set its state.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the server once, points the app at it and forgets what earlier tests stored. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = StandInServer.start(0, new File(StandInServer.DEFAULT_DATA_FILE));
        }
        System.setProperty("yuekao.server", server.url());
        call("/__test/reset");
        newProcess();
    }

    /**
     * Each test is a new start of the app, but Robolectric keeps static fields between tests, and
     * messages posted to the main looper while the last test was torn down are dropped. Without
     * this, a reply that arrived then leaves EventBus's main-thread poster waiting for a message
     * that never comes, and no later request is ever answered; a click that came last leaves
     * ButterKnife's or the app's click debounce shut. So the state a process restart clears is
     * cleared: the default EventBus, the AsyncTaskManager registered on it, the debounce marks, the
     * bank's popup window (made with the first activity that asked for it), the V3 bank kept in
     * AppPreferences, the V1 helpers and view models holding the first application (DataUtil,
     * CacheManageUtil, FunctionPointUtil, the AndroidViewModel factory).
     */
    private static void newProcess() {
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("com.allelia.yuekao.network.async.AsyncTaskManager", "instance", null);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.allelia.yuekao.upmvp.util.UiUtil", "lastClickTime", 0L);
        setStatic("com.allelia.yuekao.util.CommonUtils", "lastClickTime", 0L);
        setStatic("com.allelia.yuekao.upmvp.ui.view.ShadePopup", "popupWindow", null);
        setStatic("com.allelia.yuekao.network.netrequest.DataUtil", "instance", null);
        setStatic("com.allelia.yuekao.network.netrequest.CacheManageUtil", "instance", null);
        setStatic("com.allelia.yuekao.util.FunctionPointUtil", "instance", null);
        setStatic("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance", null);
        setStatic("com.allelia.yuekao.util.VideoDownloadDao", "instance", null);
        setStatic("com.allelia.yuekao.util.DownloadHelper", "instance", null);
        setStatic("com.allelia.yuekao.util.ClickUtils", "lastClickTime", 0L);
        setStatic("com.allelia.yuekao.util.ClickUtils", "lastFrequentClickTime", 0L);
        setStatic("com.allelia.yuekao.util.MainTabHelper", "instance", null);
        setStatic("com.allelia.yuekao.util.AppPreferences", "instance", null);
    }

    private static void setStatic(String className, String fieldName, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("cannot reset " + className + "." + fieldName, e);
        }
    }

    /** A call on the server (test-only or the app's); returns its JSON reply. */
    public static String call(String pathAndQuery) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Registers a user as the app's registration does: the server issues a code, the code is
     * read back through the test-only call, and codelogin sets the password.
     */
    public static void register(String phone, String password) throws IOException {
        call("/api/user/sendlogincode?userName=" + phone);
        call("/api/user/codelogin?userName=" + phone + "&code=" + lastCode(phone) + "&userPass="
                + EncryptUtils.encryptMD5ToString(password));
    }

    /** A new start of the app with the stored login; returns the screen the auto-login opened. */
    public static Activity restart() throws Exception {
        // Screens the last run asked for and no test opened are not part of the new start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitUntil("the screen after the auto-login", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        return next(welcome);
    }

    /** Taps the row of the list whose title reads text. */
    public static void tapRow(ListView list, String text) {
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

    /** A new session of the user on the server (a login); returns its guid. */
    public static String guid(String phone, String password) throws IOException {
        JsonObject session = new Gson().fromJson(call("/api/user/userlogin?userID=" + phone
                + "&userPass=" + EncryptUtils.encryptMD5ToString(password)), JsonObject.class);
        return session.getAsJsonObject("data").get("guid").getAsString();
    }

    /** Registers the phone and logs it in on this device as the login screen does (V3 screens start logged in). */
    public static void login(String phone, String password) throws IOException {
        register(phone, password);
        JsonObject reply = new Gson().fromJson(call("/api/user/userlogin?userID=" + phone + "&userPass="
                + EncryptUtils.encryptMD5ToString(password)), JsonObject.class);
        com.allelia.yuekao.util.LoginManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .setLoginInfo(new Gson().fromJson(reply.get("data"), com.allelia.yuekao.entity.UserLoginBean.UserLoginInfo.class));
    }

    /** The SMS code the server last issued to the phone. */
    public static String lastCode(String phone) throws IOException {
        JsonObject reply = new Gson().fromJson(call("/__test/lastCode?phone=" + phone), JsonObject.class);
        return reply.getAsJsonObject("data").get("code").getAsString();
    }

    /** Starts the activity the given one asked Android to start. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on other threads);
     * its clock goes on as the waiting goes on, so the app's short delays run out.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** The shown view under root whose text is exactly this, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The nearest view that takes clicks around the first shown text that has one (the same text
     * may also show as a plain label, e.g. a row's status), or null.
     */
    private static View clickableWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                return view;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown on the activity's screen. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the text shown under root: the nearest view around it that takes clicks, half a second
     * (of the clock and of the wall clock) after the last step: the app drops taps that come too
     * fast for a hand.
     */
    public static void tap(View root, String text) {
        View view = clickableWithText(root, text);
        try {
            // Some screens take clicks only once their data is in (a list laid out again, tabs
            // wired after the load): the text can show a moment before.
            for (int i = 0; view == null && i < 200; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                view = clickableWithText(root, text);
            }
            assertNotNull("nothing that takes clicks shows " + text, view);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Chooses the user's subject on the server as the app's subject choice does (setLastApp);
     * returns the guid of the session it used.
     */
    public static String chooseSubject(String phone, String password, int appID) throws IOException {
        String guid = guid(phone, password);
        call("/api/user/setLastApp?appID=" + appID + "&appVn=97&guid=" + guid);
        return guid;
    }

    /** Starts the app and logs in through the launcher's 登录; returns the screen the login opens. */
    public static Activity loginFromStart(String phone, String password) throws Exception {
        Activity welcome = StartApp.launch();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_login_btn).performClick();
        LoginActivity login = (LoginActivity) next(welcome);
        ((EditText) login.findViewById(R.id.userNum_et)).setText(phone);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("the screen after login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Runs the main looper until the activity's screen shows the text. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil(text, () -> withText(activity.getWindow().getDecorView(), text) != null);
    }
}
