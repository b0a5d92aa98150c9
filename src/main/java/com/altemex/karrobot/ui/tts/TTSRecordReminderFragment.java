/*
 * Offers two ways forward from the recording reminder. The environment test opens the
 * record-prepare screen and skip opens the record screen, both through ActivityJumpUtils from the
 * host activity. It needs no host callback, and it binds its views in onCreateView and unbinds
 * them in onDestroyView.
 */
package com.altemex.karrobot.ui.tts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseV4Fragment;
import com.altemex.karrobot.util.ActivityJumpUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Reminder before recording: test the environment first, or skip straight to recording.
 */
public class TTSRecordReminderFragment extends BaseV4Fragment {
    @BindView(R.id.btn_test_enviroment)
    Button mBtnTestEnviroment;
    @BindView(R.id.btn_skip_start)
    Button mBtnSkipStart;
    @BindView(R.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R.id.ll_main_reminder)
    LinearLayout mLlMainReminder;
    private Unbinder unbinder;

    public static TTSRecordReminderFragment newInstance(String param1, String param2) {
        TTSRecordReminderFragment fragment = new TTSRecordReminderFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tts_record_reminder, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Picks the next screen by the clicked view's id, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_enviroment:
                // Goes to the environment test first.
                ActivityJumpUtils.toTTSRecordPrepareActivity(getActivity());
                break;
            case R.id.btn_skip_start:
                // Skips the test and goes straight to recording.
                ActivityJumpUtils.toTTSRecordActivity(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound buttons and layouts when the view is destroyed.
        unbinder.unbind();
    }
}
