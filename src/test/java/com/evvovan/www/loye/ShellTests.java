/*
 * Shared helpers for the shell tests. server() starts ShopServer by reflection once per JVM and
 * keeps it in a static field, and codeSentTo, serverCall and signUp all reach the server through
 * it. waitUntil is the core wait: it repeatedly drains the main looper and checks a condition.
 * waitForText and post build on it. signUp chains post and codeSentTo to register a user on the
 * server, then makes that user the app's current one.
 */
package com.evvovan.www.loye;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import okhttp3.Call;

/**
 * Helpers of the shell tests: the shop server stand-in (started through its static start method
 * when it is on the test class path), waits that let server answers reach the main thread, and
 * lookups of what a screen shows.
 */
public final class ShellTests {

    /**
     * What ShopServer.start() returned, kept for the life of the JVM. It stays null until the
     * first server() call.
     */
    private static Object sServer;

    private ShellTests() {
    }

    /** Starts the shop server stand-in once; it turns the server setting on. */
    public static synchronized Object server() {
        // Clicks are re-enabled on every call, even when the server already runs, so any test that
        // calls server() starts with clicks on.
        enableClicks();
        // The synchronized method plus this null check start the server only once. Any failure, a
        // missing class included, surfaces as IllegalStateException.
        if (sServer == null) {
            try {
                Class<?> cls = Class.forName("com.evvovan.www.loye.server.ShopServer");
                sServer = cls.getMethod("start").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sServer;
    }

    /** The verification code the stand-in "sent" to this mobile. */
    public static String codeSentTo(String mobile) {
        try {
            // The method is looked up by name on the server's own class, so no compile-time
            // reference to ShopServer is needed here.
            Method m = server().getClass().getMethod("verificationCode", String.class);
            return (String) m.invoke(server(), mobile);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Re-enables ButterKnife's click debouncer, which an earlier test may have left off (its
     * re-enabling runnable is dropped with that test's looper).
     */
    public static void enableClicks() {
        try {
            // The field enabled is static, so setBoolean accepts null as its target. setAccessible
            // is needed because the field is not public.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // The deadline is ten seconds of wall time from the call.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling first runs whatever other threads posted to the main looper, so the
                // condition sees their effects.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // Sleeps 20 ms between rounds so background threads can make progress.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, ends the wait at once as
            // IllegalStateException rather than as a timeout.
            throw new IllegalStateException(e);
        }
        // Reached only when the deadline passes without the condition ever holding.
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity shows a view holding exactly this text. */
    public static TextView waitForText(final Activity activity, final String text) {
        // A one-element array lets the anonymous Callable hand the found view out to the caller.
        final TextView[] found = new TextView[1];
        waitUntil("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findText(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    public static TextView findText(View v, String text) {
        // The whole text must match exactly, and isShown requires the view and all its ancestors
        // to be visible and attached to a window.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        // Searches depth first in child order and returns the first match found that way.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the list row that holds this view. */
    public static void clickRow(View view) {
        View row = view;
        // Climbs parents until the direct parent is a RecyclerView, so the given view must sit
        // inside a list row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Lays out a list so that its rows exist (Robolectric does not draw). */
    public static void layout(RecyclerView list) {
        // The fixed 480 by 1600 size gives the list room in which the adapter can place its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** The next activity the app started from this one. */
    public static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A new user registered on the stand-in through the app's client (its session is the app's). */
    public static UserBean signUp(String mobile) {
        server();
        // Asks the server to send a verification code to this mobile. The answer is only awaited,
        // never read.
        post("http://app-server.example//index.php/Home/Api/send_pflmsm_code", "scene", "1", "type", "mobile", "mobile", mobile);
        // Registers with password 123456, given twice, and the code the server recorded for this
        // mobile.
        String answer = post("http://app-server.example//index.php/Mobile/User/reg", "username", mobile,
                "password", "123456", "password2", "123456", "code", codeSentTo(mobile));
        UserBean user = JsonModel.fromJson(answer, UserBean.class).getResult();
        // Makes the new user the app's current user before it is returned.
        MyApplication.mUserBean = user;
        return user;
    }

    /** Shows a fragment in a plain activity, as a tab of the main screen would. */
    public static android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity activity =
                org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously. The idle that follows runs anything its
        // start posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Calls a method of the shop server stand-in (a test's own move of an order, for example). */
    public static void serverCall(String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            // Every argument is a String, so the method is looked up with that many String
            // parameters. For example, serverCall("m", "a", "b") finds m(String, String).
            java.util.Arrays.fill(types, String.class);
            server().getClass().getMethod(method, types).invoke(server(), (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form POST through the app's HTTP client; the answer's body. */
    public static String post(String url, String... params) {
        final String[] answer = new String[1];
        com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder builder =
                OkHttpUtils.post(RuntimeEnvironment.getApplication());
        // Parameters are read as name, value pairs. The i + 1 bound drops a trailing odd one, so
        // ("a", "1", "b") sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        // Either callback fills answer[0]; an error is stored as text starting with "error".
        // waitUntil below picks it up on the main looper.
        builder.url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer[0] = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        // An error answer also ends the wait and is returned as its text. After ten seconds with
        // no answer at all, the test fails.
        waitUntil("answer of " + url, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0];
    }
}
