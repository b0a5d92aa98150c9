/*
 * Hosts the custom-voice creation flow inside the base activity's body area and shows one step
 * fragment at a time in the merge container. onCreate inflates the layout into rl_body, binds
 * views, and then reads the launch intent to pick the first step. That step is either the normal
 * create-voice fragment or the over-person fragment built from a status bean and a result code.
 * updateFragment is the single place that swaps steps, and it tracks the visible one in
 * current_fragment. Back, from the title button or the hardware key, finishes the screen while the
 * over-person step is showing and otherwise cancels the merge task.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;

/**
 * tts 定制的界面
 * <p>
 * 定制合成引导
 */

public class TTSCreateVoiceActivity extends BaseTTSActivity implements com.altemex.karrobot.ui.tts.listener.OnFragmentInteractionListener {
    /**
     * Step fragment now on screen; updateFragment compares against it to skip repeat switches, and
     * hides it when another step is shown.
     */
    private Fragment current_fragment;
    private LinearLayout btn_back;
    /**
     * Kept so back handling can tell whether the over-person step is visible; it stays null when
     * the activity starts on the normal create-voice path.
     */
    private TTSOverPersonFragment mTTSOverPersonFragment;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    jumToNextView();
                    break;
            }
        }
    };
    /**
     * Container that holds every step fragment; bound from contentView rather than from the whole
     * window.
     */
    @BindView(R.id.fl_merge_content)
    FrameLayout mFlMergeContent;

    @Override
    protected void receivedMsg(String text) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can be added to rl_body with explicit match-parent
        // params below.
        View contentView = getLayoutInflater().inflate(R.layout.activity_ttscreate_voice, null);
        RelativeLayout layoutBody = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, params);
        // Binds against the inflated subtree, so bound views are looked up inside contentView
        // only.
        ButterKnife.bind(this, contentView);
        // Runs after contentView is attached, since the first fragment is added into
        // fl_merge_content inside it.
        getIntentData();
        initView();
    }

    /**
     * 获取intent传递过来的信息
     * 根据类型显示相应的界面
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Only the exact value bundle_to_create_voice selects the normal flow; any other value
        // leads to the over-person step.
        if (intent.getStringExtra("intent_create_voice").equals("bundle_to_create_voice")) {
            TTSNormalCreateVoiceFragment fragment = TTSNormalCreateVoiceFragment.newInstance("", "");
            updateFragment(fragment);
        } else {
            // 8001 is used as the result code whenever the extra is absent.
            int result = intent.getIntExtra("bundle_to_over_person_result_code", 8001); //设置默认的跳转值
            CttsStatusBean cttsStatusBean = (CttsStatusBean) intent.getSerializableExtra("bundle_to_over_person_bean");
            mTTSOverPersonFragment = TTSOverPersonFragment.newInstance(cttsStatusBean, result);
            updateFragment(mTTSOverPersonFragment);
        }
    }

    /**
     * 更新fragment
     *
     * @param fragment
     */
    private void updateFragment(Fragment fragment) {
        // Selecting the fragment already shown does nothing, so no empty transaction or animation
        // runs.
        if (fragment != current_fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A fragment is added to the container once; later selections only unhide it, so its
            // state is kept.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_merge_content, fragment);
            } else {
                transaction.show(fragment);
            }
            if (current_fragment != null) {
                transaction.hide(current_fragment);
            }
            leftToRight();
            transaction.commit();
            // Set after commit so the next switch hides this fragment.
            current_fragment = fragment;
        }
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(R.string.tts_create_voice));
    }

    /**
     * 跳转到以前的界面
     */
    private void jumToNextView() {
        // Finishes only while the over-person step exists and is visible; in every other case back
        // cancels the merge task instead.
        if (mTTSOverPersonFragment != null&&!mTTSOverPersonFragment.isHidden()){
            finish();
        }else{
            cancelMergeTtsTask();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            jumToNextView();
            // Returning true consumes back so the default handling does not run; jumToNextView
            // alone decides what happens.
            return true;
        }
        // Only back is consumed here, through jumToNextView; other keys go to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void turnToOtherFragment() {
        // A new reminder instance is made on each call, so updateFragment always adds it rather
        // than re-showing an earlier one.
        TTSRecordReminderFragment ttsRecordReminderFragment = TTSRecordReminderFragment.newInstance("", "");
        updateFragment(ttsRecordReminderFragment);
    }

    /**
     * Empty: clicks reported through this callback are ignored here.
     */
    @Override
    public void onClickView(View view) {

    }
}
