/*
 * Lets a fragment ask its host to switch fragments or handle clicks.
 */
package com.altemex.karrobot.ui.tts.listener;

import android.view.View;

public interface OnFragmentInteractionListener {
    void turnToOtherFragment();

    void onClickView(View view);
}
