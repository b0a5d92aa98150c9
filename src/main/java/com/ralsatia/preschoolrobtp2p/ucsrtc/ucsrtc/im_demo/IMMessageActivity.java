/*
 * Shows the conversation title as its only view, and offers checkNetwork() as a shared helper for
 * other screens.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.publiclib.network.NetworkUtil;
import com.ralsatia.preschoolrobtp2p.R;
import com.ucsrtcim.data.db.ConversationInfo;

/** Chat with one conversation (extra "conversation"): shows its title; messages come from the IM SDK. */
public class IMMessageActivity extends AppCompatActivity {

    /**
     * Returns whether the device is online. quiet set to true suppresses the toast, so callers can
     * test the network without telling the user.
     */
    public static boolean checkNetwork(Activity activity, boolean quiet) {
        boolean up = NetworkUtil.isNetworkConnected(activity);
        if (!up && !quiet) Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
        return up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        ConversationInfo info = getIntent().getParcelableExtra("conversation");
        // A missing extra leaves the title empty instead of failing.
        title.setText(info != null ? info.getConversationTitle() : "");
        setContentView(title);
    }
}
