package com.altemex.karrobot.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the robot app's fragments (support library).
 */
public class BaseV4Fragment extends Fragment {
}
