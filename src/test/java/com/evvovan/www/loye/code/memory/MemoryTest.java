/*
 * Covers the memory screens against a fresh ShopServer and a signed-up user. The tests create an
 * album and open its photo wall, add a photo to an album chosen in the album picker, and share a
 * sport trail when no location can be had. Pictures come from pickPicture, which answers the
 * picker intent with a small PNG. Rows are tapped through tapRow, which finds the list that holds
 * a text. After each save the test waits for the editing screen to finish, then opens a fresh
 * memory screen to see the saved item as the server returns it.
 */
package com.evvovan.www.loye.code.memory;

import static com.evvovan.www.loye.code.mine.ShopTestSupport.findText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.nextStarted;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.post;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.signUp;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitForText;
import static com.evvovan.www.loye.code.mine.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.memory.widget.AlbumAddPhotoActivity;
import com.evvovan.www.loye.code.memory.widget.MemoryActivity;
import com.evvovan.www.loye.code.memory.widget.NewAlbumActivity;
import com.evvovan.www.loye.code.memory.widget.PhotoWallActivity;
import com.evvovan.www.loye.code.memory.widget.SelectAlbumActivity;
import com.evvovan.www.loye.code.memory.widget.ShareTrailActivity;
import com.evvovan.www.loye.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {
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

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent is passed unchanged, without being pointed at screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the add tile of the picture grid and answers the picker with one picture. */
    private static void pickPicture(Activity screen, int gridId) throws Exception {
        // The grid's first cell is the add tile, and its first child takes the tap that starts the
        // picture picker.
        RecyclerView grid = screen.findViewById(gridId);
        ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        Intent picker = nextStarted(screen);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // Writes a blank 8×8 PNG into the cache directory, replacing any earlier one, so the
        // returned file URI points at a real image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Delivers the picker's answer straight to the screen as an OK result carrying the file
        // URI.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        // Climbs from the text to the view that is a direct child of a list. The text must sit
        // inside a RecyclerView or AdapterView, or the climb runs past the window's root.
        while (!(row.getParent() instanceof RecyclerView) && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            // AdapterView rows are tapped through the list's item click, with the row's position
            // and id, since that is where an AdapterView reports row taps.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
    }

    private static void waitFinished(final Activity activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void newAlbumShowsInTheAlbumTabAndOpensItsPhotoWall() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The memory section is reached from the launcher's list, so this also checks that the
        // entry row starts the memory screen.
        tapRow(launcher, "成长记忆");
        MemoryActivity hub = open(MemoryActivity.class, nextStarted(launcher));
        hub.findViewById(R.id.memory_growth_photo_gradualRadioButton).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With no albums yet, the album tab shows its empty view, whose create button
                // starts the new-album screen.
                return hub.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE;
            }
        });
        hub.findViewById(R.id.tv_create_album).performClick();
        NewAlbumActivity create = open(NewAlbumActivity.class, nextStarted(hub));
        ((EditText) create.findViewById(R.id.new_album_title_editText)).setText("第一次游泳");
        ((EditText) create.findViewById(R.id.new_album_describe_editText)).setText("夏天");
        pickPicture(create, R.id.new_album_recyclerView);
        create.findViewById(R.id.new_album_save).performClick();
        waitFinished(create);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // A fresh memory screen loads the albums again from the server, so the new album is seen
        // as stored and not as held in memory.
        MemoryActivity again = open(MemoryActivity.class, new Intent());
        again.findViewById(R.id.memory_growth_photo_gradualRadioButton).performClick();
        tapRow(again, "第一次游泳");
        Intent wall = nextStarted(again);
        assertEquals(PhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        PhotoWallActivity photos = open(PhotoWallActivity.class, wall);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = photos.findViewById(R.id.photo_wall_recyclerView);
                // Waits until the wall has both adapter items and laid-out child rows, so the
                // album's picture is really on screen.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }
        });
    }

    @Test
    public void photosAddedToAnAlbumShowInGrowthPhotos() throws Exception {
        // The album is made on the server directly, so the picker has it to choose.
        post("Mobile/Article/build_album", "title", "周岁", "describe", "生日");
        MemoryActivity hub = open(MemoryActivity.class, new Intent());
        hub.findViewById(R.id.memory_to_add_photo).performClick();
        AlbumAddPhotoActivity upload = open(AlbumAddPhotoActivity.class, nextStarted(hub));
        upload.findViewById(R.id.album_add_photo_save).performClick();
        // Saving before an album is chosen gives the choose-album-first toast.
        assertEquals("请先选择相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.album_add_photo_selectAlbum_relative).performClick();
        Intent choose = nextStarted(upload);
        SelectAlbumActivity albums = open(SelectAlbumActivity.class, choose);
        tapRow(albums, "周岁");
        // Robolectric does not route a result between two separately built activities, so the
        // album screen's result code and intent are handed to the upload screen by hand.
        shadowOf(upload).receiveResult(choose, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        assertEquals("周岁", ((android.widget.TextView) upload.findViewById(R.id.album_add_photo_albumName)).getText().toString());
        pickPicture(upload, R.id.album_add_photo_recyclerView);
        upload.findViewById(R.id.album_add_photo_save).performClick();
        waitFinished(upload);

        MemoryActivity again = open(MemoryActivity.class, new Intent());
        // The growth photos list must show at least one laid-out row once the upload is stored.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = again.findViewById(R.id.growth_spot_recyclerView);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }
        });
    }

    @Test
    public void sharedTrailWithoutAFixPostsNoStatusTextAsItsAddress() {
        // Both permissions are granted up front so the trail screen can go straight to locating.
        // Under Robolectric no position arrives, and the screen shows its location-failed text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_CONTACTS);
        MemoryActivity hub = open(MemoryActivity.class, new Intent());
        hub.findViewById(R.id.memory_sport_trail_gradualRadioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.sport_trail_add).performClick();
        ShareTrailActivity share = open(ShareTrailActivity.class, nextStarted(hub));
        ((EditText) share.findViewById(R.id.share_trail_describe_editText)).setText("公园跑了三公里");
        share.findViewById(R.id.share_trail_location_linear).performClick();
        waitForText(share, "获取位置失败");
        // Sharing goes ahead while the failure text is still on screen.
        share.findViewById(R.id.share_trail_share).performClick();
        waitFinished(share);

        MemoryActivity again = open(MemoryActivity.class, new Intent());
        again.findViewById(R.id.memory_sport_trail_gradualRadioButton).performClick();
        waitForText(again, "公园跑了三公里");
        // The trail appears by its description, and the location-failed text must not appear with
        // it as an address.
        assertNull(findText(again.getWindow().getDecorView(), "获取位置失败"));
    }
}
