/*
 * Shows the headset tip page. onViewClicked passes a mic-button click to the host and shows the
 * recording advice in a popup anchored to the bottom tip. The host is taken in onAttach only if it
 * implements OnFragmentInteractionListener, and it is dropped in onDetach. The view fields are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.listener.OnFragmentInteractionListener;
import com.altemex.karrobot.view.CustomPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Headset tip before the warm-up. The mic button hands the click to the host, which opens the
 * warm-up page; the bottom tip shows the recording advice.
 */
public class TTSHeadsetRecordTestFragment extends BaseV4Fragment {
    @BindView(R.id.iv_start_record)
    ImageView mIvStartRecord;
    @BindView(R.id.ll_bottom_tips)
    RelativeLayout mLlBottomTips;
    @BindView(R.id.tv_bottom_tips)
    TextView mTvBottomTips;
    @BindView(R.id.ll_headset)
    LinearLayout mLlHeadset;
    private Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    public static TTSHeadsetRecordTestFragment newInstance(String param1, String param2) {
        TTSHeadsetRecordTestFragment fragment = new TTSHeadsetRecordTestFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_headset_record_test, container, false);
        // Fills the @BindView fields from this view. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Dispatches on the clicked view's id, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_record:
                // Without a listening host the mic click is ignored.
                if (mListener != null) {
                    mListener.onClickView(view);
                }
                break;
            case R.id.ll_bottom_tips:
                // Each tap builds a new popup from two strings and shows it anchored to
                // mLlBottomTips.
                new CustomPopupWindow(getActivity(), getString(R.string.tts_record_attention),
                        getString(R.string.tts_atteion_totle)).showPop(mLlBottomTips);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so clicks are
        // ignored and do not fail.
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
        // Clears the bound fields. The views must not be used after this, even though the fragment
        // instance may live on.
        unbinder.unbind();
    }
}
