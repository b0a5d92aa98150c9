/*
 * Drives a single full-screen loading popup shared through getInstance. showDialog inflates and
 * shows a spinner with a message, showResult swaps the spinner for a result text and schedules a
 * follow-up on the main thread, and dismissDialog closes it. showDialog always dismisses any
 * earlier popup first, so only one is open at a time. mView is the shared state showResult relies
 * on: after dismissDialog, showResult still schedules next but changes no view.
 */
package com.altemex.karrobot.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/**
 * One full-screen popup at a time: a loading text, then a result text that closes after a moment.
 */
public class PopupWindowUtils {
    private static final long RESULT_SHOW_TIME = 1500;
    private static PopupWindowUtils sInstance;
    /**
     * Bound to the main looper, so the delayed next always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PopupWindow mDialog;
    private View mView;

    public static synchronized PopupWindowUtils getInstance() {
        if (sInstance == null) {
            sInstance = new PopupWindowUtils();
        }
        return sInstance;
    }

    public void showDialog(String content, Activity activity) {
        // Closing any previous popup first keeps mDialog and mView pointing at the one on screen.
        dismissDialog();
        mView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_leyuan, null);
        ImageView imgLoading = (ImageView) mView.findViewById(R.id.img_loading);
        imgLoading.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_360_anim));
        ((TextView) mView.findViewById(R.id.text_loading)).setText(content);
        mView.findViewById(R.id.text_result).setVisibility(View.GONE);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        mDialog = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable, together with the background drawable set above, lets the popup take key
        // events such as back while it shows.
        mDialog.setFocusable(true);
        mDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Shows the result in the open popup, then runs next after a moment. */
    public void showResult(String result, Runnable next) {
        if (mView != null) {
            mView.findViewById(R.id.img_loading).clearAnimation();
            mView.findViewById(R.id.layout_loading).setVisibility(View.GONE);
            TextView textResult = (TextView) mView.findViewById(R.id.text_result);
            textResult.setText(result);
            textResult.setVisibility(View.VISIBLE);
        }
        if (next != null) {
            // The 1500 ms delay keeps the result readable; dismissDialog does not remove this
            // callback, so next still runs if the popup is closed meanwhile.
            mHandler.postDelayed(next, RESULT_SHOW_TIME);
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The fields are cleared even when the popup was already hidden, so a later showResult
        // touches no stale view.
        mDialog = null;
        mView = null;
    }
}
