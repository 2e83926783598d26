/*
 * Checks the pay screen for a logged-in user with subject 2001 saved before the screen is built.
 * The online page lists one price, ¥198. Its buy button ends in the 支付未完成 toast with nothing paid,
 * and the activation-code page refuses an unknown code with 充值码无效. Finishing the screen must leave
 * no type extra in its result.
 */
package com.allelia.yuekao;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.PayActivity;
import com.allelia.yuekao.mvp.ui.fragment.PayFragment;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** V3: buy a VIP class or activate a recharge code; nothing is paid here. */
@RunWith(RobolectricTestRunner.class)
public class V3PayJobTest {

    @Test
    public void orderStaysUnpaidAndUnknownRechargeCodeIsRefused() throws Exception {
        StandIn.start();
        StandIn.login("13900000033", "secret123");
        LoginManager login = LoginManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        login.getLoginInfo().setAppID(2001);   // the subject chosen, as JobTypePresenter.saveJobType keeps it
        login.saveLoginInfo();

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        assertEquals("13900000033", ((TextView) pay.findViewById(R.id.user_phone_tv)).getText().toString());
        PayFragment online = (PayFragment) pay.fragments.get(PayActivity.PAGE_ONLINE);
        ListView prices = online.requireView().findViewById(R.id.pay_lv);
        StandIn.waitUntil("the price list", () -> prices.getAdapter().getCount() == 1);
        // Builds the first row straight from the adapter instead of the laid-out list, so the row
        // need not be on screen.
        android.view.View row = prices.getAdapter().getView(0, null, prices);
        assertEquals("¥198", ((TextView) row.findViewById(R.id.price_tv)).getText().toString());
        row.findViewById(R.id.buy_tv).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        StandIn.waitUntil("the order's answer", () -> "支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(online.isPaid());

        PayFragment code = (PayFragment) pay.fragments.get(PayActivity.PAGE_ACTIVATION_CODE);
        // Moving the pager to page 1 creates the code page's view, which the next wait polls for.
        pay.mViewPager.setCurrentItem(1);
        StandIn.waitUntil("the code page", () -> code.getView() != null);
        ((EditText) code.requireView().findViewById(R.id.pay_code_et)).setText("YK2024ABCD");
        code.requireView().findViewById(R.id.pay_code_btn).performClick();
        StandIn.waitUntil("the code's answer", () -> "充值码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isPaid());

        pay.finish();
        // No type extra means the result carries no purchase back to the caller.
        assertFalse(org.robolectric.Shadows.shadowOf(pay).getResultIntent().hasExtra("type"));
    }
}
