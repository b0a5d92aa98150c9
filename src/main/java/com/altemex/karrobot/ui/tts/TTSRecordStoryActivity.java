/*
 * Runs a paged story-dubbing session in which a ViewPager holds one recording fragment per
 * resource text and a numbered bar shows the page out of 20. The presenter is asked for the texts
 * at startup and answers through onGetTTSResource, which builds the fragments and refreshes the
 * adapter; until then the pager holds an empty list. Each onRecordDone from a fragment moves the
 * pager one page on, and onPageSelected keeps mPosition and the bar in step. Back, by button or
 * key, asks to confirm giving up.
 */
package com.altemex.karrobot.ui.tts;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.model.TTSResourceContent;
import com.altemex.karrobot.ui.tts.adapter.TTSStoryRecordAdapter;
import com.altemex.karrobot.ui.tts.base.BaseTTSActivity;
import com.altemex.karrobot.ui.tts.listener.OnRecordStateListener;
import com.altemex.karrobot.ui.tts.presenter.storydubbbing.StoryDubbingPresenterImpl;
import com.altemex.karrobot.ui.tts.presenter.storydubbbing.TTSUploadAudioResourceListener;
import com.altemex.karrobot.view.numberprogressbar.NumberProgressBar;
import com.altemex.karrobot.view.viewpager.ScrollerViewPager;

import java.util.ArrayList;
import java.util.List;

public class TTSRecordStoryActivity extends BaseTTSActivity implements TTSUploadAudioResourceListener, OnRecordStateListener {
    private static final String TAG = "TTSRecordStoryActivity";

    @BindView(R.id.svp_story)
    ScrollerViewPager mSvpStory;
    @BindView(R.id.npb_top_indicator)
    NumberProgressBar mNpbTopIndicator;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /* 上传音频到云端 */
    private StoryDubbingPresenterImpl mStoryDubbingPresenter;
    private TTSStoryRecordAdapter mTTSStoryRecordAdapter;

    /**
     * Index of the selected page; -1 only until initViewPager reads the pager's current item.
     */
    private int mPosition = -1;
    private List<TTSResourceContent> mResourceContentList;

    private LinearLayout btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_tts_story_record,
                null);
        RelativeLayout layoutBody = (RelativeLayout) findViewById(R.id.rl_body);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutBody.addView(contentView, params);

        // Binding against the activity searches the window, which already contains the layout
        // added to rl_body above.
        ButterKnife.bind(this);

        initView();
        // Runs before initViewPager, so the resource list is only used if it arrives after the
        // adapter exists; onGetTTSResource ignores a result while the adapter is null.
        initPresenter();
        initViewPager();



    }

    @Override
    protected void receivedMsg(String message) {

    }

    /* Fragment init */
    private void initFragments() {
        // One fragment per text; each gets the whole list plus its own index.
        for (int i = 0; i < mResourceContentList.size(); i++) {
            mFragmentList.add(TTSStoryRecordFragment.newInstance(mResourceContentList, i));
        }
    }


    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(clickListener);
        setTitle(getString(com.evvovan.www.loye.R.string.tts_story_dubbing_title));
        // The bar's scale is fixed at 20 pages, and 1 marks the first page as current.
        mNpbTopIndicator.setMax(20);
        mNpbTopIndicator.setProgress(1);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    showGiveUpPop("差一点就录完了，确定要放弃吗？", false);
                    break;
            }
        }
    };

    private void initPresenter() {
        mStoryDubbingPresenter = new StoryDubbingPresenterImpl();
        mStoryDubbingPresenter.addTTSUploadAudioResourceListener(this);
        mStoryDubbingPresenter.queryResourceText();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the music stream by hand, with the system volume UI, because this
        // method consumes every key.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showGiveUpPop("差一点就录完了，确定要放弃吗？", false);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                        .ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                        .ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;

        }
        // True for every key, so back and volume never reach default handling.
        return true;
    }

    public void initViewPager() {
        mTTSStoryRecordAdapter = new TTSStoryRecordAdapter(getSupportFragmentManager());
        mSvpStory.fixScrollSpeed();
        mTTSStoryRecordAdapter.setFragmentList(mFragmentList);
        mSvpStory.setAdapter(mTTSStoryRecordAdapter);
        mTTSStoryRecordAdapter.notifyDataSetChanged();
        // Starts the position from the pager's current item, so onRecordDone works even before any
        // page change.
        mPosition = mSvpStory.getCurrentItem();
        mSvpStory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                Log.d(TAG, "onPageSelected:" + position);
                // Page indexes start at 0 while the bar counts from 1, e.g. page 0 shows 1 and
                // page 19 shows 20.
                mNpbTopIndicator.setProgress(position + 1);
                // 处理最后一个
                if (position == 19) {
                    Log.d(TAG, "onPageSelected1:" + position);
                    mNpbTopIndicator.setProgress(20);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 上传成功
     */
    @Override
    public void onUploadSuccess(int position) {

    }

    /**
     * 上传失败
     */
    @Override
    public void onUploadFailed(String error) {
    }

    @Override
    public void onGetTTSResource(List<TTSResourceContent> resourceContentList) {
        this.mResourceContentList = resourceContentList;
        // Both must exist; a null list leaves the pager empty.
        if (mTTSStoryRecordAdapter != null && mResourceContentList != null) {
            // mFragmentList is appended to, not cleared, so each delivered list adds its fragments
            // after any already there.
            initFragments();
            mTTSStoryRecordAdapter.setFragmentList(mFragmentList);
            mTTSStoryRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTTSResourceFailed(String failedMsg) {
    }

    @Override
    public void onRecordDone() {
        Log.d(TAG, "onRecordDone:" + mPosition);
        try {
            // Moves to the next page, e.g. from index 3 to 4; any exception is printed and the
            // session stays on the current page.
            if (mPosition < 20) {
                mSvpStory.setCurrentItem(mPosition + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if it was never created; otherwise the listener is removed so it
        // stops calling this activity.
        if (mStoryDubbingPresenter != null) {
            mStoryDubbingPresenter.removeTTSUploadAudioResourceListener(this);
        }
        super.onDestroy();
    }
}
