/*
 * Robolectric tests of baby profiles, checked against server().babies, which maps an account id to
 * that account's list of baby JSON objects. Most tests log a user in, save a baby on
 * BabyInfoActivity, wait for the server to hold it, and then open another screen that should show
 * it. Two tests first join a device to the account and open MainActivity with the robotOne intent.
 * Server work is asynchronous, so every check polls with waitUntil or idles the main looper.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.elreria.loye.activity.BabyInfoActivity;
import com.elreria.loye.activity.BabyListActivity;
import com.evvovan.www.loye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone from loggedInUser is turned into the server's account id, which keys the babies map.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyTest {

    /** A baby profile saved on the info screen is kept by the cloud and shown on the baby screen. */
    @Test
    public void savedBabyIsListed() {
        String phone = loggedInUser("abc12345");
        final BabyInfoActivity info = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_baby_name)).setText("豆豆");
        ((EditText) info.findViewById(R.id.et_baby_old)).setText("2018-06-01");
        info.findViewById(R.id.btn_save).performClick();
        final String id = server().account(phone).id;
        // The key check comes first because get returns null until the account's first baby is
        // saved.
        waitUntil("saved", () -> server().babies.containsKey(id) && server().babies.get(id).size() == 1);
        JSONObject baby = server().babies.get(id).get(0);
        assertEquals("豆豆", baby.optString("nickname"));
        // Sex was never entered, so "girl" is what the info screen sends when it is left unset.
        assertEquals("girl", baby.optString("sex"));

        BabyListActivity babies = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        final EditText name = babies.findViewById(R.id.baby_name);
        // The list screen fills its name field only after its own request returns, hence the poll.
        waitUntil("shown", () -> "豆豆".equals(name.getText().toString()));
    }

    /** The growth model shows the robot's baby and a radar of the baby's abilities. */
    @Test
    public void growthModelShowsTheBabysAbilities() {
        String phone = loggedInUser("abc12345");
        // The device is joined before the main screen opens, so its list loads with exactly one
        // entry.
        server().deviceJoins(phone, "SN-GROW");
        final com.elreria.loye.activity.MainActivity main =
                Robolectric.buildActivity(com.elreria.loye.activity.MainActivity.class, com.elreria.ElreriaTests.robotOne()).setup().get();
        final android.support.v7.widget.RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        // The main screen is loaded and its one device shown before the baby is saved.
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        final BabyInfoActivity info = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_baby_name)).setText("豆豆");
        ((EditText) info.findViewById(R.id.et_baby_old)).setText("2022-06-01");
        info.findViewById(R.id.btn_save).performClick();
        waitUntil("saved", info::isFinishing);

        com.elreria.loye.activity.MentalModelActivity model =
                Robolectric.buildActivity(com.elreria.loye.activity.MentalModelActivity.class).setup().get();
        final com.elreria.loye.custom_view.RadarView radar = model.findViewById(R.id.radarView);
        // The radar holds five abilities; the first is expected to score 40 for this birth date.
        waitUntil("abilities", () -> radar.getDataList().size() == 5);
        assertEquals(40, radar.getDataList().get(0).getValue());
    }

    /** A photo taken on the baby screen is uploaded as the baby's avatar; the cloud keeps and serves it. */
    @Test
    public void babyPhotoBecomesTheAvatar() {
        final String phone = loggedInUser("abc12345");
        final BabyInfoActivity info = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_baby_name)).setText("豆豆");
        ((EditText) info.findViewById(R.id.et_baby_old)).setText("2018-06-01");
        info.findViewById(R.id.btn_save).performClick();
        final String id = server().account(phone).id;
        waitUntil("saved", () -> server().babies.containsKey(id) && server().babies.get(id).size() == 1);
        BabyListActivity babies = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        final EditText name = babies.findViewById(R.id.baby_name);
        waitUntil("shown", () -> "豆豆".equals(name.getText().toString()));

        // A small bitmap is passed as the "data" extra, the place where a camera result carries
        // its thumbnail.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // onActivityResult is called by reflection with request code 0 and RESULT_OK, so the
        // screen handles the photo as if the camera had returned it.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(babies, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, new android.content.Intent().putExtra("data", photo)));
        waitUntil("uploaded", () -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        String img = server().babies.get(id).get(0).optString("img");
        // The avatar URL's path must be a key of the server's stored files; the URL is the failure
        // message.
        org.junit.Assert.assertTrue(img, server().files.containsKey(android.net.Uri.parse(img).getPath()));
    }

    /** Before any baby is saved, tapping the avatar asks for the baby to be saved first. */
    @Test
    public void avatarAsksForASavedBaby() {
        loggedInUser("abc12345");
        BabyListActivity babies = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        babies.findViewById(R.id.iv_baby_avatar).performClick();
        // Idling lets the click's posted toast appear before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先保存宝宝信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Finish tapped twice on the baby tab of a user who has no baby yet creates one baby, not two. */
    @Test
    public void finishTappedTwiceCreatesOneBaby() throws Exception {
        String phone = loggedInUser("abc12345");
        server().deviceJoins(phone, "SN-BABY");
        final com.elreria.loye.activity.MainActivity main =
                Robolectric.buildActivity(com.elreria.loye.activity.MainActivity.class, com.elreria.ElreriaTests.robotOne()).setup().get();
        final android.support.v7.widget.RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        ((android.widget.RadioButton) main.findViewById(R.id.main_pager3)).setChecked(true);
        android.view.View tab = null;
        // The loop keeps the view of the last BabysettingFragment found, or null if there is none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof com.elreria.loye.fragment.BabysettingFragment ? f.getView() : tab;
        }
        final android.view.View baby = tab;
        waitUntil("baby tab", () -> baby.findViewById(R.id.btn_finish).isShown());
        ((EditText) baby.findViewById(R.id.baby_name)).setText("豆豆");
        ((android.widget.TextView) baby.findViewById(R.id.baby_birthday)).setText("2018-06-01");
        baby.findViewById(R.id.btn_finish).performClick();
        // Idling between the taps runs the first tap's main-thread work, so the second tap comes
        // while the first create may still be in flight.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        baby.findViewById(R.id.btn_finish).performClick();

        final String id = server().account(phone).id;
        // At least one, not exactly one, so a duplicate is not waited past and missed.
        waitUntil("created", () -> server().babies.containsKey(id) && server().babies.get(id).size() >= 1);
        // Pumping the looper for about a second (50 × 20 ms) gives a second create request, if one
        // was sent, time to reach the server before counting.
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, server().babies.get(id).size());
    }
}
