/*
 * Launches the app from its launcher intent and lets the main looper settle. It then reports what
 * the screen holds in two forms: an indented tree of visible texts on standard output, and a PNG
 * of the decor view. A sampled count of distinct pixel colours decides whether the picture counts
 * as blank. The shop server is started first, so its answers during launch can reach the screen
 * within the idle loop.
 */
package com.evvovan.www.loye;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would: the manifest's MAIN/LAUNCHER activity, created through
 * the manifest's Application class, with the shop server stand-in running (when it is on the test
 * class path). Prints the visible texts and writes target/screenshot.png.
 * Run alone with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Start time for the elapsed milliseconds printed with the screenshot line.
        long t0 = System.nanoTime();
        startShopServer();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the package manager rather than a named class, so the
        // test follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher activity: " + name);

        // Class.forName plus asSubclass turns the manifest's class name into an Activity class,
        // and fails with ClassCastException if it is not one.
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launch).setup().visible().get();
        // A device's window reports the status bar as a top inset, which the app's fitsSystemWindows root pads for.
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build());
        // Lets the server's answers (home page, update check) reach the screen.
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of idling plus a 20 ms sleep give background answers about 1000 ms of
            // wall time to post to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        dump(root, 0);

        // The bitmap takes the decor view's laid-out size. ARGB_8888 keeps full colour for the
        // count below.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property named screenshot overrides the output path. Otherwise the path is
        // relative to the working directory.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Set<Integer> colors = new HashSet<>();
        // Only every second pixel in each direction is sampled, a quarter of all pixels.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) colors.add(bitmap.getPixel(x, y));
        }
        System.out.printf("Screenshot: %s (%dx%d, %d colours, %d bytes) in %d ms%n", out,
                bitmap.getWidth(), bitmap.getHeight(), colors.size(), out.length(),
                (System.nanoTime() - t0) / 1_000_000);
        // More than three distinct colours are required, so a screen of background and a few flat
        // shades fails.
        assertTrue("blank screenshot", colors.size() > 3);
    }

    /** The shop server stand-in, started through its static start method if it is there. */
    private static void startShopServer() throws Exception {
        try {
            // Reflection keeps this class compiling without ShopServer. Only a missing class is
            // tolerated; any failure thrown by start propagates.
            Class.forName("com.evvovan.www.loye.server.ShopServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("No shop server stand-in on the class path");
        }
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Indents by depth spaces: a char array of depth NUL characters, each replaced by a
            // space, so depth 3 gives three spaces.
            System.out.println(new String(new char[depth]).replace('\0', ' ')
                    + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
