/*
 * Hands out one lazily created MediaPlayer shared by all callers; getInstance is synchronized so
 * two threads cannot both create it.
 */
package com.altemex.karrobot.util;

import android.media.MediaPlayer;

/**
 * The one MediaPlayer of the robot app's guide sounds.
 */
public class MediaPlayerUtils extends MediaPlayer {
    private static MediaPlayerUtils sInstance;

    public static synchronized MediaPlayerUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerUtils();
        }
        return sInstance;
    }
}
