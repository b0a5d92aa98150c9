/*
 * A singleton that builds a video playback path for the configured device. It first asks
 * MWDeviceAPI for P2P info on the given stream type, then takes the base path from CMSElreriaKit
 * and appends the hash token from that reply. The path reaches the handler only when CMSElreriaKit
 * reports a usable video port. Otherwise, or when the P2P request fails, the handler gets an error
 * code and message.
 */
package com.telderia.cms.api;

import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetP2PInfoHandler;
import com.telderia.cms.handler.CMSRequestgetVideoPlayPathHandler;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.telderia.cms.manager.ElreriaCmsResultCode;

public class MWVideoAPI {
    private static MWVideoAPI mwVideoAPI = null;

    public static MWVideoAPI getInstance() {
        if (mwVideoAPI == null) {

            synchronized (MWVideoAPI.class) {
                if (mwVideoAPI == null) {
                    mwVideoAPI = new MWVideoAPI();
                }
            }
        }
        return mwVideoAPI;
    }

    public void getVideoPlayPath(final int streamtype, final CMSRequestgetVideoPlayPathHandler handler) {
        // The device ID is read from MWAccessConfig here and again inside the callback, so it must
        // be set before this call.
        MWDeviceAPI.getInstance().GetP2PInfo(MWAccessConfig.getDevID(), streamtype, new CMSRequestGetP2PInfoHandler() {
            @Override
            public void onSuccess(int result, String p2pID, String HashToken, int VideoPort, int TalkPort) {
                String tmpPath = CMSElreriaKit.getInstance().getVideoPath(MWAccessConfig.getDevID(), streamtype);
                // With token "abc" the path ends in "&hashtoken=abc"; the log line below cuts at
                // the last occurrence of that marker.
                tmpPath += "&hashtoken=" + HashToken;
                // the hash token is left out of the log
                CMSLog.i("CMSLog", "MWVideoAPI:getVideoPlayPath,tmpPath=" + tmpPath.substring(0, tmpPath.lastIndexOf("&hashtoken=")));
                // The port checked here comes from CMSElreriaKit, not from the VideoPort
                // argument. Both -1 and 5540 count as unusable and end in error 1045.
                if (CMSElreriaKit.getInstance().getVideoPort(MWAccessConfig.getDevID()) != -1
                        && CMSElreriaKit.getInstance().getVideoPort(MWAccessConfig.getDevID()) != 5540) {
                    // result is forwarded unchanged from the P2P reply.
                    handler.onSuccess(result, tmpPath);
                } else {
                    handler.onError(ElreriaCmsResultCode.MWCMS_VIDEO_PLAYPORT_NOT_EXISTS, "视频播放端口不存在");
                }
            }

            @Override
            public void onError(int i, String msg) {
                CMSLog.i("CMSLog", "MWVideoAPI:getVideoPlayPath出错,i=" + i + ",msg=" + msg);

                // P2P failures pass through with their original code and message.
                handler.onError(i, msg);
            }
        });

    }
}
