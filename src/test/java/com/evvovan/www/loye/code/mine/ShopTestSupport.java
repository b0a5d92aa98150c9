package com.evvovan.www.loye.code.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.server.ShopServer;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SharePrefUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.Call;

/**
 * Helpers of the shop tests: a new user signs up on the server stand-in through the app's own
 * HTTP client (its session cookie is the app's), and waits let the answers reach the main thread.
 */
public final class ShopTestSupport {

    private static int sNextMobile = 1;

    private ShopTestSupport() {
    }

    /** Registers a new user with the code the server sent, stores it as the signed-in user. */
    public static UserBean signUp(ShopServer server) {
        resetClickDebounce();
        final String mobile = String.format("139%08d", (System.nanoTime() / 1000 + sNextMobile++) % 100000000);
        final String[] answer = new String[1];
        OkHttpUtils.post(RuntimeEnvironment.getApplication()).addParams("mobile", mobile).addParams("scene", "1")
                .url("http://app.example//index.php/Mobile/Api/send_pflmsm_code").build().execute(callback(answer));
        waitFor(answer);
        answer[0] = null;
        OkHttpUtils.post(RuntimeEnvironment.getApplication()).addParams("username", mobile)
                .addParams("password", "123456").addParams("password2", "123456")
                .addParams("code", server.verificationCode(mobile))
                .url("http://app.example//index.php/Mobile/User/reg").build().execute(callback(answer));
        waitFor(answer);
        JsonModel<UserBean> model = JsonModel.fromJson(answer[0], UserBean.class);
        assertTrue(answer[0], model.isSuccess());
        MyApplication.mUserBean = model.getResult();
        SharePrefUtils.setUserInfo(model.getResult());
        return model.getResult();
    }

    /** ButterKnife drops clicks until its re-enable task runs; a task left over from an earlier test never runs. */
    public static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the server as the app's client does and returns the answer's body. */
    public static String post(String path, String... params) {
        final String[] answer = new String[1];
        com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder builder = OkHttpUtils.post(RuntimeEnvironment.getApplication());
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        builder.url("http://shop.example//index.php/" + path).build().execute(callback(answer));
        waitFor(answer);
        return answer[0];
    }

    /** A default address and one shop order of good 1 placed through the cart; returns the order's result (its sn). */
    public static String placeShopOrder() {
        addAddress();
        post("Mobile/Cart/ajaxAddCart", "goods_id", "1", "goods_num", "1", "module", "1");
        post("Mobile/Cart/cart2");
        return JsonModel.fromJson(post("Mobile/Cart/cart3", "act", "submit_order", "module", "1"), String.class).getResult();
    }

    public static void addAddress() {
        post("Mobile/User/add_address", "consignee", "张三", "mobile", "13800000000", "province", "440000",
                "city", "440100", "district", "440106", "address", "天河路1号", "is_default", "1");
    }

    /** Clicks the latest dialog's view with this id. */
    public static void clickInLatestDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static StringCallback callback(final String[] answer) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer[0] = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        };
    }

    private static void waitFor(final String[] answer) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the screen (or, with a tap, taps in the open screen) while no answer comes, leaves it,
     * then lets its requests fail with a network error.
     */
    public static void leaveBeforeANetworkError(org.robolectric.android.controller.ActivityController<?> screen, View tap) throws Exception {
        String address = System.getProperty("loye.server");
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        System.setProperty("loye.server", "127.0.0.1:" + silent.getLocalPort());
        try {
            if (tap == null) {
                screen.setup();
            } else {
                tap.performClick();
            }
            screen.pause().stop().destroy();
            silent.close();
            final okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return dispatcher.runningCallsCount() == 0;
                }
            });
        } finally {
            System.setProperty("loye.server", address);
        }
    }

    /** Waits until some TextView under the view shows the text. */
    public static void waitForText(final View root, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
    }

    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** The first TextView under the view whose text contains the given text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text shown under the root. */
    public static void clickText(View root, String text) {
        waitForText(root, text);
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view with this id under the root that is shown (the shared layouts repeat ids on every page). */
    public static View findShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity that the given one started last. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
