/*
 * Tests the user's own screens under Robolectric: profile, addresses, orders, collections,
 * coupons, the two-level member market, withdrawals and inviting. setUp gives each test a fresh
 * ShopServer and a signed-up user. A test arranges data either with post() calls to the server's
 * endpoints or with ShopServer.pay and ship, opens the screen, acts on it, and then confirms the
 * outcome on screen and by asking the server again. Several tests rebuild a screen with recreate()
 * or detach and attach, and the leaveBeforeANetworkError tests tear a screen down while a request
 * is still pending, to check that the late failure does not crash.
 */
package com.evvovan.www.loye.code.mine;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.clickInLatestDialog;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.latestToast;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.mine.widget.IncarnateActivity;
import com.evvovan.www.loye.code.mine.widget.InviteFriendActivity;
import com.evvovan.www.loye.code.mine.widget.MySupperMarketActivity;
import com.evvovan.www.loye.code.mine.widget.PersonalProfileActivity;
import com.evvovan.www.loye.code.mine.widget.WithdrawalsRecordActivity;
import com.evvovan.www.loye.code.mine.widget.address.AddAddressActivity;
import com.evvovan.www.loye.code.mine.widget.address.AddressActivity;
import com.evvovan.www.loye.code.mine.widget.collection.MineCollectionActivity;
import com.evvovan.www.loye.code.mine.widget.coupon.CouponActivity;
import com.evvovan.www.loye.code.mine.widget.order.MineLogisticsActivity;
import com.evvovan.www.loye.code.mine.widget.order.MineOrderActivity;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SharePrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private ShopServer server;
    /**
     * The user signed up in setUp; the member-market tests use it as the owner at the top of the
     * invite chain.
     */
    private UserBean user;

    @Before
    public void setUp() {
        server = ShopServer.start();
        user = ShopTestSupport.signUp(server);
    }

    @After
    public void tearDown() {
        ShopTestSupport.resetClickDebounce();
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void profileNicknameIsSaved() {
        PersonalProfileActivity page = open(PersonalProfileActivity.class, new Intent());
        // Tapping the user name row opens an edit dialog; its input is filled and confirmed, then
        // the page's save button sends the change.
        ShopTestSupport.clickText(page.getWindow().getDecorView(), "用户名");
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_input)).setText("小明妈妈");
        clickInLatestDialog(R.id.dialog_edit_ok);
        page.findViewById(R.id.title_bar_save).performClick();
        // Saving must first update the locally stored user info and then the server's profile.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小明妈妈".equals(SharePrefUtils.getUserInfo().getNickname());
            }
        });
        assertTrue(post("Mobile/User/user_index").contains("小明妈妈"));
    }

    @Test
    public void addressesListSetDefaultAndDelete() {
        // Two addresses are set up, the second through the server with is_default 0, so that
        // setting a default has an effect to check.
        ShopTestSupport.addAddress();
        post("Mobile/User/add_address", "consignee", "李四", "mobile", "13900000000", "province", "110000",
                "city", "110100", "district", "110105", "address", "朝阳路2号", "is_default", "0");
        AddressActivity page = open(AddressActivity.class, new Intent());
        waitForText(page, "李四");
        // The row's address text must join the region name with the street.
        assertTrue(findText(page.getWindow().getDecorView(), "北京市").getText().toString().contains("朝阳路2号"));
        page.findViewById(R.id.title_bar_toAdd_address).performClick();
        assertEquals(AddAddressActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.address_recyclerView);
        // If the second name's view found in the whole list is the same view found inside child 0,
        // that address is row 0, otherwise row 1; this only works because the list holds exactly
        // two addresses.
        int second = findText(list, "李四") == findText(list.getChildAt(0), "李四") ? 0 : 1;
        list.getChildAt(second).findViewById(R.id.item_address_default_select).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the screen's answer too: its loading dialog, when dismissed, cancels requests in flight
                return com.evvovan.www.loye.view.LoadingDialog.dialog == null
                        && post("Mobile/User/address_list").matches("(?s).*李四[^}]*\"is_default\":1.*");
            }
        });
        // Deleting needs the confirm dialog, and the wait ends only when the server's list no
        // longer holds that address.
        list.getChildAt(second).findViewById(R.id.item_address_delete).performClick();
        clickInLatestDialog(R.id.dialog_confirm_ok);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !post("Mobile/User/address_list").contains("李四");
            }
        });
    }

    @Test
    public void addressFormAddsAndEdits() {
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.address_receive_name)).setText("张三");
        ((EditText) add.findViewById(R.id.address_receive_phone)).setText("13800000000");
        // The positive button accepts the area picker's preset choice, which must fill in the
        // region text that is then awaited.
        add.findViewById(R.id.address_receive_select_area).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(add, "广东省 广州市 天河区");
        ((EditText) add.findViewById(R.id.address_receive_detail_address)).setText("天河路1号");
        add.findViewById(R.id.title_bar_toAdd_address).performClick();
        // Saving finishes the form, so the server's list is read only once the activity is
        // finishing.
        waitUntil(finishing(add));
        assertTrue(post("Mobile/User/address_list").contains("天河区"));

        AddressActivity list = open(AddressActivity.class, new Intent());
        waitForText(list, "张三");
        // The edit button opens the form with the address in its intent; renaming and saving must
        // update the same entry on the server.
        findText(list.getWindow().getDecorView(), "编辑").performClick();
        AddAddressActivity page = open(AddAddressActivity.class, nextStarted(list));
        ((EditText) page.findViewById(R.id.address_receive_name)).setText("王五");
        page.findViewById(R.id.title_bar_toAdd_address).performClick();
        waitUntil(finishing(page));
        assertTrue(post("Mobile/User/address_list").contains("王五"));
    }

    /**
     * Condition for waitUntil that holds once the activity has started finishing.
     */
    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void ordersListCancelAndLogistics() {
        // The first order is cancelled from the unpaid list (type 1); the wait asks the server
        // twice, once for a single page of WAITPAY orders and once for the good being gone from
        // it.
        String orderSn = ShopTestSupport.placeShopOrder();
        MineOrderActivity page = open(MineOrderActivity.class, new Intent().putExtra("type", 1));
        waitForText(page, "共1件商品");
        findText(page.getWindow().getDecorView(), "取消订单").performClick();
        clickInLatestDialog(R.id.dialog_confirm_ok);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post("Mobile/Order/order_list", "type", "WAITPAY", "module", "0").contains("\"total_page\":1")
                        && !post("Mobile/Order/order_list", "type", "WAITPAY", "module", "0").contains("婴儿配方奶粉");
            }
        });

        // The second order is paid and shipped on the server with a tracking number, so it appears
        // in the to-receive list (type 2) with its logistics link.
        String shipped = ShopTestSupport.placeShopOrder();
        server.pay(shipped);
        server.ship(shipped, "SF1001");
        MineOrderActivity receiving = open(MineOrderActivity.class, new Intent().putExtra("type", 2));
        waitForText(receiving, "查看物流");
        ShopTestSupport.clickText(receiving.getWindow().getDecorView(), "查看物流");
        MineLogisticsActivity track = open(MineLogisticsActivity.class, nextStarted(receiving));
        waitForText(track, "运单号 SF1001");
        // Confirming receipt is tapped on the to-receive screen, and the order must then show a
        // visible rate button in the to-comment list (type 3) that starts
        // MineOrderCommentActivity.
        ShopTestSupport.clickText(receiving.getWindow().getDecorView(), "确认收货");
        clickInLatestDialog(R.id.dialog_confirm_ok);
        MineOrderActivity commenting = open(MineOrderActivity.class, new Intent().putExtra("type", 3));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findShown returns a matching view only when it is shown, so hidden rate buttons
                // in unbound rows do not count.
                return ShopTestSupport.findShown(commenting.getWindow().getDecorView(), R.id.item_mine_order_to_rate) != null;
            }
        });
        ShopTestSupport.findShown(commenting.getWindow().getDecorView(), R.id.item_mine_order_to_rate).performClick();
        assertEquals(com.evvovan.www.loye.code.comment.MineOrderCommentActivity.class.getName(), nextStarted(commenting).getComponent().getClassName());
    }

    /** Turning the device rebuilds the orders screen; its restored list pages still show the order. */
    @Test
    public void ordersScreenSurvivesRecreation() {
        ShopTestSupport.placeShopOrder();
        org.robolectric.android.controller.ActivityController<MineOrderActivity> controller = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("type", 1)).setup();
        waitForText(controller.get(), "共1件商品");
        controller.recreate();
        waitForText(controller.get(), "共1件商品");
    }

    @Test
    public void collectionsShowCollectedGoodsAndStores() {
        post("Mobile/Goods/collect_goods", "goods_id", "1", "type", "0");
        post("Mobile/Store/collect_store", "store_id", "2", "type", "0");
        MineCollectionActivity page = open(MineCollectionActivity.class, new Intent());
        waitForText(page, "婴儿配方奶粉");
        android.support.v4.view.ViewPager pager = page.findViewById(R.id.mine_collection_viewPager);
        pager.setCurrentItem(1);
        waitForText(page, "童趣玩具屋");
    }

    @Test
    public void couponsListTheUsersCoupons() {
        post("Mobile/Activity/get_coupon", "id", "1");
        CouponActivity page = open(CouponActivity.class, new Intent());
        waitForText(page, "100");
    }

    /** Turning the device rebuilds the coupons screen; its restored list page still shows the coupon. */
    @Test
    public void couponsScreenSurvivesRecreation() {
        post("Mobile/Activity/get_coupon", "id", "1");
        org.robolectric.android.controller.ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup();
        waitForText(controller.get(), "100");
        controller.recreate();
        waitForText(controller.get(), "100");
    }

    /** My market shows the inviter's head picture, fetched through the server setting, and the members of both levels. */
    @Test
    public void myMarketListsMembersOfBothLevels() {
        // Builds a chain of three: an inviter created by a social login, the owner bound under it,
        // a member bound under the owner and a second user bound under the member. Each invite
        // code is posted right after the matching login or signUp, so it links the user just
        // signed in.
        String inviter = post("Mobile/User/do_login", "openid", "wx-inviter", "name", "邀请人", "iconurl", "/public/upload/head/inviter.png");
        post("Mobile/User/do_login", "username", user.getMobile(), "password", "123456");
        post("Mobile/User/integral_recommend", "code", JsonModel.fromJson(inviter, UserBean.class).getResult().getInvitation_code());
        UserBean owner = user;
        UserBean member = ShopTestSupport.signUp(server);
        post("Mobile/User/integral_recommend", "code", owner.getInvitation_code());
        UserBean second = ShopTestSupport.signUp(server);
        post("Mobile/User/integral_recommend", "code", member.getInvitation_code());
        // The owner logs back in, and MyApplication.mUserBean is set to the owner, so the screen
        // loads the owner's members.
        post("Mobile/User/do_login", "username", owner.getMobile(), "password", "123456");
        MyApplication.mUserBean = owner;
        final MySupperMarketActivity page = open(MySupperMarketActivity.class, new Intent());
        waitForText(page, member.getNickname());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The head picture counts as loaded once Glide has set either its bitmap drawable
                // or a TransitionDrawable for a cross-fade.
                Drawable head = ((ImageView) page.findViewById(R.id.btn_head)).getDrawable();
                return head instanceof GlideBitmapDrawable || head instanceof TransitionDrawable;
            }
        });
        ((android.widget.RadioButton) page.findViewById(R.id.second_RadioButton)).setChecked(true);
        waitForText(page, second.getNickname());
    }

    /** The first-level page shows its members again when its view is rebuilt. */
    @Test
    public void myMarketMembersShowAgainInARebuiltView() {
        UserBean owner = user;
        UserBean member = ShopTestSupport.signUp(server);
        post("Mobile/User/integral_recommend", "code", owner.getInvitation_code());
        post("Mobile/User/do_login", "username", owner.getMobile(), "password", "123456");
        MyApplication.mUserBean = owner;
        MySupperMarketActivity page = open(MySupperMarketActivity.class, new Intent());
        waitForText(page, member.getNickname());
        // Detaching and attaching the first-level fragment rebuilds its view but keeps the
        // fragment, so its members must show again.
        for (android.support.v4.app.Fragment first : page.getSupportFragmentManager().getFragments()) {
            if (first instanceof com.evvovan.www.loye.code.mine.widget.FristLeveMarketFragment) {
                page.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
                page.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
            }
        }
        waitForText(page, member.getNickname());
    }

    /** Leaving my market while its first-level list still loads: the network error that comes after does not crash the app. */
    @Test
    public void myMarketLeftBeforeANetworkError() throws Exception {
        // Each of these three tests passes only a screen class, and the shared helper handles the
        // leaving and the network error.
        leaveBeforeANetworkError(MySupperMarketActivity.class);
    }

    /** Leaving the orders screen while its list still loads: the network error that comes after does not crash the app. */
    @Test
    public void ordersLeftBeforeANetworkError() throws Exception {
        leaveBeforeANetworkError(MineOrderActivity.class);
    }

    /** Leaving the coupons screen while its list still loads: the network error that comes after does not crash the app. */
    @Test
    public void couponsLeftBeforeANetworkError() throws Exception {
        leaveBeforeANetworkError(CouponActivity.class);
    }

    /** Leaving the orders screen while a cancel is still on its way: the network error that comes after does not crash the app. */
    @Test
    public void orderCancelLeftBeforeANetworkError() throws Exception {
        // An order is placed so that the unpaid list has a cancel button; the confirm dialog's OK
        // button is handed to the helper as the click to make before leaving.
        ShopTestSupport.placeShopOrder();
        org.robolectric.android.controller.ActivityController<MineOrderActivity> screen = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("type", 1)).setup();
        waitForText(screen.get(), "共1件商品");
        findText(screen.get().getWindow().getDecorView(), "取消订单").performClick();
        ShopTestSupport.leaveBeforeANetworkError(screen, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
    }

    /**
     * The controller is passed unbuilt with no click, so the helper decides when the screen is set
     * up and left.
     */
    private void leaveBeforeANetworkError(Class<? extends Activity> screen) throws Exception {
        ShopTestSupport.leaveBeforeANetworkError(Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)), null);
    }

    @Test
    public void withdrawChecksTheFormAndTheStaticPagesOpen() {
        IncarnateActivity page = open(IncarnateActivity.class, new Intent());
        // Submitting the empty withdraw form must give some toast; its text is not checked.
        page.findViewById(R.id.button_incarnate).performClick();
        assertTrue(latestToast().length() > 0);
        // The static pages must open without crashing, and the order detail and become-trader
        // screens must show their titles even with an empty intent.
        open(WithdrawalsRecordActivity.class, new Intent());
        open(com.evvovan.www.loye.code.mine.widget.IcomeDescriptionActivity.class, new Intent());
        waitForText(open(com.evvovan.www.loye.code.mine.widget.order.MineOrderDetailActivity.class, new Intent()), "订单详情");
        waitForText(open(com.evvovan.www.loye.code.mine.widget.BecomeTraderActivity.class, new Intent()), "成为店主");
    }

    @Test
    public void inviteCopiesTheShareLink() {
        InviteFriendActivity page = open(InviteFriendActivity.class, new Intent());
        // The copy button must show the copied toast and put a link containing the share path on
        // the clipboard.
        page.findViewById(R.id.cope_invite_line).performClick();
        assertEquals("复制成功", latestToast());
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("Mobile/share/index"));
    }
}
