/*
 * Shows a screen by inflating one fixed layout and logs a tag line once the host activity has been
 * created; it keeps no state of its own.
 */
package com.elreria.loye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovan.www.loye.R;

public class BabyVideoWeiKitFragment extends BaseFragment {
    private final String TAG="Marlow>>BabyVideoWeiKitFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_baby_video_wei_kit, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "宝宝");
    }

    /**
     * This only delegates to the base class; there is nothing of this class's own to release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
