/*
 * Shows a grid of image files found in the app's capture directory and starts a video call through
 * CommonActivity when the slide control is opened or the host delivers a new intent. onAttach
 * takes the device from the host and registers this fragment for new intents. onCreateView
 * inflates and binds once, then initView wires the slide control and fills the adapter from
 * getCaptureImage. Taps on the camera area switch it to a full-height landscape layout, guarded by
 * isLand, and the title bar and message icon open the settings and message screens with the device
 * attached.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.ui.model.ImageListInfo;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.ralsatia.preschoolrobtp2p.ui.videocall.VideoCallActivity;
import com.evvovan.www.loye.R;
import com.prirara.photoviewlib.activity.PhotoShowImagesActivity;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.constants.Constants;
import com.prirara.publiclib.lisenter.OnNewIntentListener;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;
import com.prirara.publiclib.pub_customview.SlideSpeakView;
import com.prirara.publiclib.pub_utils.TimeUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChatInteractionFragment extends BaseFragment implements OnNewIntentListener {

    /**
     * Holds the inflated root weakly, so onCreateView returns the same bound view while it is
     * still reachable instead of inflating and binding again.
     */
    private WeakReference<View> reference;

    @BindView(R.id.capture_mask_top)
    RelativeLayout mRlCamera;
    @BindView(R.id.capture_scan_line)
    RelativeLayout mControlRl;
    @BindView(R.id.capture_mask_right)
    SlideSpeakView slideSpeak;
    @BindView(R.id.srl_renovate)
    ImageView chatMessage;
    @BindView(R.id.capture_crop_view)
    ImageView mIvVideo;
    @BindView(R.id.activity_comment_list)
    MyChronometer mChronometer;
    @BindView(R.id.chatroom)
    RecyclerView mImageListRecycler;
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView immersionTopView;

    /**
     * True while the camera area uses the full-height landscape layout; fullSurfaceView sets it,
     * restoreSurfaceView clears it, and onClick checks it so the full layout is not applied twice.
     */
    private boolean isLand = false;
    /**
     * Used for both the settings screen and the message screen; onActivityResult does not tell
     * them apart.
     */
    private static final int REQUEST_CODE_SETTING = 0x30;
    private static final int REQUEST_CODE_VIDEO_CALL = 0x40;
    /**
     * Taken from the host in onAttach and sent as the "deviceBean" extra to the settings and
     * message screens.
     */
    private DeviceBean deviceBean;

    private CommonAdapter<ImageListInfo> mCommonAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host supplies the device and registers this fragment as its new-intent listener, so
        // later intents reach onNewIntent and start a call.
        deviceBean = ((MainActivity) context).getDeviceBean();
        ((VideoCallActivity)context).setOnNewIntentListener(this);
        // On a first attach the bound views are still null, so the title-bar setup in
        // setUserVisibleHint is skipped until a later visible hint arrives with the views bound.
        setUserVisibleHint(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates, binds and initializes only when no cached view survives; otherwise the earlier
        // view, already set up, is returned unchanged.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_chat_interaction, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<View>(view);
        }

        return reference.get();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Title-bar setup needs an attached activity and a bound top view; visible hints that
        // arrive earlier do nothing.
        if (isVisibleToUser && getActivity() != null && immersionTopView != null) {
            immersionTopView.setRightImageVisibility(true);
            immersionTopView.setRightBackground(ContextCompat.getDrawable(getContext(),com.ralsatia.preschoolrobtp2p.R.drawable.home_video_set));
            immersionTopView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_chat_interaction));
            immersionTopView.setRightImageOnClickListener(v->{
                startActivityForResult(new Intent(getContext(), CommonActivity.class)
                                .putExtra("action", "setting")
                                .putExtra("deviceBean", deviceBean)
                        , REQUEST_CODE_SETTING);
            });
        }
    }

    private void initView() {
        // Only the opening transition of the slide control starts a call; closing it is ignored.
        slideSpeak.setOnOpenListener(open ->{if (open) {
       startCall();
        } });

        mImageListRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mImageListRecycler.setHasFixedSize(true);
        mImageListRecycler.setItemAnimator(new DefaultItemAnimator());
        // Starts with an empty list that is filled at the end of initView from the image
        // directory.
        mCommonAdapter = new CommonAdapter<ImageListInfo>(getContext(), new ArrayList<>(), com.ralsatia.preschoolrobtp2p.R.layout.item_image_list) {
            @Override
            public void convert(CommonViewHolder holder, ImageListInfo imageListInfo) {
                // Decodes the whole file at full size each time a cell is bound; decodeFile
                // returns null when the file cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(imageListInfo.imageUrl);
                holder.setImageBitmap(com.ralsatia.preschoolrobtp2p.R.id.image_view, bitmap);
                holder.setText(com.ralsatia.preschoolrobtp2p.R.id.date_tv, imageListInfo.date);
            }
        };

        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<ImageListInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable ImageListInfo imageListInfo, int position) {
                // Builds the path list from the adapter's current data, so position points at the
                // same image in the viewer.
                List<String> list = new ArrayList<>();
                for (ImageListInfo i : mCommonAdapter.getDatas()) {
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
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        mImageListRecycler.setAdapter(mCommonAdapter);

        mCommonAdapter.setList(getCaptureImage());
    }

    /**
     * Extras come from the fragment arguments when no intent is passed (the slide control) or from
     * the single passed intent (onNewIntent); with two or more intents nothing starts.
     */
    private void startCall(Intent... intents){
        Intent intent = new Intent(getContext(), CommonActivity.class);
        intent.putExtra("action", "videoCall");

        if (intents.length == 0) {
            // Without arguments it returns before launching, so the slide control is not reset
            // either.
            if (getArguments() == null) {
                return;
            }

            Bundle bundle = getArguments();
            intent.putExtras(bundle);
        } else if (intents.length == 1) {
            Bundle bundle = intents[0].getExtras();
            // An intent without extras still starts the call, carrying only the action extra.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        } else {
            return;
        }

        startActivityForResult(intent, REQUEST_CODE_VIDEO_CALL);
        // Returns the slide control to its closed position once the call screen has been launched.
        slideSpeak.reset();
    }

    /**
     * Lists entries directly inside the capture directory without entering subdirectories, one
     * item per image name with its path and formatted last-modified time, in the unsorted order
     * listFiles gives.
     */
    private List<ImageListInfo> getCaptureImage() {
        List<ImageListInfo> imageListInfos = new ArrayList<>();
        // strip the trailing separator from the image directory path
        final String filePath = Constants.IMAGE_PATH.substring(0, Constants.IMAGE_PATH.length() - 1);
        File file = new File(filePath);
        File[] allFiles = file.listFiles();
        // listFiles returns null when the path is not a readable directory; the grid then stays
        // empty.
        if (allFiles == null) {
            return imageListInfos;
        }
        for (int i = 0; i < allFiles.length; i++) {
            File f = allFiles[i];
            if (checkIsImageFile(f.getName())) {
                ImageListInfo imageListInfo = new ImageListInfo();
                imageListInfo.imageUrl = f.getPath();
                imageListInfo.date = TimeUtils.dateFormat(f.lastModified(), null);
                imageListInfos.add(imageListInfo);
            }
        }
        return imageListInfos;
    }

    @SuppressLint("DefaultLocale")
    private boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif") || FileEnd.equals("jpeg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.home_rl_camera, com.ralsatia.preschoolrobtp2p.R.id.home_chat_message})
    public void onClick(View view) {
        if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_rl_camera) {
            if (!isLand) {
                fullSurfaceView();
            }
        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_chat_message) {
            startActivityForResult(new Intent(getContext(), MessageActivity.class)
                            .putExtra("action", "message")
                            .putExtra("deviceBean", deviceBean)
                    , REQUEST_CODE_SETTING);
        }
    }

    /**
     * Posts the toast onto the UI thread so any thread can call this; the message is dropped when
     * the fragment is detached.
     */
    public void showMsg(String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToastInThread(getActivity(), msg));
        }
    }

    /**
     * The string is resolved inside the runnable, on the UI thread.
     */
    public void showMsg(@StringRes int id) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToastInThread(getActivity(), getResources().getString(id)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for both request codes only go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each intent delivered to the host starts a call with that intent's extras.
        startCall(intent);
    }

    /**
     * Hides the control bar and the host's bottom bar, switches the activity to landscape with a
     * transparent top bar, then sizes the view pager and camera area to the display height read at
     * that moment.
     */
    private void fullSurfaceView(){
        mControlRl.setVisibility(View.GONE);
        ((MainActivity)getActivity()).getMainBottomView().setVisibility(View.GONE);

        ((VideoCallActivity)getActivity()).setActivityLandscape();
        ((VideoCallActivity) getActivity()).getTopView().setBackgGround(com.ralsatia.preschoolrobtp2p.R.color.public_color_transparent);
        ((VideoCallActivity) getActivity()).getTopView().whitegroundAble(false);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        NoSlideViewPager viewPager = ((MainActivity) getActivity()).getViewPager();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Zero margins let the pager and camera area start at the top edge.
        layoutParams.setMargins(0, 0, 0, 0);
        viewPager.setLayoutParams(layoutParams);
        mRlCamera.setLayoutParams(layoutParams);

        isLand = true;
    }
    
    /**
     * Sets the top bar back to its title background, switches to portrait, shows the control bar
     * again and returns the camera area to a fixed height.
     */
    private void restoreSurfaceView(){
        ((VideoCallActivity) getActivity()).getTopView().setBackgGround(com.ralsatia.preschoolrobtp2p.R.drawable.title_top);
        ((VideoCallActivity) getActivity()).getTopView().whitegroundAble(false);
        ((VideoCallActivity) getActivity()).setActivityPortrait();

        ((MainActivity) getActivity()).getViewPager();
        mControlRl.setVisibility(View.VISIBLE);
        // 300 dp is converted to pixels by UIUtils for the current screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(300.0F));
        mRlCamera.setLayoutParams(layoutParams);

        isLand = false;
    }

}
