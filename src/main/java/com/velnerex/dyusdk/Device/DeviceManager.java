/*
 * Exposes device operations for an Android app. Most public methods queue work with
 * common.execRunnable, send one request through RequestManager, NetworkTask or BaseHttpRequest,
 * and return the reply in one of two forms: a ResultAllListener callback, or a Message whose
 * Bundle holds "result" and "msg" strings. Account, login session, current device ID, CMS URLs and
 * API key are read from DyuSharedPreferencesUtil, and some methods write the video point cache or
 * the current device bean back to it. Device-CMS calls send small XML bodies with a numeric
 * operation code and parse the XML reply. The /app-author calls post form fields and parse JSON.
 */
package com.velnerex.dyusdk.Device;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetDeviceBindInfoHandler;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.AlarmClockBean;
import com.velnerex.basic.bean.LocalFile;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.TalkHistory;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.http.NetworkTask;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * An instance carries the Context handed to the network helpers, a log tag and two mutable fields.
 * Most other values a method needs are read from DyuSharedPreferencesUtil when its task runs, so a
 * device switch made through those preferences takes effect on the next call without building a
 * new DeviceManager.
 */
public class DeviceManager {
    /**
     * Set only by the constructor. It is passed on to NetworkTask.getP2PID,
     * NetworkTask.getTalkHistory and RequestManager.MonGetAccountsByPhone exactly as stored.
     */
    Context mContext;
    /**
     * Prefix joined into the log lines of dyuGetVideoPlayMsg, the only place it is read. Logging
     * itself goes through LogUtil.
     */
    private String Log = "DeviceManager";
    /**
     * 获取视频播放地址
     *
     * @param userID
     * @param devID
     * @param resultlistener
     */
    public void dyuGetVideoPlayMsg(final String userID, final String devID, final int streamType, final ResultAllListener resultlistener) {

        // This asks the device CMS, through operation 23, for the P2P parameters of devID and
        // returns a VedioPointBean. The request body carries the account, the stored login session
        // and the stream type. A result other than 0 is passed to onSuccess unchanged, so the
        // listener must check getResult() before reading "data". A reply that fails to parse is
        // reported through onError with code -1, and a failed request with its own code.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The body is assembled on the executor thread, so the login session read here is
                // the one stored when the task runs, not when dyuGetVideoPlayMsg was called. For
                // streamType 1 the body ends with <StreamType>1</StreamType></Message>.
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("<Message><Account>").append(userID).append("</Account><LoginSession>")
                        .append(DyuSharedPreferencesUtil.getLoginSession()).append("</LoginSession>");
                messageBuilder.append("<StreamType>").append(streamType).append("</StreamType>");
                messageBuilder.append("</Message>");

                final String message = messageBuilder.toString();

                // The target URL is the device CMS URL from preferences, not the general CMS URL
                // used by the list and share calls. The devID argument chooses the device, while
                // most other device operations in this class take the device ID from preferences.
                RequestManager.OperateDevice(devID, 23, message, DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                if (resultbean.getResult() == 0) {
                                    // On code 0 the reply's "data" model is a map whose "Message"
                                    // entry is raw XML text. XML.toJSONObject turns
                                    // <Message><p2pID>AB</p2pID><VideoPort>8000</VideoPort>...</Message>
                                    // into an object with a single "Message" key, and the fields
                                    // below are read from that child.
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        // trim removes whitespace around the ID. An element that
                                        // holds only spaces therefore counts as empty below and
                                        // leads to the prefixed lookup.
                                        String mSID = jsonP2PObject.getString("p2pID").trim();
                                        String hashToken = jsonP2PObject.getString("HashToken").trim();
                                        // All reply fields are read before the cache is consulted.
                                        // A reply lacking HashToken, VideoPort or TalkPort
                                        // therefore fails through onError even for a device that
                                        // already has a cached entry.
                                        int videoPort = jsonP2PObject.getInt("VideoPort");
                                        int talkPort = jsonP2PObject.getInt("TalkPort");
                                        // The cache is looked up by the requested devID.
                                        // When an entry exists, only its token and stream type are
                                        // refreshed. Its P2P ID and ports keep their cached
                                        // values.
                                        final VedioPointBean vedio = DyuSharedPreferencesUtil.getVedioPointBeanForList(devID);
                                        LogUtil.i(LogUtil.LOG, Log + ":p2p,getP2pMsg,Message=" + mMessage);
                                        // This branch hands back the cached object itself after
                                        // updating it. It does not call setVedioPointBeanForList,
                                        // unlike the new-entry branch below.
                                        if (vedio != null) {
                                            vedio.setToken(hashToken);
                                            vedio.setStreamType(streamType);
                                            LogUtil.i(LogUtil.LOG, Log + ":p2p,startTwo,p2p_playurl=" + vedio.getVideoPlayUrl());
                                            ResultSupport resultsupport = new ResultSupport();
                                            resultsupport.setResult(0);
                                            // A message is set only on this branch. The new-entry
                                            // branch leaves the message of its ResultSupport
                                            // unset.
                                            resultsupport.setMsg("获取播放地址成功-再次");
                                            resultsupport.setModel("data", vedio);
                                            resultlistener.onSuccess(resultsupport);
                                        } else {
                                            // The fresh bean takes its device ID and stream type
                                            // from the arguments, and its P2P ID, token and both
                                            // ports from the reply parsed above.
                                            final VedioPointBean vedioPoint = new VedioPointBean();
                                            vedioPoint.setDevID(devID);
                                            vedioPoint.setP2pID(mSID);
                                            vedioPoint.setToken(hashToken);
                                            vedioPoint.setTalkPort(talkPort);
                                            vedioPoint.setVideoPort(videoPort);
                                            vedioPoint.setStreamType(streamType);
                                            // Declared final so the Volley callbacks below can
                                            // fill in "data" and deliver it later. Result 0 is set
                                            // now because every path out of this branch reports
                                            // through onSuccess.
                                            final ResultSupport resultsupport = new ResultSupport();
                                            resultsupport.setResult(0);
                                            // An empty p2pID in the reply triggers a lookup under
                                            // devID with the "elreria-" prefix.
                                            // The caller receives onSuccess whether that lookup
                                            // succeeds or fails.
                                            if (mSID.equals("")) {
                                                LogUtil.i(LogUtil.LOG, "DeviceManager:dyuGetVideoPlayMsg，未设p2p，开始自动获取p2pid,devid=elreria-" + devID);
                                                // NetworkTask.getP2PID receives the prefixed ID. The
                                                // reply arrives later through one of the two Volley
                                                // listeners, each of which saves and delivers the
                                                // bean.
                                                NetworkTask.getP2PID(mContext, "elreria-" + devID, new Response.Listener<JSONObject>() {
                                                    @Override
                                                    public void onResponse(JSONObject response) {
                                                        try {
                                                            LogUtil.i(LogUtil.LOG, "DeviceManager:dyuGetVideoPlayMsg，自动获取p2pid返回,responseStr=" + response.toString());
                                                            // Status "1" copies "message" into the bean as its
                                                            // P2P ID, and any other status keeps the empty ID. A
                                                            // reply without "status" or "message" throws
                                                            // JSONException, which is printed and also leaves
                                                            // the ID empty; the bean is still saved and
                                                            // delivered after that.
                                                            if (response.getString("status").equals("1")) {
                                                                vedioPoint.setP2pID(response.getString("message"));
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                        // The bean is saved with or without a P2P ID, and
                                                        // then placed under "data" and delivered.
                                                        DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                                        resultsupport.setModel("data", vedioPoint);
                                                        resultlistener.onSuccess(resultsupport);
                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        // Volley leaves networkResponse null when no HTTP
                                                        // response came back, for example on a timeout or a
                                                        // lost connection. The status code and body are
                                                        // therefore logged only when a server actually
                                                        // answered.
                                                        if (error.networkResponse != null) {
                                                            LogUtil.e(LogUtil.LOG, "NetworkTask.getP2PID：获取p2p失败 https response = " + error.networkResponse.statusCode + " message = " + new String(error.networkResponse.data));
                                                        }
                                                        // A failed lookup is handled like a status other
                                                        // than "1": the bean keeps its empty P2P ID and is
                                                        // still saved and reported as success.
                                                        DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                                        resultsupport.setModel("data", vedioPoint);
                                                        resultlistener.onSuccess(resultsupport);
                                                    }
                                                });
                                            } else {
                                                // A non-empty P2P ID needs no lookup. The bean is
                                                // saved and delivered at once, inside the
                                                // OperateDevice callback.
                                                DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                                resultsupport.setModel("data", vedioPoint);
                                                resultlistener.onSuccess(resultsupport);
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        resultlistener.onError(-1, e.getMessage());
                                    }
                                } else {
                                    resultlistener.onSuccess(resultbean);
                                }
                            }

                            @Override
                            public void onError(int error, String msg) {
                                // Transport failures keep the code and message that RequestManager
                                // reported.
                                resultlistener.onError(error, msg);
                            }
                        }
                );

            }
        });
    }

    /**
     * 获取设备列表-handler
     *
     * @param handler
     */
    public void dyuGetDevList(final Handler handler) {
        // The listener variant below calls onSuccess only for code 0 and onError otherwise. what
        // carries the code, and "data" holds the whole ResultSupport, with the device list as its
        // "data" model on code 0.
        dyuGetDevList(new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport resultbean) {
                // obtainMessage binds the Message to this handler. Bundle.putSerializable only
                // compiles because ResultSupport is Serializable, and the device list travels
                // inside it as its own "data" model.
                Message mMessage = handler.obtainMessage();
                mMessage.what = resultbean.getResult();
                Bundle b = new Bundle();
                b.putSerializable("data", resultbean);
                mMessage.setData(b);
                handler.sendMessage(mMessage);
            }

            @Override
            public void onError(int error, String msg) {
                // A fresh ResultSupport is built so the handler finds the same "data" key on both
                // paths. On this path it has no list model.
                ResultSupport resultbean = new ResultSupport();
                resultbean.setResult(error);
                resultbean.setMsg(msg);
                Message mMessage = handler.obtainMessage();
                mMessage.what = error;
                Bundle b = new Bundle();
                b.putSerializable("data", resultbean);
                mMessage.setData(b);
                handler.sendMessage(mMessage);
            }
        });
    }

    /**
     * 获取设备列表-listener
     *
     * @param resultlistener
     */
    public void dyuGetDevList(final ResultAllListener resultlistener) {
        // new Handler(Callback) binds to the Looper of the calling thread, so this overload must
        // be called from a thread that has one, such as the main thread. The callback then runs on
        // that thread when RequestManager sends its Message.
        RequestManager.MonRefreshDevList2McThread(DyuSharedPreferencesUtil.getCmsUrl(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ResultSupport resultSupport = new ResultSupport();
                Bundle b = msg.getData();
                // The result code travels as a String in the Bundle. Integer.parseInt throws
                // NumberFormatException if "result" is absent or not numeric, so RequestManager
                // has to put it in every Message.
                resultSupport.setResult(Integer.parseInt(b.getString("result")));
                resultSupport.setMsg(b.getString("msg"));
                if (resultSupport.getResult() == 0) {
                    // On code 0 the device list is taken from msg.obj rather than from the Bundle.
                    resultSupport.setModel("data", msg.obj);
                    resultlistener.onSuccess(resultSupport);
                } else {
                    resultlistener.onError(resultSupport.getResult(), resultSupport.getMsg());
                }

                // Returning false lets the Handler's own handleMessage run as well. This anonymous
                // Handler does not override it, so nothing more happens.
                return false;
            }
        }));

    }

    /**
     * The context is only stored; no request is made until a method is called.
     */
    public DeviceManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取设备列表(含P2PID)
     *
     * @param mHandler
     */
    private void GetDevListForList(final Handler mHandler) {
        // The list request and every per-device lookup run on one executor task, which waits for
        // each lookup in turn. The finished list is then sent to mHandler as one Message, with
        // "result" and "msg" in its Bundle and the list in obj.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the anonymous listeners write the flag, since captured
                // locals must be effectively final. One flag serves all devices because the
                // lookups run one at a time.
                final boolean[] isFinish = {false};
                RequestManager.MonRefreshDevList2Mc(DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        final Message mMessage = mHandler.obtainMessage();
                        Bundle mB = new Bundle();
                        // The code is stored as a String because GetDevList compares it with "0"
                        // and parses it back to an int.
                        mB.putString("result", "" + resultbean.getResult());
                        mB.putString("msg", resultbean.getMsg());
                        if (resultbean.getResult() == 0) {
                            final Object dataobj = resultbean.getModel("data");
                            // When the list reply has no "data" model, obj stays null and the
                            // message still goes out with code 0. GetDevList then hands its
                            // listener a null list.
                            if (dataobj != null) {
                                ArrayList<VedioPointBean> tmpdevlist = new ArrayList<VedioPointBean>();
                                ArrayList<VedioPointBean> devlist;
                                // A model that is not an ArrayList throws ClassCastException here.
                                // The element type is only checked when each bean is read.
                                devlist = (ArrayList<VedioPointBean>) dataobj;
                                LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->datasize=" + devlist.size());
                                // Devices are handled in list order, one at a time. For three
                                // devices the three lookups run back to back, and tmpdevlist keeps
                                // the original order.
                                for (int i = 0; i < devlist.size(); i++) {
                                    // The flag is raised before the lookup starts. A callback that
                                    // fires before the wait loop still lowers it, and the loop
                                    // then ends at once.
                                    isFinish[0] = true;
                                    // The bean is held in a one-element array so the success
                                    // callback can reach it. The same object taken from devlist is
                                    // updated and added.
                                    final VedioPointBean[] bean = {devlist.get(i)};
                                    LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->开始获取p2pid,devid=" + bean[0].getDevID() + ",isfinish=" + isFinish[0]);

                                    // Each device is looked up under its ID with the "elreria-"
                                    // prefix. The callbacks must not be queued to the thread
                                    // running this code, because that thread sleeps until one of
                                    // them clears the flag. There is no timeout, so a request that
                                    // never answers keeps this thread waiting.
                                    NetworkTask.getP2PID(mContext, "elreria-" + bean[0].getDevID(), new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport result) {
                                            // The lookup result's msg is taken as the P2P ID. On
                                            // error the bean keeps whatever P2P ID the list reply
                                            // gave it.
                                            bean[0].setP2pID(result.getMsg());
                                            isFinish[0] = false;
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            isFinish[0] = false;
                                        }
                                    });

                                    // wait for the p2pid request of this device before moving on
                                    while (isFinish[0]) {
                                        try {
                                            // Polling every 50 ms adds up to 50 ms of delay per
                                            // device after its lookup answers. An interrupt is
                                            // printed and the loop keeps waiting.
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->添加有p2pid的对象到list,p2pid=" + bean[0].getP2pID() + ",isfinish=" + isFinish[0]);
                                    // Every device is added, whether or not its lookup succeeded.
                                    tmpdevlist.add(bean[0]);
                                }
                                // obj is set only when the list reply had code 0 and a data model.
                                mMessage.obj = tmpdevlist;
                            }
                        }
                        mMessage.setData(mB);
                        LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->sendMessage");
                        // The message is sent from inside the list callback, after all lookups, so
                        // mHandler receives at most one message per GetDevListForList call.
                        mHandler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
            }
        });
    }

    /**
     * Wraps GetDevListForList and turns its Message back into listener calls. Like the
     * listener-based dyuGetDevList, it creates a Handler on the calling thread, so that thread
     * needs a Looper.
     */
    public void GetDevList(final ResultAllListener resultlistener) {
        GetDevListForList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                // The string check chooses the branch. onError receives the parsed code and the
                // msg, but no list.
                if (b.getString("result").equals("0")) {
                    ResultSupport resultSupport = new ResultSupport();
                    resultSupport.setResult(Integer.parseInt(b.getString("result")));
                    resultSupport.setMsg(b.getString("msg"));
                    resultSupport.setModel("data", msg.obj);
                    resultlistener.onSuccess(resultSupport);
                } else {
                    resultlistener.onError(Integer.parseInt(b.getString("result")), b.getString("msg"));
                }
                return false;
            }
        }));
    }

    /**
     * Shared by all dyuControlPtz calls. It starts as an empty ResultSupport and is replaced by
     * each successful ControlPtz reply, whichever call sent it.
     */
    private ResultSupport mResultsupport = new ResultSupport();

    /**
     * Sends CtlNum separate ControlPtz requests for the current device in preferences, without
     * waiting between them. A CtlNum of 0 or less sends none.
     */
    public void dyuControlPtz(final int PtzDirection, final int CtlNum, final ResultAllListener resultalllistener) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                int lunnum = CtlNum;
                while (lunnum > 0) {
                    // Each pass sends one request with the same direction. The user ID, device ID,
                    // session and device CMS URL are read from preferences again on every pass.
                    RequestManager.ControlPtz(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getLoginSession()
                            , PtzDirection, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                                @Override
                                public void onSuccess(final ResultSupport resultbean) {
                                    mResultsupport = resultbean;
                                }

                                @Override
                                public void onError(int error, String msg) {

                                }
                            }
                    );
                    lunnum--;
                    // rqNum counts the requests sent so far. For CtlNum 3 the passes log 1, 2 and
                    // 3 as lunnum falls from 3 to 0.
                    LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）请求次数:rqNum=" + (CtlNum - lunnum) + ",总次数=" + CtlNum);
                }
                // The listener receives mResultsupport as it stands when the loop ends. That is
                // the newest ControlPtz reply delivered by then, from this call or an earlier one,
                // or else the initial empty ResultSupport.
                resultalllistener.onSuccess(mResultsupport);
            }
        });
    }


    /**
     * Lists local media under three directories and returns videos first, then pictures. Each
     * array is walked from its last index to its first, so the order is the reverse of whatever
     * listFiles returned, not a sort by date.
     */
    public List<LocalFile> getloadFileList(String localCameraRoot, String localVideoRoot, String localVideoRootpreview) {
        List<LocalFile> fileList = new ArrayList<LocalFile>();
        File picRootDir = new File(localCameraRoot);
        File videoRootDir = new File(localVideoRoot);
        File videoRootpreviewImage = new File(localVideoRootpreview);

        LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求开始:localCameraRoot=" + localCameraRoot + ",localVideoRoot=" + localVideoRoot + ",localVideoRootpreview=" + localVideoRootpreview);
        // Missing roots are created first, so an empty or new location gives an empty list rather
        // than a null listing.
        if (!videoRootDir.exists()) {
            videoRootDir.mkdirs();
        }
        if (!picRootDir.exists()) {
            picRootDir.mkdirs();
        }

        if (!picRootDir.exists()) {
            picRootDir.mkdirs();
        }

        if (!videoRootpreviewImage.exists()) {
            videoRootpreviewImage.mkdirs();
        }


        File[] videoFiles = videoRootDir.listFiles();
        File[] picFiles = picRootDir.listFiles();
        // listFiles returns null when the path is not a readable directory. If either root gives
        // null, neither videos nor pictures are listed and an empty list is returned.
        if (videoFiles != null && picFiles != null) {
            int videoPos = videoFiles.length - 1;
            int picPos = picFiles.length - 1;
            // One formatter serves every entry. It uses the default locale and time zone, and
            // lastModified is milliseconds since the epoch.
            SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (; videoPos >= 0; videoPos--) {
                // The test uses contains, not endsWith, so any name with ".mp4" inside it passes.
                // Other files in the video root are skipped.
                if (videoFiles[videoPos].getName().contains(".mp4")) {
                    LocalFile localFile = new LocalFile();
                    String modifyTime = SDF.format(new Date(videoFiles[videoPos].lastModified()));
                    localFile.setCreateDate(modifyTime);
                    localFile.setFileName(videoFiles[videoPos].getName());
                    localFile.setFilePath(videoFiles[videoPos].getAbsolutePath());
                    // Flag 1 marks a video entry; pictures below get flag 0.
                    localFile.setFlag(1);
                    // The preview is found by swapping the extension. clip.mp4 maps to <preview
                    // root>/clip.jpg, and that path is set only if the file exists.
                    String previewImfile = videoFiles[videoPos].getName().replace(".mp4", ".jpg");
                    File videoRootpreviewImage1 = new File(localVideoRootpreview + "/" + previewImfile);
                    if (videoRootpreviewImage1.exists()) {
                        localFile.setfileVideoImagePath(localVideoRootpreview + "/" + previewImfile);
                    }
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        // METADATA_KEY_DURATION is in milliseconds. If the file can't be read or
                        // the key is missing, setDataSource or parseLong throws, and the entry is
                        // still added without a duration.
                        retriever.setDataSource(videoFiles[videoPos].getAbsolutePath());
                        long duration = Long.parseLong(retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION));
                        localFile.setDuration(duration);
                    } catch (Exception e) {
                    }

                    fileList.add(localFile);
                }
            }
            // Every entry in the picture root is listed, whatever its extension, with no preview
            // or duration.
            for (; picPos >= 0; picPos--) {
                LocalFile localFile = new LocalFile();
                String modifyTime = SDF.format(new Date(picFiles[picPos].lastModified()));
                localFile.setCreateDate(modifyTime);
                localFile.setFileName(picFiles[picPos].getName());
                localFile.setFilePath(picFiles[picPos].getAbsolutePath());
                localFile.setFlag(0);
                fileList.add(localFile);
            }
        } else {
            LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求完成:获取本地文件失败，应该是权限不够");
        }

        LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求完成:" + "fileList.size=" + fileList.size());
        return fileList;
    }


    /**
     * 分享设备
     *
     * @param devid
     * @param handler
     */
    public void AddShareDev(final String devid, final String shareuid, final Handler handler) {
        // Shares devid with shareuid through the general CMS URL. On success the Bundle also
        // carries the whole ResultSupport under "data"; the error Bundle has only "result" and
        // "msg".
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonAddShareDev(devid, shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Resultbean) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mB = new Bundle();
                        mB.putString("result", "" + Resultbean.getResult());
                        mB.putString("msg", "" + Resultbean.getMsg());
                        mB.putSerializable("data", Resultbean);
                        mMessage.setData(mB);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mB = new Bundle();
                        mB.putString("result", "" + errorCode);
                        mB.putString("msg", "" + errorMessage);
                        mMessage.setData(mB);
                        handler.sendMessage(mMessage);
                    }
                });
            }
        });
    }

    /**
     * Shares the current device from preferences, not a device given as an argument, with the
     * account behind sharephone. A string that passes ValidateUtil.isMobile is first resolved to
     * an account; any other string is sent as the account itself.
     */
    public void AddShareDev(final String sharephone, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (ValidateUtil.isMobile(sharephone)) {
                    RequestManager.MonGetAccountsByPhone(sharephone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultbean) {
                            if (resultbean.getResult() == 0) {
                                // The lookup's "data" model is read as a map of strings, and its
                                // "Account" entry decides the next step.
                                final Map<String, String> gdd = (Map) resultbean.getModel("data");
                                String Account = gdd.get("Account");
                                String s = gdd.get("UserName");
                                // An empty account means no account is tied to the phone. The
                                // handler gets result 60 with a fixed message, and no share
                                // request is sent.
                                if (!Account.equals("")) {
                                    if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), Account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport Resultbean) {
                                                Message mMessage = handler.obtainMessage();
                                                Bundle mB = new Bundle();
                                                mB.putString("result", "" + Resultbean.getResult());
                                                mB.putString("msg", "" + Resultbean.getMsg());
                                                mMessage.setData(mB);
                                                handler.sendMessage(mMessage);
                                            }

                                            @Override
                                            public void onError(int errorCode, String errorMessage) {
                                                Message mMessage = handler.obtainMessage();
                                                Bundle mB = new Bundle();
                                                mB.putString("result", "" + errorCode);
                                                mB.putString("msg", "" + errorMessage);
                                                mMessage.setData(mB);
                                                handler.sendMessage(mMessage);
                                            }
                                        });
                                    } else {
                                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), Account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport Resultbean) {
                                                Message mMessage = handler.obtainMessage();
                                                Bundle mB = new Bundle();
                                                mB.putString("result", "" + Resultbean.getResult());
                                                mB.putString("msg", "" + Resultbean.getMsg());
                                                mMessage.setData(mB);
                                                handler.sendMessage(mMessage);
                                            }

                                            @Override
                                            public void onError(int errorCode, String errorMessage) {
                                                Message mMessage = handler.obtainMessage();
                                                Bundle mB = new Bundle();
                                                mB.putString("result", "" + errorCode);
                                                mB.putString("msg", "" + errorMessage);
                                                mMessage.setData(mB);
                                                handler.sendMessage(mMessage);
                                            }
                                        });
                                    }
                                } else {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + 60);
                                    mB.putString("msg", "该手机号未注册");
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);
                                }

                            } else {
                                // A failed lookup passes its own code and msg to the handler.
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + resultbean.getResult());
                                mB.putString("msg", resultbean.getMsg());
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });

                } else {
                    if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), sharephone, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport Resultbean) {
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + Resultbean.getResult());
                                mB.putString("msg", "" + Resultbean.getMsg());
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + errorCode);
                                mB.putString("msg", "" + errorMessage);
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }
                        });
                    } else {
                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), sharephone, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport Resultbean) {
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + Resultbean.getResult());
                                mB.putString("msg", "" + Resultbean.getMsg());
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + errorCode);
                                mB.putString("msg", "" + errorMessage);
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }
                        });
                    }

                }


            }
        });

    }

    /**
     * 删除分享设备
     *
     * @param shareuid
     * @param handler
     */

    public void DelShareDev(final String shareuid, final Handler handler) {
        // Removes the share of the current device with shareuid. With SDK type tuling, the
        // /app-author unbind is posted first and the CMS share is cancelled only afterwards; other
        // types cancel on the CMS directly.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                    // UnBindDevTuLing with a listener runs its HTTP post synchronously on this
                    // executor thread. It reports every outcome through onSuccess, so the empty
                    // onError below is not reached from it.
                    UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), shareuid, DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport supuntuling) {
                            // Codes -1 and 41002 from the unbind stop here and go to the handler.
                            // Any other code goes on to MonCancelShareDevMc, including 0 and the
                            // 61 that UnBindDevTuLing reports for an unreadable reply.
                            if (supuntuling.getResult() == -1 || supuntuling.getResult() == 41002) {
                                Message mMessagetuling = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + supuntuling.getResult());
                                mB.putString("msg", "" + supuntuling.getMsg());
                                mMessagetuling.setData(mB);
                                handler.sendMessage(mMessagetuling);
                                return;
                            }
                            // The handler's result is the outcome of the CMS cancel. The unbind
                            // result is dropped once it passes the check above.
                            RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                @Override
                                public void onSuccess(ResultSupport Resultbean) {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + Resultbean.getResult());
                                    mB.putString("msg", "" + Resultbean.getMsg());
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + errorCode);
                                    mB.putString("msg", "" + errorMessage);
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);

                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });

                } else {
                    // Without the tuling SDK type only the CMS share is cancelled, for the device
                    // ID taken from preferences.
                    RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport Resultbean) {
                            Message mMessage = handler.obtainMessage();
                            Bundle mB = new Bundle();
                            mB.putString("result", "" + Resultbean.getResult());
                            mB.putString("msg", "" + Resultbean.getMsg());
                            mMessage.setData(mB);
                            handler.sendMessage(mMessage);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            Message mMessage = handler.obtainMessage();
                            Bundle mB = new Bundle();
                            mB.putString("result", "" + errorCode);
                            mB.putString("msg", "" + errorMessage);
                            mMessage.setData(mB);
                            handler.sendMessage(mMessage);
                        }
                    });
                }

            }
        });

    }

    /**
     * Resolves phone to an account and cancels that account's share of the current device. If
     * phone fails ValidateUtil.isMobile, nothing is requested and the handler receives no message.
     */
    public void DelShareDevByPhone(final String phone, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (ValidateUtil.isMobile(phone)) {
                    RequestManager.MonGetAccountsByPhone(phone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultbean) {
                            if (resultbean.getResult() == 0) {
                                final Map<String, String> gdd = (Map) resultbean.getModel("data");
                                String Account = gdd.get("Account");
                                String s = gdd.get("UserName");
                                // An empty account gives result 60 with a fixed message, the same
                                // code AddShareDev uses when no account is tied to a phone.
                                if (!Account.equals("")) {
                                    RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), Account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport Resultbean) {
                                            Message mMessage = handler.obtainMessage();
                                            Bundle mB = new Bundle();
                                            mB.putString("result", "" + Resultbean.getResult());
                                            mB.putString("msg", "" + Resultbean.getMsg());
                                            mMessage.setData(mB);
                                            handler.sendMessage(mMessage);
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            Message mMessage = handler.obtainMessage();
                                            Bundle mB = new Bundle();
                                            mB.putString("result", "" + errorCode);
                                            mB.putString("msg", "" + errorMessage);
                                            mMessage.setData(mB);
                                            handler.sendMessage(mMessage);

                                        }
                                    });
                                } else {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + 60);
                                    mB.putString("msg", "该手机号没绑定帐号");
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);

                                }
                            } else {
                                Message mMessage = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + resultbean.getResult());
                                mB.putString("msg", resultbean.getMsg());
                                mMessage.setData(mB);
                                handler.sendMessage(mMessage);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }


            }
        });

    }

    /**
     * 设备的设备分享记录
     *
     * @param handler
     */
    public void DevShareList(final Handler handler) {
        // RequestManager receives the handler itself, so the layout of the reply Message is
        // decided there and not in this class.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetDevShareListMc(DyuSharedPreferencesUtil.getCmsUrl(), handler);
            }
        });

    }


    /**
     * 远程解绑设备
     *
     * @param devid
     * @param handler
     */
    public void UnBindDev(final String devid, final Handler handler) {
        // Removes the device binding. With SDK type tuling, the /app-author unbind for the current
        // user runs first, and DelDev then uses the device ID from preferences; otherwise DelDev
        // uses the devid argument.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                    UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport supuntuling) {
                            // As in DelShareDev, only -1 and 41002 stop the flow here. A 61 parse
                            // fallback still goes on to DelDev.
                            if (supuntuling.getResult() == -1 || supuntuling.getResult() == 41002) {
                                Message mMessagetuling = handler.obtainMessage();
                                Bundle mB = new Bundle();
                                mB.putString("result", "" + supuntuling.getResult());
                                mB.putString("msg", "" + supuntuling.getMsg());
                                mMessagetuling.setData(mB);
                                handler.sendMessage(mMessagetuling);
                                return;
                            }

                            RequestManager.DelDev(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                @Override
                                public void onSuccess(ResultSupport Resultbean) {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + Resultbean.getResult());
                                    mB.putString("msg", "" + Resultbean.getMsg());
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    Message mMessage = handler.obtainMessage();
                                    Bundle mB = new Bundle();
                                    mB.putString("result", "" + errorCode);
                                    mB.putString("msg", "" + errorMessage);
                                    mMessage.setData(mB);
                                    handler.sendMessage(mMessage);

                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });

                } else {
                    RequestManager.DelDev(devid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultbean) {
                            final Message mMessage = handler.obtainMessage();
                            Bundle mb = new Bundle();
                            mb.putString("result", "" + resultbean.getResult());
                            mb.putString("msg", "" + resultbean.getMsg());
                            // Only this path adds the full ResultSupport under "data"; the tuling
                            // branch above sends only "result" and "msg".
                            mb.putSerializable("data", resultbean);
                            mMessage.setData(mb);
                            handler.sendMessage(mMessage);
                        }

                        @Override
                        public void onError(int error, String msg) {
                            final Message mMessage = handler.obtainMessage();
                            Bundle mb = new Bundle();
                            mb.putString("result", "" + error);
                            mb.putString("msg", "" + msg);
                            mMessage.setData(mb);
                            handler.sendMessage(mMessage);
                        }
                    });
                }


            }
        });

    }

    /**
     * Sends devid to RequestManager.AddDev through the general CMS URL. Success adds the
     * ResultSupport under "data", and failure sends only "result" and "msg".
     */
    public void BindDev(final String devid, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.AddDev(devid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        final Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        mb.putSerializable("data", resultbean);
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        final Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + error);
                        mb.putString("msg", "" + msg);
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }
                });
            }
        });

    }

    /**
     * Picks the removal by the current device bean's group. Group 1 is what GetDevBySn sets when
     * the owner account differs from the user; it removes the user's own share. Any other group
     * unbinds the device. This method only dispatches, and both targets queue their own executor
     * task.
     */
    public void UnBindDevAll(final Handler handler) {
        if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 1) {
            DelShareDev(DyuSharedPreferencesUtil.getUserID(), handler);
        } else {
            UnBindDev(DyuSharedPreferencesUtil.getDevID(), handler);
        }
    }


    /**
     * 图灵绑定接口
     *
     * @param userid
     * @param handler
     */
    public void BindDevTuLing(final String userid, final String userName, final String imageUrl,
                              final Handler handler) {
        // For a mobile-number userid, the account lookup only gates the bind and supplies the
        // name. The uid posted is still userid as passed, and the looked-up UserName replaces the
        // userName argument. imageUrl is passed through on both paths, and the device ID comes
        // from getDevIDTuling on both.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (ValidateUtil.isMobile(userid)) {
                    RequestManager.MonGetAccountsByPhone(userid, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultbean) {
                            if (resultbean.getResult() == 0) {
                                final Map<String, String> gdd = (Map) resultbean.getModel("data");
                                String Account = gdd.get("Account");
                                String UserName = gdd.get("UserName");
                                // An empty account stops here with result 60 and a fixed message,
                                // and nothing is posted.
                                if (!Account.equals("")) {
                                    BindDevTuLing(userid, DyuSharedPreferencesUtil.getDevIDTuling(), UserName, imageUrl, new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport result) {
                                            Message msg2 = handler.obtainMessage();
                                            Bundle b2 = new Bundle();
                                            b2.putString("result", result.getResult() + "");
                                            b2.putString("msg", result.getMsg());
                                            msg2.setData(b2);
                                            handler.sendMessage(msg2);
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            Message msg2 = handler.obtainMessage();
                                            Bundle b2 = new Bundle();
                                            b2.putString("result", errorCode + "");
                                            b2.putString("msg", errorMessage);
                                            msg2.setData(b2);
                                            handler.sendMessage(msg2);
                                        }
                                    });
                                } else {
                                    Message msg1 = handler.obtainMessage();
                                    Bundle b1 = new Bundle();
                                    b1.putString("result", "60");
                                    b1.putString("msg", "该手机号没绑定帐号");
                                    msg1.setData(b1);
                                    LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-获取手机帐号）该手机号没绑定帐号");
                                    handler.sendMessage(msg1);
                                }
                            } else {

                                // A failed lookup is logged and its code and msg are passed to the
                                // handler.
                                LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-获取手机帐号）获取失败，result=" + resultbean.getResult() + ",msg=" + resultbean.getMsg());

                                Message msg2 = handler.obtainMessage();
                                Bundle b2 = new Bundle();
                                b2.putString("result", resultbean.getResult() + "");
                                b2.putString("msg", resultbean.getMsg());
                                msg2.setData(b2);
                                handler.sendMessage(msg2);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                        }
                    });
                } else {
                    // A non-mobile userid is posted directly as the uid, together with the
                    // caller's userName.
                    LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-帐号绑定）userid=" + userid + ",userName=" + userName + ",imageUrl=" + imageUrl);

                    BindDevTuLing(userid, DyuSharedPreferencesUtil.getDevIDTuling(), userName, imageUrl, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport result) {
                            Message msg2 = handler.obtainMessage();
                            Bundle b2 = new Bundle();
                            b2.putString("result", result.getResult() + "");
                            b2.putString("msg", result.getMsg());
                            msg2.setData(b2);
                            handler.sendMessage(msg2);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            Message msg2 = handler.obtainMessage();
                            Bundle b2 = new Bundle();
                            b2.putString("result", errorCode + "");
                            b2.putString("msg", errorMessage);
                            msg2.setData(b2);
                            handler.sendMessage(msg2);
                        }
                    });
                }


            }
        });


    }

    /**
     * Posts the bind form synchronously and reports on the same thread, so callers run it inside
     * an executor task. A reply of {"code":"0","desc":"ok"} gives onSuccess with result 0 and msg
     * "ok". Unparsable JSON, a missing key or a non-numeric code gives onError 61. A null userName
     * or imageUrl is sent as an empty string.
     */
    public void BindDevTuLing(final String userid, final String devid, final String userName, final String imageUrl,
                              final ResultAllListener resultAllListener) {
        ResultSupport resultSupport = new ResultSupport();
        Map<String, String> param = new HashMap();
        param.put("apiKey", DyuSharedPreferencesUtil.getApiKey());
        param.put("uid", userid);
        param.put("deviceId", devid);
        param.put("name", userName == null ? "" : userName);
        param.put("imageUrl", imageUrl == null ? "" : imageUrl);
        // The endpoint is built from AppConfig.geSerUrl_http() on each call, so a changed server
        // setting applies to the next bind.
        String Url = AppConfig.geSerUrl_http() + "/app-author/bind";
        LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵）最基本请求方法开始请求:url=" + Url + ",uid=" + userid
                + ",deviceId=" + devid + ",name=" + userName + ",imageUrl=" + imageUrl);
        final String re = BaseHttpRequest.RequestPost(Url, param, "utf8");

        LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵）最基本请求方法请求完成:result=" + re);

        try {
            JSONObject reobj = new JSONObject(re);
            String tResult = reobj.getString("code");
            String tdesc = reobj.getString("desc");
            // Every parsed code, zero or not, goes to onSuccess, so the listener has to check
            // getResult.
            resultSupport.setResult(Integer.parseInt(tResult));
            resultSupport.setMsg(tdesc);
            resultAllListener.onSuccess(resultSupport);
        } catch (Exception e) {
            resultAllListener.onError(61, "解绑解析出错");

        }

    }


    /**
     * Binds the signed-in user with the name and image URL from the stored user info. The user
     * info is read twice on the executor thread when the task runs.
     */
    public void BindDevTuLing(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                BindDevTuLing(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), DyuSharedPreferencesUtil.getUserinfo().getName(), DyuSharedPreferencesUtil.getUserinfo().getImageUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        Message msg2 = handler.obtainMessage();
                        Bundle b2 = new Bundle();
                        b2.putString("result", result.getResult() + "");
                        b2.putString("msg", result.getMsg());
                        msg2.setData(b2);
                        handler.sendMessage(msg2);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Message msg2 = handler.obtainMessage();
                        Bundle b2 = new Bundle();
                        b2.putString("result", errorCode + "");
                        b2.putString("msg", errorMessage);
                        msg2.setData(b2);
                        handler.sendMessage(msg2);
                    }
                });
            }
        });


    }

    /**
     * 图灵解绑接口
     *
     * @param userid
     * @param devid
     * @param handler
     */
    public void UnBindDevTuLing(final String userid, final String devid, final Handler handler) {
        // Unbinds userid from devid using the stored API key. The message's "result" can be 61
        // when the reply could not be parsed, because the listener variant never calls onError.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), userid, devid, new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mB = new Bundle();
                        mB.putString("result", "" + result.getResult());
                        mB.putString("msg", "" + result.getMsg());
                        mMessage.setData(mB);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });
            }
        });

    }

    /**
     * Unlike the bind call, every outcome goes to onSuccess. A parsed reply sets its code and
     * desc, and any exception while parsing sets result 61 instead, so callers test codes rather
     * than rely on onError.
     */
    public void UnBindDevTuLing(final String ApiKey, final String userid, final String devid, final ResultAllListener resultAllListener) {
        ResultSupport resultSupport = new ResultSupport();
        Map<String, String> param = new HashMap();
        param.put("apiKey", ApiKey);
        param.put("uid", userid);
        param.put("deviceId", devid);
        String Url = AppConfig.geSerUrl_http() + "/app-author/unbind";
        LogUtil.i(LogUtil.LOG, "UnBindDevTuLing（解绑设备-图灵）开始请求:url=" + Url + ",uid=" + userid
                + ",deviceId=" + devid);
        // RequestPost hands back the reply text directly, so this method runs only as fast as the
        // request. Every caller in this class runs it inside common.execRunnable.
        final String re = BaseHttpRequest.RequestPost(Url, param, "utf8");

        LogUtil.i(LogUtil.LOG, "UnBindDevTuLing（解绑设备-图灵）请求完成:result=" + re);

        try {
            JSONObject reobj = new JSONObject(re);
            String tResult = reobj.getString("code");
            String tdesc = reobj.getString("desc");
            resultSupport.setResult(Integer.parseInt(tResult));
            resultSupport.setMsg(tdesc);
        } catch (Exception e) {
            resultSupport.setResult(61);
            resultSupport.setMsg("解绑解析出错");
        }
        resultAllListener.onSuccess(resultSupport);
    }

    /**
     * Unbinds the signed-in user from the stored device ID. Both values are read from preferences
     * when the task runs.
     */
    public void UnBindDevTuLing(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mB = new Bundle();
                        mB.putString("result", "" + result.getResult());
                        mB.putString("msg", "" + result.getMsg());
                        mMessage.setData(mB);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });
            }
        });

    }


    public void bindStatusTuLing(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // API key, user ID and device ID are all read from preferences on the executor
                // thread before the synchronous query below runs.
                bindStatusTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), handler);
            }
        });

    }

    /**
     * 图灵绑定状态查询
     *
     * @param devid
     */
    public void bindStatusTuLing(String ApiKey, String userid, String devid, final Handler handler) {
        // Posts the status query synchronously and sends one message to the handler. It carries
        // either the server's code and desc as strings, or result "61" with a fixed message when
        // the reply can't be parsed.
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();

        Map<String, String> param = new HashMap();
        param.put("apiKey", ApiKey);
        param.put("uid", userid);
        param.put("deviceId", devid);
        String Url = AppConfig.geSerUrl_http() + "/app-author/bind_status";
        LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）开始请求:url=" + Url + ",uid=" + DyuSharedPreferencesUtil.getUserID()
                + ",deviceId=" + DyuSharedPreferencesUtil.getDevIDTuling());
        String re = BaseHttpRequest.RequestPost(Url, param, "utf8");
        LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）请求完成:result=" + re);
        try {
            JSONObject reobj = new JSONObject(re);
            String tResult = reobj.getString("code");
            String tdesc = reobj.getString("desc");
            b.putString("result", tResult);
            b.putString("msg", tdesc);
            msg.setData(b);
            handler.sendMessage(msg);
        } catch (Exception e) {
            b.putString("result", "61");
            b.putString("msg", "查看绑定状态解析出错");
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * @param userId      用户userId
     * @param recentDays  最近天数
     * @param type        聊天记录类型
     * @param searchKey   搜索关键字
     * @param current     当前页
     * @param size        每页大小
     * @param asc         排序方式
     * @param startDay    开始查询时间
     * @param endDay      结束查询时间
     * @param deviceNumber 设备numId
     * @param handler     返回参数
     */
    public void queryChatRecord(final int userId, final int recentDays, final int type, final String searchKey, final int current, final int size, final boolean asc, final String startDay, final String endDay , final String deviceNumber, final Handler handler) {
        // Posts the chat-record query and puts the raw response text under "result" without
        // parsing it, so the handler must read the JSON itself. The endpoint is a fixed absolute
        // address, not the AppConfig-based one the /app-author calls use.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                Map<String, String> param = new HashMap();
                param.put("apiKey", DyuSharedPreferencesUtil.getApiKey());
                param.put("userId", userId+"");
                param.put("recentDays", recentDays+"");
                param.put("type", type+"");
                param.put("searchKey", searchKey);
                param.put("current", current+"");
                param.put("size", size+"");
                // Numbers are sent as decimal text and asc as "true" or "false", because every
                // form value is a String.
                param.put("asc", asc?"true":"false");
                param.put("startDay", startDay);
                param.put("endDay", endDay);
                param.put("deviceNumber", deviceNumber);
                String Url = "http://biz.turingos.cn/apilog/open/openapi/queryChatRecord";
                LogUtil.i(LogUtil.LOG, "queryChatRecord（查询聊天记录-图灵）开始请求:url=" + Url + ",uid=" + DyuSharedPreferencesUtil.getUserID()
                        + ",deviceId=" + DyuSharedPreferencesUtil.getDevIDTuling());
                String re = BaseHttpRequest.RequestPost(Url, param, "utf8");
                LogUtil.i(LogUtil.LOG, "queryChatRecord（查询聊天记录-图灵）请求完成:result=" + re);
                Bundle b = new Bundle();
                b.putString("result", re);
                msg.setData(b);
                handler.sendMessage(msg);

            }
        });

    }
    /**
     * 获取设备电量
     */
    public void GET_DEV_ELECTRICITY(final Handler handler) {
        // Reads charge data with operation 25 and an empty body. The Message's what and "result"
        // both carry the code, and "msg" comes from MsgEnum rather than from the server. On code 0
        // the trimmed BatteryState and Percentage are added; if either is missing, neither is
        // added, but the message is still sent.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                // Appending "" leaves the builder empty, so the operation carries no body text.
                messageBuilder.append("");
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 25, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                // Setting what as well lets a handler switch on msg.what without
                                // parsing the Bundle string.
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String BatteryState = jsonP2PObject.getString("BatteryState").trim();
                                        String Percentage = jsonP2PObject.getString("Percentage").trim();
                                        b.putString("BatteryState", BatteryState);
                                        b.putString("Percentage", Percentage);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            // On a transport failure no message reaches the handler.
                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取扬声器音量
     */
    public void GET_MP3_VOLUME(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Same pattern as the battery read, with operation 11. On code 0 the trimmed
                // mp3Volume text is added under the same key.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 11, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String mp3Volume = jsonP2PObject.getString("mp3Volume").trim();
                                        b.putString("mp3Volume", mp3Volume);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 设置扬声器音量
     */
    public void SET_MP3_VOLUME(final int volumeNum,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The body is a bare element with no <Message> wrapper: volumeNum 5 gives
                // <mp3Volume>5</mp3Volume>.
                final String s = "<mp3Volume>"+volumeNum+"</mp3Volume>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 10, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                // Set operations return only the code and its MsgEnum text;
                                // nothing is read from the reply body.
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取设备信息
     */
    public void LoadDevInfo(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 20 with an empty body fetches the device details parsed below.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 20, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {

                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        // All five fields are read before any of them is stored.
                                        // One missing field leaves all five out of the Bundle,
                                        // while the code 0 message is still sent.
                                        String DevVer = jsonP2PObject.getString("DevVer").trim();
                                        String DevID = jsonP2PObject.getString("DevID").trim();
                                        String SSID = jsonP2PObject.getString("SSID").trim();
                                        String DevIP = jsonP2PObject.getString("DevIP").trim();
                                        String MAC = jsonP2PObject.getString("MAC").trim();
                                        b.putString("DevVer", DevVer);
                                        b.putString("DevID", DevID);
                                        b.putString("SSID", SSID);
                                        b.putString("DevIP", DevIP);
                                        b.putString("MAC", MAC);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 设置童锁
     */
    public void SET_DEV_CHILDREN_LOCK(final int lock,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // lock 1 gives <LockState>1</LockState>. The value is sent as given, and the reply
                // body is not read.
                final String s = "<LockState>"+lock+"</LockState>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 26, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {

                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取童锁状态
     */
    public void GET_DEV_CHILDREN_LOCK(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 27 with an empty body. On code 0 the trimmed LockState is added under
                // the same key.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 27, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");

                                        String LockState = jsonP2PObject.getString("LockState").trim();
                                        b.putString("LockState", LockState);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 待机
     */
    public void SET_DEV_SHUTDOWN(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 28 carries no body, and only the code and its MsgEnum text come back.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 28, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 指示灯阵开关
     */
    public void SET_DEV_LED_ARRAY(final int LedArrayState,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // LedArrayState 1 gives <LedArrayState>1</LedArrayState> as the whole body of
                // operation 29.
                final String s = "<LedArrayState>"+LedArrayState+"</LedArrayState>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 29, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取指示灯阵状态
     */
    public void GET_DEV_LED_ARRAY(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 30 with an empty body. The reply's LedArrayState is stored under that
                // key name, even though the local variable is spelled differently.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 30, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String LedArrarState = jsonP2PObject.getString("LedArrayState").trim();
                                        b.putString("LedArrayState", LedArrarState);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 设置语言播报
     */
    public void SET_VOICE_PROMPT(final int mvideoPrompt,final int mweclomePrompt,final int mnetworkPrompt,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                //开机欢迎
                final int weclomePrompt = mweclomePrompt==-1?1:mweclomePrompt;
                // Each prompt gets the same fixed window, from 0001 to 2359 as four-digit text.
                // Only the flags come from the arguments, and -1 selects flag 1 for welcome and
                // network, while the video flag is sent as given.
                final  String weclomePromptBeginTime = "0001";
                final  String weclomePromptEndTime = "2359";

                //网络通知
                final int networkPrompt = mnetworkPrompt==-1?1:mnetworkPrompt;
                final  String networkPromptBeginTime = "0001";
                final  String networkPromptEndTime = "2359";

                //开关播报
                final int videoPrompt = mvideoPrompt;
                final  String videoPromptBeginTime = "0001";
                final  String videoPromptEndTime = "2359";


                // With arguments (0, -1, 2) in parameter order, the body carries welcome flag 1,
                // network flag 2 and video flag 0, each in its own element with the fixed window.
                final String message = "<Message>" +
                        "<welcomePrompt>" +
                        "<Flag>"+weclomePrompt+"</Flag>" +
                        "<BeginTime>"+weclomePromptBeginTime+"</BeginTime>" +
                        "<EndTime>"+weclomePromptEndTime+"</EndTime>" +
                        "</welcomePrompt>" +
                        "<networkPrompt>" +
                        "<Flag>"+networkPrompt+"</Flag>" +
                        "<BeginTime>"+networkPromptBeginTime+"</BeginTime>" +
                        "<EndTime>"+networkPromptEndTime+"</EndTime>" +
                        "</networkPrompt>" +
                        "<videoPrompt>" +
                        "<Flag>"+videoPrompt+"</Flag>" +
                        "<BeginTime>"+videoPromptBeginTime+"</BeginTime>" +
                        "<EndTime>"+videoPromptEndTime+"</EndTime>" +
                        "</videoPrompt>" +
                        "</Message>";
                // The request runs in a second execRunnable task, so the outer task only builds
                // the body and returns.
                common.execRunnable(new Runnable() {
                    @Override
                    public void run() {
                        RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 16, message, DyuSharedPreferencesUtil.getDevCmsUrl(),
                                new ResultAllListener() {
                                    @Override
                                    public void onSuccess(ResultSupport resultbean) {
                                        Message msg = handler.obtainMessage();
                                        Bundle b = new Bundle();
                                        msg.what = resultbean.getResult();
                                        b.putString("result", resultbean.getResult() + "");
                                        b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                        msg.setData(b);
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void onError(int error, String msg) {

                                    }
                                }
                        );
                    }
                });

            }
        });
    }

    /**
     * 获取语言播报
     */
    public void GET_VOICE_PROMPT(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final String msg = "";
                // Operation 17 with an empty body fetches the prompt settings.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 17, msg, DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));

                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");

                                        // Only the videoPrompt group is read. Its Flag, BeginTime
                                        // and EndTime go under keys prefixed videoPrompt_, and the
                                        // welcome and network groups in the reply are ignored.
                                        String videoPrompt = jsonP2PObject.getJSONObject("videoPrompt").getString("Flag");
                                        String BeginTime = jsonP2PObject.getJSONObject("videoPrompt").getString("BeginTime");
                                        String EndTime = jsonP2PObject.getJSONObject("videoPrompt").getString("EndTime");
                                        b.putString("videoPrompt_videoPrompt",videoPrompt );
                                        b.putString("videoPrompt_BeginTime",BeginTime );
                                        b.putString("videoPrompt_EndTime",EndTime );

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }

    /**
     * 设置设备静音
     */
    public void SET_DEV_MUTE(final int Flag,final String BeginTime,final String EndTime,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Three bare elements are joined. Flag 1 with "2200" and "0700" gives
                // <Flag>1</Flag><BeginTime>2200</BeginTime><EndTime>0700</EndTime>, and the times
                // are sent exactly as passed.
                final String s = "<Flag>"+Flag+"</Flag>";
                final String s1 = "<BeginTime>"+BeginTime+"</BeginTime>";
                final String s2 = "<EndTime>"+EndTime+"</EndTime>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 31, s + s1 + s2, DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取设备静音状态
     */
    public void GET_DEV_MUTE(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 32 with an empty body. On code 0 the Flag and the two padded times
                // below are added.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 32, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");

                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String Flag = jsonP2PObject.getString("Flag").trim();
                                        String BeginTime = jsonP2PObject.getString("BeginTime").trim();
                                        String EndTime = jsonP2PObject.getString("EndTime").trim();

                                        // Times shorter than six characters are left-padded with
                                        // zeros to six: "930" becomes "000930" and "73000" becomes
                                        // "073000". Six or more characters, or an empty string,
                                        // stay unchanged.
                                        if (BeginTime.length() == 5) {
                                            BeginTime = "0" + BeginTime;
                                        } else if (BeginTime.length() == 4) {
                                            BeginTime = "00" + BeginTime;
                                        } else if (BeginTime.length() == 3) {
                                            BeginTime = "000" + BeginTime;
                                        } else if (BeginTime.length() == 2) {
                                            BeginTime = "0000" + BeginTime;
                                        } else if (BeginTime.length() == 1) {
                                            BeginTime = "00000" + BeginTime;
                                        }

                                        // EndTime gets the same padding as BeginTime.
                                        if (EndTime.length() == 5) {
                                            EndTime = "0" + EndTime;
                                        } else if (EndTime.length() == 4) {
                                            EndTime = "00" + EndTime;
                                        } else if (EndTime.length() == 3) {
                                            EndTime = "000" + EndTime;
                                        } else if (EndTime.length() == 2) {
                                            EndTime = "0000" + EndTime;
                                        } else if (EndTime.length() == 1) {
                                            EndTime = "00000" + EndTime;
                                        }

                                        b.putString("Flag", Flag);
                                        b.putString("BeginTime", BeginTime);
                                        b.putString("EndTime", EndTime);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 云台控制
     */
    public void PTZ_CTRL(final int PtzDirection,final int Degree, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Direction and degree are sent as two bare elements. For direction 4 and degree
                // 14 the body is <PtzDirection>4</PtzDirection><Degree>14</Degree>.
                final String s = "<PtzDirection>"+PtzDirection+"</PtzDirection>";
                final String s1 = "<Degree>"+Degree+"</Degree>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 33, s + s1, DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult()+"");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 获取云台状态
     */
    public void GET_PTZ_STATUS(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 34, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult()+"");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));

                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                     try {
                                         JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                         JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");

                                         // Only the H-suffixed direction and degree are read from
                                         // the reply. Both must be present for either to reach the
                                         // Bundle.
                                         String PtzDirectionH = jsonP2PObject.getString("PtzDirectionH").trim();
                                         String PtzDegreeH = jsonP2PObject.getString("PtzDegreeH").trim();

                                         b.putString("PtzDirectionH",PtzDirectionH);
                                         b.putString("PtzDegreeH",PtzDegreeH);
                                     }catch (JSONException e) {
                                         e.printStackTrace();
                                     }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    private int PTZ_CTRL_Drag_oldprogress = -1;

    /**
     * Turns a drag from defaultprogress to newprogress into one PTZ_CTRL call, rounded down to a
     * multiple of 7. For newprogress 50 and defaultprogress 30: c is 20, direction 4, shang 2 and
     * pc 14, so degree 14 is sent. A drag shorter than 7 in either direction sends nothing and
     * never calls the listener.
     */
    public void PTZ_CTRL_DragFanCenter(final int dirrect, int newprogress, int defaultprogress, final ResultAllListener resultAllListener) {
        final int moveminlength = 7;
        final int c = newprogress - defaultprogress;
        // A positive difference picks 4, and zero or a negative one picks 3. Any dirrect other
        // than -1 overrides both.
        int mdirrect = 4;
        if (c > 0) {
            mdirrect = 4;

        } else {
            mdirrect = 3;
        }
        if (dirrect != -1) {
            mdirrect = dirrect;
        }

        LogUtil.i(LogUtil.LOG, "云台控制:移动,移动差距=" + c + ",newprogress=" + newprogress + ",oldprogress=" + defaultprogress);
        // Integer division drops the remainder: a |c| of 20 gives 2 steps, and a |c| of 6 gives 0.
        int shang = Math.abs(c) / moveminlength;
        final int pc;
        final int ptz_current_sendprogress;
        LogUtil.i(LogUtil.LOG, "云台控制:移动,取商=" + shang + "mdirrect=" + mdirrect);
        if (shang > 0) {
            pc = shang * moveminlength;
            ptz_current_sendprogress = pc;
            LogUtil.i(LogUtil.LOG, "云台控制:确定刻度,,pc=" + pc);
            // The Handler is built on the calling thread, so this method needs a Looper there. The
            // listener runs on that thread once PTZ_CTRL's reply arrives.
            PTZ_CTRL(mdirrect, pc, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    ResultSupport resultSupport = new ResultSupport();
                    Bundle b = msg.getData();
                    // Every reply reaches onSuccess, including non-zero codes. parseInt relies on
                    // PTZ_CTRL putting "result" in every message it sends.
                    resultSupport.setResult(Integer.parseInt(b.getString("result")));
                    resultSupport.setMsg(b.getString("msg"));
                    if (b.getString("result").equals("0")) {
                        Map<String, String> mMap = new HashMap<String, String>();
                        // On code 0 the data model maps "pc" to the degrees actually sent, for
                        // example "14", which can be less than the drag length.
                        mMap.put("pc", ptz_current_sendprogress + "");
                        LogUtil.i(LogUtil.LOG, "云台控制:移动返回成功,ptz_current_sendprogress(每次移动刻度)=" + ptz_current_sendprogress);
                        resultSupport.setModel("data", mMap);
                    }
                    resultAllListener.onSuccess(resultSupport);
                    return false;
                }
            }));
        }
    }

    /**
     * 获取定时器
     */
    public void GET_ALARM_CLOCK(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 35 with an empty body. On code 0 the clocks are collected into a list
                // of AlarmClockBean.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 35, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                final Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));

                                if (resultbean.getResult() == 0) {
                                    final Map<String,String> map = (Map) resultbean.getModel("data");
                                    String mMessage = map.get("Message");

                                    try {
                                        final ArrayList<AlarmClockBean> Arraybean = new ArrayList<>();
                                        final JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        final JSONObject  jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        try {
                                            // XML.toJSONObject gives an array for repeated <Clock>
                                            // elements but a plain object for a single one.
                                            // getJSONArray therefore throws in the single case,
                                            // and the catch below reads it as an object.
                                            JSONArray jsonarrObj = jsonP2PObject.getJSONArray("Clock");
                                            if (jsonarrObj != null && jsonarrObj.length() > 0) {
                                                for (int i = 0; i < jsonarrObj.length(); i++) {
                                                    JSONObject mobj = jsonarrObj.getJSONObject(i);
                                                    // Each clock needs ID, RepeatMode and Time. A
                                                    // missing one throws into the single-object catch,
                                                    // which also fails on an array, so the list keeps
                                                    // only the clocks read before it.
                                                    String mID = mobj.getString("ID");
                                                    String mRepeatMode = mobj.getString("RepeatMode");
                                                    String mTime = mobj.getString("Time");
                                                    final AlarmClockBean bean = new AlarmClockBean();
                                                    bean.setID(mID);
                                                    bean.setRepeatMode(mRepeatMode);
                                                    bean.setTime(mTime);
                                                    Arraybean.add(bean);
                                                }
                                            }

                                        } catch (Exception e) {
                                            // a single clock comes as an object instead of an array
                                            try {

                                                        // With no Clock at all, both reads throw, and an
                                                        // empty list is still stored under "clocks".
                                                        JSONObject objsingle = jsonP2PObject.getJSONObject("Clock");

                                                        String mIDx = objsingle.getString("ID");
                                                        String mRepeatModex = objsingle.getString("RepeatMode");
                                                        // mID here holds the Time value and is passed to
                                                        // setTime.
                                                        String mID = objsingle.getString("Time");
                                                        final AlarmClockBean beanx = new AlarmClockBean();
                                                        beanx.setID(mIDx);
                                                        beanx.setRepeatMode(mRepeatModex);
                                                        beanx.setTime(mID);
                                                        Arraybean.add(beanx);

                                            }catch ( Exception e1){
                                            }


                                        }

                                        // "clocks" is present whenever the Message element parsed,
                                        // even with zero clocks. If the XML parse itself fails,
                                        // the key is missing and the message still goes out with
                                        // code 0.
                                        b.putSerializable( "clocks",Arraybean);

                                    }catch (Exception r){

                                    }

                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 删除定时器
     */
    public void DEL_ALARM_CLOCK(final String ID, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The clock's ID goes in a bare <ID> element, so ID "3" gives the body <ID>3</ID>.
                final String s = "<ID>"+ID+"</ID>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 36, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult()+"");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));

                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 修改设备名称
     */
    public void SetDevName(final String devname, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Renames the current device through the device CMS URL. The success Bundle also
                // carries the full ResultSupport under "data", and a failed request sends no
                // message.
                RequestManager.SetDevName(DyuSharedPreferencesUtil.getDevID(), devname, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        final Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        mb.putSerializable("data", resultbean);
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                    }
                });
            }
        });

    }

    /**
     * 重新启动设备
     */
    public void RebootDev(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Sends the reboot for the current device ID from preferences. Like the rename,
                // success includes "data" and a failed request sends no message.
                RequestManager.RebootDev(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        final Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        mb.putSerializable("data", resultbean);
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                    }
                });
            }
        });

    }

    /**
     * 通知升级
     */
    public void NotifyUpgrade(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Same shape as the reboot call, using RequestManager.NotifyUpgrade for the
                // current device.
                RequestManager.NotifyUpgrade(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        final Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        mb.putSerializable("data", resultbean);
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                    }
                });
            }
        });

    }

    /**
     * 获取设备版本
     */
    public void GetDevVersion(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.GetDevVersion(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        // String joining turns a missing version into the text "null", so callers
                        // see "null" rather than an absent key.
                        if (resultbean.getResult() == 0) {
                            final Map<String, String> map = (Map) resultbean.getModel("data");
                            mb.putString("CurDevVer", "" + map.get("CurDevVer"));
                            mb.putString("NewDevVer", "" + map.get("NewDevVer"));
                        }

                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                    }
                });
            }
        });

    }

    /**
     * 获取设备信息
     */
    public void GetDevBySn(final String devSN, final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Looks up a device by serial with the stored account and session, copies its
                // fields into the Bundle, and makes it the current device in preferences and
                // MWAccessConfig.
                RequestManager.GetDevBySn(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getLoginSession(), devSN, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        Message mMessage = handler.obtainMessage();
                        Bundle mb = new Bundle();
                        mb.putString("result", "" + resultbean.getResult());
                        mb.putString("msg", "" + resultbean.getMsg());
                        if (resultbean.getResult() == 0) {
                            LogUtil.i(LogUtil.LOG, "GetDevBySn(获取设备信息返回)data=" + resultbean.getData());
                            final Map<String, String> map = (Map) resultbean.getModel("data");
                            // Each value is prefixed with "" so a missing key becomes the text
                            // "null" instead of leaving the key out.
                            mb.putString("Devid", "" + map.get("Devid"));
                            mb.putString("Name", "" + map.get("Name"));
                            mb.putString("version", "" + map.get("version"));
                            mb.putString("Logintime", "" + map.get("Logintime"));
                            mb.putString("IpForUserLogin", "" + map.get("IpForUserLogin"));
                            mb.putString("PortForUserLogin", "" + map.get("PortForUserLogin"));
                            mb.putString("CloudStorageFlag", "" + map.get("CloudStorageFlag"));
                            mb.putString("apiID", "" + map.get("apiID"));
                            mb.putString("State", "" + map.get("State"));
                            mb.putString("apiToken", "" + map.get("apiToken"));
                            mb.putString("DevSN", "" + map.get("DevSN"));
                            mb.putString("p2pID", "" + map.get("p2pID"));
                            mb.putString("MAC", "" + map.get("MAC"));
                            mb.putString("Account", "" + map.get("Account"));

                            final VedioPointBean bean = new VedioPointBean();
                            bean.setDevID(map.get("Devid"));
                            bean.setIpForUserlogin(map.get("IpForUserLogin"));
                            // parseInt throws if PortForUserLogin is missing or not numeric. That
                            // stops both the update of the current device and the message to the
                            // handler.
                            bean.setPortForUserlogin(Integer.parseInt(map.get("PortForUserLogin")));
                            bean.setName(map.get("Name"));
                            // State "1" is the only value treated as online.
                            bean.setOnline(map.get("State").equals("1"));
                            // Group 0 when the owner account equals the stored user ID, and 1
                            // otherwise. UnBindDevAll uses this to choose between removing a share
                            // and unbinding.
                            bean.setGroupid(DyuSharedPreferencesUtil.getUserID().equals(map.get("Account")) ? 0 : 1);
                            bean.setDevSN(map.get("DevSN"));
                            bean.setApiID(map.get("apiID"));
                            bean.setApiToken(map.get("apiToken"));

                            // Device ID and device CMS URL are stored before the current bean is
                            // replaced, so later operations in this class target this device.
                            DyuSharedPreferencesUtil.setDevID(bean.getDevID());
                            DyuSharedPreferencesUtil.setDevCmsUrl(bean.getDeviceUrl());
                            MWAccessConfig.saveDevID(bean.getDevID());
                            // The old bean's P2P ID is kept only when it describes the same
                            // device, and it has to be read before setDevCurrentBean replaces that
                            // bean.
                            if (DyuSharedPreferencesUtil.getDevCurrentBean() != null && DyuSharedPreferencesUtil.getDevCurrentBean().getDevID().equals(bean.getDevID())) {
                                bean.setP2pID(DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID());
                            }
                            DyuSharedPreferencesUtil.setDevCurrentBean(bean);
                        }
                        mMessage.setData(mb);
                        handler.sendMessage(mMessage);
                    }

                    @Override
                    public void onError(int error, String msg) {
                    }
                });
            }
        });

    }

    /**
     * 获取P2P信息
     */
    public void GET_P2P_INFO(final String devID, final int streamType, final Handler handler) {
        // Sends the same operation 23 body as dyuGetVideoPlayMsg, but neither reads nor writes the
        // video point cache and makes no P2P ID lookup. Unlike the other OperateDevice wrappers
        // here that take a Handler, a transport failure also sends a message.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The Message is obtained once, before the request, and filled by whichever
                // callback runs.
                final Message msg = handler.obtainMessage();

                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("<Message><Account>").append(DyuSharedPreferencesUtil.getUserID()).append("</Account><LoginSession>")
                        .append(DyuSharedPreferencesUtil.getLoginSession()).append("</LoginSession>");
                messageBuilder.append("<StreamType>").append(streamType).append("</StreamType>");
                messageBuilder.append("</Message>");

                final String message = messageBuilder.toString();

                RequestManager.OperateDevice(devID, 23, message, DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Bundle b = new Bundle();
                                b.putString("result", "" + resultbean.getResult());
                                b.putString("msg", resultbean.getMsg());
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String mSID = jsonP2PObject.getString("p2pID").trim();
                                        String hashToken = jsonP2PObject.getString("HashToken").trim();
                                        int videoPort = jsonP2PObject.getInt("VideoPort");
                                        int talkPort = jsonP2PObject.getInt("TalkPort");
                                        // The four fields are stored only after all of them are
                                        // read, so a reply missing any of them sends code 0
                                        // without P2P data.
                                        b.putString("p2pID", mSID);
                                        b.putString("HashToken", hashToken);
                                        b.putString("VideoPort", videoPort + "");
                                        b.putString("TalkPort", talkPort + "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String errorMessage) {
                                Bundle b = new Bundle();
                                b.putString("result", "" + error);
                                b.putString("msg", errorMessage);
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }
                        }
                );

            }
        });
    }

    /**
     * Fetches one page of talk history through NetworkTask with the given key, page and page size.
     * It queues no executor task; results come back through the Volley listeners. Failures map to
     * fixed codes: 1 for a non-success type with its content, 9 for a JSON error and 11 for a
     * Volley error.
     */
    public void TuLingGetTalkHistory(String apikey, int currentpage, int pageSize, boolean asc, final ResultAllListener resultAllListener) {
        NetworkTask.getTalkHistory(mContext, apikey, currentpage, pageSize, false, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final ResultSupport resultSupport = new ResultSupport();
                try {
                    // response.get throws JSONException for a missing key, so a reply without
                    // "type", or a success reply without "data", ends in onError code 9.
                    if (response.get("type").equals("success")) {
                        ArrayList<TalkHistory> talkHistoryList = new ArrayList<>();
                        if(response.get("data")!=null) {
                            LogUtil.i(LogUtil.LOG, "talkfragment:刷新数据,data=" + response.get("data"));
                            JSONArray jsonArry = ((JSONObject) response.get("data")).getJSONArray("records");
                            List<TalkHistory> tmpArray = new ArrayList<>();
                            // Records are read from the last index to the first, so records [a, b,
                            // c] give the list [c, b, a].
                            for (int i = jsonArry.length() - 1; i >= 0; i--) {
                                TalkHistory talkHistory = new TalkHistory();
                                JSONObject recordsObject = jsonArry.getJSONObject(i);
                                talkHistory.setUserreqid(recordsObject.getString("userreqid"));
                                talkHistory.setQuestion(recordsObject.getString("question"));
                                talkHistory.setAnswer(recordsObject.getString("answer"));
                                talkHistory.setCreate_time(recordsObject.getString("create_time"));
                                tmpArray.add(talkHistory);
                            }
                            talkHistoryList.addAll(tmpArray);
                            resultSupport.setResult(0);
                            resultSupport.setMsg("success");
                            resultSupport.setModel("data", talkHistoryList);
                            resultAllListener.onSuccess(resultSupport);
                        }
                    } else {
                        LogUtil.i(LogUtil.LOG, "Tailfragment:图灵，获取日志返回,erroe,type=" + response.get("type") + ",content=" + response.get("content"));
                        resultAllListener.onError(1, response.get("content").toString());
                    }
                } catch (JSONException e) {
                    LogUtil.i(LogUtil.LOG, "getTalkHistory:Listener,error=" + e.getMessage());
                    resultAllListener.onError(9, e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(LogUtil.LOG, "getTalkHistory:ErrorListener,error=" + error.toString());
                resultAllListener.onError(11, error.toString());
            }
        });
    }


    /**
     * 获取设备微信模式状态
     */
    public void GET_WECHAT_MODE(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                final StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("");
                // Operation 37 with an empty body. On code 0 the trimmed Flag is added under the
                // same key.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 37, messageBuilder.toString(), DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));
                                if (resultbean.getResult() == 0) {
                                    String mMessage = (String) ((Map) resultbean.getModel("data")).get("Message");
                                    try {
                                        JSONObject jsonP2PMSG = XML.toJSONObject(mMessage);
                                        JSONObject jsonP2PObject = jsonP2PMSG.getJSONObject("Message");
                                        String Flag = jsonP2PObject.getString("Flag").trim();
                                        b.putString("Flag", Flag);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 设置设备微信模式状态
     */
    public void SET_WECHAT_MODE(final int mode,final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // mode 1 gives <Flag>1</Flag> as the whole body of operation 38, and only the code
                // comes back.
                final String s = "<Flag>"+mode+"</Flag>";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 38, s + "", DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport resultbean) {
                                Message msg = handler.obtainMessage();
                                Bundle b = new Bundle();
                                msg.what = resultbean.getResult();
                                b.putString("result", resultbean.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(resultbean.getResult()));

                                msg.setData(b);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int error, String msg) {

                            }
                        }
                );

            }
        });
    }
    /**
     * 判断设备绑定状态
     */
    public void GetDeviceBindInfo(final CMSRequestGetDeviceBindInfoHandler handler) {
        // Queries the bind state through the general CMS URL and maps three codes to the handler's
        // onSuccess. Codes 0 and 1050 are both reported as code 0, 1049 keeps its own code, and
        // any other code goes to onError. The third argument is always empty and the fourth always
        // true.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.StdGetDeviceBindInfo(DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultbean) {
                        if (resultbean.getResult() == 0) {
                            final Map<String, String> map = (Map) resultbean.getModel("data");
                            String DevID = map.get("DevID");
                            String s = map.get("BindAccount");
                            String BindMobile = map.get("BindMobile");

                            // Code 0 is reported with a fixed message text and true for both
                            // trailing flags.
                            handler.onSuccess(0, DevID, "", true
                                    , "第一次成功绑定", true, true,BindMobile);

                        } else if (resultbean.getResult() == 1049) {
                            final Map<String, String> map = (Map) resultbean.getModel("data");
                            String DevID = map.get("DevID");
                            String s = map.get("BindAccount");
                            String BindMobile = map.get("BindMobile");

                            // 1049 is reported with the server message and both trailing flags
                            // false.
                            handler.onSuccess(resultbean.getResult(), DevID, "", true
                                    , resultbean.getMsg(), false, false,BindMobile);

                        } else if (resultbean.getResult() == 1050) {
                            final Map<String, String> map = (Map) resultbean.getModel("data");
                            String DevID = map.get("DevID");
                            String s = map.get("BindAccount");
                            String BindMobile = map.get("BindMobile");
                            // 1050 is reported as code 0 with the server message, the first
                            // trailing flag true and the second false, so only the flags tell it
                            // apart from a real code 0.
                            handler.onSuccess(0, DevID, "", true
                                    , resultbean.getMsg(), true, false,BindMobile);

                        } else {
                            handler.onError(resultbean.getResult(), resultbean.getMsg());
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
            }
        });
    }
}
