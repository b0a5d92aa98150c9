/*
 * Fetches video playback data for the stored user and device and reports it to a caller's Handler
 * as Messages. StartVideoplay asks the device manager for play info. On success it reuses a bean
 * already cached for the device, or on a cache miss it calls createP2PConnection. That method maps
 * the device's video and talk ports to local ports and caches the updated bean, so later calls
 * skip the connection step. getVideoMessage makes the same request but only reports whether the
 * device has a P2P id.
 */
package com.elreria.loye.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.info.DeviceInfo;
import com.elreria.loye.utils.MyLog;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 调用dyu中的视频播放
 */
public class dyuVedioManager {
    /**
     * Shared by all instances and replaced by reference, not copied, in setMastersDevList.
     */
    public  static List<DeviceInfo.McidsBean> MastersDevList = new ArrayList<>();

    public static List<DeviceInfo.McidsBean> getMastersDevList() {
        return MastersDevList;
    }

    public static void setMastersDevList(List<DeviceInfo.McidsBean> mastersDevList) {
        // When a different list is passed in, the old one is emptied first, so anyone still
        // holding it from getMastersDevList sees it cleared. Passing the current list again leaves
        // it untouched.
        if (MastersDevList != mastersDevList)
            MastersDevList.clear();
        MastersDevList = mastersDevList;
    }
    private String  logTag="dyuVedioManager";
    Context  mContext;
    DeviceManager devicemanager;
    public dyuVedioManager(Context context)
    {
        mContext=context;
        // Each instance builds its own DeviceManager from the given context, and both request
        // methods go through it.
        devicemanager = new DeviceManager(context);
    }

    /** Sends the error code as the message's what, with an empty play URL and the error text. */
    private static void sendError(Handler handler, int result, String msg) {
        Message m = handler.obtainMessage();
        m.what = result;
        Bundle b = new Bundle();
        b.putString("playurl", "");
        b.putString("message", msg);
        m.setData(b);
        handler.sendMessage(m);
    }

    /**
     * 播放视频
     * @param streamstype
     * @param handler
     */
    public  void StartVideoplay(int streamstype, final Handler handler)
    {

           // One Message is obtained up front, and each path below sends it at most once. If
           // onError fires, a separate message carries the error code.
           final Message msg = handler.obtainMessage();

           // User and device ids always come from DyuSharedPreferencesUtil rather than from
           // arguments; streamstype is passed through unchanged.
           devicemanager.dyuGetVideoPlayMsg(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevID(),streamstype,  new ResultAllListener() {
               @Override
               public void onSuccess(ResultSupport resultSupport) {
                   if (resultSupport.getResult() == 0) {
                       //首先判断map里面是否存在对应的值，不存在的话走p2p通道

                       VedioPointBean gbean= DyuSharedPreferencesUtil.getVedioPointBeanForList(DyuSharedPreferencesUtil.getDevID());
                       // A bean cached for this device by createP2PConnection is reused as is;
                       // only a cache miss opens a new P2P connection.
                       if(gbean ==null)
                       {
                           VedioPointBean bean = (VedioPointBean) resultSupport.getModel("data");
                           //去获取
                           createP2PConnection(mContext,bean,new ResultAllListener() {
                               @Override
                               public void onError(int result, String msg) {
                                   sendError(handler, result, msg);
                               }

                               @Override
                               public void onSuccess(ResultSupport resultSupport) {
                                   //创建p2p成功,调用P2P播放视频
                                   VedioPointBean p2pbean = (VedioPointBean) resultSupport.getModel("data");
                                   MyLog.i(logTag+"->p2pplayUrl:"+p2pbean.getVideoPlayUrl());
                                   // This success path uses what 0 but carries the whole bean
                                   // under "videoBean", while the cached path puts only a URL
                                   // under "playurl", so the handler has to check both keys.
                                   msg.what=0;
                                   Bundle b=new Bundle();
                                   b.putSerializable("videoBean",p2pbean);
                                   msg.setData(b);
                                   handler.sendMessage(msg);
                               }
                           });
                       }else
                       {
                           //从map获取现成的
                           msg.what=resultSupport.getResult();
                           Bundle b=new Bundle();
                           // On this path only the message text comes from the new response; the
                           // play URL is the one from the cached bean.
                           b.putString("playurl",gbean.getVideoPlayUrl());
                           b.putString("message",resultSupport.getMsg());
                           msg.setData(b);
                           handler.sendMessage(msg);
                       }

                   } else {
                       MyLog.i("message=" + resultSupport.getMsg());
                       // A non-zero server result is forwarded as what, with an empty play URL,
                       // which is the same bundle shape that sendError produces.
                       msg.what=resultSupport.getResult();
                       Bundle b=new Bundle();
                       b.putString("playurl","");
                       b.putString("message",resultSupport.getMsg());
                       msg.setData(b);
                       handler.sendMessage(msg);
                   }


               }

               @Override
               public void onError(int result, String msg) {
                   sendError(handler, result, msg);
               }

           });
    }

    /**
     * 创建P2P通道去获取播放地址
     * @param context
     * @param mbean
     * @param resultalllistener
     */
    private void createP2PConnection(Context context,final VedioPointBean mbean, final ResultAllListener resultalllistener)
    {
        // The list holds the video port and then the talk port; after connecting, each is turned
        // into a local port through getLocalPort.
        ArrayList<Integer> remotePortList = new ArrayList<>();
        remotePortList.add(mbean.getVideoPort());
        remotePortList.add(mbean.getTalkPort());
        ZenvivioP2PManager.getInstance().CreateP2PManagerFromID(  context,  mbean.getP2pID(), 9, "rdz.orbwebsys.com", remotePortList,new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
            @Override
            public void onConnect(int errorcode, P2PManager manager) {

                // Errorcode 0 is reported through onSuccess; any other code is reported through
                // the listener's onError.
                if (errorcode == 0) {
                    // getLocalPort gives the local port the P2P manager pairs with each remote
                    // port. The bean is updated in place and then cached by device for later
                    // StartVideoplay calls.
                    int incomtailport=manager.getLocalPort(mbean.getTalkPort());
                    int videoP2PPort=manager.getLocalPort(mbean.getVideoPort());
                    mbean.setTalkPortUrl(incomtailport);
                    mbean.setVideoPortUrl(videoP2PPort);
                    DyuSharedPreferencesUtil.setVedioPointBeanForList(mbean);

                    // The bean goes back under "data", the same key that StartVideoplay reads from
                    // both the server response and this result.
                    ResultSupport resultsupport=new ResultSupport();
                    resultsupport.setResult(0);
                    resultsupport.setMsg("播放视频成功,p2p初次打通");
                    resultsupport.setModel("data", mbean);
                    resultalllistener.onSuccess(resultsupport);
                } else {
                    resultalllistener.onError(errorcode, "p2p连接失败");
                }


            }
        }, new P2PManager.P2P_OnConnectionLostListener() {
            @Override
            public void onConnectionLost(String sid, int errorcode) {
                // A lost connection is only logged; the cached bean stored above stays in place.
                MyLog.i(sid + " " + errorcode + " connection lost");
            }
        });
    }

    /**
     * Makes the same play-info request as StartVideoplay but opens no connection. With result 0 it
     * sends what 4 when the device has no P2P id, or what 5 with the bean under "p2pBean"; other
     * results and errors send nothing.
     */
    public  void getVideoMessage(int streamstypes, final Handler handler)
    {
        handler.obtainMessage();
        devicemanager.dyuGetVideoPlayMsg(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevID(),streamstypes,  new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    VedioPointBean p2pbean = (VedioPointBean) resultSupport.getModel("data");

                    // TextUtils.isEmpty treats both null and "" as having no P2P id.
                    if(TextUtils.isEmpty(p2pbean.getP2pID()))
                    {
                        Message msg = handler.obtainMessage();
                        msg.what=4;
                        handler.sendMessage(msg);
                    }else
                    {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("p2pBean", p2pbean);

                        msg.setData(bundle);
                        msg.what=5;
                        handler.sendMessage(msg);

                    }
                }
                }

            @Override
            public void onError(int result, String msg) {

            }
        });
    }
}
