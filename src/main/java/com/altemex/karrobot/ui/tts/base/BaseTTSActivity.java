/*
 * Base screen for the merge flow that confirms before leaving and can cancel the server-side merge
 * task. onCreate builds a TTSCancleTaskPresenterImpl and registers the activity as its listener,
 * and onDestroy unregisters it. The back key opens a full-screen confirm popup. Its confirm button
 * may send the cancel request and then finishes the activity. Either cancel result opens the TTS
 * player list, and success also clears the stored TTS code.
 */
package com.altemex.karrobot.ui.tts.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.ui.BaseActivity;
import com.altemex.karrobot.ui.tts.presenter.cancle.TTSCancleTaskListener;
import com.altemex.karrobot.ui.tts.presenter.cancle.TTSCancleTaskPresenterImpl;
import com.altemex.karrobot.util.ActivityJumpUtils;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

public class BaseTTSActivity extends BaseActivity implements TTSCancleTaskListener {
    /**
     * Set in onCreate, so the cancel helpers below need onCreate to have run first.
     */
    private TTSCancleTaskPresenterImpl mTTSCancleTaskPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTTSCancleTaskPresenter = new TTSCancleTaskPresenterImpl();
        mTTSCancleTaskPresenter.addTTSCancleTaskListener(this);
    }

    @Override
    protected void receivedMsg(String msg) {

    }

    /**
     * Passes the TTS code stored in shared preferences, and the result comes back through
     * onCancelMergeSuccess or onCancelMergeFailed.
     */
    protected void cancelMergeTtsTask() {
        mTTSCancleTaskPresenter.cancelMergeTtsTask(SharedPreferencesUtils.getTtsCode(this));
    }

    protected void jumpToTTSPlayerList() {
        ActivityJumpUtils.toTTSChangeActivity(this);
    }

    protected void showGiveUpPop() {
       showGiveUpPop(null,false);
    }

    /**
     * A null or empty message shows the default merge tip. With isNotNeedServer true the cancel
     * request is skipped, so confirm only finishes the screen and no cancel callback follows.
     */
    protected void showGiveUpPop(String message, boolean isNotNeedServer) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_unable, null);
        final PopupWindow dialog = new PopupWindow(view);
        Button btn_set = (Button) view.findViewById(R.id.btn_set);
        btn_set.setText(R.string.sure);
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNotNeedServer){
                    mTTSCancleTaskPresenter.cancelMergeTtsTask(SharedPreferencesUtils.getTtsCode(BaseTTSActivity.this));
                }
                BaseTTSActivity.this.finish();
                dialog.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(message)) {
            tv_title.setText(R.string.tts_merge_dialog_tips);
        } else {
            tv_title.setText(message);
        }
        TextView text_back = (TextView) view.findViewById(R.id.text_back);
        text_back.setText(R.string.cancel);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A touch on the inflated root view closes the popup, and returning true consumes the
        // touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                return true;
            }
        });
        // 设置弹出窗体的宽和高
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both sizes at MATCH_PARENT make the popup cover the window, so the root-view touch
        // listener works as the tap-outside close.
        dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTouchable(true);
        // Focusable lets the popup receive key presses, including back, while it is shown.
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);

        dialog.setBackgroundDrawable(dw);
        // 设置弹出窗体显示的位置
        dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly and always opens the popup. Other keys go on to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpPop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCancelMergeSuccess() {
        Log.d("baseTTS","onCancelMergeSuccess");
        // Only success clears the stored code, and on failure the code is kept for a later cancel.
        SharedPreferencesUtils.setTTSCode(this, "");
        jumpToTTSPlayerList();
    }

    @Override
    public void onCancelMergeFailed(String msg) {
        Log.d("baseTTS","onCancelMergeFailed");
        jumpToTTSPlayerList();
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
        // Unregistering stops presenter callbacks from reaching a destroyed activity.
        mTTSCancleTaskPresenter.removeTTSCancleTaskListener(this);
    }
}
