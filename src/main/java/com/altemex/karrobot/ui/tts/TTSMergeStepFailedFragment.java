/*
 * Shows why merging failed and hands the restart press back to the host. The status given to
 * newInstance is stored as param1 and read in onCreate. It then picks the tip text in onCreateView
 * and is the value passed to OnClickMergeFailedListerner.onClickBtn.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.ui.tts.listener.OnClickMergeFailedListerner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Merge failed ("merge_failed") or the server had a system error ("system_error"). The restart
 * button asks the host to merge again.
 */
public class TTSMergeStepFailedFragment extends BaseV4Fragment {
    @BindView(R.id.iv_tts_merge_failed)
    ImageView mIvTtsMergeFailed;
    @BindView(R.id.tv_mergr_failed_tips)
    TextView mTvMergrFailedTips;
    @BindView(R.id.btn_restart_merge)
    Button mBtnRestartMerge;
    @BindView(R.id.ll_merge_failed)
    LinearLayout mLlMergeFailed;
    private Unbinder unbinder;
    /**
     * Null when the fragment was created without arguments.
     */
    private String mStatus;
    private OnClickMergeFailedListerner mListener;

    public static TTSMergeStepFailedFragment newInstance(String status, String param2) {
        TTSMergeStepFailedFragment fragment = new TTSMergeStepFailedFragment();
        Bundle args = new Bundle();
        args.putString("param1", status);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString("param1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_merge_step_failed, container, false);
        unbinder = ButterKnife.bind(this, view);
        // "system_error" gives kar_merge_system_error. Any other status, null included, gives
        // tts_merge_failed, because equals is called on the literal.
        mTvMergrFailedTips.setText("system_error".equals(mStatus) ? R.string.kar_merge_system_error : R.string.tts_merge_failed);
        return view;
    }

    public void onViewClicked() {
        if (mListener != null) {
            // Passes the status on so the host can tell the two failures apart. Nothing happens
            // when no host listens.
            mListener.onClickBtn(mStatus);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without this interface leaves mListener null, and the restart press is then
        // ignored.
        if (context instanceof OnClickMergeFailedListerner) {
            mListener = (OnClickMergeFailedListerner) context;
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
        // Clears the bound fields when the view goes, even if the fragment itself stays.
        unbinder.unbind();
    }
}
