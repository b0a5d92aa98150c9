/*
 * Declares a single callback that receives a clicked View.
 */
package com.altemex.karrobot.ui.tts;

import android.view.View;

public interface OnFragmentInteractionListener {
    void onClickView(View view);
}
