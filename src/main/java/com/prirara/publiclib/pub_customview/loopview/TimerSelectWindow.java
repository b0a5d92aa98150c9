/*
 * A popup window that hosts a TitleWithTimeLooperView and turns the chosen time into callbacks
 * when the start button is pressed. Callers configure mode, format, display pattern and initial
 * hour, minute and second through setters, then call showPopupWindow, which pushes that state into
 * the picker before showing. getPopupView inflates the layout and stores the picker, so it has to
 * run before showPopupWindow uses mDelayTimeLooperView. showPopupWindow(TextView) seeds the picker
 * from the text and writes the chosen time back into it.
 */
package com.prirara.publiclib.pub_customview.loopview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.popupwindow.BasePopupWindow;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.util.Calendar;

public class TimerSelectWindow extends BasePopupWindow {

    private ViewGroup popupView;
    private TitleWithTimeLooperView mDelayTimeLooperView;
    private TimerSelectWindow.OnClickListener mOnClickListener;

    /**
     * Initial picker values, applied only when showPopupWindow runs.
     */
    private int initHour = 0;
    private int initMinute = 0;
    private int initSecond = 0;

    private int mTitleVisible = View.VISIBLE;
    /**
     * Chooses which Calendar the start button reports: absolute time today, or current time plus
     * the wheel offsets.
     */
    private int mode = TitleWithTimeLooperView.MODE_SELECTED;
    private int format = TimerLooperView.HOUR_MINUTE;
    private String showFormat = null;

    public TimerSelectWindow(Activity context) {
        super(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return popupView;
    }

    @Override
    public View getPopupView() {
        popupView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.window_timer_select, null);

        View cancelView = popupView.findViewById(R.id.cancel);
        View startView = popupView.findViewById(R.id.start);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        startView.setOnClickListener(new View.OnClickListener() {
            // The raw wheel values are always reported first; the Calendar overload follows only
            // for the two known modes, and the window is dismissed even without a listener.
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onStart(
                            mDelayTimeLooperView.getHour(),
                            mDelayTimeLooperView.getMinute(),
                            mDelayTimeLooperView.getSecond());
                    if (mode == TitleWithTimeLooperView.MODE_SELECTED) {
                        // Keeps today's date and the current milliseconds, replacing only the
                        // hour, minute and second.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, mDelayTimeLooperView.getHour());
                        calendar.set(Calendar.MINUTE, mDelayTimeLooperView.getMinute());
                        calendar.set(Calendar.SECOND, mDelayTimeLooperView.getSecond());
                        mOnClickListener.onStart(calendar);
                    } else if (mode == TitleWithTimeLooperView.MODE_DELAY) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar is lenient by default and each get normalises earlier sets, so
                        // overflow carries upward: at 23:50:00 with a 20-minute offset, MINUTE
                        // becomes 70 and resolves to 00:10 on the next day.
                        calendar.set(Calendar.SECOND, mDelayTimeLooperView.getSecond() + calendar.get(Calendar.SECOND));
                        calendar.set(Calendar.MINUTE, mDelayTimeLooperView.getMinute() + calendar.get(Calendar.MINUTE));
                        calendar.set(Calendar.HOUR_OF_DAY, mDelayTimeLooperView.getHour() + calendar.get(Calendar.HOUR_OF_DAY));
                        mOnClickListener.onStart(calendar);
                    }
                }
                dismiss();
            }
        });

        // Stored so that the start handler and showPopupWindow can read and configure the picker.
        mDelayTimeLooperView = (TitleWithTimeLooperView) popupView.findViewById(R.id.delayTimeLooperView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    public void setOnClickListener(TimerSelectWindow.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setInitHour(int initHour) {
        this.initHour = initHour;
    }

    public void setInitSecond(int initSecond) {
        this.initSecond = initSecond;
    }

    public void setInitMinute(int initMinute) {
        this.initMinute = initMinute;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setShowFormat(String timeShowFormat) {
        this.showFormat = timeShowFormat;
    }

    public void showPopupWindow(int hour, int minute, int second) {
        this.initHour = hour;
        this.initMinute = minute;
        this.initSecond = second;
        showPopupWindow();
    }

    /**
     * Reads hour, minute and second from positions 0, 1 and 2 of the array that
     * TimeUtils.stringToHour parses from the text; without a TextView it falls back to the current
     * time of day.
     */
    public void setTimeTextView(TextView textView) {
        int hour;
        int minute;
        int second;
        if (textView != null) {
            hour = TimeUtils.stringToHour(textView.getText().toString())[0];
            minute = TimeUtils.stringToHour(textView.getText().toString())[1];
            second = TimeUtils.stringToHour(textView.getText().toString())[2];
        } else {
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        setInitHour(hour);
        setInitMinute(minute);
        setInitSecond(second);
    }

    /**
     * Replaces any listener set earlier. Only hours and minutes are written back, as total minutes
     * (1h 30m gives minuteFormat(90)), so seconds are dropped, and the Calendar callback does
     * nothing.
     */
    public void showPopupWindow(final TextView textView) {
        setOnClickListener(new TimerSelectWindow.OnClickListener() {
            @Override
            public void onStart(int hh, int mm, int ss) {
                String time = TimeUtils.minuteFormat(hh * 60 + mm);
                textView.setText(time);
            }

            @Override
            public void onStart(Calendar calendar) {

            }
        });
        setTimeTextView(textView);
        showPopupWindow();
    }

    @Override
    public void showPopupWindow() {
        // Mode and format are applied before setSelected, because setSelected immediately
        // recomputes the title text with whatever mode and format are set at that moment.
        mDelayTimeLooperView.setMode(mode);
        mDelayTimeLooperView.setTimeFormat(format);
        mDelayTimeLooperView.setTitleVisible(mTitleVisible);
        mDelayTimeLooperView.setShowFormat(showFormat);
        mDelayTimeLooperView.setSelected(initHour, initMinute, initSecond);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the activity's content view at the top, with no offset.
        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    public interface OnClickListener {
        /**
         * Both overloads fire on one start press, raw values first.
         */
        void onStart(int hh, int mm, int ss);

        void onStart(Calendar calendar);
    }
}
