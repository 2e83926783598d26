package com.allelia.yuekao;

import android.app.Activity;
import android.content.Intent;

import com.allelia.yuekao.standin.StandInServer;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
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
        unstickEventBus();
    }

    /**
     * The app hands request results to the main thread through EventBus, whose default instance
     * lives as long as the test JVM, while Robolectric empties the main looper's queue after each
     * test. A result posted just as an earlier test ended leaves EventBus's main-thread poster
     * waiting for a message that was thrown away, and it would deliver nothing ever again. Drops
     * such leftovers so the poster works again.
     */
    private static void unstickEventBus() {
        try {
            Object poster = field(EventBus.getDefault(), "mainThreadPoster");
            synchronized (poster) {
                Field active = poster.getClass().getDeclaredField("handlerActive");
                active.setAccessible(true);
                active.setBoolean(poster, false);
                Object queue = field(poster, "queue");
                Method poll = queue.getClass().getDeclaredMethod("poll");
                poll.setAccessible(true);
                while (poll.invoke(queue) != null) {
                    // a result for a screen of an earlier test
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A test-only call on the server; returns its JSON reply. */
    public static String call(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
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

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
