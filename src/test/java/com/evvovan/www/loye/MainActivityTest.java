package com.evvovan.www.loye;

import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher opens through MyApplication on the home tab; the four tab buttons switch pages. */
    @Test
    public void launcherOpensAndTabsSwitch() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        waitForText(main, "营养菜谱");
        assertEquals(0, pager.getCurrentItem());

        int[] buttons = {R.id.main_btn_discover, R.id.main_btn_shopping_car, R.id.main_btn_mine, R.id.main_btn_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        main.findViewById(R.id.main_btn_shopping_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(main, "购物车空空如也");
    }
}
