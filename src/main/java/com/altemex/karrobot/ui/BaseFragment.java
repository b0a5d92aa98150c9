package com.altemex.karrobot.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the robot app's older fragments (support library).
 */
public class BaseFragment extends Fragment {
}
