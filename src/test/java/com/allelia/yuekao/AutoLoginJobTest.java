package com.allelia.yuekao;

import android.app.Activity;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A user who logged in before is logged in again at the next start, with the credentials the
 * first login stored, and taken to the main screen or, without a subject, to the subject choice.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginJobTest {

    private static final String PHONE = "13800000011";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
    }

    /** The first login, through the launcher's panel and LoginActivity; returns the screen it opened. */
    private String firstLogin() throws Exception {
        return StandIn.loginFromStart(PHONE, PASSWORD).getClass().getName();
    }

    @Test
    public void savedLoginWithSubjectOpensMainScreen() throws Exception {
        assertEquals(TypeJobActivity.class.getName(), firstLogin());
        // The subject is chosen on the server as the app's subject choice does (setLastApp).
        JsonObject session = new Gson().fromJson(StandIn.call("/api/user/userlogin?userID=" + PHONE
                + "&userPass=" + EncryptUtils.encryptMD5ToString(PASSWORD)), JsonObject.class);
        String guid = session.getAsJsonObject("data").get("guid").getAsString();
        StandIn.call("/api/user/setLastApp?appID=2001&appVn=97&guid=" + guid);

        Activity main = StandIn.restart();
        assertTrue(main instanceof UpMainActivity);
        assertEquals("护士执业资格·专业实务", ((TextView) main.findViewById(R.id.title_tv_content)).getText().toString());
        // The new session loads that subject's question bank.
        StandIn.waitUntil("the subject's chapters", () -> StandIn.withText(main.getWindow().getDecorView(), "第一篇 基础护理知识") != null);
    }

    @Test
    public void savedLoginWithoutSubjectOpensSubjectChoice() throws Exception {
        assertEquals(TypeJobActivity.class.getName(), firstLogin());

        Activity next = StandIn.restart();
        assertTrue(next instanceof TypeJobActivity);
        assertEquals("splash", next.getIntent().getStringExtra("from"));
    }
}
