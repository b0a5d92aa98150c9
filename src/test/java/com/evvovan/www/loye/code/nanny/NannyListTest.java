/*
 * Checks that the nanny list screen takes its city from a location fix given through a system
 * property. It also checks that another city can be picked from a popup and that a list row opens
 * a nanny's detail. A fresh ShopServer and a signed-up user are set up per test. The property is
 * cleared afterwards so the fix cannot reach other tests.
 */
package com.evvovan.www.loye.code.nanny;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.mine.ShopTestSupport;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyShareActivity;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nanny list: the location fix, the city picker, a row to its detail. Kept out of
 * src/test/java while NannyShareActivity and NannyListFragment are excluded from the build (the
 * shell block's lines); then it moves to src/test/java/com/evvovan/www/loye/code/nanny/ as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class NannyListTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start();
        ShopTestSupport.signUp(server);
    }

    @After
    public void tearDown() {
        ShopTestSupport.resetClickDebounce();
        System.clearProperty("amap.fix");
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void nannyListUsesTheLocationFixAndOpensADetail() {
        // Set before the screen is built, so the fix is in place from the screen's first location
        // request.
        System.setProperty("amap.fix", "23.13,113.32,广州市,天河区,天河路");
        // Location and contacts permissions are granted up front so the screen's checks for them
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        NannyShareActivity list = open(NannyShareActivity.class, new Intent());
        // The row title shows once the list has loaded; only then is the city label checked.
        waitForText(list, "金牌月嫂 26天");
        // The label is expected to read 广州, without the 市 that the fix carries.
        assertEquals("广州", ((TextView) list.findViewById(R.id.tv_address)).getText().toString());
        list.findViewById(R.id.btn_address).performClick();
        // The city picker opens as a PopupWindow, read from the application's shadow; the province
        // is clicked first, then the city.
        android.widget.PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(cities.getContentView(), "广东省");
        clickText(cities.getContentView(), "深圳市");
        // Choosing a city writes its full name, 市 included, into the same label.
        assertEquals("深圳市", ((TextView) list.findViewById(R.id.tv_address)).getText().toString());
        clickText(list.getWindow().getDecorView(), "金牌月嫂 26天");
        Intent detail = nextStarted(list);
        assertEquals(NannyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row carries nanny id 8 as an int extra; 0 as the default makes a missing extra fail.
        assertEquals(8, detail.getIntExtra("id", 0));
    }
}
