/*
 * Supplies 200 ms alpha fades for a view: showing goes from transparent to opaque and slows at the
 * end, while hiding goes from opaque to transparent, easing in and out. Each call builds a new
 * Animation, so one instance can serve many views.
 */
package com.prirara.publiclib.pub_utils.animi;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FadeViewAnimProvider implements ViewAnimProvider {

    @Override
    public Animation showAnimation() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public Animation hideAnimation() {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

}
