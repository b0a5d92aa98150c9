/*
 * Hosts a two-step preparation flow in a single container. The layout is inflated into the base
 * activity's rl_body, a headset recording test fragment is shown first, and a warm-up fragment
 * replaces it when a child reports a click on the start-record view through onClickView. Fragments
 * are added once and afterwards only shown or hidden, so a hidden one keeps its state. Both the
 * back button and the hardware back key call cancelMergeTtsTask.
 */
package com.altemex.karrobot.ui.tts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.karrobot.ui.tts.listener.OnFragmentInteractionListener;
import com.altemex.karrobot.util.StatusBarUtil;

public class TTSRecordPrepareActivity extends BaseTTSActivity implements OnFragmentInteractionListener {
    @BindView(R.id.fl_record_prepare)
    FrameLayout mFlRecordPrepare;
    private LinearLayout btn_back;
    private Fragment current_fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the size comes from the MATCH_PARENT params below, filling
        // rl_body.
        View contentView = getLayoutInflater().inflate(R.layout.activity_tts_record_prepare,
                null);
        RelativeLayout layoutBody = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, params);

        // Binding against contentView means mFlRecordPrepare is looked up inside the added layout.
        ButterKnife.bind(this, contentView);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        initView();

        TTSHeadsetRecordTestFragment ttsHeadsetRecordTestFragment = TTSHeadsetRecordTestFragment.newInstance(null, null);
        updateFragment(ttsHeadsetRecordTestFragment);


    }

    private void turnToNextFragment() {
        // Builds a new instance on each call, so a repeated click adds another warm-up fragment
        // instead of showing the earlier one.
        TTSWarmUpFragment ttsWarmUpFragment = TTSWarmUpFragment.newInstance(null, null);
        updateFragment(ttsWarmUpFragment);
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(com.evvovan.www.loye.R.string.tts_test_voice_title));
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    cancelMergeTtsTask();
                    break;
            }
        }
    };

    @Override
    protected void receivedMsg(String message) {

    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_start_record:
                turnToNextFragment();
                break;
        }
    }


    @Override
    public void turnToOtherFragment() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelMergeTtsTask();
        }
        // Returns true for every key, so all key presses, not only back, are consumed here.
        return true;
    }

    private void updateFragment(Fragment fragment) {
        // Passing the fragment already in front does nothing, so no empty transaction is
        // committed.
        if (fragment != current_fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment not yet in the manager is added to fl_record_prepare; one already added
            // is only shown.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_record_prepare, fragment);
            } else {
                transaction.show(fragment);
            }
            if (current_fragment != null) {
                transaction.hide(current_fragment);
            }
            leftToRight();
            transaction.commit();
            // Recorded after commit so the next call knows which fragment to hide.
            current_fragment = fragment;
        }
    }
}
