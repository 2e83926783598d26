/*
 * Builds the answer card straight from the extras the exercise screen would pass: three questions,
 * the first already submitted, in NoAnswer mode. The grid is laid out by hand at a fixed size,
 * then the test checks that it holds only the two unsubmitted questions and that tapping the
 * second returns that question's index in the whole chapter, not its place in the grid.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.Answer_interface_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The answer card (题卡), started with the extras Comprehensive_exercise passes: a grid of the
 * chapter's questions; in the NoAnswer mode only the questions not yet submitted; a tap hands the
 * tapped question's index in the whole chapter back (result 200, NextId).
 */
@RunWith(RobolectricTestRunner.class)
public class V1AnswerCardTest {

    @Test
    public void theCardListsTheUnsubmittedQuestionsAndReturnsTheTappedOne() {
        // cardData gives the state per question ("commited" only for the first); cardDataNO gives
        // the number each shows.
        Intent intent = new Intent()
                .putExtra("AllAnswerSize", 3)
                .putExtra("CurrentItem", 0)
                .putExtra("TYPEDATA", "NoAnswer")
                .putExtra("cardData", "[{\"state\":\"commited\",\"isRight\":0},{\"state\":\"\"},{\"state\":\"\"}]")
                .putExtra("cardDataNO", "[{\"testNo\":1},{\"testNo\":2},{\"testNo\":3}]");
        Answer_interface_Activity activity = Robolectric.buildActivity(Answer_interface_Activity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.card_list);
        // Measured and laid out at a fixed size so the grid builds its item views and
        // findViewByPosition can return them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();

        assertEquals(2, grid.getAdapter().getItemCount());
        View second = grid.getLayoutManager().findViewByPosition(1);
        // Grid position 1 is the third question, so it shows testNo 3.
        assertEquals("3", ((TextView) second.findViewById(R.id.answer_text)).getText().toString());
        second.performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(200, shadow.getResultCode());
        // NextId is 2, the question's index among all three, while its grid position was 1.
        assertEquals(2, shadow.getResultIntent().getIntExtra("NextId", -1));
    }
}
