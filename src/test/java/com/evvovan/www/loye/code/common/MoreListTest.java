/*
 * Opens MoreListActivity with its "moreType" extra choosing the list, "recommend_more" or
 * "hot_more", and waits for a known goods title in it. The recommended test also clicks that row
 * and checks that the started activity is the market's goods detail screen.
 */
package com.evvovan.www.loye.code.common;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvovan.www.loye.code.common.widget.MoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreListTest {

    /** "More" of the market's recommendations lists the recommended goods; a good opens its detail. */
    @Test
    public void recommendedGoodsOpen() {
        server();
        MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class,
                new Intent().putExtra("moreType", "recommend_more")).setup().get();
        clickRow(waitForText(more, "有机米粉"));
        // Runs the work the click posted to the main looper, so the started intent has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent good = shadowOf(more).getNextStartedActivity();
        assertEquals("com.evvovan.www.loye.code.market.widget.GoodDetailActivity", good.getComponent().getClassName());
    }

    /** "More" of the hot goods lists the market's hot goods. */
    @Test
    public void hotGoodsAreListed() {
        // Each test starts the server itself before building the activity.
        server();
        MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class,
                new Intent().putExtra("moreType", "hot_more")).setup().get();
        waitForText(more, "婴儿纸尿裤");
    }
}
