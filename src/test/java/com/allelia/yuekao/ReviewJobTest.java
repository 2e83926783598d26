/*
 * Checks the lists of 温故知新 for wrong questions, favourites, notes, search, and the error-prone and
 * hot rankings, against a StandIn server that setUp seeds with two users' activity. practise logs
 * a phone in through the API and replays reply, favourite and note calls as the answer screen
 * sends them. openCard then logs PHONE into the app, opens a card and keeps the card screen in the
 * static wgzx field. rows and search read and drive the list shown there. The rankings test
 * depends on the second user's data, while the other tests only see PHONE's.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 温故知新's lists, computed by the stand-in from what users answered, collected and noted. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    static final String PHONE = PracticeJobTest.PHONE;
    /**
     * A second account whose mistakes and favourites count only toward the rankings shared by all
     * users.
     */
    static final String OTHER = "13800000092";

    /**
     * The user got 100102 (第一章) and 100201 (第二章) wrong and 100101 right, collected 100104 and
     * noted 100105; another user got 100102 and 100203 wrong and collected 100104 and 100301.
     */
    @After
    public void settle() throws InterruptedException {
        new PracticeJobTest().settle();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Seeds, in order, two wrong replies and one right one, a favourite and a note for PHONE,
        // then data for OTHER that overlaps on 100102 and 100104.
        practise(PHONE, "reply", "100101", "B", "reply", "100102", "A", "reply", "100201", "A",
                "fav", "100104", "", "note", "100105", "体温升高");
        practise(OTHER, "reply", "100102", "C", "reply", "100203", "A", "fav", "100104", "", "fav", "100301", "");
    }

    /** What the answer screen sends: kind, question, value triples. */
    static void practise(String phone, String... calls) throws Exception {
        StandIn.register(phone, PracticeJobTest.PASSWORD);
        // Logs in with the MD5 of the password and takes the guid from the "data" object of the
        // response; the later calls are made as that user.
        String guid = new Gson().fromJson(StandIn.call("/api/user/userlogin?userID=" + phone + "&userPass="
                + EncryptUtils.encryptMD5ToString(PracticeJobTest.PASSWORD)), JsonObject.class)
                .getAsJsonObject("data").get("guid").getAsString();
        // Reads the arguments as kind, question, value triples; a count that is not a multiple of
        // three makes calls[i + 1] or calls[i + 2] throw.
        for (int i = 0; i < calls.length; i += 3) {
            // "reply" and "fav" are matched exactly; any other kind is sent as a note. A
            // favourite's value goes into an x parameter and is empty in every use here.
            String path = calls[i].equals("reply") ? "updateUserReply?lastUserReply="
                    : calls[i].equals("fav") ? "addUserFav?x=" : "addUserNote?noteContent=";
            // The value is URL-encoded as UTF-8 so that a Chinese reply or note text stays intact
            // inside the query string.
            StandIn.call("/api/exam/" + path + java.net.URLEncoder.encode(calls[i + 2], "UTF-8")
                    + "&guid=" + guid + "&allTestID=" + calls[i + 1]);
        }
    }

    /**
     * Set by each openCard call, so a test can open a second card from the same 温故知新 screen
     * without starting over from main.
     */
    static Activity wgzx;

    /** 题库 → 温故知新 → the card; returns the list once its title shows the count. */
    static Activity openCard(String card, String title) throws Exception {
        Activity main = PracticeJobTest.mainScreen(PHONE);
        PracticeJobTest.tap(main, "温故知新");
        wgzx = StandIn.next(main);
        PracticeJobTest.tap(wgzx, card);
        Activity list = StandIn.next(wgzx);
        // A null title skips the wait, for cards whose count shows only after a search.
        if (title != null) {
            StandIn.waitUntil(title, () -> StandIn.withText(list.getWindow().getDecorView(), title) != null);
        }
        return list;
    }

    /** The titles of the list's rows, in order. */
    static String rows(Activity list) {
        // Reads only the rows the ListView has created, so a result longer than the visible area
        // would come back cut short.
        ListView view = list.findViewById(R.id.common_listView);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.append(((TextView) view.getChildAt(i).findViewById(R.id.wgzxAnswerList_title_tv)).getText()).append('\n');
        }
        return titles.toString();
    }

    /** My wrong questions, newest first; an item opens that question. */
    @Test
    public void myWrongQuestions() throws Exception {
        // Two questions are listed because PHONE got 100102 and 100201 wrong; 100101 was answered
        // right and is left out.
        Activity list = openCard("我的错题", "我的错题(2)");
        assertEquals("1. 按照七步洗手法洗手时，认真揉搓双手的时间至少为\n"
                + "2. 测量口腔温度时，体温计水银端应放置的部位是\n", rows(list));
        ListView view = list.findViewById(R.id.common_listView);
        View row = view.getChildAt(1);
        // Clicks the second row first, so the enter button used next belongs to that row.
        view.performItemClick(row, 1, 0);
        row.findViewById(R.id.wgzxAnswerList_enter_btn).performClick();
        Activity answer = StandIn.next(list);
        assertTrue(answer instanceof AnswerActivity);
        // Current item 1 is the second page, so the answer screen opens on the chosen question,
        // not the first one.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) answer.findViewById(R.id.answer_viewPager)).getCurrentItem());
        assertTrue(PracticeJobTest.text(PracticeJobTest.page(answer, 2), R.id.itemAnswer_title_tv).contains("测量口腔温度时"));
    }

    /** My collected questions. */
    @Test
    public void myFavourites() throws Exception {
        Activity list = openCard("我的收藏", "我的收藏(1)");
        assertEquals("1. 用袖带式血压计测量上肢血压时，袖带下缘应距肘窝\n", rows(list));
    }

    /** My notes, each with its note. */
    @Test
    public void myNotes() throws Exception {
        Activity list = openCard("我的笔记", "我的笔记(1)");
        assertEquals("1. 下列可使体温出现暂时性升高的生理因素有\n", rows(list));
        ListView view = list.findViewById(R.id.common_listView);
        // Clicking the row makes its saved note text appear within the list.
        view.performItemClick(view.getChildAt(0), 0, 0);
        assertNotNull(StandIn.withText(view, "体温升高"));
    }

    /**
     * Types the keyword, taps the search button by its text, and runs the pending main-thread
     * work; waiting for the server's reply is left to the caller.
     */
    static void search(Activity list, String keyword) throws InterruptedException {
        ((EditText) list.findViewById(R.id.wgzxAnswerList_keyword_et)).setText(keyword);
        StandIn.tap(list, "查找");
        ShadowLooper.idleMainLooper();
    }

    /** Search by a word of the question's text; the word is highlighted. */
    @Test
    public void searchByKeyword() throws Exception {
        Activity list = openCard("查找试题", null);
        search(list, "脉搏");
        StandIn.waitUntil("the result", () -> StandIn.withText(list.getWindow().getDecorView(), "查找试题(1)") != null);
        TextView title = ((ListView) list.findViewById(R.id.common_listView)).getChildAt(0).findViewById(R.id.wgzxAnswerList_title_tv);
        assertEquals("1. 成人在安静状态下正常脉搏的范围是", title.getText().toString());
        Spanned text = (Spanned) title.getText();
        // Exactly one coloured span is expected, and it must cover just the keyword.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("脉搏", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    /** An empty keyword is not sent; a keyword found nowhere shows the empty list. */
    @Test
    public void searchWithEmptyOrUnknownKeyword() throws Exception {
        Activity list = openCard("查找试题", null);
        // A keyword of spaces counts as empty: a toast appears and no count text is expected.
        search(list, "  ");
        assertEquals("请输入要查找的关键字", ShadowToast.getTextOfLatestToast());
        search(list, "骨折");
        StandIn.waitUntil("no result", () -> StandIn.withText(list.getWindow().getDecorView(), "查找试题(0)") != null);
        // With zero results, the empty-list view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.wgzxAnswerList_empty_tv).getVisibility());
    }

    /** 易错 ranks by how many users got a question wrong, 热点 by how many collected it. */
    @Test
    public void errorProneAndHotRankings() throws Exception {
        // Three questions were got wrong across both users (100102, 100201, 100203), and 100102
        // comes first because two users got it wrong.
        Activity errorProne = openCard("易错试题", "易错试题(3)");
        assertTrue(rows(errorProne).startsWith("1. 测量口腔温度时，体温计水银端应放置的部位是\n"));
        // Closing this list returns to the card screen kept in wgzx, where the next card is
        // opened.
        errorProne.finish();
        PracticeJobTest.tap(wgzx, "热点试题");
        Activity hot = StandIn.next(wgzx);
        StandIn.waitForText(hot, "热点试题(2)");
        // 100104 was collected by both users and 100301 by one, so two rows are listed, in that
        // order.
        assertEquals("1. 用袖带式血压计测量上肢血压时，袖带下缘应距肘窝\n2. 成人心肺复苏时，胸外心脏按压的频率为\n", rows(hot));
    }
}
