package com.allelia.yuekao;

import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MyMessageActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoDownloadActivity;
import com.allelia.yuekao.mvp.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V3 我的 tab (MyFragment) in its host, added as a fragment transaction would (nothing in the
 * app adds it): the logged-in user's name, and its rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class V3MyTabJobTest {

    private static final String PHONE = "13900000043";

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
        StandIn.chooseSubject(PHONE, "secret123", 2001);
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = new MyFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, my).commitNow();
        StandIn.waitUntil("the nickname", () -> "学员0043".contentEquals(my.name_tv.getText()));
        assertEquals(7, my.adapter.getCount());

        Thread.sleep(600);   // a hand's pause: taps within 500 ms of the last are dropped
        StandIn.tapRow(my.my_lv, "我的消息");
        assertEquals(MyMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(600);
        StandIn.tapRow(my.my_lv, "下载课程");
        assertEquals(VideoDownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
