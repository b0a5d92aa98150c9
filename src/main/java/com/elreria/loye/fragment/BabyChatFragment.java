/*
 * Runs the chat screen between the user and a device: it shows the message history and sends text
 * messages and push-to-talk voice clips through DeviceManager. Each send that succeeds, each
 * EventBus event of type "4" and each tap on the input box refetches the history, which then
 * replaces the adapter's data and scrolls to the newest item. Holding the talk button records an
 * MP3 while a countdown dialog ticks once per second. Releasing after more than 500 ms sends the
 * clip, dragging far enough cancels it, and reaching the 30 s limit stops and sends it on its own.
 * The public handler is given to ChatListAdapter, which uses it to request an unread badge update
 * on MainActivity or a single-item refresh.
 */
package com.elreria.loye.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.buihha.audiorecorder.Mp3Recorder;
import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.adapter.ChatListAdapter;
import com.elreria.loye.custom_view.dialog.AudioRecoderDialog;
import com.elreria.loye.info.ImLogInfo;
import com.elreria.loye.other.AudioSourceMic;
import com.elreria.loye.other.MessageEvent;
import com.elreria.loye.permission.PermissionAdapter;
import com.elreria.loye.permission.RequestCameraAndMicrophonePermission;
import com.elreria.loye.permission.RequestStoragePermission;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.ChatInputMenu1;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.device.DeviceManager;

import java.io.File;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyChatFragment extends BaseFragment implements ChatInputMenu1.ChatMenuListener{

    private final String TAG = "Joshua>>ChatFragment";
    @BindView(R.id.char_message_list)
    RecyclerView charMessageList;
    @BindView(R.id.chat_input_menu1)
    ChatInputMenu1 chatInputMenu1;
    private MainActivity mainActivity;
    private ChatListAdapter adapter;
    final Mp3Recorder recordermp3 = new Mp3Recorder();
    private DeviceManager mDeviceManager;
    private ImLogInfo msgLog;
    Unbinder unbinder;
    /**
     * True only while the fragment is not hidden; handler message 0 shows the unread badge only
     * when this is false.
     */
    boolean isFragmentShow = false;
    private AudioRecoderDialog audioRecoderDialog;
    /**
     * Set when a recording is cancelled by dragging or stopped by the countdown, so the following
     * ACTION_UP does not send it a second time; ACTION_UP clears it again.
     */
    private boolean voiceCancle = false;
    private PermissionAdapter permissionAdapter;
    private AudioSourceMic mAudioSourceMic;
    private long time;
    /**
     * Delivered on the main thread, and only between onStart and onStop, the span when this
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType()==null){
            return;
        }
        if (event.getType().equals("4")) {
            getMessageList();
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_chat=View.inflate(getActivity(), R.layout.fragment_baby_chat,null);
        unbinder = ButterKnife.bind(this, fragment_chat);
        chatInputMenu1.setFocusable(true);
        return fragment_chat;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity= (MainActivity) activity;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        permissionAdapter=new PermissionAdapter(getActivity());
        RequestStoragePermission requestStoragePermission=new RequestStoragePermission();
        RequestCameraAndMicrophonePermission requestCameraAndMicrophonePermission=new RequestCameraAndMicrophonePermission();
        // Both requests go through requestStoragePermission, one with the camera-and-microphone
        // request and one with the storage request; the results come back through
        // onRequestPermissionsResult.
        permissionAdapter.requestStoragePermission(requestCameraAndMicrophonePermission);
        permissionAdapter.requestStoragePermission(requestStoragePermission);
        mDeviceManager=new DeviceManager(getActivity());
        chatInputMenu1.setListener(this);
        charMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatListAdapter(getActivity(), handler);
        charMessageList.setAdapter(adapter);
        audioRecoderDialog = new AudioRecoderDialog(getContext());
        audioRecoderDialog.setShowAlpha(0.98f);
        ((SimpleItemAnimator)charMessageList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible counts as reading the messages, so the unread count is reset and
        // MainActivity's badge is hidden.
        if (hidden){
            isFragmentShow=false;
        }else {
            adapter.livewords_num_no_read = 0;
            mainActivity.txt_livewords_msg_tips.setVisibility(View.GONE);
            isFragmentShow=true;
        }
    }
    public void getMessageList() {
        // The reply's "data" model is parsed with Gson into ImLogInfo and replaces the adapter's
        // data.
        mDeviceManager.getChatMessageList(0, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson = GsonUtils.getGson();
                msgLog = gson.fromJson(resultSupport.getModel("data").toString(), ImLogInfo.class);
                adapter.setData(msgLog);
                // The reply can arrive after onDestroyView, when unbinding has set the list view
                // to null, so scrolling is skipped then.
                if (charMessageList == null) {
                    return;
                }
                charMessageList.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
            }
        });

    }

    private void sendChangeVoice(String s) {
        Log.d(TAG, s);
        // A missing file stops the send with a toast instead of handing a bad path to sendVoice.
        if (!isExist(s)){
            mwToaster.show("音频丢失");
            return;
        }
        mDeviceManager.sendVoice(
                s, 10, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        MyLog.d("发送语音=" + resultSupport.toString());
                        mwToaster.show("发送成功");
                        getMessageList();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                        mwToaster.show("发送失败"+message);
                    }
                }
        );
    }

    private boolean isExist(String path) {
        File file=new File(path);
        return file.exists();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (handler != null) {
            // Drops pending adapter messages so none are handled after the views are unbound.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onSendBtnClicked(String content) {
        mDeviceManager.sendTTSText(content, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                MyLog.d("发送文字=" + resultSupport.toString());
                getMessageList();
                mwToaster.show("发送成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " +code + "；message = " + message);
                mwToaster.show("发送失败" + message);

            }
        });
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // With startY fixed at 0, the drag distance is measured from the touched view's top edge.
        float startY = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按住事件发生后执行代码的区域
                time = System.currentTimeMillis();
                // Shows the countdown dialog and starts the per-second ticks before recording
                // begins.
                time_weiliang(v);
                try {
                    recordermp3.startRecording(false);
                } catch (Exception e) {
                }
                break;
            case MotionEvent.ACTION_UP:
                // 松开事件发生后执行代码的区域
                MyLog.e("?取消" + voiceCancle);
                if (!voiceCancle) {
                    time_weiling_stop();
                    voiceCancle = false;
                    // Presses of 500 ms or less are rejected as too short; longer ones stop the
                    // recorder and send the file it wrote.
                    if (System.currentTimeMillis() - time > 500) {
                        mwToaster.show("正在发送");
                        try {
                            recordermp3.stopRecording();
                            Log.d(TAG, "stopRecording:path=" + recordermp3.getMp3RecorderFilePath());
                            sendChangeVoice(recordermp3.getMp3RecorderFilePath());
                        } catch (Exception e) {
                        }
                    } else {
                        mwToaster.show("语音过短");
                    }
                } else {
                    voiceCancle = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动中动作的区域
                float moveY = event.getY();
                // Moving more than 300 px away, for example to y = -350 (distance 350), cancels
                // once; voiceCancle keeps later moves from repeating it.
                if (!voiceCancle && ((int) Math.abs(moveY - startY)) > 300) {
                    voiceCancle = true;
                    time_weiling_stop();
                    try {
                        recordermp3.stopRecording();
                    } catch (Exception e) {
                    }
                    mwToaster.show("已取消");
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:

                mwToaster.show("已取消");
                if (mAudioSourceMic != null) {
                    mAudioSourceMic.Close();
                    mAudioSourceMic = null;
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which is what lets this view receive the MOVE and
        // UP events that follow.
        return true;    //返回值需要修改为true，否则无法触发相应事件
    }

    @Override
    public void onEditClicked() {
        MyLog.i("点击了输入框");
        getMessageList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionAdapter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
    /**
     * oldtime marks the start of the 31 s window that twrunnable counts down from; the first tick
     * is posted at once.
     */
    private void time_weiliang(View v) {//麦克风-----------------------------------------------
        audioRecoderDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        oldtime = System.currentTimeMillis();
        twhandler.postDelayed(twrunnable, 0);
    }

    private void time_weiling_stop() {
        if (twhandler != null){
            twhandler.removeCallbacks(twrunnable);
        }
        if (audioRecoderDialog != null){
            audioRecoderDialog.dismiss();
        }
    }
    long oldtime;
    Random rand = new Random();
    Handler twhandler = new Handler();
    Runnable twrunnable = new Runnable() {
        @Override
        public void run() {
            if (audioRecoderDialog != null) {
                // Remaining time in milliseconds: 31000 at the start, 21000 after 10 s and 1000
                // after 30 s, which triggers the stop below. The level shown is random, not
                // measured from the microphone.
                long min = Math.abs((System.currentTimeMillis() - oldtime - 31000));
                LogUtil.i(LogUtil.LOG, "LiveWordsFragment:twrunnable,倒计时=" + min);
                audioRecoderDialog.setTime(min);
                audioRecoderDialog.setLevel(rand.nextInt(100));
                if (min <= 1000) {
                    // Marks the recording as finished so that the release which follows only
                    // clears the flag and does not send again.
                    voiceCancle = true;
                    time_weiling_stop();
                    try {
                        recordermp3.stopRecording();
                        Log.d(TAG, "stopRecording:path=" + recordermp3.getMp3RecorderFilePath());
                        sendChangeVoice(recordermp3.getMp3RecorderFilePath());
                    } catch (Exception e) {
                    }
                    // 倒计时结束后不再继续计时
                    return;
                }
            }
            // Reschedules itself every second until time_weiling_stop removes it or the countdown
            // runs out.
            twhandler.postDelayed(twrunnable, 1000);
        }
    };
    /**
     * Message 0 updates MainActivity's unread badge, but only while this fragment is hidden;
     * message 1 carries an Integer item position in obj to refresh just that row.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!isFragmentShow){
                        if (adapter.livewords_num_no_read > 0) {
                            mainActivity.txt_livewords_msg_tips.setText("new");
                            mainActivity.txt_livewords_msg_tips.setVisibility(View.VISIBLE);
                        } else {
                            mainActivity.txt_livewords_msg_tips.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    adapter.notifyItemChanged((int) msg.obj);
                    break;
            }
        }
    };
}
