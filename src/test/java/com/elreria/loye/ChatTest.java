package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elreria.loye.activity.MainActivity;
import com.elreria.server.RobotCloudServer;
import com.evvovan.www.loye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Text typed in the chat tab is spoken by the robot and appears in the chat. */
    @Test
    public void typedTextReachesTheRobotAndTheChat() {
        String phone = loggedInUser("abc12345");
        final RobotCloudServer.Device robot = server().deviceJoins(phone, "SN-CHAT");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, robotOne()).setup().get();
        final RecyclerView devices = main.findViewById(R.id.dev_recyclerview);
        waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        ((RadioButton) main.findViewById(R.id.main_pager1)).setChecked(true);
        waitUntil("chat tab", () -> main.findViewById(R.id.et_sendmessage) != null && main.findViewById(R.id.et_sendmessage).isShown());

        ((EditText) main.findViewById(R.id.et_sendmessage)).setText("你好小贝贝");
        View send = main.findViewById(R.id.iv_send);
        send.setVisibility(View.VISIBLE);
        send.performClick();
        waitUntil("spoken by the robot", () -> robot.chat.size() == 1);
        assertEquals("你好小贝贝", robot.chat.get(0).optString("content"));
        final RecyclerView chat = main.findViewById(R.id.char_message_list);
        waitUntil("chat shows it", () -> chat.getAdapter() != null && chat.getAdapter().getItemCount() >= 1);
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 2000);
        String time = ((android.widget.TextView) chat.findViewById(R.id.msg_list_time)).getText().toString();
        org.junit.Assert.assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
