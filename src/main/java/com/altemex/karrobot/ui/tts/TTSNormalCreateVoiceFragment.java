/*
 * Shows the voice-creation guide and asks the host to move on when the guide area is tapped. The
 * click listener is set on mLlCreateNormal right after binding. It calls turnToOtherFragment on
 * the host captured in onAttach, when that host implements OnFragmentInteractionListener. The host
 * is dropped in onDetach and the bindings in onDestroyView.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.listener.OnFragmentInteractionListener;
import com.altemex.karrobot.view.ScrollTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * First page of voice creation: the guide. A tap on the guide asks the host for the next page
 * (the recording reminder).
 */
public class TTSNormalCreateVoiceFragment extends BaseV4Fragment {
    @BindView(R.id.avstv_create_voice)
    ScrollTextView mAvstvCreateVoice;
    @BindView(R.id.surface)
    SurfaceView mSurface;
    @BindView(R.id.ll_create_normal)
    LinearLayout mLlCreateNormal;
    private Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    public static TTSNormalCreateVoiceFragment newInstance(String param1, String param2) {
        TTSNormalCreateVoiceFragment fragment = new TTSNormalCreateVoiceFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_normal_create_voice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set after binding, because mLlCreateNormal is null until ButterKnife.bind has run.
        mLlCreateNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, because the listener is null after detach or when the host
                // lacks the interface.
                if (mListener != null) {
                    mListener.turnToOtherFragment();
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mListener null, and taps then do nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. They must not be touched after this.
        unbinder.unbind();
    }
}
