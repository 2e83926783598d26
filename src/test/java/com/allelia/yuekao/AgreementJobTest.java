/*
 * Walks the app under Robolectric from the welcome screen to the register screen, clicks both
 * legal links there, and checks that each starts WebViewActivity with the right title and a page
 * loaded from the app's assets.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.QuickLoginActivity;
import com.allelia.yuekao.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user agreement and the privacy policy, opened from the links on the register screen. */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * Checks the activity class, the title text and the URL that Robolectric's ShadowWebView last
     * recorded; loadUrl records that URL without rendering anything.
     */
    private static void assertShows(Activity page, String title, String asset) {
        assertTrue(page instanceof WebViewActivity);
        assertEquals(title, ((TextView) page.findViewById(R.id.commonTitle_title_tv)).getText().toString());
        WebView web = page.findViewById(R.id.examguidethree_wv);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity welcome = StartApp.launch();
        // Runs the tasks the welcome screen posted on the main looper with delays of up to five
        // seconds, before its button is clicked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        welcome.findViewById(R.id.welcome_register_btn).performClick();
        QuickLoginActivity register = (QuickLoginActivity) StandIn.next(welcome);

        register.findViewById(R.id.quicklogin_tv_agreement).performClick();
        assertShows(StandIn.next(register), "考试宝典用户使用协议", "quicklogin_agreement_use.html");

        // The second link is clicked on the same register screen, so both pages are started from
        // it.
        register.findViewById(R.id.quicklogin_tv_conceal).performClick();
        assertShows(StandIn.next(register), "隐私政策", "quicklogin_agreement_conceal.html");
    }
}
