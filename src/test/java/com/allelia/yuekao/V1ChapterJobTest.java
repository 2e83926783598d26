package com.allelia.yuekao;

import android.content.Intent;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * D5 chapter practice, started as the home grid's 章节练习 starts it (Chapter_list_Activity with
 * STATUS zhangjie).
 */
@RunWith(RobolectricTestRunner.class)
public class V1ChapterJobTest {

    private static final String PHONE = "13800000201";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
        StandIn.chooseSubject(PHONE, "secret123", 2001);
        StandIn.loginFromStart(PHONE, "secret123");
    }

    @Test
    public void theChapterListOpensAChapter() throws Exception {
        Chapter_list_Activity list = Robolectric.buildActivity(Chapter_list_Activity.class,
                new Intent().putExtra("STATUS", "zhangjie")).setup().get();
        StandIn.waitForText(list, "考点精练");
        TextView total = list.findViewById(R.id.answered_Text_Write);
        StandIn.waitUntil("the head figures", () -> total.getText().toString().endsWith("题"));
        android.widget.ListView chapters = list.findViewById(R.id.chapter_ListView);
        assertEquals("章节练习", ((TextView) chapters.getChildAt(0).findViewById(R.id.learn_Title)).getText().toString());
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Intent chapter = shadowOf(list).getNextStartedActivity();
        assertEquals(Chaper_Exercise_level_Four.class.getName(), chapter.getComponent().getClassName());
        assertEquals(1, chapter.getIntExtra("CtpId", 0));
    }
}
