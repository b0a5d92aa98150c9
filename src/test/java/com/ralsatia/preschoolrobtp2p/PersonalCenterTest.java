package com.ralsatia.preschoolrobtp2p;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Personal centre: a new nickname is saved on the server, kept on the phone and shown on the info page. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private RobotCloud cloud;

    @Before
    public void setUp() {
        cloud = RobotTestSupport.startCloud();
        RobotTestSupport.signInWithRobot(cloud);
    }

    @After
    public void tearDown() {
        RobotTestSupport.stop(cloud);
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        PersonalCenterActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        TextView nick = (TextView) screen.findViewById(R.id.as_address);
        assertEquals("Tom", nick.getText().toString());

        screen.findViewById(R.id.nick_rl).performClick();
        EditText field = (EditText) screen.findViewById(R.id.view_line_one);
        assertEquals("Tom", field.getText().toString());
        field.setText("Tommy");
        screen.findViewById(R.id.background_style_ripple).findViewById(R.id.right_tv).performClick();

        assertTrue(RobotTestSupport.waitFor(() -> "Tommy".equals(Account.getUser().getNickName())));
        assertEquals("Tommy", nick.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_connect_wifi).getVisibility());
    }
}
