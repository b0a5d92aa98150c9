package com.evvovan.www.loye.code.education;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.education.widget.EducationOrderFragment;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EducationTest {
    private ShopServer server;

    @Before
    public void signIn() {
        server = ShopServer.start();
        signUp(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs up for a course on the server as the sign-up and confirm screens do; returns the order's master_order_sn. */
    public static String placeOrder(String goodsId, String module, String... extra) {
        String[] add = new String[10 + extra.length];
        System.arraycopy(new String[]{"goods_id", goodsId, "goods_num", "1", "module", module, "consignee", "小明", "mobile", "13800138000"}, 0, add, 0, 10);
        System.arraycopy(extra, 0, add, 10, extra.length);
        int cartId = JsonModel.fromJson(post("Mobile/Cart/ajaxAddCart", add), AddCartResult.class).getResult().getCart_id();
        post("Mobile/Cart/nowBuy", "cart_id", "" + cartId, "goods_num", "1");
        post("Mobile/Cart/cart2", "cart_id", "" + cartId);
        JsonModel<String> order = JsonModel.fromJson(post("Mobile/Cart/cart3", "act", "submit_order", "module", module), String.class);
        assertTrue(order.getMsg(), order.isSuccess());
        return order.getResult();
    }

    @Test
    public void unpaidCourseOrderCanBeCancelled() {
        placeOrder("7", "2");
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EducationOrderFragment()).commitNow();
        waitForText(host, "感统训练体验课");
        View row = findText(host.getWindow().getDecorView(), "感统训练体验课");
        while (findText(row, "取消") == null || ((ViewGroup) row).findViewById(R.id.item_else_order_cancel_order) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_else_order_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(host.getWindow().getDecorView(), "感统训练体验课") == null;
            }
        });
    }
}
