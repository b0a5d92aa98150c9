/*
 * Shows a popup anchored at the bottom that holds a DoubleTimeLooper, and passes the confirmed
 * start and end strings to the subclass through getStartAndEndTime. TimerPicker extends
 * PopupWindow, but what it shows is a separate inner PopupWindow built anew on each
 * showPopupWindow call; its own dismiss is overridden to close that inner popup. While the popup
 * is showing, the host window's alpha is lowered to 0.8, and it returns to 1 when the popup
 * closes, so the context must be an Activity.
 */
package com.prirara.publiclib.pub_customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.loopview.DoubleTimeLooper;
import com.prirara.publiclib.pub_utils.LogUtils;

/**
 * 时间选择器
 */
public abstract class TimerPicker extends PopupWindow {
    private Context mContext = null;
    private PopupWindow popupWindow;
    /**
     * Anchor view; showAtLocation uses its window to place the popup.
     */
    private View view;

    public TimerPicker(View view, Context context) {
        mContext = context;
        this.view = view;
    }

    /**
     * 获取开始和结束时间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    protected abstract void getStartAndEndTime(String startTime, String endTime);

    public void showPopupWindow() {
        // Each call inflates a new layout and popup, and the popupWindow field then refers to the
        // latest one.
        View v = View.inflate(mContext, R.layout.camera_timer_pick_view, null);
        popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        DoubleTimeLooper doubleTimeLopper = v.findViewById(R.id.doubleTimeLopper);
        // This background is replaced later in this method by a ColorDrawable.
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.public_back_view));
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("TimerPicker", "onTouch : ");
                // Only logs; returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        //设置动画
        popupWindow.setAnimationStyle(R.style.view_anim_style);
        //弹窗消失的时候将背景色恢复
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The cast needs the context to be an Activity, both here and when the window is
                // dimmed.
                backgroundAlpha((Activity) mContext, 1f);

            }

        });
        // 背景变暗
        backgroundAlpha((Activity) mContext, 0.8f);
        // 实例化一个颜色都为半透明的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        //设置确认按钮的点击监听事件
        doubleTimeLopper.setOnTimeSelectListener(new DoubleTimeLooper.OnTimeSelectListener() {
            @Override
            public void onConfirmClick(String start, String end) {
                // The subclass gets both strings before the popup closes.
                getStartAndEndTime(start, end);
                LogUtils.d("start: " + start + "   end: " + end);
                popupWindow.dismiss();
            }

            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }
        });

        // Placed at the bottom of the anchor's window with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // These flags are set after the popup is shown, and the update call below applies them to
        // the popup already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //刷新状态
        popupWindow.update();
    }

    /**
     * 设置背景透明度
     *
     * @param context     界面
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Alpha applies to the whole Activity window, and FLAG_DIM_BEHIND is added on every call,
        // including the restore to 1.
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 销毁实例
     */
    @Override
    public void dismiss() {
        // popupWindow is null until showPopupWindow has run; only the inner popup is closed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
