/*
 * Plays song previews on one shared MediaPlayer and sends a chosen song to a remote device.
 * Construction registers the presenter as an observer on the PRClien singleton and starts its
 * client, then hands MusicSyncHandler to a new UDPManager. requestSyncMusic stores the song and
 * starts a broadcast on a new thread. When notify later gets event 12292 carrying a server
 * address, the stored song is sent with SendFile. requestRelease must be the last call.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;
import com.ralsatia.preschoolrobtp2p.ui.utils.AudioUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicPresenterImpl extends MvpPresenter<IMusicContract.IView> implements IMusicContract.IPresenter, IObserver {
    /**
     * Message code that MusicSyncHandler answers by reading the Wi-Fi address and storing it on
     * the UDP manager.
     */
    private static final int GET_CLIENT_IP = 2;//获取本机在局域网中的IP地址
    private IMusicContract.IView view;
    private UDPManager udpManager;
    private SongBean songBean;
    private MediaPlayer mediaPlayer = new MediaPlayer();               //音乐播放器
    /**
     * Bound to the looper of the thread that builds the presenter, which is the main thread when
     * it is built from MusicActivity.onCreate.
     */
    private MusicSyncHandler handler = new MusicSyncHandler(this);     //Handler

    public MusicPresenterImpl(IMusicContract.IView view) {
        this.view = view;
        attachView(view);
        // Client setup runs only when the singleton exists; the unregister and release in
        // requestRelease are guarded the same way.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);    //此处用到了PRClien中的单例模式
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
        udpManager = new UDPManager();
        udpManager.setmHandle(handler);
    }

    @Override
    public void requestSongList(Context context) {
        // The songs are loaded and given to the view on the calling thread before this method
        // returns.
        List<SongBean> list = AudioUtil.getAllSongs(context);            //获取歌曲
        view.onUpdateList(list);
    }

    @Override
    public void requestPlayMusic(final SongBean song) {

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        try {
            // Reset puts the player back in the idle state that setDataSource requires, whether it
            // was stopped, finished or never used.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(song.getUrl());
            // prepare blocks until the source is ready, so the loading time is spent on the
            // calling thread.
            mediaPlayer.prepare();
            // 音乐预播放完,开始播放音乐
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
// 音乐播放完
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The view receives the finished song so it can clear that song's state.
                    mp.stop();
                    view.onUpdateEndOfPlay(song);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestStopMusic() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void requestRelease() {
        // 释放播放器
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        // Once released the player is null, so any later play or stop request fails.
        mediaPlayer = null;
        // 释放UDP
        if (udpManager != null) {
            udpManager.release();
            udpManager = null;
        }
        // 释放TCP
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }

    @Override
    public void requestSyncMusic(final SongBean song) {
        // Kept for the later 12292 event, which sends this song; a newer call replaces it.
        this.songBean = song;
        new Thread(new Runnable() {     //线程
            @Override
            public void run() {
                udpManager.sendMusicBroadCastReceiveToTel();              ///UDPManager之中的方法
            }
        }).start();

    }

    /**
     * 监听方法
     */

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {           //一个接口的方法
        switch (iEvent) {
            case 262:// 链接出错,表示服务器挂了、断电了或网络断了
                view.onUpdateFinisActivity();
                break;
            case 12290: // 接收到了发过来的IP地址
                if (handler != null) {
                    // The event code goes into what and the payload into obj, and handleMessage
                    // then runs on the handler's looper.
                    Message msg = handler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12290;
                    msg.arg1 = 0;
                    handler.sendMessage(msg);
                }
                break;
            case 12291:
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.obj = aData;
                    msg.what = 12291;
                    msg.arg1 = 0;
                    handler.sendMessage(msg);
                }
                break;
            // 收到UDPIp，传输索引单
            case 12292:
                // A non-null payload is read as the server address text and stored on the UDP
                // manager.
                if (handler != null && aData != null) {
                    udpManager.setServerIPAddress(aData.toString());  //服务器的IP地址
                }
                        // 传输选中音乐列表
                if (songBean != null) {
                    final ArrayList<String> nameList = new ArrayList<>();
                    final ArrayList<String> urlList = new ArrayList<>();
                    nameList.add(songBean.getMusicName());
                    urlList.add(songBean.getUrl());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                           udpManager.SendFile(8,nameList,urlList,udpManager.getServerIPAddress(),UDPManager.MSG_PORT);//UDP。MSG__PORT端口号
                        }
                    }).start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handler
     */

    static class MusicSyncHandler extends Handler {

        /**
         * Weak reference, so queued messages do not keep the presenter from being collected.
         */
        private WeakReference<MusicPresenterImpl> weakReference;

        MusicSyncHandler(MusicPresenterImpl musicPresenter) {
            this.weakReference = new WeakReference<>(musicPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicPresenterImpl musicPresenter = weakReference.get();          //弱引用
            switch (msg.what) {
                // Only GET_CLIENT_IP is acted on; messages with any other what are ignored here.
                case GET_CLIENT_IP:
                    String ipAddress = GetIpAddress();                              //获取本机IP地址
                    musicPresenter.udpManager.setClientIPAddress(ipAddress);   //设置客户端IP地址
                    break;
            }

        }
    }
    /**
     * 获取ip地址
     */
    private static String GetIpAddress() {
        WifiManager wm = (WifiManager) MainApplication.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        int ipAddress = wi.getIpAddress();
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

}
