/*
 * Shows the bound robot's udid from preferences and the chosen voice id, and opens
 * TtsChangeActivity to change the voice. The voice id lives only in this instance: it is sent with
 * the request and updated from a RESULT_OK reply. onResume runs after onActivityResult and
 * repaints both labels.
 */
package com.altemex.karrobot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;

/**
 * Robot home: the robot bound to the account and the entry to its voice.
 */
public class HomeActivity extends BaseActivity {
    private static final int REQUEST_TTS_CHANGE = 100;
    private TextView mTvRobot;
    private TextView mTvVoice;
    /**
     * -1 means no voice has been chosen yet.
     */
    private int mTtsPronouncePersonId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_kar_home, null);
        ((RelativeLayout) findViewById(R.id.rl_body)).addView(contentView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setTitle(getString(R.string.kar_home_title));
        mTvRobot = (TextView) findViewById(R.id.tv_kar_robot);
        mTvVoice = (TextView) findViewById(R.id.tv_kar_voice);
        findViewById(R.id.btn_kar_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, TtsChangeActivity.class);
                // Read at tap time, so it is empty when no robot is bound.
                intent.putExtra("udid", SharedPreferencesHelper.getUdId(HomeActivity.this));
                intent.putExtra("ttsPronouncePersonId", mTtsPronouncePersonId);
                startActivityForResult(intent, REQUEST_TTS_CHANGE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String udid = SharedPreferencesHelper.getUdId(this);
        // An empty udid shows the no-robot text, which is what LoginActivity's stored "" produces.
        mTvRobot.setText(TextUtils.isEmpty(udid) ? getString(R.string.kar_no_robot) : udid);
        // -1 shows an empty label, and 7 shows "7".
        mTvVoice.setText(mTtsPronouncePersonId < 0 ? "" : String.valueOf(mTtsPronouncePersonId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, other results or a null intent keep the current id. The current id is
        // also the default when the extra is missing.
        if (requestCode == REQUEST_TTS_CHANGE && resultCode == RESULT_OK && data != null) {
            mTtsPronouncePersonId = data.getIntExtra("ttsPronouncePersonId", mTtsPronouncePersonId);
        }
    }

    @Override
    protected void receivedMsg(String msg) {
    }
}
