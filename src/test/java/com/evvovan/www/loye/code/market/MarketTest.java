/*
 * Exercises the shop's goods and store screens under Robolectric against a ShopServer started
 * fresh for each test, with a newly signed-up user. Tests open screens with open(), tap through
 * them, and confirm the effect both on screen and by querying the server with post(), for example
 * the cart list, the order list or the collections. Timing is handled with waitUntil, waitForText
 * and waitForPayDialog instead of fixed sleeps, and startedNext only peeks at a start so that
 * nextStarted can still take it. setUp must run before any screen is opened, and tearDown resets
 * the click debounce and stops the server, so no state carries from one test into the next. The
 * fixed screen qualifier gives every test the same tall window for layout and drag sizes.
 */
package com.evvovan.www.loye.code.market;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickInLatestDialog;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.latestToast;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.widget.BusinessDetailActivity;
import com.evvovan.www.loye.code.market.widget.BusinessInfoActivity;
import com.evvovan.www.loye.code.market.widget.BusinessQrCodeActivity;
import com.evvovan.www.loye.code.market.widget.GoodConfirmActivity;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.market.widget.MarketFragment;
import com.evvovan.www.loye.code.mine.ShopTestSupport;
import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketTest {

    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start();
        // Each test starts with a new user signed up on a new server, so orders, cart and
        // collections start empty.
        ShopTestSupport.signUp(server);
    }

    @After
    public void tearDown() {
        // The debounce is reset so that a click window left open by one test does not swallow the
        // first tap of the next.
        ShopTestSupport.resetClickDebounce();
        server.stop();
    }

    /**
     * Points the intent at cls, so callers can pass either a bare intent with extras or one
     * captured by nextStarted; setup() runs the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void goodBoughtNowIsConfirmedAndItsPaymentStaysUnpaid() {
        // An address is saved first, so the confirm screen has a consignee to show.
        ShopTestSupport.addAddress();
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("goodId", "2"));
        waitForText(detail, "有机米粉");
        // The first buy tap, with no quantity chosen, must only show the quantity toast; the spec
        // dialog it opens is then used to add one unit and buy.
        detail.findViewById(R.id.good_detail_now_buy).performClick();
        assertEquals("请选择数量", latestToast());
        clickInLatestDialog(R.id.item_goodSpec_selectNum_add);
        clickInLatestDialog(R.id.good_detail_now_buy);
        // Waits until the detail screen has recorded a start, then builds the confirm screen from
        // that intent.
        waitUntil(startedNext(detail));
        GoodConfirmActivity confirm = open(GoodConfirmActivity.class, nextStarted(detail));
        waitForText(confirm, "共1件商品");
        waitForText(confirm, "张三");
        confirm.findViewById(R.id.good_confirm_place_order).performClick();
        // The pay dialog is looked up only once it is showing with its pay button, then the
        // payment option is picked by its label and pay is pressed.
        clickText(waitForPayDialog().getWindow().getDecorView(), "支付宝支付");
        clickInLatestDialog(R.id.dialog_pay_right_now_button);
        // PayTask's test answer is left at unpaid here, so the toast that must come is the cancel
        // one.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付取消".equals(latestToast());
            }
        });
        // The cancelled payment must leave the order in the server's WAITPAY list.
        assertTrue(post("Mobile/Order/order_list", "type", "WAITPAY", "module", "0").contains("有机米粉"));
    }

    @Test
    public void paidOrderClosesTheConfirmScreen() {
        ShopTestSupport.addAddress();
        // The good goes into the cart through the server; the confirm screen is then opened with
        // no extras, so its order comes from that cart.
        post("Mobile/Cart/ajaxAddCart", "goods_id", "2", "goods_num", "1", "module", "1");
        final GoodConfirmActivity confirm = open(GoodConfirmActivity.class, new Intent());
        waitForText(confirm, "张三");
        confirm.findViewById(R.id.good_confirm_place_order).performClick();
        clickText(waitForPayDialog().getWindow().getDecorView(), "支付宝支付");
        // The paid answer is switched back off in finally, so a failed wait cannot leave later
        // tests with paid payments.
        PayTask.answerPaidForTest(true);
        try {
            clickInLatestDialog(R.id.dialog_pay_right_now_button);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return confirm.isFinishing();
                }
            });
        } finally {
            PayTask.answerPaidForTest(false);
        }
        // A paid order must finish the confirm screen and show the success toast.
        assertEquals("支付成功", latestToast());
    }

    /**
     * Other dialogs such as the loading one may be the latest at first, so this waits for a
     * showing dialog that holds the pay button and returns that dialog.
     */
    private static Dialog waitForPayDialog() {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_pay_right_now_button) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Peeks rather than takes, so nextStarted can still consume the same intent after the wait.
     */
    private static Callable<Boolean> startedNext(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
            }
        };
    }

    @Test
    public void chosenSizeGoesToTheCartAndToTheOrder() {
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("goodId", "3"));
        waitForText(detail, "婴儿纸尿裤");
        // Opens the spec dialog and waits until its picture has loaded, because the size list's
        // room is only checked once that picture is in place.
        detail.findViewById(R.id.good_detail_select_spec).performClick();
        final Dialog spec = ShadowDialog.getLatestDialog();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) spec.findViewById(R.id.dialog_selectSpec_imageView)).getDrawable() != null;
            }
        });
        // Gives layout 100 ms on the main looper to settle before the height of the size label is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the size list has room beside the loaded picture", findText(spec.getWindow().getDecorView(), "M").getHeight() > 0);
        clickText(spec.getWindow().getDecorView(), "M");
        clickInLatestDialog(R.id.item_goodSpec_selectNum_add);
        clickInLatestDialog(R.id.good_detail_add_to_shoppingCart);
        // The cart on the server must list the chosen size text before the order is placed.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post("Mobile/Cart/ajaxCartList").contains("尺码:M");
            }
        });
        // Buy now in the same spec dialog must carry the chosen size through to the confirm
        // screen.
        spec.findViewById(R.id.good_detail_now_buy).performClick();
        waitUntil(startedNext(detail));
        GoodConfirmActivity confirm = open(GoodConfirmActivity.class, nextStarted(detail));
        waitForText(confirm, "尺码:M");
    }

    @Test
    public void goodIsCollectedFromItsPage() {
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("goodId", "4"));
        waitForText(detail, "木制积木");
        // Collecting must turn the button into the collected label and list the good in the
        // server's goods collections.
        detail.findViewById(R.id.good_detail_collect).performClick();
        waitForText(detail, "已收藏");
        assertTrue(post("Mobile/User/goods_collect", "module", "1", "collect_type", "1").contains("木制积木"));
    }

    @Test
    public void storeHomeShowsItsGoodsInfoAndQrCode() {
        BusinessDetailActivity store = open(BusinessDetailActivity.class, new Intent().putExtra("storeId", "2"));
        waitForText(store, "木制积木 100粒");
        // The category menu is a PopupWindow, taken from the application's shadow and tapped by
        // its label.
        store.findViewById(R.id.business_detail_hot_classify).performClick();
        android.widget.PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(categories.getContentView(), "玩具童书");
        // The store's info screen and then its QR code screen are each built from the start the
        // previous screen recorded.
        store.findViewById(R.id.business_detail_business_detail).performClick();
        BusinessInfoActivity info = open(BusinessInfoActivity.class, nextStarted(store));
        waitForText(info, "02088880002");
        info.findViewById(R.id.to_business_qrCode).performClick();
        BusinessQrCodeActivity qr = open(BusinessQrCodeActivity.class, nextStarted(info));
        waitForText(qr, "童趣玩具屋");
    }

    @Test
    public void storeListAndGoodsListSearch() {
        // MarketFragment is hosted in a bare FragmentActivity, and commitNow attaches it before
        // the waits begin.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketFragment(false)).commitNow();
        waitForText(host, "宝贝母婴店");
        clickText(host.getWindow().getDecorView(), "宝贝母婴店");
        assertEquals("1", nextStarted(host).getStringExtra("storeId"));
    }

    @Test
    public void goodDetailFromTheServerCanBeSerialized() throws Exception {
        // ObjectOutputStream throws NotSerializableException if any object reached from the parsed
        // GoodDetailBean is not Serializable, so the test fails unless the whole bean graph can be
        // written.
        GoodDetailBean detail = JsonModel.fromJson(post("Mobile/Goods/goodsInfo", "id", "4"), GoodDetailBean.class).getResult();
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(detail);
    }

    /** Turning the device rebuilds the store's screen; its restored goods page still shows the goods. */
    @Test
    public void storeScreenSurvivesRecreation() {
        // The controller is kept so that recreate() can rebuild the same screen; the goods must
        // show both before and after.
        org.robolectric.android.controller.ActivityController<BusinessDetailActivity> controller = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class).putExtra("storeId", "2")).setup();
        waitForText(controller.get(), "木制积木 100粒");
        controller.recreate();
        waitForText(controller.get(), "木制积木 100粒");
    }

    /** Turning the device rebuilds the good's screen; its restored pages still show the good's parameters. */
    @Test
    public void goodScreenSurvivesRecreation() {
        org.robolectric.android.controller.ActivityController<GoodDetailActivity> controller = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodId", "4")).setup();
        waitForText(controller.get(), "木制积木");
        controller.recreate();
        waitForText(controller.get(), "木制积木");
        ((android.support.v4.view.ViewPager) controller.get().findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        waitForText(controller.get(), "榉木");
    }

    /** With the tabs stuck at the top, a down drag on the good's details scrolls its pictures back down. */
    @Test
    public void downDragOnTheStuckDetailsBringsThePicturesBack() {
        // Dragging up from y 800 to 20 sticks the tabs and must make the title bar opaque (alpha
        // 255); dragging down from 500 to 880 must scroll the pictures back and clear it to alpha
        // 0.
        GoodDetailActivity detail = open(GoodDetailActivity.class, new Intent().putExtra("goodId", "4"));
        waitForText(detail, "木制积木");
        android.view.View sticky = detail.findViewById(R.id.good_detail_stickyNavLayout);
        drag(sticky, 800, 20);
        assertEquals("the title bar is solid once the tabs stick", 255, titleBarAlpha(detail));
        drag(sticky, 500, 880);
        assertEquals(0, titleBarAlpha(detail));
    }

    /**
     * Reads the alpha of the title bar's background, which must be a ColorDrawable for the cast to
     * hold.
     */
    private static int titleBarAlpha(Activity activity) {
        return android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.good_detail_titleBar).getBackground()).getColor());
    }

    /**
     * Sends down, a first move of 30 px in the drag's direction, one move to the target, then up.
     * For 800 to 20 the step is -30, so the moves go to 770 and then to 20.
     */
    private static void drag(android.view.View view, float fromY, float toY) {
        float step = fromY < toY ? 30 : -30;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 100, fromY + step, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 30, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
