/*
 * Supplies a pair of animations, one for showing a view and one for hiding it.
 */
package com.prirara.publiclib.pub_utils.animi;

import android.view.animation.Animation;

public interface ViewAnimProvider {

    Animation showAnimation();

    Animation hideAnimation();

}
