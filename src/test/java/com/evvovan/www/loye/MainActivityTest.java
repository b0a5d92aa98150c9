/*
 * Tests MainActivity against the shop server from ShellTests. The first test opens the launcher
 * activity and steps through the bottom tabs. The second publishes a newer version on the server
 * and answers the update dialog both ways. updateDialog polls Robolectric's latest dialog until
 * the update dialog appears, because the version check answers from another thread.
 */
package com.evvovan.www.loye;

import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.evvovan.www.loye.function.ServerSetting;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher opens through MyApplication on the home tab; the four tab buttons switch pages. */
    @Test
    public void launcherOpensAndTabsSwitch() throws Exception {
        // Starts the shop server before the app builds its first screen, so the home page texts
        // can load.
        server();
        Application app = RuntimeEnvironment.getApplication();
        // The application Robolectric built must be the same object that
        // MyApplication.getInstance() returns.
        assertSame(app, MyApplication.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Waiting for this home text lets the pages load before the tab checks.
        waitForText(main, "营养菜谱");
        assertEquals(0, pager.getCurrentItem());

        int[] buttons = {R.id.main_btn_discover, R.id.main_btn_shopping_car, R.id.main_btn_mine, R.id.main_btn_home};
        // pages[i] is the ViewPager index that buttons[i] must select. The last button brings the
        // pager back to page 0.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The cart tab is opened once more and must show this empty-cart text.
        main.findViewById(R.id.main_btn_shopping_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(main, "购物车空空如也");
    }

    /** With a newer version published, the launcher's dialog hands the stand-in's APK URL to DownloadManager; cancel closes the app. */
    @Test
    public void launcherOffersTheNewVersion() throws Exception {
        ShopServer server = (ShopServer) server();
        // The server is shared across tests, so the finally block publishes 1.0 again, leaving
        // later tests with no pending update.
        server.publishVersion("9.9", false);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            updateDialog().findViewById(R.id.dialog_update_ok).performClick();
            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(downloads).getRequestCount());
            String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
            // The download URL is built from ServerSetting.target(), so it points at the same
            // server that published the version.
            assertEquals("http://" + ServerSetting.target() + "/public/apk/loye.apk", url);
            // The URL is fetched too, to check that the server answers it with the APK content
            // type.
            HttpURLConnection apk = (HttpURLConnection) new URL(url).openConnection();
            assertEquals("application/vnd.android.package-archive", apk.getContentType());

            // A second MainActivity shows a fresh dialog, whose cancel button must finish the
            // activity.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            updateDialog().findViewById(R.id.dialog_update_cancel).performClick();
            assertTrue(main.isFinishing());
        } finally {
            server.publishVersion("1.0", false);
        }
    }

    private static Dialog updateDialog() {
        // The dialog must be showing and must hold the update OK button, so a different dialog
        // left from earlier does not count.
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_update_ok) != null;
            }
        });
        // Returns the latest dialog, which is the one the wait just accepted.
        return ShadowDialog.getLatestDialog();
    }
}
