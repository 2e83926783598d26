/*
 * Builds the rewards screen after a StandIn login, polls until its money figure reads 0.0, then
 * taps invite and takes the next started activity. That activity is again ShareSellActivity, told
 * apart only by its "type" extra, and must carry a share link ending in this account's userID and
 * show a visible share button.
 */
package com.allelia.yuekao;

import android.view.View;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.ShareSellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V3: share-to-earn: my rewards, then the invite page with the user's own link. */
@RunWith(RobolectricTestRunner.class)
public class V3ShareSellJobTest {

    @Test
    public void rewardsThenInvitePage() throws Exception {
        StandIn.start();
        StandIn.login("13900000034", "secret123");
        ShareSellActivity reward = Robolectric.buildActivity(ShareSellActivity.class).setup().get();
        // The figure is polled rather than asserted at once, since it may not be set when setup()
        // returns; contentEquals compares the CharSequence from getText without turning it into a
        // String.
        StandIn.waitUntil("the rewards", () -> "0.0".contentEquals(((TextView) reward.findViewById(R.id.myReward_money_tv)).getText()));
        assertEquals("0", ((TextView) reward.findViewById(R.id.myReward_registerNum_tv)).getText().toString());

        reward.findViewById(R.id.myReward_invite_tv).performClick();
        // The tap only records the start request on the shadow activity; the test waits until one
        // is recorded before taking it.
        StandIn.waitUntil("the invite page", () -> shadowOf(reward).peekNextStartedActivity() != null);
        ShareSellActivity invite = (ShareSellActivity) StandIn.next(reward);
        // The default of -1 means a missing "type" extra fails this check instead of matching by
        // accident.
        assertEquals(ShareSellActivity.TYPE_INVITE, invite.getIntent().getIntExtra("type", -1));
        assertTrue(invite.shareBean.getEventLink().endsWith("userID=100001"));
        TextView share = invite.findViewById(R.id.shareSell_share_tv);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("立即分享", share.getText().toString());
        // The invite button on the rewards screen is still enabled after the tap.
        assertTrue(reward.findViewById(R.id.myReward_invite_tv).isEnabled());
    }
}
