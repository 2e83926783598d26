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
    public void theChapterListOpensItsPartsAndSections() throws Exception {
        Chapter_list_Activity list = Robolectric.buildActivity(Chapter_list_Activity.class,
                new Intent().putExtra("STATUS", "zhangjie")).setup().get();
        StandIn.waitForText(list, "考点精练");
        TextView total = list.findViewById(R.id.answered_Text_Write);
        StandIn.waitUntil("the head figures", () -> total.getText().toString().endsWith("题"));
        android.widget.ListView chapters = list.findViewById(R.id.chapter_ListView);
        assertEquals("章节练习", ((TextView) chapters.getChildAt(0).findViewById(R.id.learn_Title)).getText().toString());
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Chaper_Exercise_level_Four part = (Chaper_Exercise_level_Four) StandIn.next(list);
        Chaper_Exercise_level_Four section = (Chaper_Exercise_level_Four) StandIn.next(open(part, "第一篇 基础护理知识"));
        StandIn.waitForText(section, "第一章 生命体征的评估与护理");
        StandIn.waitForText(section, "第二章 医院感染的预防和控制");
    }

    /** Taps the row of the level's list that shows the name; returns the level. */
    private static Chaper_Exercise_level_Four open(Chaper_Exercise_level_Four level, String name) throws Exception {
        android.widget.ListView rows = level.findViewById(R.id.chapter_level_Four_list);
        StandIn.waitForText(level, name);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.learn_Title)).getText())) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return level;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
