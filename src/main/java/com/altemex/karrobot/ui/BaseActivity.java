/*
 * Gives every robot screen the same shell. onCreate sets the base layout and routes its back
 * button to onBackPressed. Subclasses call super first and then add their own page into rl_body.
 * setTitle writes both the window title and the bar's text_title, and receivedMsg is the hook each
 * screen must implement.
 */
package com.altemex.karrobot.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/**
 * Base screen of the robot app: a title bar (back, title, right button) over rl_body, into which
 * each screen inflates its own page.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_karrobot);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so that subclass overrides, like the result
                // AddDeviceActivity sets, also run for the bar's back button.
                onBackPressed();
            }
        });
    }

    /**
     * A message pushed to this screen (robot state, JSON text).
     */
    protected abstract void receivedMsg(String msg);

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        // Skipped when text_title is not in the current content view, as for a call made before
        // onCreate has set the layout.
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    /** Transition for a screen that opens from the right. */
    public void leftToRight() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Transition for a screen that closes to the left. */
    public void rightToLeft() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
