/*
 * Uses the PrefsHelper singleton on the test application. A value put with a lifetime in seconds
 * must disappear once the shadow clock passes that lifetime. A later putString on the same key
 * with no lifetime must keep its value even a year on.
 */
package com.allelia.yuekao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * PrefsHelper is instrumented so that its System.currentTimeMillis() reads Robolectric's clock,
 * which the tests move forward instead of sleeping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.allelia.yuekao.util.PrefsHelper")
public class PrefsHelperTest {

    private final PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void valuePutWithLifetimeIsThereUntilItRunsOut() {
        // 259200 seconds is three days; advancing 259199 stays one second inside it, and the next
        // 2 seconds reach 259201, past it.
        prefs.put("allsubject", "{\"status\":200}", 259200);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(259199));
        assertEquals("{\"status\":200}", prefs.getAsString("allsubject"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertNull(prefs.getAsString("allsubject"));
        // After expiry getAsString gives null while getString gives an empty string for the same
        // key.
        assertEquals("", prefs.getString("allsubject"));
    }

    @Test
    public void valuePutWithoutLifetimeStays() {
        prefs.put("allsubject", "old", 60);
        // putString replaces the 60-second entry, so the year below does not expire "new".
        prefs.putString("allsubject", "new");

        ShadowSystemClock.advanceBy(Duration.ofDays(365));
        assertEquals("new", prefs.getString("allsubject"));
    }
}
