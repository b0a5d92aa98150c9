/*
 * Control overlay nested inside a MainVideoFragment, with a seek bar for pan-tilt dragging and a
 * button that toggles voice intercom. Pressing the touch area disables the parent's touch handling
 * until the finger lifts. When the user lets go of the seek bar, the progress is sent to the
 * parent's PtzContrlDrag, and a handler message snaps the bar back to SEEKBAR_MID 100 ms later. If
 * there is no current device model, the bar is reset at once and nothing is sent. The phone button
 * starts or stops intercom based on the parent's p2pOngoing flag and updates the button image and
 * label. Each parent call casts getParentFragment, so this fragment must be a child of
 * MainVideoFragment.
 */
package com.elreria.loye.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.config.MWAccessConfig;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

public class MainVideoContrlFragment extends BaseFragment {


    @BindView(R.id.seekbar_value)
    TextView seekbar_value;
    @BindView(R.id.btn_video_phone)
    ImageView btn_video_phone;
    @BindView(R.id.call_state)
    TextView call_state;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_main_video_contrl_fragment, container, false);
        view.setAlpha(1);
        unbinder = ButterKnife.bind(this,view);
        call_state.setText(getResources().getString(R.string.video_phone_dial));
        // These two views are found directly rather than through ButterKnife, so unbind does not
        // clear them.
        ptz_seekbar = (SeekBar) view.findViewById(R.id.ptz_seekbar);

        tuch = (RelativeLayout) view.findViewById(R.id.tuch);
        tuch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN makes this view receive the rest of the gesture,
                // including the ACTION_UP that restores the parent's touch handling.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        MainVideoFragment mMain = (MainVideoFragment) getParentFragment();
                        mMain.disableTouch();
                        break;
                    case MotionEvent.ACTION_UP:
                        MainVideoFragment mMain2 = (MainVideoFragment) getParentFragment();
                        mMain2.ableTouch();
                        break;
                }

                return true;
            }
        });

        ptz_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int dd=0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //数据显示
                int change_angle = Math.abs(progress - SEEKBAR_MID);
                seekbar_value.setText("" + change_angle);
                seekbar_value.setVisibility(View.VISIBLE);
                // At the rest position the label is hidden instead of showing 0.
                if (progress == SEEKBAR_MID) {
                    seekbar_value.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(LogUtil.LOG, "拖动完成，值：" + seekBar.getProgress());
                //设备为空时做处理
                if (MWAccessConfig.getCurMWDevModel() == null) {
                    // Without a device the drag is discarded and the bar jumps straight back to
                    // the middle.
                    ptz_seekbar.setProgress(SEEKBAR_MID);
                    return;
                } else {
                    Ptz_contrl(seekBar.getProgress());

                    // The command is sent first, and the bar is recentred only afterwards, by the
                    // delayed STOP message.
                    exe_time_zlkc();

                }

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private SeekBar ptz_seekbar;
    RelativeLayout tuch;
    /**
     * Rest position of the seek bar; the progress listener measures the displayed distance from
     * this value, and the STOP message resets the bar to it.
     */
    private static final int SEEKBAR_MID = 91;
    /**
     * Set for the duration of phone_Start so that a nested call returns early instead of toggling
     * intercom twice.
     */
    private boolean isPhone = false;
    private long firstTime = 0 ;
    @OnClick(R.id.btn_video_phone)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_phone:
                //打开语音通话/关闭语音通话
                phone_Start();
                break;
        }
    }

    public void phone_Start() {
        if (!isPhone) {
            isPhone = true;
        } else {
            return;
        }
        MainVideoFragment mMain = (MainVideoFragment) getParentFragment();
        // The UI is switched only if the start or stop actually changed p2pOngoing; otherwise the
        // button keeps its current state.
        if (!mMain.p2pOngoing) {
            mMain.startInterCom();
            if (mMain.p2pOngoing)
                state_phone_ing();
        } else {
            mMain.stopInterCom();
            if (!mMain.p2pOngoing)
                state_phone_stop();
        }

        isPhone = false;
    }

    /**
     * A single static timestamp is shared by every caller. A call returns true when it comes
     * within 500 ms of the previous call, and every call updates the timestamp. For example, calls
     * at 0, 600 and 900 ms return false, false and true.
     */
    public static class NoFastClickUtils {
        private static long lastClickTime = 0;
        private static int spaceTime = 500;

        public static boolean isFastClick() {
            long currentTime = System.currentTimeMillis();
            boolean isClick;
            if (currentTime - lastClickTime > spaceTime)
                isClick = false;
            else
                isClick = true;

            lastClickTime = currentTime;
            return isClick;
        }
    }


    /**
     * 显示通话中状态
     */
    public void state_phone_ing() {
        // getResources needs an attached fragment, so the update is skipped once the fragment has
        // been removed.
        if (isAdded()) {
            btn_video_phone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_ing));
            call_state.setText(getResources().getString(R.string.video_phone_drop));
        }
    }

    /**
     * 显示未通话状态
     */
    public void state_phone_stop() {
        if (isAdded()) {
            btn_video_phone.setImageDrawable(getResources().getDrawable(R.drawable.btn_video_phone_nor));
            call_state.setText(getResources().getString(R.string.video_phone_dial));
        }
    }

    public void Ptz_contrl(int progress) {
        MainVideoFragment mMain = (MainVideoFragment) getParentFragment();
        // Forwards the raw progress together with MAX_ANGLE (90); the parent does the angle
        // conversion.
        mMain.PtzContrlDrag(-1, progress,MAX_ANGLE);
    }

    private static final int MAX_ANGLE = 90;

    //START 将云台转到中间值，STOP 将 SeekBar 回正到中间
    Handler exetimehandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LogUtil.i(LogUtil.LOG, "MainVideoFragment:runnable,thread,stop");
            switch (msg.what) {
                case START:
                    Ptz_contrl(SEEKBAR_MID);
                    break;
                case STOP:
                    ptz_seekbar.setProgress(SEEKBAR_MID);
                    break;
            }
            return false;
        }
    });

    private static final int START = 0;
    private static final int STOP = 1;

    /**
     * 回正SeekBar相应方法引发的计时
     */
    private void exe_time_zlkc() {
        // The 100 ms delay lets the drag command be issued before the bar visibly snaps back to
        // the middle.
        exetimehandler.sendEmptyMessageDelayed(STOP, 100);
    }
}
