/*
 * Exercises the interview practice screens under Robolectric. In the first test, a structured
 * question is answered with a recording, answer_tv is tapped, the question is collected, and the
 * collection screen is checked. In the second, a free user asks for new defense sets until the 去购买
 * offer appears. The start helper holds every IO-scheduler task on a latch until the activity's
 * setup has returned, so the first server answers reach the screen only after its tabs exist.
 * tearDown resets RxJavaPlugins to undo that handler, and tap paces clicks and drains the main
 * looper before the next check.
 */
package com.allelia.yuekao;

import com.allelia.yuekao.mvp.ui.activity.InterviewActivity;
import com.allelia.yuekao.mvp.ui.activity.InterviewCollectActivity;
import com.allelia.yuekao.mvp.ui.fragment.InterviewCollectFragment;
import com.allelia.yuekao.mvp.ui.fragment.InterviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** V3: interview practice with a recorded answer, interview favourites, the free users' quota. */
@RunWith(RobolectricTestRunner.class)
public class V3InterviewJobTest {

    /**
     * Runs before each test, so every screen starts with the same account already logged in.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login("13900000035", "secret123");
    }

    /**
     * Casts the host's fragment at position, one of InterviewActivity's TAB_ constants, to
     * InterviewFragment; a tab of another type fails with ClassCastException.
     */
    private static InterviewFragment tab(InterviewActivity interview, int position) {
        return (InterviewFragment) interview.fragments.get(position);
    }

    /** Taps a view of a page at a hand's pace (taps closer than 500 ms are dropped as repeats). */
    private static void tap(android.view.View view) throws InterruptedException {
        // 600 ms is past the 500 ms window, so this click is not dropped as a repeat of the
        // previous tap.
        Thread.sleep(600);
        view.performClick();
        // Runs the work the click posted to the main looper, so the assertions after tap see its
        // result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Removes the IO scheduler handler that start installs; without this, later tests would
        // still route IO work through this test's latch and pool.
        RxJavaPlugins.reset();
    }

    /**
     * Starts the screen with its first answer held back until the screen is shown, as on a
     * phone, where the first frame is drawn long before the server answers (Robolectric would
     * otherwise hand the answer over between the start's steps, before the tabs exist).
     */
    private static <T extends android.app.Activity> T start(Class<T> screen) {
        // Opened once setup has returned; until then every IO task waits on it.
        CountDownLatch shown = new CountDownLatch(1);
        ExecutorService network = Executors.newCachedThreadPool();
        // Each Schedulers.io() request gets a scheduler that runs tasks on the pool, each blocking
        // on the latch first; once the latch is open, await returns at once and later tasks run
        // straight through.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(task -> network.execute(() -> {
            try {
                shown.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still runs the task rather than dropping it.
                Thread.currentThread().interrupt();
            }
            task.run();
        })));
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // tabs exist before any held answer is released.
        T activity = Robolectric.buildActivity(screen).setup().get();
        shown.countDown();
        return activity;
    }

    @Test
    public void answerStructuredQuestionRecordItAndCollectIt() throws Exception {
        InterviewActivity interview = start(InterviewActivity.class);
        InterviewFragment structure = tab(interview, InterviewActivity.TAB_STRUCTURE);
        StandIn.waitUntil("the questions", () -> structure.adapter != null && structure.adapter.getItemCount() == 1);
        assertTrue(structure.adapter.getItems().get(0).getDataBean().getQuestion().contains("你为什么选择当老师"));

        // Two paced taps start and stop a recording; the stop adds it as the conversation's second
        // item, with a recordTime of at least 1.
        tap(structure.speak_iv);   // start recording
        tap(structure.speak_iv);   // stop: the recording joins the conversation
        assertEquals(2, structure.adapter.getItemCount());
        assertTrue(structure.adapter.getItems().get(1).getRecordBean().getRecordTime() >= 1);

        tap(structure.answer_tv);
        assertEquals(3, structure.adapter.getItemCount());

        // Collecting is confirmed by collect_tv's tag turning Boolean.TRUE, which the wait polls.
        tap(structure.collect_tv);
        StandIn.waitUntil("the question collected", () -> Boolean.TRUE.equals(structure.collect_tv.getTag()));

        // A fresh collection screen: its structured tab must list only the question just collected
        // (AllTestID 9101), and its speech tab must show no_data_tv.
        InterviewCollectActivity collection = start(InterviewCollectActivity.class);
        InterviewCollectFragment structured = (InterviewCollectFragment) collection.fragments.get(InterviewCollectActivity.TAB_STRUCTURE);
        StandIn.waitUntil("the collection", () -> structured.adapter != null && structured.adapter.getItems().size() == 1);
        assertEquals(9101, structured.adapter.getItems().get(0).getAllTestID());
        InterviewCollectFragment speech = (InterviewCollectFragment) collection.fragments.get(InterviewCollectActivity.TAB_SPEECH);
        StandIn.waitUntil("nothing collected there", () -> speech.no_data_tv.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void freeUserGetsFiveNewSetsThenTheOffer() throws Exception {
        InterviewActivity interview = start(InterviewActivity.class);
        InterviewFragment defense = tab(interview, InterviewActivity.TAB_DEFENSE);
        // A rejoinId above zero marks the first set as loaded; each new set changes it.
        StandIn.waitUntil("the first set", () -> interview.rejoinId > 0);
        for (int i = 1; i <= 5; i++) {
            // Copied into an effectively final local so the wait's lambda can compare against it.
            int before = interview.rejoinId;
            tap(defense.next_tv);   // 再次答辩: a new set
            // The wait ends on a changed id or on the offer. Taps 1 to 4 must bring new sets with
            // no offer, and after tap 5 only the offer counts: the first set plus four new ones,
            // then the offer.
            StandIn.waitUntil("set " + (i + 1), () -> interview.rejoinId != before || payOffered(interview));
            if (i < 5) {
                assertFalse(payOffered(interview));
            }
        }
        assertTrue("the sixth set is VIP only", payOffered(interview));
    }

    /**
     * True when any fragment of the activity is a DialogFragment with a live dialog whose view
     * tree holds a view reading 去购买; false when none does.
     */
    private static boolean payOffered(InterviewActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && StandIn.withText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), "去购买") != null) {
                return true;
            }
        }
        return false;
    }
}
