// Stand-in for the Umeng share SDK (ShareAction): no share service is reachable, so share()
// reports the start and then a cancel to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.DeviceConfig;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        DeviceConfig.remember(activity);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onCancel(platform);
        }
    }
}
