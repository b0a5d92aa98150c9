/*
 * Covers commenting on a bought course. A helper drives the shop server for the signed-in user
 * through cart, order, payment and receipt. Two tests then comment, one from the per-order screen
 * and one from the single-good screen, and look for the text in good 7's comment list. The third
 * test calls no server: it builds a twelve-good order from JSON and checks that text typed into
 * reused RecyclerView rows stays with its own goods. receivedOrder must run after signUp, because
 * every shop call acts as the current user.
 */
package com.evvovan.www.loye.code.comment;

import static com.evvovan.www.loye.ShellTests.findText;
import static com.evvovan.www.loye.ShellTests.post;
import static com.evvovan.www.loye.ShellTests.serverCall;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.code.nanny.bean.OrderListBean;
import com.evvovan.www.loye.utils.JsonModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Every shop request below is this prefix followed by a controller and an action.
     */
    private static final String SHOP = "http://shop.example//index.php/Mobile/";

    /** A course order of the signed-in user, paid and received: ready to be commented on. */
    private static JsonObject receivedOrder() {
        // Adds one of good 7 to the cart and keeps the returned cart id, which the next call uses
        // inside its array keys.
        int cartId = JsonModel.fromJson(post(SHOP + "Cart/ajaxAddCart", "goods_id", "7", "goods_num", "1"),
                AddCartResult.class).getResult().getCart_id();
        // Selects the cart line with quantity 1. With cart id 5, for example, the keys are
        // cart_select[5] and goods_num[5].
        post(SHOP + "Cart/ajaxCartList", "cart_select[" + cartId + "]", "1", "goods_num[" + cartId + "]", "1");
        // Submits the order in module 2 and reads back its serial, which the pay call takes.
        String sn = JsonModel.fromJson(post(SHOP + "Cart/cart3", "act", "submit_order", "module", "2"), String.class).getResult();
        serverCall("pay", sn);
        // The first entry on page 1 of the order list is taken as the new order. This relies on
        // the list showing the newest order first.
        JsonObject order = new JsonParser().parse(post(SHOP + "Order/order_list", "module", "2", "p", "1", "type", ""))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("lists").get(0).getAsJsonObject();
        // Confirming receipt is the last step before the order can be commented on.
        post(SHOP + "Order/order_confirm", "id", order.get("order_id").getAsString());
        return order;
    }

    /** An order from the order list is commented good by good; the comments show in the good's list. */
    @Test
    public void orderCommentIsAddedAndListed() {
        signUp("13800008889");
        // The server's order JSON is mapped with Gson into the bean that the screen takes as its
        // data extra.
        OrderListBean data = new com.google.gson.Gson().fromJson(receivedOrder(), OrderListBean.class);
        final MineOrderCommentActivity comment = Robolectric.buildActivity(MineOrderCommentActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        android.view.View row = waitForText(comment, "感统训练体验课");
        // Climbs from the text view to the first ancestor that holds the comment input, which is
        // that good's row.
        while (row.findViewById(R.id.item_mine_order_comment_editText) == null) {
            row = (android.view.View) row.getParent();
        }
        ((ViewGroup) row.findViewById(R.id.item_mine_order_comment_ratingBar)).getChildAt(3).performClick();
        ((EditText) row.findViewById(R.id.item_mine_order_comment_editText)).setText("孩子很喜欢");
        // The title bar action sends all the comments. The screen finishing with RESULT_OK marks
        // success.
        comment.findViewById(R.id.title_bar_comment).performClick();
        waitUntil("comments sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comment.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(comment).getResultCode());
        // A fresh comment list for good 7 must show the typed text, which shows the comment was
        // stored on the server.
        waitForText(Robolectric.buildActivity(CommentListActivity.class, new Intent().putExtra("goodId", 7)).setup().get(),
                "孩子很喜欢");
    }

    /** A received course order is rated and commented; the comment shows in the course's comment list. */
    @Test
    public void commentIsAddedAndListed() {
        signUp("13800008888");
        String orderId = receivedOrder().get("order_id").getAsString();

        // The screen takes the order id as an int, while the order list returns it as a string,
        // hence the parse.
        Intent intent = new Intent().putExtra("order_id", Integer.parseInt(orderId)).putExtra("goods_id", 7)
                .putExtra("spec_key_name", "");
        final CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ViewGroup stars = comment.findViewById(R.id.other_comment_ratingBar);
        // Child 4 is the fifth star among the rating bar's children.
        stars.getChildAt(4).performClick();
        ((EditText) comment.findViewById(R.id.other_comment_editText)).setText("老师很耐心");
        comment.findViewById(R.id.other_comment_btn).performClick();
        waitUntil("comment sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comment.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(comment).getResultCode());

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("goodId", 7)).setup().get();
        waitForText(list, "老师很耐心");
    }

    /** Comments typed into an order with more goods than fit on screen stay with their own goods while rows are reused. */
    @Test
    public void commentsStayWithTheirGoodsWhenTheListScrolls() {
        StringBuilder goods = new StringBuilder();
        // Builds goods with ids 1 to 12 named 课程1号 to 课程12号. A comma goes before every entry
        // except the first, so the JSON array stays valid.
        for (int i = 1; i <= 12; i++) {
            goods.append(i == 1 ? "" : ",").append("{\"goods_id\":").append(i).append(",\"goods_name\":\"课程")
                    .append(i).append("号\",\"goods_num\":1,\"goods_price\":\"10.00\"}");
        }
        // Only the order id and the goods list are given. This test starts no server, so the
        // screen works from the bean alone.
        OrderListBean data = new com.google.gson.Gson().fromJson("{\"order_id\":1,\"goods_list\":[" + goods + "]}", OrderListBean.class);
        MineOrderCommentActivity comment = Robolectric.buildActivity(MineOrderCommentActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        RecyclerView list = comment.findViewById(R.id.mine_order_comment_recyclerView);
        // All inputs are filled first and read back in a second pass. By the time an input is
        // read, its row has been scrolled away and rebound, so a row that kept another good's text
        // fails the check.
        for (int i = 1; i <= 12; i++) {
            commentInput(list, i).setText("评价" + i);
        }
        for (int i = 1; i <= 12; i++) {
            assertEquals("评价" + i, commentInput(list, i).getText().toString());
        }
    }

    /** Scrolls the goods list to the n-th goods and returns its comment input. */
    private static EditText commentInput(RecyclerView list, int n) {
        // Scrolling and idling the main looper let the RecyclerView lay out and bind the n-th row,
        // which has no view while it is off screen.
        list.scrollToPosition(n - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The row is found by its good's name rather than by child index, because reused rows are
        // not kept in adapter order.
        android.view.View row = findText(list, "课程" + n + "号");
        while (row.findViewById(R.id.item_mine_order_comment_editText) == null) {
            row = (android.view.View) row.getParent();
        }
        return (EditText) row.findViewById(R.id.item_mine_order_comment_editText);
    }
}
