/*
 * Drives the on-screen controls of a video call. It inflates and binds the call layout once, wires
 * a slide pad that sends camera pan commands through RalsatiaSDK, and routes button clicks to the
 * answer, end, record, capture and orientation handlers. The device comes from the host
 * CommonActivity in onAttach, before onCreateView builds the pan Control from it. isAccepted is
 * set only by answering, and it gates recording and capture. Switching between landscape and
 * portrait resizes the host's content frame and swaps which control panels are visible.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.ralsatia.preschoolrobtp2p.ui.customview.SlideView;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.bean.ipcamera.Control;
import com.prirara.publiclib.constants.Constants;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;

public class VideoCallFragment extends Fragment {

    @BindView(R.id.home_land_call_end_tv)
    ImageView mLandCallEndTv;
    @BindView(R.id.home_video_record)
    CheckBox mVideoRecord;
    @BindView(R.id.home_chronometer)
    MyChronometer mChronometer;
    @BindView(R.id.home_land_answer_ll)
    LinearLayout landAnswerLl;
    @BindView(R.id.home_land_refuse_iv)
    ImageView landRefuseIv;
    @BindView(R.id.home_land_answer_iv)
    ImageView landAnswerIv;
    @BindView(R.id.home_land_slideView)
    SlideView landSlideView;
    @BindView(R.id.home_camera_control_rl)
    RelativeLayout cameraControlRl;
    @BindView(R.id.home_fl_content)
    RelativeLayout mHomeFlContent;

    /**
     * Device of the host activity, read in onAttach. If the activity returns null, pan commands
     * carry only the user id.
     */
    private DeviceBean deviceBean;
    /**
     * Holds the inflated layout weakly so that a later onCreateView can return the same view,
     * already bound, instead of inflating again. It does not keep the view alive once nothing else
     * refers to it.
     */
    private WeakReference<View> reference;
    /**
     * Becomes true only in answerCall and is never reset here. Recording and capture refuse to act
     * while it is false.
     */
    private boolean isAccepted = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind only when no view is cached or the cached one was collected. Otherwise
        // the old view, whose ButterKnife fields and listeners are still in place, is reused.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_home_video_call, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((CommonActivity) getActivity()).getImmersionTopView().setBackgGround(R.color.public_color_transparent);
        ((CommonActivity) getActivity()).getImmersionTopView().whitegroundAble(false);
        // Stretches the host's content frame to fill its parent with zero margins, to match the
        // transparent top bar set just above.
        FrameLayout contentFl = ((CommonActivity) getActivity()).getContentFl();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentFl.setLayoutParams(layoutParams);
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // The anonymous callback builds one Control when initView runs and reuses it for every
        // swipe, changing only direction before each controlIpc call.
        landSlideView.setSlideCallBack(new SlideView.SlideCallBack() {
            Control control = new Control();

            {
                // Filled at construction, which happens during onCreateView and so after onAttach
                // has set deviceBean. A later change of device is not seen by this object.
                control.userId = Account.getUserId();
                if (deviceBean != null) {
                    control.deviceId = deviceBean.getDeviceId();
                    control.deviceTypeId = deviceBean.getDeviceTypeId();
                }
            }

            @Override
            public void up() {
                // Each swipe sends its own direction string: up 3, down 4, left 1, right 2, as the
                // four methods show.
                control.direction = "3";
                RalsatiaSDK.getInstance().controlIpc(control);
            }

            @Override
            public void down() {
                control.direction = "4";
                RalsatiaSDK.getInstance().controlIpc(control);
            }

            @Override
            public void left() {
                control.direction = "1";
                RalsatiaSDK.getInstance().controlIpc(control);
            }

            @Override
            public void right() {
                control.direction = "2";
                RalsatiaSDK.getInstance().controlIpc(control);

            }
        });
        // Starting state: the answer bar is hidden, the portrait content panel is shown and the
        // landscape camera controls are hidden. fullSurfaceView and restoreSurfaceView flip the
        // last two.
        landAnswerLl.setVisibility(View.GONE);
        mHomeFlContent.setVisibility(View.VISIBLE);
        cameraControlRl.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so initView can use the device. It throws ClassCastException
        // if the host is not a CommonActivity.
        deviceBean = ((CommonActivity) context).getDeviceBean();
    }


    /**
     * 接听视频
     */
    private void answerCall() {
        // Marks the call as answered and hides the portrait content panel. Nothing in this class
        // clears the flag again.
        isAccepted = true;
        mHomeFlContent.setVisibility(View.GONE);

    }


    /**
     * 结束视频
     */
    private void callEnd() {
        // Stops the call timer and puts a fixed title on the host's top bar. Views and flags are
        // left as they are.
        mChronometer.stop();
        ((CommonActivity) getActivity()).getImmersionTopView().setTitle("结束通话");

    }

    /**
     * 拒绝视频
     */
    private void videoRefuse() {
    }

    /**
     * 抓取图片
     */
    private void captureImage() {
        // Before the call is answered, only a hint toast is shown.
        if (!isAccepted) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.video_capture_hint));
        } else {
            // Builds a file name from the image directory, the current date and time in the
            // default locale's format, and .jpg.
            DateFormat df = DateFormat.getDateTimeInstance();
            Date d = new Date();
            String s = Constants.IMAGE_PATH + df.format(d) + ".jpg";
        }
    }

    /**
     * 录制视频
     */
    @SuppressLint("StringFormatInvalid")
    private void recordVideo() {
        // The click has already toggled the CheckBox, so before answering it is unchecked again
        // and a hint is shown.
        if (!isAccepted) {
            mVideoRecord.setChecked(false);
            ToastUtils.showToast(getContext(), getResources().getString(R.string.video_record_hint));
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.home_video_record, R.id.home_video_catch, R.id.home_call_end_tv, R.id.home_land_record_click_tv, R.id.home_record_click_tv, R.id.home_land_refuse_iv, R.id.home_land_answer_iv, R.id.home_land_call_end_tv})
    public void onClick(View view) {
        // Dispatches by view id. home_call_end_tv enters landscape full screen,
        // home_land_record_click_tv returns to portrait, and home_record_click_tv is bound but
        // ignored.
        if (view.getId() == R.id.home_video_record) {
            recordVideo();
        } else if (view.getId() == R.id.home_video_catch) {
            captureImage();
        } else if (view.getId() == R.id.home_call_end_tv) {
            fullSurfaceView();
        } else if (view.getId() == R.id.home_record_click_tv) {
            // nothing to do
        } else if (view.getId() == R.id.home_land_record_click_tv) {
            restoreSurfaceView();
        } else if (view.getId() == R.id.home_land_refuse_iv) {
            videoRefuse();
        } else if (view.getId() == R.id.home_land_call_end_tv) {
            callEnd();
        } else if (view.getId() == R.id.home_land_answer_iv) {
            answerCall();
        }
    }

    /**
     * Callable from any thread, because the toast is posted to the UI thread. Nothing happens if
     * the fragment has no activity at call time.
     */
    public void showMsg(String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToastInThread(getActivity(), msg));
        }
    }

    /**
     * Same as the string variant, except that the resource id is resolved on the UI thread when
     * the posted task runs.
     */
    public void showMsg(@StringRes int id) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToastInThread(getActivity(), getResources().getString(id)));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 横屏全屏播放activty
     */
    private void fullSurfaceView() {
        // Landscape mode: show the camera pan controls, hide the portrait panel, let the content
        // frame fill its parent with zero margins, then ask the host to rotate.
        cameraControlRl.setVisibility(View.VISIBLE);
        mHomeFlContent.setVisibility(View.GONE);
        FrameLayout frameLayout = ((CommonActivity) getActivity()).getContentFl();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        frameLayout.setLayoutParams(layoutParams);
        ((CommonActivity) getActivity()).setActivityLandscape();
    }

    /**
     * 竖屏播放
     */
    private void restoreSurfaceView() {
        ((CommonActivity) getActivity()).setActivityPortrait();

        // Rotation is requested first. The frame then gets a 73 dp top margin, converted to pixels
        // by UIUtils.dip2px, unlike the zero margins used in landscape and in onViewCreated.
        FrameLayout frameLayout = ((CommonActivity) getActivity()).getContentFl();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, UIUtils.dip2px(73f), 0, 0);
        frameLayout.setLayoutParams(layoutParams);
        // Reverses the visibility change made by fullSurfaceView.
        mHomeFlContent.setVisibility(View.VISIBLE);
        cameraControlRl.setVisibility(View.GONE);
    }
}
