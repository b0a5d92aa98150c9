/*
 * Lets the user send files or messages to a device through a UDPManager and shows a timestamped
 * log of what happens. On creation the activity binds its views and builds the manager, handing it
 * the activity's Handler so that status and received messages come back to the UI thread through
 * handleMessage. The send button and the file picker result each build parallel lists of full
 * paths and last path segments, then call the manager from a new thread; these file sends go ahead
 * only when the manager already holds a server address. The manager is released in onDestroy.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Screen for the synchronisation controls; the Umeng calls in onResume and onPause are paired so
 * each page start has a matching page end.
 */
public class FileSynchronizeActivity extends MvpAppCompatActivity {
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;

    /**
     * onActivityResult handles a result only when it carries this request code together with
     * RESULT_OK.
     */
    private static final int FILE_CODE = 0; //设置Intent的requestCode标识
    /**
     * GET_CLIENT_IP and GET_RECEIVE_MSG are Handler message codes; codes 0 and 1 are matched as
     * bare literals in handleMessage, so a new code must avoid 0 to 3.
     */
    private static final int GET_CLIENT_IP = 2; //获取本机IP的消息标识
    private static final int GET_RECEIVE_MSG = 3; //收到消息的消息标识

    /**
     * Created in initView and released in onDestroy; every send goes through it, using the server
     * address and MSG_PORT it holds rather than the text fields.
     */
    private UDPManager mUdpManager;

    @BindView(R.id.edit_code)
    EditText txtIP;

    @BindView(R.id.iv_password)
    EditText txtPort;

    @BindView(R.id.btn_show_passwd)
    EditText txtEt;

    @BindView(R.id.line_code)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_synchroniaze_layout);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because it uses the bound top_view.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        top_view.setTitle(getString(R.string.photo_album));
        top_view.setBackIconEnable(this);
        // handler is a field initializer, so it already exists when passed to the manager here,
        // and UDPManager can post its status back through it.
        mUdpManager = new UDPManager();
        mUdpManager.setmHandle(handler);
    }

    /**
     * 按钮点击
     *
     * @param view
     */
    @OnClick({R.id.btnSend,R.id.btnSendMsg,R.id.btnSendBrocase})
    public void onClick(View view) {
        // Sends the .mp3 files found in the device folder; if the folder yields none, the click
        // returns without sending anything.
        if(view.getId() == R.id.btnSend) {
            final ArrayList<String> paths = getPhotoes();
            if (paths == null || paths.size() <= 0) return;
            final ArrayList<String> fileNames = new ArrayList<>();
            // 遍历文件列表来获取路径
            if (paths != null) {
                for (String path : paths) {
                    Uri uri = Uri.parse(path);
                    // The last path segment becomes the name sent alongside each full path, e.g. a
                    // path ending /a/b/song.mp3 gives song.mp3 at the same index.
                    fileNames.add(uri.getLastPathSegment());
                }
                Thread sendThread = new Thread(new Runnable() {
                    public void run() {
                        // The server address is read on the worker thread; if it is still null
                        // there, this send is skipped.
                        if(mUdpManager.getServerIPAddress() != null) {
                            mUdpManager.SendMsgToDeviceTel(3, mUdpManager.getServerIPAddress(), mUdpManager.MSG_PORT, fileNames, paths, null);
                        }
                    }
                });//构造Thread线程
                sendThread.start();
            }
        }
        else if (view.getId() == R.id.btnSendBrocase) {
            Thread sendThread = new Thread(new Runnable() {
                public void run() {
                    // The broadcast runs on its own thread so the manager call stays off the UI
                    // thread.
                    mUdpManager.sendBookBroadCastReceiveToTel();
                }
            });//构造Thread线程
            sendThread.start();
        }else if (view.getId() == R.id.btnSendMsg) {
            GetIpAddress();
            Thread sendThread = new Thread(new Runnable() {
                public void run() {
                    // Unlike the file sends, this message send passes no file lists and does not
                    // check the server address for null first.
                    mUdpManager.SendMsgToDeviceTel(5,
                            mUdpManager.getServerIPAddress(), mUdpManager.MSG_PORT, null,null,null);
                }
            });//构造Thread线程
            sendThread.start();
        }
    }

    /**
     * 获取设备保存目录下的文件路径list
     */
    public ArrayList<String> getPhotoes() {
        ArrayList<String> photos = new ArrayList<>();
        // Without a device id no folder is scanned and the empty list is returned.
        if (MainApplication.getInstance().getmDeviceBean().getDeviceId() != null) {
            // Builds external storage root + /proschoolrobot/ + device id + /14/管理员/ as the folder
            // to scan.
            String savePath = Environment.getExternalStorageDirectory().getPath() +
                    "/proschoolrobot/"+
                    MainApplication.getInstance().getmDeviceBean().getDeviceId()+
                    "/14/管理员/";
            photos = getPictures(savePath);
        }
        return photos;
    }

    /**
     * 获取目录下一层中以.mp3结尾的文件路径
     *
     * @param strPath
     */
    public ArrayList<String> getPictures(String strPath) {
        // Scans only the direct children of strPath; if listFiles returns null, as it does for a
        // missing folder, the list stays empty.
        ArrayList<String> list = new ArrayList<>();

        File f = new File(strPath);
        File[] allfiles = f.listFiles();
        if (allfiles != null) {
            for (int k = 0; k < allfiles.length; k++) {
                final File fi = allfiles[k];
                if (fi.isFile()) {
                    // The suffix is taken from the last dot in the whole path and compared
                    // lowercased, e.g. /a/Song.MP3 gives .MP3, then .mp3, so it is kept; idx <= 0
                    // skips paths with no dot.
                    int idx = fi.getPath().lastIndexOf(".");
                    if (idx <= 0) {
                        continue;
                    }
                    String suffix = fi.getPath().substring(idx);
                    if (suffix.toLowerCase().equals(".mp3")) {
                        list.add(fi.getPath());
                    }
                } else {
                    // For a directory only the name after the last slash is compared, so it is
                    // added only when that name is exactly .mp3 in any case.
                    int indx = fi.getPath().lastIndexOf("/");
                    String suffix = fi.getPath().substring(indx + 1);
                    if (suffix.toLowerCase().equals(".mp3")) {
                        list.add(fi.getPath());
                    }
                }
            }
        }
        return list;
    }

    /**
     * 文件选择返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    @TargetApi(16)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CODE && resultCode == RESULT_OK) {
            String strIp = txtIP.getText().toString();
            // The port field text is used as entered. strIp and port only appear in the status
            // text; the send itself uses the server address and MSG_PORT held by UDPManager.
            String port = txtPort.getText().toString();
            // The extra defaults to true, so a result without it is still processed; an explicit
            // false skips all sending.
            if (data.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", true)) {
                // From API 16 the picked items are read from ClipData; below that the paths come
                // as strings under the nononsense.intent.PATHS extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ClipData clip = data.getClipData();
                    final ArrayList<String> fileNames = new ArrayList<>();
                    final ArrayList<String> paths = new ArrayList<>();
                    // 遍历文件列表来获取路径
                    if (clip == null && data.getData() != null) {
                        clip = ClipData.newRawUri(null, data.getData());
                    }
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            paths.add(uri.getPath());
                            fileNames.add(uri.getLastPathSegment());
                        }

                        // What 0 makes handleMessage append this status line, with a timestamp, to
                        // the log field.
                        Message.obtain(handler, 0, "正在发送至" + strIp + ":" + String.valueOf(port)).sendToTarget();
                        Thread sendThread = new Thread(new Runnable() {
                            public void run() {
                                if(mUdpManager.getServerIPAddress() != null) {
                                    mUdpManager.SendMsgToDeviceTel(3, mUdpManager.getServerIPAddress(), mUdpManager.MSG_PORT, fileNames, paths, null);
                                }
                            }
                        });//构造Thread线程
                        sendThread.start();
                    }
                } else {
                    ArrayList<String> paths = data.getStringArrayListExtra("nononsense.intent.PATHS");
                    final ArrayList<String> fileNames = new ArrayList<>();
                    final ArrayList<String> filePaths = new ArrayList<>();
                    // 遍历文件列表来获取路径
                    if (paths != null) {
                        for (String path : paths) {
                            Uri uri = Uri.parse(path);
                            filePaths.add(uri.getPath());
                            fileNames.add(uri.getLastPathSegment());
                        }
                        Message.obtain(handler, 0, "正在发送至" + strIp + ":" + String.valueOf(port)).sendToTarget();

                        Thread sendThread = new Thread(new Runnable() {
                            public void run() {
                                if(mUdpManager.getServerIPAddress() != null) {
                                    mUdpManager.SendMsgToDeviceTel(3, mUdpManager.getServerIPAddress(), mUdpManager.MSG_PORT, fileNames, filePaths, null);
                                }
                            }
                        });//构造Thread线程
                        sendThread.start();
                    }
                }
            }
        }
    }

    /**
     * 回收函数
     */
    @Override
    protected void onDestroy() {
        // mUdpManager is assigned in initView during onCreate, so it is set here whenever onCreate
        // has completed.
        mUdpManager.release();
        super.onDestroy();
    }

    // 处理UDPManager及界面发来的消息并显示
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case 0:
                    // HH:mm:ss puts a prefix such as [14:05:09] before each new log line.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    txtEt.append("\n[" + format.format(new Date()) + "]" + msg.obj.toString());
                    break;
                // obj carries the listening port; the local Wi-Fi address is shown and also stored
                // in the manager as the client address.
                case 1:
                    tvMsg.setText("本机IP：" + GetIpAddress() + " 监听端口:" + msg.obj.toString());
                    mUdpManager.setClientIPAddress(GetIpAddress());
                    break;
                case GET_CLIENT_IP:
                    String clientIP = GetIpAddress();
                    SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
                    txtEt.append("\n[" + format1.format(new Date()) + "]" + "本机IP：" + clientIP + " 监听端口:" + msg.obj.toString());
                    mUdpManager.setClientIPAddress(clientIP);
                    break;
                // Received messages are logged the same way as status lines in case 0.
                case GET_RECEIVE_MSG:
                    SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
                    txtEt.append("\n[" + format2.format(new Date()) + "]" + msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * WifiInfo gives the IPv4 address as an int with the first octet in the low byte, so the bytes
     * are masked out from low to high, e.g. 0x0101A8C0 yields 192.168.1.1.
     */
    public String GetIpAddress() {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
        return ip;
    }

    @Override
    public void onBackPressed() {
        // finish is called before super.onBackPressed, which would also finish the activity.
        finish();
        super.onBackPressed();
    }
}
