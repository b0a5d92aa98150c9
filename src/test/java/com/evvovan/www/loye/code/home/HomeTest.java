/*
 * Drives the home screen of MainActivity under Robolectric and checks which activity each tap
 * starts: the category grid, the market tab, the story and handbook rows, search, the scan button
 * and the banner. Every test begins with open(), which starts the shared test server, builds
 * MainActivity and waits until the home list has drawn its category grid. Starts are read through
 * next(), which drains the main looper before taking the next recorded intent, so that click
 * handlers posted to the looper have already run. Robolectric only records started intents, so
 * each screen reached this way is built by hand from the captured intent before it is tapped
 * further.
 */
package com.evvovan.www.loye.code.home;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.findText;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.home.widget.BannerWebViewActivity;
import com.evvovan.www.loye.code.home.widget.HomeSearchActivity;
import com.evvovan.www.loye.code.home.widget.MoreYuerListActivity;
import com.evvovan.www.loye.code.home.widget.YuErContentActivityOne;
import com.evvovan.www.loye.code.menu.widget.NewNutritionMenuActivity;
import com.evvovan.www.loye.function.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * server() runs before the activity is built, and the wait for the grid label returns only
     * once the home list has bound that row, so later lookups of rows and ids find their views.
     */
    private MainActivity open() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main, "营养菜谱");
        return main;
    }

    /** The category grid, story and handbook rows open their screens; the market opens inside home. */
    @Test
    public void gridAndHandbookOpenTheirScreens() {
        MainActivity main = open();
        clickRow(waitForText(main, "营养菜谱"));
        assertEquals(NewNutritionMenuActivity.class.getName(), next(main).getComponent().getClassName());

        // Drains what the first tap posted before the next one, so the market tap is not mixed
        // with leftover work from the menu start.
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(waitForText(main, "超市"));
        shadowOf(Looper.getMainLooper()).idle();
        // The market opens inside home, which sets the static MainFragment.mCanPopBack flag;
        // pressing the home button must clear it again, so the flag is checked on both sides of
        // that press.
        assertTrue(com.evvovan.www.loye.MainFragment.mCanPopBack);
        main.findViewById(R.id.main_btn_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!com.evvovan.www.loye.MainFragment.mCanPopBack);

        android.support.v7.widget.RecyclerView home = main.findViewById(R.id.home_recyclerView);
        int listTitle = 0;
        // Scans view types from position 0 up to the first ITEM_LIST_TITLE row; scrolling there
        // makes the list bind the rows near it, so the story row can be found.
        while (home.getAdapter().getItemViewType(listTitle) != com.evvovan.www.loye.code.home.adapter.HomeAdapter.ITEM_LIST_TITLE) {
            listTitle++;
        }
        home.scrollToPosition(listTitle);
        clickRow(waitForText(main, "故事专区"));
        shadowOf(Looper.getMainLooper()).idle();
        // The story screen's start is read from the application's shadow rather than from main's,
        // so this start is expected to go through the application context; its class is compared
        // by name.
        assertEquals("cn.seldatra.android.opensdk.lib.story.StoryMainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        clickRow(waitForText(main, "育儿手册"));
        Intent handbook = next(main);
        assertEquals(MoreYuerListActivity.class.getName(), handbook.getComponent().getClassName());
        // The handbook list is built from the captured intent, and its first entry, tbn_001, must
        // start YuErContentActivityOne.
        MoreYuerListActivity list = Robolectric.buildActivity(MoreYuerListActivity.class, handbook).setup().get();
        list.findViewById(R.id.tbn_001).performClick();
        assertEquals(YuErContentActivityOne.class.getName(), next(list).getComponent().getClassName());
    }

    /** Search needs a category; a market search lists goods that open their detail. */
    @Test
    public void searchFindsGoods() {
        MainActivity main = open();
        main.findViewById(R.id.home_seach).performClick();
        Intent search = next(main);
        // The search screen is started with an int extra "type" of 1; 0 is only the default used
        // when the extra is missing.
        assertEquals(1, search.getIntExtra("type", 0));
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get();
        EditText keyword = activity.findViewById(R.id.search_bar_editText);
        // The field is focused both on the view and through the activity's shadow, so that
        // getCurrentFocus() on the search screen returns it.
        keyword.requestFocus();
        shadowOf(activity).setCurrentFocus(keyword);
        keyword.setText("奶粉");
        // The market category is picked before search is pressed, and the looper is idled so the
        // tab change is applied first.
        activity.findViewById(R.id.home_search_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_bar_search).performClick();
        // The result row must open GoodDetailActivity for good "1"; the class is compared by name.
        clickRow(waitForText(activity, "婴儿配方奶粉 900g"));
        Intent good = next(activity);
        assertEquals("com.evvovan.www.loye.code.market.widget.GoodDetailActivity", good.getComponent().getClassName());
        assertEquals("1", good.getStringExtra("goodId"));
    }

    /** The search button works before the keyword field was ever touched. */
    @Test
    public void searchWithoutTouchingTheKeyword() {
        // No text is typed and no focus is set here, so the search button must work with the
        // keyword field left untouched.
        MainActivity main = open();
        main.findViewById(R.id.home_seach).performClick();
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, next(main)).setup().get();
        activity.findViewById(R.id.home_search_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_bar_search).performClick();
        waitForText(activity, "婴儿配方奶粉 900g");
    }

    /** A result opens the detail of the category searched, even after another tab is picked. */
    @Test
    public void resultOpensItsOwnCategoryAfterTabChange() {
        MainActivity main = open();
        main.findViewById(R.id.home_seach).performClick();
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, next(main)).setup().get();
        EditText keyword = activity.findViewById(R.id.search_bar_editText);
        keyword.requestFocus();
        shadowOf(activity).setCurrentFocus(keyword);
        keyword.setText("奶粉");
        activity.findViewById(R.id.home_search_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_bar_search).performClick();
        android.widget.TextView row = waitForText(activity, "婴儿配方奶粉 900g");
        // Another tab is picked after the results are shown, but the row captured before the
        // change is the one tapped, and it must still open the market good it came from.
        activity.findViewById(R.id.home_search_nanny).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(row);
        Intent good = next(activity);
        assertEquals("com.evvovan.www.loye.code.market.widget.GoodDetailActivity", good.getComponent().getClassName());
        assertEquals("1", good.getStringExtra("goodId"));
    }

    /** A scanned store code opens that store. */
    @Test
    public void scannedStoreCodeOpensStore() {
        // The camera permission is granted before the screen opens, so that the scan button goes
        // straight on to CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open();
        main.findViewById(R.id.home_seach_scan).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent scan = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult hands the scan text "store:2" to main's onActivityResult; the expected
        // start is BusinessDetailActivity with storeId "2", the part after the colon.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "store:2"));
        Intent store = next(main);
        assertEquals("com.evvovan.www.loye.code.market.widget.BusinessDetailActivity", store.getComponent().getClassName());
        assertEquals("2", store.getStringExtra("storeId"));
    }

    /** A banner tap opens its page (here the banner has no link, so the fixed article). */
    @Test
    public void bannerOpensItsPage() {
        MainActivity main = open();
        android.view.ViewGroup banner = main.findViewById(R.id.item_home_banner);
        android.support.v4.view.ViewPager pages = null;
        // The banner's ViewPager is found by type among its direct children, and the loop stops at
        // the first match.
        for (int i = 0; i < banner.getChildCount() && pages == null; i++) {
            if (banner.getChildAt(i) instanceof android.support.v4.view.ViewPager) {
                pages = (android.support.v4.view.ViewPager) banner.getChildAt(i);
            }
        }
        // Taps the first page view of the pager.
        pages.getChildAt(0).performClick();
        Intent web = next(main);
        assertEquals(BannerWebViewActivity.class.getName(), web.getComponent().getClassName());
        BannerWebViewActivity page = Robolectric.buildActivity(BannerWebViewActivity.class, web).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.mbanner_webview);
        // This banner has no link of its own, so the web view's last loaded URL must be the fixed
        // article address.
        assertEquals("https://mp.weixin.qq.com/s/kOUhJhSI2KPLwhvdwlNuZA", shadowOf(view).getLastLoadedUrl());
    }

    /** Below its headers the home list shows the recommended goods. */
    @Test
    public void homeListsRecommendedGoods() {
        final MainActivity main = open();
        final android.support.v7.widget.RecyclerView home = main.findViewById(R.id.home_recyclerView);
        // The item count grows as goods arrive, so each check scrolls to the current last item
        // again, until the goods label shows up somewhere in the window.
        waitUntil("goods row", () -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return findText(main.getWindow().getDecorView(), "儿科专家门诊") != null;
        });
    }

    /**
     * Idles the main looper first, so clicks whose start is posted have run, then takes and
     * consumes the next intent the activity started, or null if there is none.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
