/*
 * Builds a vertical layout in code, with the contact top bar above a container that takes the
 * remaining height, and places the contact list fragment in that container. The fragment and other
 * code reach the bar through getContractActionBar().
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment.ContrMemFragment;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.UCSContractTopBar;

/** IM contacts: the contact top bar over the enterprise contact list. */
public class IMChatActivity extends AppCompatActivity {
    private UCSContractTopBar contractActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        contractActionBar = new UCSContractTopBar(this, null);
        root.addView(contractActionBar);
        FrameLayout container = new FrameLayout(this);
        // A fragment transaction needs a container with an id; this one is taken from
        // android.R.id.content.
        container.setId(android.R.id.content + 1);
        // Height 0 with weight 1 makes the container fill whatever space the bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new ContrMemFragment()).commit();
        }
    }

    public UCSContractTopBar getContractActionBar() {
        return contractActionBar;
    }
}
