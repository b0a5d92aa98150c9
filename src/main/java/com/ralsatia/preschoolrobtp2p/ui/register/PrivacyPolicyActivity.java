/*
 * Shows a titled text page holding the privacy policy string, using the shared activity_text_page
 * layout.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.ralsatia.preschoolrobtp2p.R;

/** The user agreement and privacy policy text. */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and make the following calls throw.
        setContentView(R.layout.activity_text_page);
        ImmersionTopView top = (ImmersionTopView) findViewById(R.id.top_view);
        top.setTitle(getString(R.string.privacy_policy_title));
        top.setBackIconEnable(this);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.privacy_policy_text);
    }
}
