/*
 * Drives the robot video screen inside VideoCallActivity. In portrait it shows the last saved
 * frame and a two-column grid of locally captured images; during calls it switches to landscape or
 * vertical full-screen layouts. Clicks, slide-to-speak sliders and direction slides go either to
 * VideoMonitorPresenter or straight to RalsatiaSDK. The presenter answers through the
 * VideoMonitorView methods, chiefly startCall with a TYPE_ constant, which sets widget visibility
 * on the UI thread. isLand records whether a full-screen layout is showing and decides what back
 * press and the camera click do, while isAccepted gates capture and recording.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.ralsatia.preschoolrobtp2p.ui.customview.SlideView;
import com.ralsatia.preschoolrobtp2p.ui.model.ImageListInfo;
import com.ralsatia.preschoolrobtp2p.ui.setting.SettingFragment;
import com.ralsatia.preschoolrobtp2p.ui.videocall.VideoCallActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.bean.ipcamera.Control;
import com.evvovan.www.loye.R;
import com.prirara.photoviewlib.activity.PhotoShowImagesActivity;
import com.prirara.publiclib.constants.Constants;
import com.prirara.publiclib.lisenter.OnBackPressedListener;
import com.prirara.publiclib.lisenter.OnNewIntentListener;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;
import com.prirara.publiclib.pub_customview.SlideSpeakView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.TimeUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the back-press and new-intent hooks that onAttach registers with the host, plus the
 * view interface the presenter calls back through.
 */
public class VideoMonitorFragment extends Fragment implements OnBackPressedListener, OnNewIntentListener, VideoMonitorView {

    @BindView(R.id.home_switch_camera)
    ImageButton homeSwitchCamera;
    @BindView(R.id.home_video_record)
    CheckBox mVideoRecord;
    @BindView(R.id.home_camera_control_rl)
    RelativeLayout cameraControlRl;
    @BindView(R.id.home_iv_video)
    ImageView mIvVideo;
    @BindView(R.id.home_land_call_end_tv)
    ImageView mLandCallEndTv;
    @BindView(R.id.home_rl_camera)
    RelativeLayout mRlCamera;
    @BindView(R.id.home_land_answer_iv)
    ImageView landAnswerIv;
    @BindView(R.id.home_land_refuse_iv)
    ImageView landRefuseIv;
    @BindView(R.id.home_land_answer_ll)
    LinearLayout landAnswerLl;
    @BindView(R.id.home_chat_message)
    ImageView chatMessage;
    @BindView(R.id.home_fl_content)
    RelativeLayout mHomeFlContent;
    @BindView(R.id.home_chronometer)
    MyChronometer mChronometer;
    @BindView(R.id.home_video_voice)
    RelativeLayout mHomeVideoVoice;
    @BindView(R.id.home_land_record_click_tv)
    ImageView homeLandRecordIv;
    @BindView(R.id.image_list)
    RecyclerView mImageListRecycler;
    @BindView(R.id.home_video_control_rl)
    RelativeLayout mControlRl;
    @BindView(R.id.home_slide_speak)
    SlideSpeakView slideSpeak;
    @BindView(R.id.home_land_slide_speak)
    SlideSpeakView landSlideSpeak;
    @BindView(R.id.home_land_slideView)
    SlideView landSlideView;
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.top_view)
    ImmersionTopView immersionTopView;

    /**
     * Keeps the inflated root so onCreateView can return the same view; since the reference is
     * weak, a collected view leads to a fresh inflate, bind and initView.
     */
    private WeakReference<View> reference;
    /**
     * Set by both full-screen methods and cleared only by restoreLanSurfaceView; while true, the
     * camera click is ignored and back press stops the call instead of closing the activity.
     */
    private boolean isLand = false;//是否横屏
    /**
     * Flipped by recordVideo only after a call has been accepted; callEnd reads it.
     */
    private boolean isRecording = false;//是否正在录像
    /**
     * Created on the first showLoading and reused for every later show and dismiss.
     */
    private LoadDialog loadDialog;
    private CommonAdapter<ImageListInfo> mCommonAdapter;
    /**
     * Both the settings and the message screen are started with this code, so a DELETE_CODE result
     * from either one finishes the host.
     */
    private static final int REQUEST_CODE_SETTING = 0x30;// 路由请求码
    /**
     * Call modes that are passed to the presenter and come back into startCall; the values 1 to 7
     * match the list in startCall's doc comment.
     */
    public static final int TYPE_VIDEO_CALL = 0X1;
    public static final int TYPE_MONITOR_CALL = 2; // 视频监听
    public static final int TYPE_MONITOR_TO_VIDEO = 3; // 视频监听变视频通话
    public static final int TYPE_VIDEO_TO_VOICE = 4; // 视频通话变语音通话
    public static final int TYPE_VOICE_TO_VIDEO = 0X5;
    public static final int TYPE_STOP = 0X6;
    public static final int TYPE_ANSWER = 0X7;

    /**
     * Set to true only by answerCall, and nothing in this class sets it back to false;
     * captureImage and recordVideo refuse to act while it is false.
     */
    private boolean isAccepted = false;//视频状态 接通
    /**
     * Stays -1 until the first startCall, which stores each requested type here.
     */
    private int videoType = -1;//视频状态 挂断
    /**
     * Together these give IMAGE_PATH + "last_picture/last_picture.jpg" as the location
     * getLastPicture reads.
     */
    private static final String LAST_PICTURE_PATH_NAME = "last_picture/";
    private static final String LAST_PICTURE_NAME = "last_picture.jpg";
    /**
     * Filled in onAttach from the host's intent. It is handed on to the presenter, the settings
     * and message screens, and the camera Control. It is null if the intent lacks the extra.
     */
    private DeviceBean deviceBean;

    /**
     * Assigned by the generated VideoMonitorFragment$$PresentersBinder through bind.
     */
    @InjectPresenter
    public VideoMonitorPresenter videoMonitorPresenter;
    /**
     * The three casts mean this fragment can only be attached to a VideoCallActivity; any other
     * host throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is a VideoCallActivity; the robot is the one its starting intent names.
        deviceBean = (DeviceBean) ((VideoCallActivity) context).getIntent().getSerializableExtra("deviceBean");
        ((VideoCallActivity) context).setOnBackPressedListener(this);
        ((VideoCallActivity) context).setOnNewIntentListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A live cached view is returned unchanged, so ButterKnife binding and initView run only
        // after a fresh inflate, and listeners and the adapter are not built twice.
        if (reference == null || reference.get() == null){
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_chat_interaction, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            immersionTopView.setRightImageVisibility(true);
            immersionTopView.setRightBackground(ContextCompat.getDrawable(getContext(), com.ralsatia.preschoolrobtp2p.R.drawable.home_video_set));
            immersionTopView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_chat_interaction));
            // The settings screen receives the device and reports back through onActivityResult
            // under REQUEST_CODE_SETTING.
            immersionTopView.setRightImageOnClickListener(v -> startActivityForResult(new Intent(getContext(), CommonActivity.class)
                    .putExtra("action", "setting")
                    .putExtra("deviceBean", deviceBean), REQUEST_CODE_SETTING));
        }
    }


    public VideoMonitorPresenter getPresenter() {
        return videoMonitorPresenter;
    }

    /**
     * Wires every listener once per inflate, then loads the capture list and the last frame from
     * local storage.
     */
    private void initView() {
        // Covers a fragment that is already visible when its view is created, since
        // setUserVisibleHint may have fired before the views were bound.
        if (getUserVisibleHint()) {
            immersionTopView.setRightImageVisibility(true);
            immersionTopView.setRightBackground(ContextCompat.getDrawable(getContext(), com.ralsatia.preschoolrobtp2p.R.drawable.home_video_set));
            immersionTopView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_chat_interaction));
            immersionTopView.setRightImageOnClickListener(v -> startActivityForResult(new Intent(getContext(), CommonActivity.class)
                    .putExtra("action", "setting")
                    .putExtra("deviceBean", deviceBean), REQUEST_CODE_SETTING));
        }
        // Only the open state of the portrait slider starts a call, of type TYPE_VIDEO_CALL;
        // closing it does nothing.
        slideSpeak.setOnOpenListener(open -> {
            if (open) {
                getPresenter().startVideoCall(deviceBean, TYPE_VIDEO_CALL);

            }
        });

        // The landscape slider turns a running monitor into a video call by asking for
        // TYPE_MONITOR_TO_VIDEO.
        landSlideSpeak.setOnOpenListener(open -> {
            if (open) {
                getPresenter().startVideoCall(deviceBean, TYPE_MONITOR_TO_VIDEO);
            }
        });
        // One Control is built when this callback is created and reused for every slide, and each
        // slide only overwrites direction before sending it through controlIpc. The ids are
        // captured at this point, so if deviceBean is null here the device fields stay unset for
        // the callback's lifetime.
        landSlideView.setSlideCallBack(new SlideView.SlideCallBack() {
            Control control = new Control();
            {
                control.userId = (Account.getUserId());
                if(deviceBean!=null){
                    control.deviceId = deviceBean.getDeviceId();
                    control.deviceTypeId = deviceBean.getDeviceTypeId();
                }
            }

            @Override
            public void up() {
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
        //图片显示列表
        mImageListRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        mImageListRecycler.setHasFixedSize(true);
        mImageListRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and is filled by setList below.
        mCommonAdapter = new CommonAdapter<ImageListInfo>(getContext(), new ArrayList<>(), com.ralsatia.preschoolrobtp2p.R.layout.item_image_list) {
            @Override
            public void convert(CommonViewHolder holder, ImageListInfo imageListInfo) {
                // The file is decoded each time the row is bound; decodeFile yields null for a
                // missing or undecodable file.
                Bitmap bitmap = BitmapFactory.decodeFile(imageListInfo.imageUrl);

                holder.setImageBitmap(com.ralsatia.preschoolrobtp2p.R.id.image_view,bitmap);
                holder.setText(com.ralsatia.preschoolrobtp2p.R.id.date_tv,imageListInfo.date);
            }
        };
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ImageListInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable ImageListInfo imageListInfo, int position) {
                // The viewer receives every path plus the tapped position. For example, tapping
                // the third of five images sends five paths and position 2.
                List<String> list = new ArrayList<>();
                for (ImageListInfo i: mCommonAdapter.getDatas()){
                    list.add(i.imageUrl);
                }
                Intent intent = new Intent(getContext(), PhotoShowImagesActivity.class);
                // The cast holds because list was created as an ArrayList just above.
                intent.putStringArrayListExtra("child_list", (ArrayList<String>) list);
                intent.putExtra("img_position", position);
                intent.putExtra("local_image", true);
                intent.putExtra("showBottomLayout", true);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable ImageListInfo imageListInfo, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mImageListRecycler.setAdapter(mCommonAdapter);
        // The list is read from the capture folder once per inflate.
        mCommonAdapter.setList(getCaptureImage());
        // Falls back to the video_bg drawable when no last frame can be loaded.
        mIvVideo.setImageBitmap(getLastPicture() == null? BitmapFactory.decodeResource(getResources(),com.ralsatia.preschoolrobtp2p.R.drawable.video_bg) : getLastPicture());
    }

    /**
     * @param type 1：视频通话，2：视频监听，3：视频监听变视频通话，4：视频通话变语音通话，5:语音通话转视频通话，6：停止，7：接听
     */
    @Override
    public void startCall(int type) {
        // Posting every layout change to the UI thread lets the presenter call this from any
        // thread, and a detached fragment drops the request. Each branch sets which widgets show
        // for one type; an unknown type only updates videoType.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = type;
                    // Monitor mode is landscape full screen with the voice area and the landscape
                    // speak slider, but no hang-up, record, switch-camera or direction controls.
                    if (type == TYPE_MONITOR_CALL) {
                        fullLanSurfaceView();
                        mHomeVideoVoice.setVisibility(View.VISIBLE);
                        landSlideSpeak.setVisibility(View.VISIBLE);
                        mHomeFlContent.setVisibility(View.GONE);
                        cameraControlRl.setVisibility(View.VISIBLE);
                        landSlideView.setVisibility(View.GONE);
                        landAnswerLl.setVisibility(View.GONE);
                        mLandCallEndTv.setVisibility(View.GONE);
                        homeLandRecordIv.setVisibility(View.GONE);
                        homeSwitchCamera.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        videoCall();
                    } else if (type == TYPE_VIDEO_CALL) {
                        fullLanSurfaceView();
                        mHomeFlContent.setVisibility(View.GONE);
                        landAnswerLl.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        landSlideSpeak.setVisibility(View.GONE);
                        mLandCallEndTv.setVisibility(View.VISIBLE);
                        homeLandRecordIv.setVisibility(View.VISIBLE);
                        homeSwitchCamera.setVisibility(View.VISIBLE);
                        cameraControlRl.setVisibility(View.VISIBLE);
                        landSlideView.setVisibility(View.VISIBLE);
                        videoCall();
                        slideSpeak.reset();
                    } else if (type == TYPE_MONITOR_TO_VIDEO) {
                        fullLanSurfaceView();
                        mHomeFlContent.setVisibility(View.GONE);
                        landAnswerLl.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        mLandCallEndTv.setVisibility(View.VISIBLE);
                        homeLandRecordIv.setVisibility(View.VISIBLE);
                        homeSwitchCamera.setVisibility(View.VISIBLE);
                        cameraControlRl.setVisibility(View.VISIBLE);
                        landSlideView.setVisibility(View.VISIBLE);
                        callEnd();
                        landSlideSpeak.reset();
                        landSlideSpeak.setVisibility(View.GONE);
                    } else if (type == TYPE_VIDEO_TO_VOICE) {
                        fullVerticalSurfaceView();
                        mHomeFlContent.setVisibility(View.VISIBLE);
                        cameraControlRl.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                    } else if (type == TYPE_VOICE_TO_VIDEO) {
                        fullLanSurfaceView();
                        mHomeFlContent.setVisibility(View.GONE);
                        landAnswerLl.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        mLandCallEndTv.setVisibility(View.VISIBLE);
                        homeLandRecordIv.setVisibility(View.VISIBLE);
                        homeSwitchCamera.setVisibility(View.VISIBLE);
                        cameraControlRl.setVisibility(View.VISIBLE);
                        landSlideView.setVisibility(View.VISIBLE);
                    } else if (type == TYPE_ANSWER) {
                        fullLanSurfaceView();
                        mHomeFlContent.setVisibility(View.GONE);
                        landAnswerLl.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        landSlideSpeak.setVisibility(View.GONE);
                        homeLandRecordIv.setVisibility(View.VISIBLE);
                        homeSwitchCamera.setVisibility(View.VISIBLE);
                        cameraControlRl.setVisibility(View.VISIBLE);
                        landSlideView.setVisibility(View.VISIBLE);
                    } else if (type == TYPE_STOP) {

                        restoreLanSurfaceView();
                        mHomeVideoVoice.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.VISIBLE);
                        callEnd();
                    }
                }
            });

        }
    }

    /**
     * Builds one entry per image file, with the file path as imageUrl and its last-modified time,
     * formatted by TimeUtils, as date.
     */
    public List<ImageListInfo> getCaptureImage(){
        List<ImageListInfo> imageListInfos = new ArrayList<>();
        // Drops the last character of IMAGE_PATH, which the other paths here treat as a trailing
        // separator; for example, "/x/images/" becomes "/x/images".
        String filePath = Constants.IMAGE_PATH.substring(0, (Constants.IMAGE_PATH.length() -1));
        File file = new File(filePath);
        File[] files = file.listFiles();
        // Only direct entries of the folder are read, in the order listFiles returns them, and
        // only names passing checkIsImageFile are kept; no folder yet (nothing captured) gives an empty list.
        for (int i = 0; files != null && i < files.length; i++) {
            File f = files[i];
            // The last_picture subfolder is skipped here: its name has no dot, so the whole name
            // is taken as the extension and matches none of the accepted ones.
            if (!checkIsImageFile(f.getName())){
                continue;
            }
            ImageListInfo imageListInfo = new ImageListInfo();
            imageListInfo.imageUrl = f.getPath();
            imageListInfo.date = TimeUtils.dateFormat(f.lastModified(),null);
            imageListInfos.add(imageListInfo);
        }
        return imageListInfos;
    }

    @SuppressLint("DefaultLocale")
    public boolean checkIsImageFile(String fName) {

        boolean isImageFile = false;
        // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif") || FileEnd.equals("jpeg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        }
        return isImageFile;
    }

    /**
     * Creates the last_picture folder, with any missing parents, when it does not exist yet.
     */
    @Override
    public void saveLastPicture(){
        File file = new File(Constants.IMAGE_PATH + VideoMonitorFragment.LAST_PICTURE_PATH_NAME);
        if(!file.exists()){
            file.mkdirs();
        }

    }

    /**
     * Returns null when last_picture.jpg is absent, which initView treats as the cue to show the
     * default background. Unlike saveLastPicture it uses mkdir, which creates the folder only if
     * its parent already exists.
     */
    public Bitmap getLastPicture(){
        File file = new File(Constants.IMAGE_PATH + VideoMonitorFragment.LAST_PICTURE_PATH_NAME);
        if (!file.exists()){
            file.mkdir();
        }

        // getPath drops the trailing separator of the folder name, so the file is resolved
        // against the folder itself.
        File pictureFile = new File(file, VideoMonitorFragment.LAST_PICTURE_NAME);

        if(!pictureFile.exists()){
            return null;
        }

        // An undecodable file also yields null here and reaches initView's same fallback.
        return BitmapFactory.decodeFile(pictureFile.getPath());
    }

    /**
     * A single handler for all bound buttons, dispatched by view id.
     */
    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.home_rl_camera,com.ralsatia.preschoolrobtp2p.R.id.home_chat_message,com.ralsatia.preschoolrobtp2p.R.id.home_record_click_tv,com.ralsatia.preschoolrobtp2p.R.id.home_switch_camera,com.ralsatia.preschoolrobtp2p.R.id.home_video_record,
            com.ralsatia.preschoolrobtp2p.R.id.home_video_catch,com.ralsatia.preschoolrobtp2p.R.id.home_land_answer_iv,com.ralsatia.preschoolrobtp2p.R.id.home_land_call_end_tv,com.ralsatia.preschoolrobtp2p.R.id.home_land_record_click_tv,com.ralsatia.preschoolrobtp2p.R.id.home_land_refuse_iv,com.ralsatia.preschoolrobtp2p.R.id.home_call_end_tv})
    public void onClick(View view){
        if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_rl_camera){
            // The camera preview starts a monitor only in portrait; once a full-screen layout has
            // set isLand, clicks on it are ignored.
            if(!isLand) {
                getPresenter().startVoideoMonitor(deviceBean, TYPE_MONITOR_CALL);
            }
        }else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_chat_message){
            // Uses the same request code as settings, so a DELETE_CODE result from the message
            // screen also finishes the host.
            startActivityForResult(new Intent(getContext(), MessageActivity.class)
                    .putExtra("action", "message")
                    .putExtra("deviceBean", deviceBean), REQUEST_CODE_SETTING);
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_record_click_tv){
            getPresenter().startVideoCall(deviceBean, TYPE_VOICE_TO_VIDEO);
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_land_call_end_tv || view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_land_refuse_iv || view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_call_end_tv){
            // Landscape hang-up, refuse and portrait hang-up all stop locally through startCall;
            // none of them goes to the presenter.
            startCall(TYPE_STOP);
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_land_answer_iv){
            answerCall();
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_land_record_click_tv){
            getPresenter().startVideoVoice(deviceBean, TYPE_VIDEO_TO_VOICE);
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_switch_camera){

        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_video_record){
            // Both recording and capture are refused until a call has been answered.
            recordVideo();
        }else if(view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_video_catch){
            captureImage();
        }
    }

    @Override
    public void showMsg(String msg) {
        // The resource variant below looks the string up with getResources, which needs the
        // fragment to be attached.
        ToastUtils.showToastInThread(getActivity(), msg);
    }
    @Override
    public void showMsg(@StringRes int id) {
        ToastUtils.showToastInThread(getActivity(), getResources().getString(id));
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
        // SettingFragment.DELETE_CODE from the settings screen closes the whole host activity.
        if(requestCode == REQUEST_CODE_SETTING && resultCode == SettingFragment.DELETE_CODE){
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        if(isLand){
            startCall(TYPE_STOP);
        }else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void videoCall() {

    }

    @Override
    public void answerCall() {
        // Marks the call accepted, which unlocks capture and recording. It then swaps the
        // answer/refuse row and the speak slider for the hang-up button.
        isAccepted = true;
        landAnswerLl.setVisibility(View.GONE);
        landSlideSpeak.setVisibility(View.GONE);
        mLandCallEndTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void callEnd() {
        // Stops the call timer; startCall runs this for TYPE_STOP and TYPE_MONITOR_TO_VIDEO.
        mChronometer.stop();
        if (isRecording) {

        }
    }

    @Override
    public void videoRefuse() {

    }

    @Override
    public void captureImage() {

        // Refuses with a hint until answerCall has set isAccepted.
        if (!isAccepted) {
            ToastUtils.showToast(getContext(),getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.video_capture_hint)); //需要视频连接中可以抓拍
            return;
        }
        DateFormat df = DateFormat.getDateTimeInstance();
        Date d = new Date();
        // The name comes from DateFormat's default date-time style in the current locale, so its
        // text varies by locale and includes the time of day.
        String filename = Constants.IMAGE_PATH + df.format(d) + ".jpg";
        if (getActivity() != null) {
            // Posted to the UI thread so the toast shows whichever thread calls captureImage.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(),"saved image to:" + filename,Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void recordVideo() {
        // Without an accepted call, it unchecks the checkbox the click just toggled and shows a
        // hint; otherwise it flips isRecording.
        if (!isAccepted) {
            mVideoRecord.setChecked(false);
            ToastUtils.showToast(getContext(), getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.video_record_hint)); //需要视频连接中可以录像
            return;
        }
        if(!isRecording){
            isRecording = true;
        }else {
            isRecording = false;
        }
    }


    @Override
    public void onNewIntent(Intent intent){

    }


    //展示加载条
    @Override
    public void showLoading(){
        // Reuses one dialog. Unlike hideLoading, it shows on the calling thread, so it has to be
        // called on the UI thread.
        if(loadDialog == null){
            loadDialog = new LoadDialog(getContext());
        }
        loadDialog.show();
    }
    //隐藏加载条
    @Override
    public void hideLoading(){

        // Dismisses on the UI thread, and does nothing if the fragment is detached or the dialog
        // was never created.
        if(getActivity() != null){
            getActivity().runOnUiThread(() -> {
                if(loadDialog != null)
                    loadDialog.dismiss();
            });
        }
    }


    //全屏横屏
    @Override
    public void fullLanSurfaceView(){
        ((VideoCallActivity) getActivity()).setActivityLandscape();
        ((VideoCallActivity) getActivity()).getTopView().setBackgGround(com.ralsatia.preschoolrobtp2p.R.color.public_color_transparent);
        ((VideoCallActivity) getActivity()).getTopView().whitegroundAble(false);
        // Both the pager and the camera container get full width, the display height and zero
        // margins, so the camera fills the screen; the portrait controls are hidden and isLand is
        // set.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // The host is cast both to VideoCallActivity and to MainActivity, so it has to be an
        // instance of both.
        NoSlideViewPager viewPager = ((MainActivity)getActivity()).getViewPager();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(0,0,0,0);
        viewPager.setLayoutParams(layoutParams);
        mRlCamera.setLayoutParams(layoutParams);
        mControlRl.setVisibility(View.GONE);
        isLand = true;
    }

    //全屏竖屏
    @Override
    public void fullVerticalSurfaceView(){
        ((VideoCallActivity) getActivity()).setActivityPortrait();
        ((VideoCallActivity) getActivity()).getTopView().setBackgGround(com.ralsatia.preschoolrobtp2p.R.color.public_color_transparent);
        ((VideoCallActivity) getActivity()).getTopView().whitegroundAble(false);
        // Sizes the views like fullLanSurfaceView but requests portrait. It also sets isLand, so
        // back press during a voice call stops the call.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        NoSlideViewPager viewPager = ((MainActivity)getActivity()).getViewPager();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(0,0,0,0);
        viewPager.setLayoutParams(layoutParams);
        mRlCamera.setLayoutParams(layoutParams);
        mControlRl.setVisibility(View.GONE);
        isLand = true;
    }

    //恢复surface
    @Override
    public void restoreLanSurfaceView(){
        ((VideoCallActivity) getActivity()).getTopView().setBackgGround(com.ralsatia.preschoolrobtp2p.R.drawable.title_top);
        ((VideoCallActivity) getActivity()).getTopView().whitegroundAble(false);
        ((VideoCallActivity) getActivity()).setActivityPortrait();
        // Shows the portrait controls and the bottom bar again after the full-screen layouts hid
        // them.
        mControlRl.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).getMainBottomView().setVisibility(View.VISIBLE);
        NoSlideViewPager viewPager = ((MainActivity)getActivity()).getViewPager();
        // The camera container goes back to a fixed 300dp height; dip2px converts dp to pixels,
        // giving about 900 px on a density-3 screen.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(300));
        mRlCamera.setLayoutParams(layoutParams1);
        // Clearing isLand lets the camera click start a new monitor again and makes back press
        // close the activity.
        isLand = false;
    }

}
