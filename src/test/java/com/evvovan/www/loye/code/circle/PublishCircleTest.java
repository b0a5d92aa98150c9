/*
 * Publishes a circle post as a signed-up user and checks that the server stores it. The test picks
 * a category from the title bar popup, fills the title and text, and supplies a picture by
 * answering the picker intent with a PNG written to the cache directory. It then taps publish,
 * waits for the screen to finish, and checks both the screen's result and the server's article
 * list.
 */
package com.evvovan.www.loye.code.circle;

import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static com.evvovan.www.loye.ShellTests.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.circle.widget.PublishCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PublishCircleTest {

    /** A post with a category, title, text and a picture is published and listed in its category. */
    @Test
    public void postIsPublished() throws Exception {
        signUp("13800009992");
        final PublishCircleActivity publish = Robolectric.buildActivity(PublishCircleActivity.class).setup().get();
        // Tapping the title opens a category popup. The application's latest popup window is read
        // back so the knowledge entry inside it can be clicked.
        publish.findViewById(R.id.title_bar_title).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_knowledge).performClick();
        ((EditText) publish.findViewById(R.id.publish_circle_title_editText)).setText("宝宝第一次爬");
        ((EditText) publish.findViewById(R.id.publish_circle_content_editText)).setText("今天会爬了");

        RecyclerView pictures = publish.findViewById(R.id.publish_circle_recyclerView);
        // Clicking the image of the first grid cell starts a picker. Its intent is captured so
        // that a result can be sent back to it.
        pictures.getChildAt(0).findViewById(R.id.item_grid_image).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        File png = new File(publish.getCacheDir(), "crawl.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 30 bitmap is compressed into a real PNG file, so the Uri handed back points
            // to a decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Idling the main looper lets the screen handle the picker result before publish is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        publish.findViewById(R.id.publish_circle).performClick();
        waitUntil("published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // Category 32 must come back as classifyId, and 32 is also the cat_id queried below, so
        // the result and the server list refer to the same category.
        assertEquals(32, shadowOf(publish).getResultIntent().getIntExtra("classifyId", 0));
        // Page 1 of that category's article list is fetched straight from the server to confirm
        // the post's title was stored.
        assertTrue(post("http://api.example//index.php/Mobile/Article/articleList", "cat_id", "32", "p", "1")
                .contains("宝宝第一次爬"));
    }
}
