/*
 * Exercises the account screens of the elreria app: the name item, log-out, About, the opinion
 * page and the avatar upload. Each test first registers and logs in a fresh user through
 * ElreriaTests.loggedInUser. Tests that need a robot also have the server attach a device to that
 * phone, then wait until MainActivity's list shows it before opening the account screens. Outcomes
 * are read back from the shared server's records and from MWAccessConfig.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elreria.loye.activity.AccountActivity;
import com.elreria.loye.activity.AddMemberActivity;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;
import com.telderia.cms.config.MWAccessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountPageTest {

    /**
     * Each test passes its own serial number, so its device can be told apart from the other
     * tests' devices on the shared server.
     */
    private static MainActivity mainWithRobot(String sn) {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, sn);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView list = main.findViewById(R.id.dev_recyclerview);
        // The adapter may still be null until the device list arrives, so that is checked before
        // the count; exactly one item is expected for a new user.
        waitUntil("device list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return main;
    }

    /** The account page's name item sets how the robot calls the user; the robot keeps it. */
    @Test
    public void nicknameForTheRobotIsKept() {
        mainWithRobot("SN-NICK");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.account_name_item).performClick();
        Intent open = shadowOf(account).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), open.getComponent().getClassName());
        // Built from the Intent that the account screen started, so the edit screen receives the
        // same extras.
        final AddMemberActivity edit = Robolectric.buildActivity(AddMemberActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.guangxi_cet)).setText("妈妈");
        edit.findViewById(R.id.complete_tv).performClick();
        waitUntil("saved", edit::isFinishing);
        // Searches every device on the shared server for this test's serial; if several match, the
        // last one wins. If none matches, robot stays null and the assertion below fails with a
        // NullPointerException.
        RobotCloudServer.Device robot = null;
        for (RobotCloudServer.Device d : server().devices.values()) {
            robot = "SN-NICK".equals(d.sn) ? d : robot;
        }
        assertEquals("妈妈", robot.ownerNick);
        // The nickname is checked both on the server's device and on the device model held in
        // MWAccessConfig.
        assertEquals("妈妈", MWAccessConfig.getCurMWDevModel().getThmName());
    }

    /** Logging out forgets the user and the robot and goes to the log-in screen. */
    @Test
    public void logOutForgetsTheUser() {
        mainWithRobot("SN-OUT");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.ll_login_out).performClick();
        // Idling lets the confirmation view attach to the window manager before it is searched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.WindowManager wm = (android.view.WindowManager) account.getSystemService(android.content.Context.WINDOW_SERVICE);
        android.view.View popup = null;
        // Scans every root view in the window manager for the one holding out_login, keeping the
        // last match. If none is found, popup stays null and the click below throws.
        for (android.view.View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            popup = root.findViewById(R.id.out_login) != null ? root : popup;
        }
        popup.findViewById(R.id.out_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertNull(MWAccessConfig.getLoginUserinfo());
        // Logging out clears both the user info and the current device model in MWAccessConfig.
        assertNull(MWAccessConfig.getCurMWDevModel());
    }

    /** About tells whether the CMS offers a newer app than this one. */
    @Test
    public void aboutComparesTheAppVersion() {
        loggedInUser("abc12345");
        // The test expects "0.1" to read as up to date and "99.0" as newer than the app.
        server().latestAppVersion = "0.1";
        com.elreria.loye.activity.AboutActivity about = Robolectric.buildActivity(com.elreria.loye.activity.AboutActivity.class).setup().get();
        final android.widget.TextView state = about.findViewById(R.id.tv_version_new);
        waitUntil("up to date", () -> "已是最新版本".equals(state.getText().toString()));
        server().latestAppVersion = "99.0";
        // A second About screen is built after the change, so the version check runs again against
        // "99.0".
        about = Robolectric.buildActivity(com.elreria.loye.activity.AboutActivity.class).setup().get();
        final android.widget.TextView state2 = about.findViewById(R.id.tv_version_new);
        waitUntil("newer offered", () -> "新版本，点击升级".equals(state2.getText().toString()));
    }

    /** The opinion page sends the contact and text to the cloud and closes with a thank-you once it took them. */
    @Test
    public void opinionIsSubmitted() {
        final String phone = loggedInUser("abc12345");
        final com.elreria.loye.activity.OpinionActivity opinion =
                Robolectric.buildActivity(com.elreria.loye.activity.OpinionActivity.class).setup().get();
        ((EditText) opinion.findViewById(R.id.suggest)).setText("希望多一些英语儿歌");
        ((com.elreria.loye.custom_view.CustomEditText) opinion.findViewById(R.id.contact)).setText(phone);
        opinion.findViewById(R.id.btn_submit).performClick();
        // The toast is the signal that the server took the text; isFinishing is checked only after
        // it appears.
        waitUntil("thanks", () -> "已完成！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertTrue(opinion.isFinishing());
        // The shared server keeps feedback from earlier tests, so this test's entry is the last in
        // the list.
        org.json.JSONObject sent = server().feedback.get(server().feedback.size() - 1);
        assertEquals("希望多一些英语儿歌", sent.optString("description"));
        // The server records the contact under the key "contract".
        assertEquals(phone, sent.optString("contract"));
    }

    /** A photo taken for the avatar is uploaded and becomes the account's head image. */
    @Test
    public void avatarPhotoIsUploaded() {
        final String phone = loggedInUser("abc12345");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // The photo goes in the "data" extra of the result Intent.
        Intent taken = new Intent().putExtra("data", photo);
        // onActivityResult is called through reflection with request code 0 and RESULT_OK, the
        // same way a finished photo capture would deliver the bitmap.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(account, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, taken));
        // The upload is done once the account's head image address ends in ".jpg".
        waitUntil("uploaded", () -> server().account(phone).headImg.endsWith(".jpg"));
        assertEquals(server().account(phone).headImg, MWAccessConfig.getLoginUserinfo().getHeadImageUrl());
        // The server keeps the uploaded file under the path part of the head image URL.
        org.junit.Assert.assertTrue(server().files.containsKey(android.net.Uri.parse(server().account(phone).headImg).getPath()));
    }
}
