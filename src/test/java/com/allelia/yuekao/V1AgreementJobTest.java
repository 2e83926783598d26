package com.allelia.yuekao;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.mvp.ui.activity.AgreementActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * After buying a class, the user fills the exam-protection agreement (name and ID number) on
 * AgreementActivity, started as MainActivity's agreement dialog starts it (the bought version
 * under "data"). Only a bought subject can be signed.
 */
@RunWith(RobolectricTestRunner.class)
public class V1AgreementJobTest {

    /**
     * Used by both tests; setUp registers it again after each server reset.
     */
    private static final String PHONE = "13800000171";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
        StandIn.chooseSubject(PHONE, "secret123", 2001);
        StandIn.loginFromStart(PHONE, "secret123");
    }

    private static AgreementActivity open() {
        // Status 201 and a VIP version (AppID 2001, AppVn 1) are the bean's only content; the
        // server holds no purchase for it.
        UserAgreementBean bean = new Gson().fromJson("{\"astatusBean\":{\"status\":201},"
                + "\"vipAppBean\":{\"AppID\":2001,\"AppVn\":1,\"CName\":\"专业实务\",\"AppVnName\":\"VIP班\"}}", UserAgreementBean.class);
        return Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("data", bean)).setup().get();
    }

    /** The shown dialog that asks for the agreement, or null. */
    private static Dialog agreementDialog() {
        // getShownDialogs keeps dialogs that have since closed, so only one still showing and
        // carrying the notice text counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && StandIn.withText(dialog.getWindow().getDecorView(), "*如不及时填写,您将无法享受重学服务") != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void fillAndSubmit(AgreementActivity activity) {
        // Submit stays disabled until the consent box is ticked; the assertion checks that before
        // the box is ticked.
        assertFalse("submit waits for the consent", activity.agreementBtnSubmit.isEnabled());
        activity.agreementCbSelector.setChecked(true);
        ((EditText) activity.findViewById(R.id.agreement_et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.agreement_et_sfz)).setText("110101199001011234");
        activity.agreementBtnSubmit.performClick();
    }

    /** A buyer's MainActivity asks for the agreement; its 立即填写 opens the form with the box to tick. */
    @Test
    public void aBuyerSignsTheAgreement() throws Exception {
        // Grants the purchase on the server before MainActivity is built, so its check finds a
        // bought subject and shows the dialog.
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001&on=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitUntil("the agreement dialog", () -> agreementDialog() != null);
        StandIn.tap(agreementDialog().getWindow().getDecorView(), "立即填写");
        // The dialog starts the form through MainActivity, so the started intent is read from
        // main.
        AgreementActivity activity = (AgreementActivity) StandIn.next(main);
        assertEquals("我已阅读并同意", activity.agreementCbSelector.getText().toString());
        fillAndSubmit(activity);
        TextView name = activity.findViewById(R.id.agreement_tv_name);
        StandIn.waitUntil("the signed agreement", () -> name.getVisibility() == View.VISIBLE);
        assertEquals("张三", name.getText().toString());
        // Once signed, the form takes no second submit.
        assertFalse(activity.agreementBtnSubmit.isEnabled());
        // The guid comes from the login stored on the device; status 200 from the check means the
        // server holds the signed agreement.
        JsonObject check = new Gson().fromJson(StandIn.call("/api/agreement/check?appID=2001&vn=1&guid="
                + com.allelia.yuekao.util.LoginManager.getInstance(activity).getGuid()), JsonObject.class);
        assertEquals(200, check.get("status").getAsInt());
    }

    @Test
    public void withoutThePurchaseNothingIsSigned() throws Exception {
        AgreementActivity activity = open();
        fillAndSubmit(activity);
        StandIn.waitUntil("the refusal", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the name field is still showing, so the form stays open to fill again.
        assertTrue(activity.agreementEtName.getVisibility() == View.VISIBLE);
    }
}
