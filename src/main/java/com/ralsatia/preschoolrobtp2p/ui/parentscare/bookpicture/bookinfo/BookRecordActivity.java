/*
 * Records a spoken narration for each page of a picture book and hands the book's recording
 * directory to UDPManager for sending over the local network. Pages come from the shared PRClien
 * book info list and are shown in a ViewPager. A four-step state held in type drives one button
 * through record, stop, listen and stop listening, while isTouch locks page swiping during
 * recording or playback. Each take runs under a five-minute CountDownTimer that updates a progress
 * bar and an mm:ss label, and takes that are too short are deleted. After the last page the user
 * confirms an upload, which starts a UDP broadcast; PRClien events reaching notify then drive the
 * send, and a completion event stores an upload marker in Account and closes the screen.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookInfoItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.DialogTimeOutListener;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BookRecordActivity extends MvpAppCompatActivity implements IObserver,ViewPageAdapter.OnItemClickListener {
    private final static int REFRESH_RECORD_TIME_VIEW = 1;
    /**
     * Message code that mBookRecordhandler handles by reloading the pages from PRClien; it is a
     * char, so the int switch matches it as the value 17.
     */
    public final static char REFRESH_BOOKINFO_VIEW = 0x11;
    /**
     * Message code whose handler case reads the phone's Wi-Fi address and gives it to UDPManager
     * as the client address; the message obj is logged as the listening port.
     */
    private final static int GET_CLIENT_IP = 2;
    /**
     * Length of one take: 5 × 1000 × 60 = 300000 ms, five minutes, the same as MAX_INTERVAL_TIME
     * of 300 seconds and the 05:00 label in onTick.
     */
    private final long TIME = 5 * 1000 * 60;
    /**
     * Tick period of the countdown in milliseconds, so each counted tick adds one second to
     * mTickTime.
     */
    private final long INTERVAL = 1000;
    /**
     * Book being recorded, taken from PRClien in initView; its id is part of both the directory
     * and the file name of every take.
     */
    private BookItem mBookItem;

    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;

    @BindView(R.id.action_bar_root)
    ImageView mBookPicLeft;

    @BindView(R.id.action_mode_bar_stub)
    ImageView mBookPicRight;

    @BindView(R.id.search_bar)
    TextView mCurrentPage;

    @BindView(R.id.search_edit_frame)
    TextView mEditorText;

    @BindView(R.id.search_voice_btn)
    TextView mListenText;

    @BindView(R.id.search_go_btn)
    ImageView mRecordIcon;

    @BindView(R.id.select_dialog_listview)
    TextView mRcordNext;

    @BindView(R.id.submit_area)
    TextView mReRcord;

    @BindView(R.id.search_close_btn)
    RelativeLayout mRecordBar;

    @BindView(R.id.submenuarrow)
    ViewPager mPageView;

    @BindView(R.id.radio)
    RelativeLayout mRelyView;

    @BindView(R.id.action_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.action_context_bar)
    TextView mStartTimeText;

    private boolean isRecord = false;
    private boolean isListen = false;

    private int type = 1; // 1:开始录音 2：结束录音 3：听录音 4：停止听录音

    private MediaRecorder mRecorder;
    private MediaPlayer mMediaPlay;

    /**
     * Index of the page on screen; it picks the file number in setDefaultFilePath and decides
     * whether the next button moves on or opens the upload dialog.
     */
    private int mPosition = 0;

    private ViewPageAdapter mCommonAdapter;

    /**
     * When false, the ViewPager's touch listener consumes every touch, so the user cannot swipe to
     * another page while a take is recording or playing.
     */
    private boolean isTouch = true;

    /**
     * Created only when the user confirms the upload and released in onDestroy; notify forwards
     * device events to it only when it exists.
     */
    private UDPManager mUdpManager;

    /**
     * Directory of the current book's takes, set in setDefaultFilePath; it is also the Account key
     * that remembers whether this book was already uploaded.
     */
    private String filePath = null;
    /**
     * Null whenever no countdown is active; cancelTimer clears it so startTimer builds a fresh one
     * for the next take.
     */
    private MyCountDownTimer timer;
    /**
     * Upload progress dialog; dismissLoadDialog sets it back to null so the next upload builds a
     * new one with its timeout listener.
     */
    protected LoadDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The microphone permission is requested before the layout exists; if the user refuses,
        // doNext closes the activity.
        ApplyRecordAudio();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info_record_layout);
        ButterKnife.bind(this);
        initView();
        // Registering as an observer lets notify receive connection and transfer events; onDestroy
        // unregisters and releases what these init calls set up.
        if(PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());  // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        //判断是否被踢掉
        if (MainApplication.getInstance().isKickedOff()){
            finish();
        }
    }

    private void initView() {
        isTouch = true;
        top_view.setTitle(getString(R.string.bookpicture_tab_bookpicture_name));
        top_view.setBackIconEnable(this);

        mBookItem = PRClien.getInstance().getmBookItem();
        // The title stays at the generic picture book name set above when there is no book or it
        // has no name.
        if(mBookItem != null && mBookItem.getBookName() != null) {
            top_view.setTitle(mBookItem.getBookName());
        }
        // The adapter starts empty; initBookinfoList below queues a refresh message that fills it
        // from PRClien after onCreate has returned.
        mCommonAdapter = new ViewPageAdapter(new ArrayList(), this);
        mPageView.setAdapter(mCommonAdapter);
        mPageView.setCurrentItem(mPosition);
        mPageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // The counter is one-based: index 2 of a five-page list shows 3/5.
                mCurrentPage.setText(String.valueOf(mPosition + 1) + "/" + String.valueOf(PRClien.getInstance().getmBookInfoComList().size()));
                BookInfoItem mItem = PRClien.getInstance().getmBookInfoComList().get(position);
                if (mItem != null) {
                    mEditorText.setText(mItem.getContent());
                }
                // Arrows show only where another page exists; with four pages, index 0 hides the
                // left arrow and index 3 hides the right one.
                if(mPosition > 0) {
                    mBookPicLeft.setVisibility(View.VISIBLE);
                } else {
                    mBookPicLeft.setVisibility(View.GONE);
                }
                if(mPosition < PRClien.getInstance().getmBookInfoComList().size() - 1) {
                    mBookPicRight.setVisibility(View.VISIBLE);
                } else {
                    mBookPicRight.setVisibility(View.GONE);
                }

                // Changing page resets the take to step 1 with progress, seconds and label
                // cleared, so each page starts fresh.
                mProgressBar.setProgress(0);
                type = 1;
                isTouch = true;
                mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_start);
                mReRcord.setVisibility(View.GONE);
                mRcordNext.setVisibility(View.GONE);
                mListenText.setText(getString(R.string.record_button_start_record));
                mTickTime = 0;
                mStartTimeText.setText("00:00");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initBookinfoList();

        mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_start);
        mReRcord.setVisibility(View.GONE);
        mRcordNext.setVisibility(View.GONE);
        mListenText.setText(getString(R.string.record_button_start_record));
        // Returning true consumes the event before the ViewPager sees it, which is how isTouch
        // blocks swiping.
        mPageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isTouch) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish is called before the default back handling; either one ends the activity.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: close the upload dialog, detach from PRClien, stop the countdown, stop
        // any recording and its polling thread, then release the player and the UDP manager.
        dismissLoadDialog();
        if(PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        cancelTimer();
        stopRecording();
        if(mMediaPlay != null) {
            if (mMediaPlay.isPlaying()) {
                mMediaPlay.stop();
            }
            mMediaPlay.release();
            mMediaPlay = null;
        }
        if(mUdpManager != null) {
            mUdpManager.release();
            mUdpManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // Event codes from PRClien are plain numbers: 258, 259 and 263 close the upload dialog
        // with an error toast, 262 closes the screen, 12290 and 12291 are reposted to
        // mBookRecordhandler, and 12292 starts the send.
        switch (iEvent) {
            case 258:
                // 更新界面
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                break;
            case 262:
                finish();
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            // Reposting runs the logging and finishing steps on the handler's thread, whatever
            // thread called notify.
            case 12290:
                if (mBookRecordhandler != null) {
                    Message msg = mBookRecordhandler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12290;
                    msg.arg1 = 0;
                    mBookRecordhandler.sendMessage(msg);
                }
                break;
            case 12291:
                if (mBookRecordhandler != null) {
                    Message msg = mBookRecordhandler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12291;
                    msg.arg1 = 0;
                    mBookRecordhandler.sendMessage(msg);
                }
                break;
            case 12292:
                // aData, when present, is used as the device address in text form; without a
                // confirmed upload mUdpManager is null and the event is ignored.
                if(mUdpManager != null) {
                    if(aData != null) {
                        mUdpManager.setServerIPAddress(aData.toString());
                    }
                    // The path given is filePath, the book's recording directory set by
                    // setDefaultFilePath.
                    mUdpManager.SendRecordFileToevice(filePath);
                }
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor during field initialisation, so messages run
     * on the looper of the thread that constructs the activity.
     */
    Handler mBookRecordhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int event = msg.what;
            Object obj = msg.obj;
            SimpleDateFormat sdf = null;
            switch (event) {
                case BookRecordActivity.REFRESH_BOOKINFO_VIEW:
                    // Reloads the whole list from PRClien; the counter, caption and arrows are set
                    // only when the list is non-empty, and the caption always comes from the first
                    // page.
                    mCommonAdapter.setList(PRClien.getInstance().getmBookInfoComList());
                    mCommonAdapter.notifyDataSetChanged();

                    if(PRClien.getInstance().getmBookInfoComList().size() > 0) {
                        mCurrentPage.setText(String.valueOf(mPosition + 1) + "/" + String.valueOf(PRClien.getInstance().getmBookInfoComList().size()));
                        BookInfoItem mItem = PRClien.getInstance().getmBookInfoComList().get(0);
                        if (mItem != null) {
                            mEditorText.setText(mItem.getContent());
                        }
                        mBookPicLeft.setVisibility(View.GONE);
                        mBookPicRight.setVisibility(View.VISIBLE);
                    }
                    break;
                // Only logs the payload with a timestamp, and only when logging is on.
                case 12290:
                    sdf = new SimpleDateFormat("HH:mm:ss");
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf.format(new Date()) + "]" + msg.obj.toString(),
                                112);
                    }
                    break;
                case 12291:
                    // Upload done: the dialog closes, PRClien is told to show its tip, and "1" is
                    // saved under filePath so a later showAuthDialog for this book offers the
                    // re-upload title.
                    dismissLoadDialog();
                    sdf = new SimpleDateFormat("HH:mm:ss");
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf.format(new Date()) + "]" + filePath,
                                112);
                    }

                    PRClien.getInstance().setTipShow(true);
                    Account.setBookSoundMessage("1",filePath);
                    finish();
                    break;
                case GET_CLIENT_IP:
                    String cliIP = GetIpAddress();
                    sdf = new SimpleDateFormat("HH:mm:ss");
                    // 显示传输日志
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + sdf.format(new Date()) + "]" +
                                        "本机IP：" + cliIP + " 监听端口:" + msg.obj.toString(),
                                112);
                    }

                    mUdpManager.setClientIPAddress(cliIP);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.re_recode_text, R.id.book_picture_info_record_icon, R.id.recode_next_text})
    public void buttonClick(View view) {
        // Re-record returns to step 1 but keeps the old file; the next start deletes and recreates
        // it under the same name.
        switch (view.getId()) {
            case R.id.re_recode_text:
                stopPlayer();
                mProgressBar.setProgress(0);
                type = 1;
                isTouch = true;
                mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_start);
                mReRcord.setVisibility(View.GONE);
                mRcordNext.setVisibility(View.GONE);
                mListenText.setText(getString(R.string.record_button_start_record));
                mTickTime = 0;
                mStartTimeText.setText("00:00");
                break;
            case R.id.recode_next_text:
                // On the last page next opens the upload dialog instead of moving; with five pages
                // only index 4 reaches showAuthDialog.
                if(mPosition == PRClien.getInstance().getmBookInfoComList().size() - 1) {
                    showAuthDialog();
                } else {
                    stopPlayer();
                    isTouch = true;
                    mProgressBar.setProgress(0);
                    type = 1;
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_start);
                    mReRcord.setVisibility(View.GONE);
                    mRcordNext.setVisibility(View.GONE);
                    mListenText.setText(getString(R.string.record_button_start_record));
                    mTickTime = 0;
                    mStartTimeText.setText("00:00");
                    // Moving the pager also fires onPageSelected, which repeats this reset for the
                    // new page.
                    mPageView.setCurrentItem(mPosition + 1);
                }
                break;
            case R.id.book_picture_info_record_icon:
                // Step 1 to 2: swiping is locked first; if startRecording could not prepare the
                // recorder it left mRecorder null, so the lock is lifted and the state stays at 1.
                if(type == 1) {
                    isTouch = false;
                    startRecording();
                    if (mRecorder == null) {
                        isTouch = true;
                        break;
                    }
                    startTimer();
                    type = 2;
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_stop);
                    mReRcord.setVisibility(View.GONE);
                    mRcordNext.setVisibility(View.GONE);
                    mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_stop));
                } else if(type == 2) {
                    // Step 2 to 3: the recorder stops, a take under MIN_INTERVAL_TIME seconds is
                    // deleted, and the next button reads finish on the last page and next
                    // elsewhere.
                    finishRecord();
                    cancelTimer();

                    type = 3;
                    isTouch = true;
                    mReRcord.setVisibility(View.VISIBLE);
                    mRcordNext.setVisibility(View.VISIBLE);
                    if(mPosition == PRClien.getInstance().getmBookInfoComList().size() - 1) {
                        mRcordNext.setText(getString(R.string.bookpicture_bookinfo_record_finish_name));
                    } else {
                        mRcordNext.setText(getString(R.string.bookpicture_bookinfo_record_next_name));
                    }
                    mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_name));
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_listen);
                } else if(type == 3) {
                    // Step 3 to 4: plays the current take; the completion listener in playRecord
                    // returns the state to 3 by itself when playback ends.
                    isTouch = false;
                    type = 4;
                    mReRcord.setVisibility(View.VISIBLE);
                    mRcordNext.setVisibility(View.VISIBLE);
                    mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_stop));
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_stop);

                    playRecord();
                } else if(type == 4) {
                    // Step 4 to 3 when the user stops playback early; finishRecord finds no
                    // recorder to stop but runs the short-take check again.
                    stopPlayer();
                    finishRecord();
                    isTouch = true;

                    type = 3;
                    mReRcord.setVisibility(View.VISIBLE);
                    mRcordNext.setVisibility(View.VISIBLE);
                    mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_name));
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_listen);
                }
                break;
        }
    }

    /**
     * 计时任务
     */
    private long mTickTime = 0;
    /**
     * Counts the seconds of the current take in mTickTime and shows them as mm:ss; e.g. tick 75
     * falls in the second branch, sec = 75 - 60 = 15, and the label reads 01:15.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Any tick with more than 299 whole seconds left is skipped, such as one delivered at
            // start with 300000 ms remaining (300000 / 1000 = 300).
            if(millisUntilFinished / 1000 > 299) {
                return;
            }
            // The progress bar and mTickTime both grow by one per counted tick.
            mProgressBar.setProgress(mProgressBar.getProgress() + 1);

            mTickTime++;
            // Each branch subtracts the whole minutes, and seconds under 10 get a leading zero, so
            // 7 shows 00:07.
            if(mTickTime < 60) {
                if(mTickTime < 10) {
                    mStartTimeText.setText("00:0" + String.valueOf(mTickTime));
                } else {
                    mStartTimeText.setText("00:" + String.valueOf(mTickTime));
                }
            } else if(mTickTime < 60 * 2) {
                long sec = mTickTime - 60;
                if(sec < 10) {
                    mStartTimeText.setText("01:0" + String.valueOf(sec));
                } else {
                    mStartTimeText.setText("01:" + String.valueOf(sec));
                }
            } else if(mTickTime < 60 * 3) {
                long sec = mTickTime - 60 * 2;
                if(sec < 10) {
                    mStartTimeText.setText("02:0" + String.valueOf(sec));
                } else {
                    mStartTimeText.setText("02:" + String.valueOf(sec));
                }
            } else if(mTickTime < 60 * 4) {
                long sec = mTickTime - 60 * 3;
                if(sec < 10) {
                    mStartTimeText.setText("03:0" + String.valueOf(sec));
                } else {
                    mStartTimeText.setText("03:" + String.valueOf(sec));
                }
            } else if(mTickTime < 60 * 5) {
                long sec = mTickTime - 60 * 4;
                if(sec < 10) {
                    mStartTimeText.setText("04:0" + String.valueOf(sec));
                } else {
                    mStartTimeText.setText("04:" + String.valueOf(sec));
                }
            } else if(mTickTime == 60 * 5) {
                mStartTimeText.setText("05:00");
            }
        }

        @Override
        public void onFinish() {
            // When the five minutes run out the take is closed as if the user pressed stop, going
            // straight to step 3.
            finishRecord();
            cancelTimer();

            mProgressBar.setProgress(0);
            type = 3;
            isTouch = true;
            mReRcord.setVisibility(View.VISIBLE);
            mRcordNext.setVisibility(View.VISIBLE);
            mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_name));
            mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_listen);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * An existing timer is restarted with start() rather than replaced; cancelTimer normally
     * clears it after each take.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The refresh is queued rather than run directly, so it executes after initView and onCreate
     * finish.
     */
    private void initBookinfoList() {
        if (mBookRecordhandler != null) {
            mBookRecordhandler.sendEmptyMessage(BookRecordActivity.REFRESH_BOOKINFO_VIEW);
        }
    }

    /**
     * setDefaultFilePath runs first so the old file for this page is gone and mFilePath points at
     * the new one before the recorder is set up.
     */
    private void startRecording() {
        setDefaultFilePath();

        mRecorder = new MediaRecorder();
        // Audio comes from the microphone and is encoded as AMR narrowband in the platform's
        // default output format.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(mFilePath);
        try {
            // A failed prepare releases and clears mRecorder, which buttonClick checks to abandon
            // the start.
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecorder.start();

        // The polling thread starts only once the recorder is running.
        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    private void stopRecording() {
        // The polling thread is told to stop before the recorder, and it also ends by itself once
        // mRecorder is null.
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }

        if (mRecorder != null) {
            // Listeners are cleared before stop; exceptions from stop or release are only logged,
            // and only when logging is on.
            mRecorder.setOnErrorListener(null);
            mRecorder.setPreviewDisplay(null);

            try {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException e) {
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow("BookRecordActivity", "\n["+ "]" + e.getMessage().toString(), 112);
                }
            } catch (RuntimeException e) {
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow("BookRecordActivity", "\n["+ "]" + e.getMessage().toString(), 112);
                }
            } catch (Exception e) {
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow("BookRecordActivity", "\n["+ "]" + e.getMessage().toString(), 112);
                }
            }
        }
    }

    private void playRecord() {
        // The player is reused if present; stopPlayer releases and clears it, so after any stop a
        // new MediaPlayer is made here.
        if(mMediaPlay == null) {
            mMediaPlay = new MediaPlayer();
        }

        if(mMediaPlay.isPlaying()) {
            mMediaPlay.stop();
        }

        try {
            // Plays mFilePath, the latest take; an IOException is only printed.
            mMediaPlay.setDataSource(mFilePath);
            mMediaPlay.prepare();
            mMediaPlay.start();

            mMediaPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the take ends by itself the player is released and the UI returns to
                    // step 3 so it can be heard again.
                    stopPlayer();

                    type = 3;
                    isTouch = true;
                    mReRcord.setVisibility(View.VISIBLE);
                    mRcordNext.setVisibility(View.VISIBLE);
                    mListenText.setText(getString(R.string.bookpicture_bookinfo_try_listen_name));
                    mRecordIcon.setImageResource(R.drawable.activity_book_picture_record_listen);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlayer() {
        if(mMediaPlay != null) {
            if (mMediaPlay.isPlaying()) {
                mMediaPlay.stop();
            }
            mMediaPlay.release();
            mMediaPlay = null;
        }
    }

    /**
     * Stops the recorder and discards takes shorter than MIN_INTERVAL_TIME counted seconds: with
     * the limit 1, a take stopped before the first counted tick leaves mTickTime at 0, so its file
     * is deleted with a toast.
     */
    private void finishRecord() {
        stopRecording();

        if (mTickTime < MIN_INTERVAL_TIME) {
            Toast.makeText(BookRecordActivity.this, getResources().getString(R.string.record_button_time_too_short), Toast.LENGTH_SHORT)
                    .show();
            File file = new File(mFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Stops recording and always deletes the take, whatever its length.
     */
    private void cancelRecord() {
        stopRecording();

        File file = new File(mFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void setDefaultFilePath() {
        // Directory: external storage root, then proschoolrobot, the device id, the book id and,
        // when PRClien has a name for the current user, that name.
        String filedir = Environment.getExternalStorageDirectory().getPath() + "/proschoolrobot/" + MainApplication.getInstance().getmDeviceBean().getDeviceId() + "/" + mBookItem.getId()+ "/";
        String mUserName = PRClien.getInstance().getRelationShipItemName(Account.getUserId());
        if(mUserName != null) {
            filedir = filedir + mUserName + "/";
        }

        filePath = filedir;

        try {
            File dir = new File(filedir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // File numbers by page: index 0 gives 0 and any other index p gives 1 + (p - 1) * 2;
            // for five pages indexes 1 to 4 give 1, 3, 5 and 7, and the last-page branch gives the
            // same 7 as 1 + (5 - 2) * 2.
            int num;
            if (mPosition == 0) {
                num = mPosition;
            } else if(mPosition == PRClien.getInstance().getmBookInfoComList().size() - 1) {
                num = 1 +(PRClien.getInstance().getmBookInfoComList().size() - 2) * 2;
            } else {
                num  = 1 + (mPosition - 1) * 2;
            }

            // The name joins user, book id and number, so book 12 at page index 2 ends in
            // _12_3.mp3.
            String Filename = mUserName + "_"+ mBookItem.getId() + "_" + String.valueOf(num);
            File file = new File(filedir, Filename + ".mp3");

            // An existing file for the page is deleted and an empty one created, so recording a
            // page again replaces its earlier take.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            mFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            // On IOException mFilePath keeps whatever value it had before.
            e.printStackTrace();
        }
    }

    /**
     * Full path of the current take, shared by the recorder, the player and the short-take check.
     */
    private String mFilePath = null;

    private ObtainDecibelThread mThread;

    /**
     * Minimum take length in counted seconds; finishRecord deletes anything shorter.
     */
    private int MIN_INTERVAL_TIME = 1;

    /**
     * Upper limit in seconds, the same 300 as the countdown length; the polling thread compares
     * mTickTime against it.
     */
    private int MAX_INTERVAL_TIME = 300;

    public void ApplyRecordAudio() {
        // RECORD_AUDIO is requested only when not yet granted; the answer arrives in
        // onRequestPermissionsResult with request code MY_PERMISSIONS_RECORD_AUDIO.
        boolean hasStorePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (!hasStorePermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_RECORD_AUDIO);
        }
    }

    private static final int MY_PERMISSIONS_RECORD_AUDIO = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_RECORD_AUDIO) {
            // An empty result array, as when the request is interrupted, leaves the activity open;
            // only a refusal of the first permission closes it.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Polls every 200 ms while a take is running and ends once exit() is called or mRecorder is
     * null; running is volatile so the flag set from the UI thread is seen by the loop.
     */
    private class ObtainDecibelThread extends Thread {

        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // An interrupt only ends the sleep early; the checks below decide whether the
                    // loop stops.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mRecorder == null || !running) {
                    break;
                }

                if(mTickTime >= MAX_INTERVAL_TIME) {

                }
            }
        }
    }

    private void showAuthDialog() {
        String text = "";

        // Reads the marker that the 12291 handler stores under filePath; "1" means this book was
        // sent before, so the re-upload text is appended to the title.
        String type = Account.getBookSoundMessage(filePath);
        if(type != null && type.equals("1")) {
            text = getString(R.string.bookinfo_sound_upload) + getString(R.string.bookinfo_sound_upload_re);
        } else {
            text = getString(R.string.bookinfo_sound_upload);
        }

        Dialog authDialog = new AlertDialog.Builder(this)
                .setTitle(text)
                .setMessage(getString(R.string.bookinfo_sound_upload_text))
                .setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming shows the progress dialog and runs the broadcast on a new
                        // thread, keeping the network call off the UI thread.
                        if(mUdpManager == null) {
                            mUdpManager = new UDPManager();
                        }
                        showProgressDialog();
                        Thread sendThread = new Thread(new Runnable() {
                            public void run() {
                                mUdpManager.sendBookBroadCastReceiveToTel();
                            }
                        });
                        sendThread.start();
                    }
                })
                .setNegativeButton(getString(com.prirara.publiclib.R.string.public_cancell), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        // The dialog can be closed only with its buttons.
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    /**
     * WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte, so octets
     * are masked out from low to high; e.g. 0x0100A8C0 becomes 192.168.0.1.
     */
    public String GetIpAddress() {
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // 获取32位整型IP地址
        int ipAddress = wifiInfo.getIpAddress();

        //返回整型地址转换成“*.*.*.*”地址
        return ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "."
                + ((ipAddress >> 16) & 0xff) + "."
                + (ipAddress >> 24 & 0xff));
    }

    private void showProgressDialog() {
        // Created once per upload; its timeout calls faileDialog, which closes it and shows the
        // transfer failure message.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(new DialogTimeOutListener() {
                @Override
                public void timeOut(Dialog dialog) {
                    faileDialog();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissLoadDialog() {
        // Clearing the field after dismissing makes showProgressDialog build and wire a new dialog
        // next time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void faileDialog() {
        dismissLoadDialog();
        showAuthDialogResp(this);
    }

    private void showAuthDialogResp(Context context) {
        Dialog authDialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.udp_syn_file_fail))
                .setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    /**
     * Posts the file at mPath as a multipart form field named image with the file name test.jpg,
     * using 10 s connect and 15 s write timeouts; both callbacks are empty, so the result is
     * ignored, and a null path sends nothing.
     */
    private void uploadMultiFile(String mPath) {
        if(mPath != null) {
            File file = new File(mPath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", "test.jpg", fileBody)
                    .build();
            Request request = new Request.Builder()
                    .url("http://203.0.113.1:22122/")
                    .post(requestBody)
                    .build();

            OkHttpClient okHttpClient =  new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                }
            });}
    }
}
