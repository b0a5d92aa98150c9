/*
 * Contract for supplying the animators to run on a given item view.
 */
package com.prirara.publiclib.base.adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * animation
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);

}
