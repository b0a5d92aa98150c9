/*
 * Shows a spinner in a DialogFragment the user cannot cancel, using the same layout as
 * PopupWindowUtils with the result text hidden and the spinner rotating.
 */
package com.altemex.karrobot.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.evvovan.www.loye.R;

/**
 * A modal "loading" dialog.
 */
public class LoadingFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back and outside taps leave the dialog up until code calls dismiss.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading_leyuan, container, false);
        view.findViewById(R.id.img_loading).startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_360_anim));
        view.findViewById(R.id.text_result).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void dismiss() {
        // Does nothing when the fragment has no FragmentManager; dismissAllowingStateLoss lets the
        // dialog close even after the host has saved its state, without throwing.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
