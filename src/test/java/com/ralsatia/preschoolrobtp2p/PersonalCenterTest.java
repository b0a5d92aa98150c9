/*
 * Exercises the personal centre screen against a fresh test cloud in Robolectric: a nickname edit,
 * an album pick and crop that uploads an avatar, the two combined, and an expired log-in. Each
 * test builds the screen, drives its views by click, and then waits on the local account or on the
 * cloud's stored state, because saving and uploading finish asynchronously. The pickAvatar helper
 * plays the album and cropper results that no real app supplies, writing the fixed PNG bytes as
 * the cropped file. The upload and avatar tests then compare the cloud's copy and stored address
 * against those bytes and that file.
 */
package com.ralsatia.preschoolrobtp2p;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirara.publiclib.model.repository.Account;
import com.ralsatia.preschoolrobtp2p.ui.more.personalcenter.PersonalCenterActivity;
import com.ralsatia.server.RobotCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal centre: a new nickname is saved on the server, kept on the phone and shown on the info page; a new avatar goes to the cloud and shows on the More tab; each update leaves the other fields alone. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Replaced before every test, so no test sees another's nicknames, uploads or head pictures.
     */
    private RobotCloud cloud;

    @Before
    public void setUp() {
        // The cloud must be running before sign-in, which talks to it.
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the cloud is stopped before the next setUp starts a new
        // one.
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        TextView nick = (TextView) screen.findViewById(R.id.as_address);
        // The signed-in account starts with the nickname Tom, and as_address shows it.
        assertEquals("Tom", nick.getText().toString());

        // nick_rl opens the edit page, whose view_line_one is pre-filled with the current
        // nickname.
        screen.findViewById(R.id.nick_rl).performClick();
        EditText field = (EditText) screen.findViewById(R.id.view_line_one);
        assertEquals("Tom", field.getText().toString());
        field.setText("Tommy");
        // right_tv inside background_style_ripple submits the edited text.
        screen.findViewById(R.id.background_style_ripple).findViewById(R.id.right_tv).performClick();

        // Polls because the save returns later; the local account only changes once the server has
        // accepted it.
        assertTrue(RobotTestSupport.waitFor(() -> "Tommy".equals(Account.getUser().getNickName())));
        assertEquals("Tommy", nick.getText().toString());
        // btn_connect_wifi is visible again once the edit page has closed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_connect_wifi).getVisibility());
    }

    /** Back from the nickname page, the info page offers logging out again. */
    @Test
    public void logoutIsOfferedAfterLeavingTheEditPage() {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        screen.findViewById(R.id.nick_rl).performClick();
        // Back leaves the edit page without saving, returning to the info page.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cps_port).getVisibility());
    }

    @Test
    public void avatarIsUploadedAndShownOnMoreTab() throws Exception {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        File cropped = pickAvatar(screen);

        // The cloud stores the avatar under the name of the uploaded file, so the expected address
        // is built from the cropped file's name.
        String url = "http://203.0.113.10/files/" + cropped.getName();
        assertTrue(RobotTestSupport.waitFor(() -> url.equals(Account.getUser().getHeadPic())));
        // The cloud received exactly the bytes the helper wrote as the cropped image.
        assertArrayEquals(PNG, cloud.uploaded(cropped.getName()));
        assertEquals(url, cloud.headPic(Account.getUserId()));

        com.ralsatia.preschoolrobtp2p.ui.MainActivity home = RobotTestSupport.openHome();
        // robot_message_rb switches to the tab holding me_head_img.
        home.findViewById(R.id.robot_message_rb).performClick();
        android.widget.ImageView avatar = (android.widget.ImageView) home.findViewById(R.id.me_head_img);
        // Placeholder and error image are the default one; the cloud's picture comes as Glide's drawable
        // (faded in over the placeholder when it was not in memory yet).
        assertTrue(RobotTestSupport.waitFor(() -> {
            android.graphics.drawable.Drawable shown = avatar.getDrawable();
            if (shown instanceof android.graphics.drawable.TransitionDrawable) {
                android.graphics.drawable.TransitionDrawable fade = (android.graphics.drawable.TransitionDrawable) shown;
                // The last layer is the image being faded to; with the usual two layers that is
                // index 1.
                shown = fade.getDrawable(fade.getNumberOfLayers() - 1);
            }
            return shown instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable;
        }));
    }

    /** The avatar update sends the nickname as an empty field: the cloud keeps the nickname set before. */
    @Test
    public void nicknameThenAvatarBothStayOnTheCloud() throws Exception {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        screen.findViewById(R.id.nick_rl).performClick();
        ((EditText) screen.findViewById(R.id.view_line_one)).setText("Tommy");
        screen.findViewById(R.id.background_style_ripple).findViewById(R.id.right_tv).performClick();
        // Waits on the cloud's copy rather than the local account, since this test is about what
        // the cloud keeps.
        assertTrue(RobotTestSupport.waitFor(() -> "Tommy".equals(cloud.nickName(Account.getUserId()))));

        String url = "http://203.0.113.10/files/" + pickAvatar(screen).getName();
        assertTrue(RobotTestSupport.waitFor(() -> url.equals(cloud.headPic(Account.getUserId()))));
        // Checked after the avatar update has landed, showing that update did not overwrite the
        // nickname.
        assertEquals("Tommy", cloud.nickName(Account.getUserId()));
    }

    /** Told its log-in has expired, the screen asks to log in again; the dialog, rotated, still leads to log-in. */
    @Test
    public void expiredLoginDialogStillLeadsToLoginAfterRotation() {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        // tokenInvalid starts the dialog activity instead of leading to log-in directly; its
        // intent is taken from the started-activity record.
        screen.tokenInvalid();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        // recreate() destroys and rebuilds the dialog from the same intent, as a rotation does, so
        // confirm is tested on the rebuilt instance.
        Activity dialog = Robolectric.buildActivity(com.prirara.publiclib.activity.TextActivityDialog.class, ask).setup().recreate().get();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fixed image bytes, written as the cropped file and compared against the cloud's upload.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** Picks a picture from the album for the avatar; the cropper writes the cropped one where it was asked to. Returns that file. */
    private static File pickAvatar(PersonalCenterActivity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        // head_rl opens a popup window rather than an activity, so its album button is found
        // through the latest popup.
        screen.findViewById(R.id.head_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_album_btn).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Answers the album request with a content URI, as a gallery would; the screen then starts
        // the crop request.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop intent names its output file through EXTRA_OUTPUT; that path is where the
        // screen later reads the cropped image.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // No cropper runs under Robolectric, so the file is written here, and it must exist before
        // the result below triggers the upload.
        Files.write(cropped.toPath(), PNG);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return cropped;
    }
}
