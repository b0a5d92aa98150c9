/*
 * Builds its layout in code: a name line, a status line and a hang-up button stacked vertically.
 * Both texts are set once, when the screen is created.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ucsrtctcp.UCSManager;

/**
 * Voice call with a contact ("nickName", "userId", "call_phone"): shows who is called and whether
 * the call service is reachable; "hang up" closes it.
 */
public class AudioConverseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView who = new TextView(this);
        String name = getIntent().getStringExtra("nickName");
        // When neither extra is present, the name line stays empty.
        who.setText(name != null ? name : getIntent().getStringExtra("userId"));
        TextView state = new TextView(this);
        // The connection is checked only here, so a connection made later does not update this
        // text.
        state.setText(UCSManager.isConnect() ? "..." : getString(com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception));
        Button hangUp = new Button(this);
        // The label reuses the platform's cancel string.
        hangUp.setText(android.R.string.cancel);
        // Closing this screen is the only thing a tap does.
        hangUp.setOnClickListener(v -> finish());
        root.addView(who);
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
    }
}
