package com.elreria.loye.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * The Bluetooth provisioning screen the bind screen's Bluetooth button opens.
 */
public class BlufiListActivity extends BlufiAbsActivity {
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BlufiListActivity.class));
    }
}
