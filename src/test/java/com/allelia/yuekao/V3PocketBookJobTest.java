/*
 * Walks the pocket book screens: firstChapter opens the first part from the top list, expands its
 * first chapter, and leaves four rows. One test reads the free section at row 1 and collects it
 * through the confirm dialog. It goes back so the server keeps it as last read, then checks that a
 * rebuilt chapter list flags that chapter and that the collection list holds the section. The
 * other checks that the locked row 2, and the detail screen's next button, bring up the 去购买 dialog
 * without moving on. Server state is read back through StandIn.call with the user's guid.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.QuestionSecretActivity;
import com.allelia.yuekao.mvp.ui.activity.QuestionSecretDetailActivity;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V3: the pocket book: chapters, a chapter read, collected, the last one kept; VIP chapters stay locked. */
@RunWith(RobolectricTestRunner.class)
public class V3PocketBookJobTest {

    private static final String PHONE = "13900000032";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login(PHONE, "secret123");
    }

    /** The chapters of 第一篇, with 第一章 opened. */
    private QuestionSecretActivity firstChapter() throws Exception {
        QuestionSecretActivity book = Robolectric.buildActivity(QuestionSecretActivity.class).setup().get();
        RecyclerView parts = book.findViewById(R.id.question_rlv);
        V3AccountJobTest.tapRow(parts, 0);
        // The part's chapter list is another QuestionSecretActivity, started by the row tap.
        QuestionSecretActivity part = (QuestionSecretActivity) StandIn.next(book);
        assertEquals("第一篇 基础护理", ((TextView) part.findViewById(R.id.common_toolbar_title)).getText().toString());
        V3AccountJobTest.tapRow(part.findViewById(R.id.question_rlv), 0);   // 第一章 生命体征 opens
        // After the expansion the list holds four items: the chapter and, from index 1, its
        // sections.
        assertEquals(4, part.adapter.getItemCount());
        return part;
    }

    private static String pageText(QuestionSecretDetailActivity detail) {
        StringBuilder text = new StringBuilder();
        // Joins the content_tv text of every page the pager has laid out, not only the current
        // one, so the wait succeeds whichever child holds the section.
        for (int i = 0; i < detail.viewPager.getChildCount(); i++) {
            text.append(((TextView) detail.viewPager.getChildAt(i).findViewById(R.id.content_tv)).getText());
        }
        return text.toString();
    }

    static boolean payOffered(FragmentActivity activity) {
        // Runs posted main-looper work first, so a dialog shown by the last tap is attached before
        // the search.
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && StandIn.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "去购买") != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readTryOutChapterCollectItAndComeBackToIt() throws Exception {
        QuestionSecretActivity part = firstChapter();
        V3AccountJobTest.tapRow(part.findViewById(R.id.question_rlv), 1);   // 第一节 体温, the free one
        QuestionSecretDetailActivity detail = (QuestionSecretDetailActivity) StandIn.next(part);
        StandIn.waitUntil("the chapter's text", () -> pageText(detail).contains("口温36.3"));
        assertEquals("第一节 体温", detail.getCurrentChild().getChapterName());

        // The toolbar's right text asks to collect; 确定 in the dialog confirms it.
        detail.rightText.performClick();
        V3AccountJobTest.tapDialogButton(detail, "确定");
        StandIn.waitUntil("the chapter collected", () -> StandIn.call("/api/pocketaccess/collection/chapters?guid=" + guid()).contains("\"MaterialCptID\":311"));
        // Once the server answers with section 311, both the collection and the last-read record
        // name it.
        detail.onBackPressed();   // keeps the chapter as the last one read
        StandIn.waitUntil("the last chapter kept", () -> StandIn.call("/api/pocketaccess/getBooklast?guid=" + guid()).contains("311"));

        // Builds the chapter list directly: TYPE_CHILD with data 0 and the part's title shows that
        // part's two chapters, and the first must be flagged isLastTime.
        QuestionSecretActivity again = (QuestionSecretActivity) Robolectric.buildActivity(QuestionSecretActivity.class,
                new Intent().putExtra("type", QuestionSecretActivity.TYPE_CHILD).putExtra("data", 0).putExtra("title", "第一篇 基础护理"))
                .setup().get();
        StandIn.waitUntil("the chapters", () -> again.adapter.getItemCount() == 2);
        assertTrue("第一章 holds the last chapter read", again.adapter.getItems().get(0).isLastTime());

        // SOURCE_SUB opens the list as the user's collection, which must hold only the section
        // collected above.
        QuestionSecretActivity collection = Robolectric.buildActivity(QuestionSecretActivity.class,
                new Intent().putExtra("from", QuestionSecretActivity.SOURCE_SUB)).setup().get();
        StandIn.waitUntil("the collection", () -> collection.adapter.getItemCount() == 1);
        assertEquals("第一节 体温", collection.adapter.getItems().get(0).getChapterName());
    }

    @Test
    public void vipChapterStaysLockedForUnpaidUser() throws Exception {
        QuestionSecretActivity part = firstChapter();
        // Lock value 2 marks 第二节 as VIP-only for this unpaid user.
        assertEquals(2, part.adapter.getItems().get(2).getLock());      // 第二节 脉搏
        V3AccountJobTest.tapRow(part.findViewById(R.id.question_rlv), 2);
        assertTrue("the offer to buy a class", payOffered(part));
        assertNull(shadowOf(part).getNextStartedActivity());
        // The server's refusal comes as "status":201 when the locked section's text is asked for
        // directly.
        assertTrue("the server refuses its text", StandIn.call("/api/pocketaccess/getBook?guid=" + guid() + "&MaterialCptID=312")
                .contains("\"status\":201"));

        // Opened at section 311 with three sections in its pager; next leads to the locked one, so
        // the offer shows and the page stays on 第一节.
        QuestionSecretDetailActivity detail = Robolectric.buildActivity(QuestionSecretDetailActivity.class,
                new Intent().putExtra("type", 311).putExtra("data", 0)).setup().get();
        StandIn.waitUntil("the chapters", () -> detail.pagerAdapter.getCount() == 3);
        detail.findViewById(R.id.secretDetail_next_tv).performClick();
        assertTrue(payOffered(detail));
        assertEquals("第一节 体温", detail.getCurrentChild().getChapterName());
    }

    private static String guid() {
        return LoginManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getGuid();
    }
}
