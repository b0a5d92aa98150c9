/*
 * Shows the image files synced for the current device as a four-column grid, lets the user open
 * one in an external viewer or delete it after confirming, and starts a network receive from the
 * title bar's right icon. All UI updates go through mHandler, which is also handed to UDPManager:
 * startFile broadcasts on a background thread and posts GET_NETWORK_TIPS to show a loading dialog
 * and a 10 s timer. A GET_RECEIVE_FINISH message then hides both and reloads the list, while the
 * timer's onFinish hides the dialog if no finish arrives. getPhotoes rescans the device folder
 * into photos, and REFRESH_LIST_VIEW pushes that list into the adapter.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.VersionFileProvider;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GalleryFragment extends BaseFragment {
    /**
     * Message codes read by mHandler; this class itself sends only REFRESH_LIST_VIEW and
     * GET_NETWORK_TIPS, the rest arrive from outside through the handler given to UDPManager.
     */
    private static final int REFRESH_LIST_VIEW = 1;
    private static final int GET_CLIENT_IP = 2;
    private static final int GET_RECEIVE_MSG = 3;
    private static final int GET_RECEIVE_FINISH =  4;
    private static final int GET_NETWORK_TIPS =  5;
    private static final int GET_RECEIVE_FILE_MSG =  6;

    @BindView(R.id.side_letter_bar)
    RecyclerView mMomentRecycle;
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView immersionTopView;

    private UDPManager mUdpManager;
    @BindView(R.id.tv_letter_overlay)
    ImageView empty_img;

    private CommonAdapter<String> mPhotoAdapter;
    private List<String> photos = new ArrayList<>();

    /**
     * Caches the inflated view so a later onCreateView returns it without rebinding or creating a
     * new UDPManager, as long as the view has not been garbage collected.
     */
    private WeakReference<View> reference;

    private ConfirmDialog confirmDialog;

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment; every dialog and adapter change from the cases below happens there.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LIST_VIEW:
                    // The empty-state image is shown exactly when there is nothing to list,
                    // including a null photos list.
                    if(photos != null && photos.size() > 0){
                        empty_img.setVisibility(View.GONE);
                    }else {
                        empty_img.setVisibility(View.VISIBLE);
                    }
                    mPhotoAdapter.setList(photos);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;

                case GET_CLIENT_IP:

                    // The address is read from the Wi-Fi connection at the moment the message
                    // arrives and passed to the UDP manager; msg.obj is only used as the port text
                    // in the log.
                    String ipaddress = GetIpAddress();

                    SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
                    String currentTimeStr = sDateFormat.format(new Date());

                    mUdpManager.setClientIPAddress(ipaddress);
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + currentTimeStr + "]"
                                        + "本机IP：" + ipaddress
                                        + " 监听端口:" + msg.obj.toString()
                                , 112);
                    }
                    break;

                case GET_RECEIVE_MSG:

                    sDateFormat = new SimpleDateFormat("HH:mm:ss");
                    currentTimeStr = sDateFormat.format(new Date());
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + currentTimeStr + "]"
                                + msg.obj.toString()
                                , 112);
                    }
                    break;

                // End of a receive: close the dialog, stop the 10 s timer so onFinish does not
                // also fire, then rescan the folder so new files appear.
                case GET_RECEIVE_FINISH:
                    hideLoading();
                    cancelTimer();
                    getPhotoes();
                    mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
                    break;

                case GET_NETWORK_TIPS:

                    // Opens the loading dialog and starts the countdown that closes it again if no
                    // finish message comes in time.
                    showLoading();
                    startTimer();
                    break;

                case GET_RECEIVE_FILE_MSG:
                    // Stops the countdown when file data arrives, so the loading dialog stays
                    // until GET_RECEIVE_FINISH or its own auto-dismiss time.
                    cancelTimer();
                    sDateFormat = new SimpleDateFormat("HH:mm:ss");
                    currentTimeStr = sDateFormat.format(new Date());

                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "\n[" + currentTimeStr + "]"
                                + msg.obj.toString(), 112);
                    }
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only builds a fresh view, binding and UDP manager when there is no cached view;
        // otherwise the same instances keep being used.
        if(reference == null || reference.get() == null){
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_home_gallery, container, false);
            ButterKnife.bind(this,view);
            initView();
            mUdpManager = new UDPManager();
            // The manager reports back through mHandler, which is how the receive messages reach
            // the switch above.
            mUdpManager.setmHandle(mHandler);

            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initView() {
        immersionTopView.setLeftImageVisibility(false);
        immersionTopView.setRightImageVisibility(true);
        immersionTopView.setRightBackground(ContextCompat.getDrawable(getContext(), com.ralsatia.preschoolrobtp2p.R.drawable.titile_top_right_icon));
        immersionTopView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_family_gallery));
        // The title bar's right icon is the only trigger for a network receive in this class.
        immersionTopView.setRightImageOnClickListener(v -> {
            startFile();
        });
        // Four photos per row, scrolled vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mMomentRecycle.setLayoutManager(layoutManager);
        // Starts with an empty list; the real paths are set later by REFRESH_LIST_VIEW through
        // setList.
        mPhotoAdapter = new CommonAdapter<String>(getContext(), new ArrayList<String>(), com.ralsatia.preschoolrobtp2p.R.layout.photo_family_item_layout) {
            @Override
            public void convert(CommonViewHolder holder, String photoPath) {
                if (photoPath != null){
                    ImageUtils.getInstance().display(photoPath, (ImageView)holder.getView(com.ralsatia.preschoolrobtp2p.R.id.family_photo_bg));
                }
            }
        };

        mPhotoAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable String photoPath, int position) {
                String feedImgUrlPath = mPhotoAdapter.getDatas().get(position);
                lookFilePicture(position);
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable String photoPath, int position) {
                deleteDialog(position);
                // Returning false tells the adapter the long press was not consumed.
                return false;
            }
        });
        mMomentRecycle.setAdapter(mPhotoAdapter);

    }

    @Override
    public void onResume() {
        // Rescans on every resume so files removed or added while away are picked up.
        getPhotoes();
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
        super.onResume();
    }

    public void startFile() {
        if(getActivity() != null){
            showMsg(getString(com.ralsatia.preschoolrobtp2p.R.string.photo_album_network));
            // The broadcast is sent off the main thread because Android forbids network calls
            // there.
            Thread sendThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mUdpManager.sendBroadCastReceiveToTel();
                }
            });
            sendThread.start();
            mHandler.sendEmptyMessage(GET_NETWORK_TIPS);
        }
    }
    private void startActivity(Class clazz){
        if(Account.isLogin()){
            startActivity(new Intent(getContext(),clazz));
        }else {
            startActivity(new Intent(getContext(),LoginActivity.class));
        }
    }
    private void deleteDialog(int position){
        // One dialog is reused; its yes listener is replaced on every call so it deletes the
        // position that was long-pressed this time.
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(getActivity());
        }
        confirmDialog.yesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImages(position);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setMessage(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.sure_delete));
        confirmDialog.show();
    }

    private void lookFilePicture(int position){
        if(photos == null ||  photos.size() == 0){
            return;
        }
        // position is an index into photos, which matches the adapter only while both hold the
        // same list after the last refresh.
        String familyPhoto =  photos.get(position);
        if(familyPhoto != null){
            File file = new File(familyPhoto);
            if(file != null){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // 由于7.0以上和7.0以下的file获取方式发生变化，所以这里也要改变
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority string must match the one declared for this provider in the
                    // manifest, or getUriForFile throws.
                    uri = VersionFileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".versionProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "image/*");
                startActivity(intent);
            }
        }
    }

    /**
     * Deletes the file on disk first, then drops it from photos and refreshes; the grid shrinks by
     * one without rescanning the folder.
     */
    private void deleteImages(int position){
        if(photos == null ||  photos.size() == 0){
            Toast.makeText(getContext(),getString(com.ralsatia.preschoolrobtp2p.R.string.unselect_delete_file),Toast.LENGTH_SHORT).show();
            return;
        }
        String familyPhoto =  photos.get(position);
        if(familyPhoto != null){
            deleteFile(familyPhoto);
            photos.remove(position);
            mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
        }
    }

    private void deleteFile(String path){
        if(path != null){
            File file =  new File(path);
            if(file != null && file.exists()){
                file.delete();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when PRClien has flagged new photos, and clears the flag first so each flag
        // causes one reload.
        if(isVisibleToUser){
            if(PRClien.getInstance().isGetPhoto()){
                PRClien.getInstance().setGetPhoto(false);
                getPhotoes();
                mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getPhotoes(){
        if(photos == null){
            photos = new ArrayList<>();
        }
        // Without a device id there is no folder to scan, so photos keeps its previous contents.
        if(MainApplication.getInstance().getmDeviceBean() != null && MainApplication.getInstance().getmDeviceBean().getDeviceId() != null){
            // Folder layout is external storage root + "/proschoolrobot/filesynchronize/" + device
            // id + "/".
            String savePath = Environment.getExternalStorageDirectory().getPath() + "/proschoolrobot/filesynchronize/"
                    +MainApplication.getInstance().getmDeviceBean().getDeviceId() + "/";
            // Replaces the list object instead of filling it, so callers must refresh the adapter
            // to see it.
            photos =   getPictures(savePath);
        }
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    /*
     * 获取目录下扩展名为图片格式的文件路径
     *
     */
    public List<String> getPictures(String strPath) {
        List<String> list = new ArrayList<>();

        File file = new File(strPath);//获取其file对象
        // listFiles returns null when the path does not exist or is not a directory, which yields
        // an empty list.
        File[] allfiles = file.listFiles();
        if (allfiles != null) {
            for (int k = 0; k < allfiles.length; k++) {
                final File fi = allfiles[k];
                if (fi.isFile()) {
                    // Takes the last dot of the whole path; for "/sdcard/x/img.JPG" the suffix is
                    // ".JPG", lowercased to ".jpg" and accepted.
                    int idx = fi.getPath().lastIndexOf(".");
                    // A file with no dot at all gives -1 and is skipped.
                    if (idx <= 0) {
                        continue;
                    }
                    String suffix = fi.getPath().substring(idx);
                    if (suffix.toLowerCase().equals(".jpg") ||
                            suffix.toLowerCase().equals(".jpeg") ||
                            suffix.toLowerCase().equals(".bmp") ||
                            suffix.toLowerCase().equals(".png") ||
                            suffix.toLowerCase().equals(".gif")) {
                        list.add(fi.getPath());
                    }
                }
            }
        }
        return list;
    }

    public void verifyStoragePermissions() {
        // Delegates the storage permission request to APIUtils with the hosting activity.
        APIUtils.verifyStoragePermissions(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Both branches end in return; a grant or a denial leads to no further action here.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                return;
            }

        }
    }

    @Override
    public void onDestroy() {
        // Releases the manager and clears the field so nothing else calls it after the fragment is
        // destroyed.
        if (mUdpManager != null) {
            mUdpManager.release();
            mUdpManager = null;
        }
        // Cancelled here so the timer's onFinish cannot touch a destroyed fragment.
        cancelTimer();
        super.onDestroy();
    }

    public String GetIpAddress() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // WifiInfo stores the IPv4 address with the first octet in the lowest byte, so 0x0201A8C0
        // becomes 192.168.1.2.
        int ipAddress = wifiInfo.getIpAddress();
        return ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff)
                + "." + ((ipAddress >> 16) & 0xff) + "."
                + ((ipAddress >> 24) & 0xff));
    }

    public void showMsg(final String msg) {
        if(getActivity() != null){
            // Toasts must be shown on the UI thread, and this is called from the background send
            // path as well.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }

    }
    private LoadDialog loadDialog;
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getContext());
        }
        // The dialog closes itself after 300000 ms (5 minutes) even if neither the finish message
        // nor the timer closes it.
        loadDialog.setAutoDismissTime(300000);
        loadDialog.show();
    }

    public void hideLoading() {
        if(getActivity() != null){
            getActivity().runOnUiThread(() -> {
                // The dialog is cleared after dismissing, so the next showLoading builds a new
                // one.
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                    loadDialog = null;
                }
            });
        }
    }


    private MyCountDownTimer timer;
    /**
     * The countdown runs 10 s with a tick each second and decides how long the loading dialog
     * waits for the first file message.
     */
    private final long TIME = 10000;//倒计时10s
    private final long INTERVAL = 1000;//间隔1s
    /**
     * Counts ticks with at most 9 whole seconds left; nothing in this class reads it.
     */
    private long mTickTime = 0;

   private void startTimer(){
        // An existing timer is restarted from the full 10 s instead of creating another.
        if(timer == null){
            timer =  new MyCountDownTimer(TIME,INTERVAL);
        }
        timer.start();
    }

    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public class MyCountDownTimer extends CountDownTimer{

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: 9500 ms left gives 9 and is counted, 10000 ms gives 10 and is not.
            if (millisUntilFinished / 1000 <= 9) {
                mTickTime ++;
            }
        }

        @Override
        public void onFinish() {
            // No finish arrived within 10 s: close the loading dialog, clear the timer field so
            // startTimer creates a new one, and show the network hint again.
            hideLoading();
            cancelTimer();
            showMsg(getString(com.ralsatia.preschoolrobtp2p.R.string.photo_album_network));
        }
    }

}
