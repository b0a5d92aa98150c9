package com.draratra.addresspicker.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The slide-in of the address picker.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /** Slides a view in from fromYDelta pixels above (a negative value) to its place. */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        Animation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setDuration(DURATION);
        return animation;
    }
}
