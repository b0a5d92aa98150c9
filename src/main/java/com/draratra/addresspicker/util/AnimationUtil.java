/*
 * Builds a vertical slide animation for the caller to attach to a view and start.
 */
package com.draratra.addresspicker.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    /** Slides a view in from fromY pixels above (negative) or below to its place. */
    public static Animation createInAnimation(Context context, int fromY) {
        Animation animation = new TranslateAnimation(0, 0, fromY, 0);
        // The duration is in milliseconds, so the slide takes 0.3 s.
        animation.setDuration(300);
        return animation;
    }
}
