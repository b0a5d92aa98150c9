/*
 * Hosts the discovery fragment in an activity and checks both of its tabs. An article row opens
 * the parenting detail screen with its id. The nearby tab, given a faked location, lists goods
 * whose rows open the good detail screen. The location comes from the amap.fix system property,
 * which the @After method clears so it does not carry into later tests.
 */
package com.evvovan.www.loye.code.discovery;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.host;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;
import com.evvovan.www.loye.code.discovery.widget.DiscoveryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @After
    public void noFix() {
        System.clearProperty("amap.fix");
    }

    /** Discovery lists articles; its second tab locates the phone and lists goods nearby. */
    @Test
    public void articlesAndGoodsNearby() {
        server();
        // The fix reads as latitude, longitude, city, district and address; the later longitude
        // check of 113.32 matches the second field.
        System.setProperty("amap.fix", "23.1300,113.3200,广州市,天河区,天河路1号");
        // Location and contacts permissions are granted to the application before the fragment is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS);
        final FragmentActivity activity = host(new DiscoveryFragment());

        clickRow(waitForText(activity, "亲子阅读的好处"));
        Intent article = next(activity);
        assertEquals(ParentingDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(7, article.getIntExtra("id", 0));

        // Idling lets the article click settle before the nearby tab is opened.
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(activity, "附近").performClick();
        clickRow(waitForText(activity, "婴儿配方奶粉 900g"));
        // Checked after the nearby list has loaded, this shows that the faked fix reached the
        // shared MyApplication location.
        assertEquals(113.32, MyApplication.mLocation.getLongitude(), 1e-6);
        Intent good = next(activity);
        assertEquals("com.evvovan.www.loye.code.market.widget.GoodDetailActivity", good.getComponent().getClassName());
        // The good id travels as a string inside an args bundle, not as a top-level extra.
        assertEquals("1", good.getBundleExtra("args").getString("goodId"));
    }

    /**
     * Polls until the activity has started something. getNextStartedActivity consumes the intent,
     * so it is kept in the array and returned rather than read a second time.
     */
    private static Intent next(final FragmentActivity activity) {
        final Intent[] next = new Intent[1];
        waitUntil("next screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}
