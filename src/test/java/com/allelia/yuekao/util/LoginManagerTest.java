/*
 * Saves one login fixture through a LoginManager on the Robolectric application and reads it back
 * through the same or a freshly built manager. This shows the state is kept outside the instance.
 * Clearing with null must still give a non-null info object whose guid is null. copyEssentialInfo
 * must keep the guid while clearing the app name and the vip flag.
 */
package com.allelia.yuekao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.allelia.yuekao.entity.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new LoginManager reads what the previous one saved, as after a restart of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * vip is set to true so the last test can see copyEssentialInfo turn it off.
     */
    private static UserLoginBean.UserLoginInfo login() {
        UserLoginBean.UserLoginInfo info = new UserLoginBean.UserLoginInfo();
        info.setGuid("guid-1");
        info.setUserID(42);
        info.setAppEName("yk_math");
        info.setVip(true);
        return info;
    }

    @Test
    public void loginSurvivesRestart() {
        new LoginManager(context).setLoginInfo(login());

        UserLoginBean.UserLoginInfo read = new LoginManager(context).getLoginInfo();
        assertEquals("guid-1", read.getGuid());
        assertEquals(42, read.getUserID());
        assertEquals("yk_math", read.getAppEName());
    }

    @Test
    public void clearedLoginReadsLoggedOutAfterRestart() {
        LoginManager manager = new LoginManager(context);
        manager.setLoginInfo(login());
        manager.setLoginInfo(null);

        // getLoginInfo() is dereferenced, so after clearing it must return an object, not null.
        assertNull(manager.getLoginInfo().getGuid());
        assertNull(new LoginManager(context).getLoginInfo().getGuid());
    }

    @Test
    public void copyEssentialInfoKeepsTheAccountAndDropsTheSubject() {
        LoginManager manager = new LoginManager(context);
        manager.setLoginInfo(login());

        manager.copyEssentialInfo();

        assertEquals("guid-1", manager.getGuid());
        assertNull(manager.getAppEName());
        assertEquals(false, manager.getLoginInfo().isVip());
    }
}
