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
        waitUntil("saved", () -> server().babies.containsKey(id) && server().babies.get(id).size() == 1);
        JSONObject baby = server().babies.get(id).get(0);
        assertEquals("豆豆", baby.optString("nickname"));
        assertEquals("girl", baby.optString("sex"));

        BabyListActivity babies = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        final EditText name = babies.findViewById(R.id.baby_name);
        waitUntil("shown", () -> "豆豆".equals(name.getText().toString()));
    }
}
