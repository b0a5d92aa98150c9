/*
 * Factories for two mirror-image vertical slide animations. Each lasts 500 ms, and the distance is
 * measured in the view's own height.
 */
package com.altemex.karrobot.util;

import android.view.animation.TranslateAnimation;

/**
 * @description 动画特效控制类
 */
public class AnimationUtil {
    private static final String TAG = AnimationUtil.class.getSimpleName();

    /**
     * 向下移出自身高度的动画
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's height, so a 200 px view ends 200 px lower; X stays
        // at 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        // fillAfter is left at its default of false, so the view is drawn back in place when the
        // animation ends unless the caller hides it.
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 从下方移回原位的动画
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse of the hide animation: Y starts one full height below and ends at 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }


}
