/*
 * Base fragment with a loading dialog that stays on screen for at least one second, plus default
 * touch and back handling. showDialog and hideDialog share the dialog field and its start time.
 */
package com.prirara.publiclib.base;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.UIUtils;

/**
 * 概述：BaseFragment
 */
public class BaseFragment extends Fragment implements View.OnTouchListener{
    protected Dialog dialog;
    private long time;

    //只在当前Activity起作用
    public void showDialog() {
        if (dialog == null) {
            time = System.currentTimeMillis();
            // Only created when no dialog is tracked, so repeated calls show just one; time marks
            // when it appeared.
            dialog = new LoadDialog(getActivity(), true);
            dialog.setCancelable(false);
            dialog.show();

        }
    }

    //只在当前Activity起作用
    public void hideDialog() {
        if (dialog != null) {
            final Dialog shown = dialog;
            // Clearing the field first lets a new showDialog create a fresh dialog while this one
            // waits to be dismissed.
            dialog = null;
            long apartTime = System.currentTimeMillis() - time;
            // Example: hidden 300 ms after showing, apartTime is 300, so dismissal is posted 700
            // ms later; a negative gap from the clock moving back dismisses at once.
            if (apartTime < 0 || apartTime > 1000) {
                shown.dismiss();
            } else {
                // 对话框至少显示 1 秒
                UIUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shown.dismiss();
                    }
                }, 1000 - apartTime);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on views using this listener, so touches do not fall
        // through.
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

}
