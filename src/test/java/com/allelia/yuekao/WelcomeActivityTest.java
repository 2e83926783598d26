/*
 * Launches the app with nothing stored and checks that the first screen is WelcomeActivity. It
 * then runs the main looper five seconds ahead and expects the login/register panel visible and
 * the ad image gone.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;

import com.allelia.yuekao.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** With nothing stored, the start ends on the login/register panel once the countdown runs out. */
    @Test
    public void startWithNothingStoredShowsLoginRegisterPanel() throws Exception {
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof WelcomeActivity);
        // Runs every main-looper message due within the next five seconds without real sleeping,
        // so a countdown of up to five seconds finishes here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.welcome_logReg_fl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.welcome_showAd_iv).getVisibility());
    }
}
