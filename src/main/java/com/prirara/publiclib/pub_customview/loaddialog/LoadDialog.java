/*
 * Modal loading dialog that closes itself after a delay and blocks touch and Back for its first
 * seconds. Each show() queues two delayed messages on the handler. One restores cancelAble after
 * CANCELABLE_TIME. The other closes the dialog after mDismissTime, shows the failed-message toast
 * and calls the timeout listener. dismiss() clears both, so a caller that finishes in time
 * suppresses the toast and the callback. The static showDialog and dismissDialog pair keeps one
 * shared instance for callers that do not hold their own.
 */
package com.prirara.publiclib.pub_customview.loaddialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.CommonHandler;
import com.prirara.publiclib.pub_utils.StringUtils;

public class LoadDialog extends Dialog {
    private String msg = "";
    private TextView tvMessage;

    // 是否能被点击屏幕取消,6000ms内释放则不可点击,超时后可以点击
    private Boolean cancelAble = true;
    /**
     * Shared instance used only by showDialog and dismissDialog; dialogs made with new are not
     * tracked here.
     */
    private static LoadDialog mLoadDialog;
    // 等待自动取消
    private int mDismissTime = DISMISS_TIME;
    // 自动取消后输出
    private String mFailedMessage = "";
    /**
     * Called from the DISMISS_WHAT branch after the dialog closed itself; may stay null, in which
     * case the timeout is silent apart from the toast.
     */
    private DialogTimeOutListener timeOutListener;

    /**
     * Message codes and delays in milliseconds: with the defaults, touch and Back open up at 6 s
     * and the dialog closes itself at 8 s.
     */
    public static final int CANCELABLE_WHAT = 2;
    public static final int CANCELABLE_TIME = 6000;
    public static final int DISMISS_WHAT = 4;
    public static final int DISMISS_TIME = 8000;

    /**
     * Runs the two timers queued by show(); both branches work on the fields of the instance that
     * queued them.
     */
    @SuppressLint("HandlerLeak")
    private CommonHandler handler = new CommonHandler<LoadDialog>(this) {
        @Override
        public void handleMessage(Message msg, LoadDialog target) {
            switch (msg.what) {
                case CANCELABLE_WHAT:
                    if (!cancelAble) {
                        cancelAble = true;
                    }
                    break;
                case DISMISS_WHAT:
                    if (target.isShowing()) {
                        // 运行期间UI被释放需要捕获异常,不崩溃
                        try {
                            // Calls Dialog.dismiss directly, skipping the override, so pending
                            // messages are not cleared here; a leftover CANCELABLE_WHAT only sets
                            // the flag.
                            LoadDialog.super.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 显示事件销毁后输出提示
                        if (!StringUtils.isBlank(mFailedMessage)) {
                            Toast.makeText(getContext(), mFailedMessage, Toast.LENGTH_LONG).show();
                        }
                        // 通知外界
                        if (timeOutListener != null) {
                            timeOutListener.timeOut(LoadDialog.this);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Default dialog: it shows the wait text, starts cancelable, and its timeout toast uses the
     * handle_fail string.
     */
    public LoadDialog(Context context) {
        super(context, R.style.comm_load_dialog);
        msg = context.getString(R.string.content_wait);
        cancelAble = true;
        init(context, null);
    }

    /**
     * With cancelAble false, show() queues no restore message, so touch and Back stay blocked for
     * the dialog's whole life.
     */
    public LoadDialog(Context context, Boolean cancelAble) {
        super(context, R.style.comm_load_dialog);
        msg = context.getString(R.string.content_wait);
        this.cancelAble = cancelAble;
        init(context, null);
    }

    public LoadDialog(Context context, DialogTimeOutListener timeOutListener) {
        super(context, R.style.comm_load_dialog);
        msg = context.getString(R.string.content_wait);
        cancelAble = true;
        this.timeOutListener = timeOutListener;
        // Passes the wait text, so with this constructor the timeout toast repeats the wait text
        // instead of the handle_fail string.
        init(context, msg);
    }

    public LoadDialog(Context context, String msg, Boolean cancelAble) {
        super(context, R.style.comm_load_dialog);
        this.msg = msg;
        this.cancelAble = cancelAble;
        init(context, null);
    }

    /**
     * Closes any shared dialog that is still showing, then shows a fresh default one in its place.
     */
    public static void showDialog(Context context) {
        dismissDialog();
        mLoadDialog = new LoadDialog(context);
        mLoadDialog.show();
    }

    public static void dismissDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            // The reference is cleared only when the dialog was showing; a dialog that is hidden
            // but not dismissed stays referenced.
            mLoadDialog = null;
        }
    }

    public void setTimeOutListener(DialogTimeOutListener timeOutListener) {
        this.timeOutListener = timeOutListener;
    }

    /**
     * A null msg selects the handle_fail string. Any other value, even an empty one, becomes the
     * toast text, and a blank one suppresses the toast.
     */
    private void init(Context context, String msg) {
        mFailedMessage = msg == null ? context.getResources().getString(R.string.handle_fail) : msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_load_dialog);
        tvMessage = (TextView) findViewById(R.id.tv_loaddialog_message);
        // An empty msg hides the text row instead of showing a blank line.
        if (StringUtils.isEmpty(msg)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(msg);
        }
    }

    /**
     * Works only after onCreate has run, that is after the first show(). Earlier calls are dropped
     * and do not update msg, so the constructor text is shown.
     */
    public void setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
        // 重置计时器
        handler.removeMessages(DISMISS_WHAT);
        handler.sendEmptyMessageDelayed(DISMISS_WHAT, mDismissTime);
        // 重置计时器
        if (cancelAble) {
            cancelAble = false;
            handler.removeMessages(CANCELABLE_WHAT);
            // 显示6秒后再开始恢复可点击机制
            handler.sendEmptyMessageDelayed(CANCELABLE_WHAT, CANCELABLE_TIME);
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard lets dismiss be called more than once, and the pending timers are
        // cleared either way.
        if (isShowing()) {
            super.dismiss();
        }
        // 参数null 代表移除所有
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 自动取消时间
     *
     * @param time
     */
    public void setAutoDismissTime(int time) {
        // Read only when show() queues the timer, so set it before show(). A value of 0 closes the
        // dialog on the next handler turn.
        mDismissTime = time;
    }

    /**
     * A blank message turns the timeout toast off; the listener is still called.
     */
    public void setFailedMessage(String message) {
        mFailedMessage = message;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unhandled, so an outside tap cannot cancel the dialog
        // while it is locked.
        if (!cancelAble) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用手机返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelAble) {
            // While locked, Back skips the default handling, so it cannot cancel the dialog; other
            // keys pass through.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
