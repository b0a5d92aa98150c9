/*
 * Wraps a TimerLooperView with a text line that shows the date and time the wheels represent. Each
 * wheel change arrives through the listener methods, which rebuild a Calendar from a snapshot
 * taken at the first change. In delay mode (value 0) the wheel values are added to that snapshot
 * as offsets. In selected mode they replace its hour, minute and second. The result is formatted
 * with showFormat when set, otherwise with a pattern chosen by the time format.
 */
package com.prirara.publiclib.pub_customview.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.util.Calendar;

public class TitleWithTimeLooperView extends RelativeLayout implements TimerLooperView.OnSelectedChangedListener {
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String TIME_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = "TitleWithTimeLooperView";
    /**
     * Same value as MODE_DELAY, so the default mode is the offset mode.
     */
    private static final int DEFAULT_MODE = 0;

    public static final int MODE_DELAY = 0;
    public static final int MODE_SELECTED = 1;

    private TextView mTvResult;
    private TimerLooperView mTimerLooperView;
    /**
     * calendar is the working value; initCatchCalendar is the fixed base captured on the first
     * change.
     */
    private Calendar calendar, initCatchCalendar;

    private int format = TimerLooperView.HOUR_MINUTE;
    private String showFormat = null;
    private int mode = 0;

    public TitleWithTimeLooperView(Context context) {
        super(context);
        initView(context);
    }

    public TitleWithTimeLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleWithTimeLooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup mRootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_title_with_time_looper, this);
        mTvResult = (TextView) mRootView.findViewById(R.id.tvResult);
        mTimerLooperView = (TimerLooperView) mRootView.findViewById(R.id.timepicker);
        mTimerLooperView.setOnSelectedChangedListener(this);
        // Also computes the initial text right away, which captures the base time at construction.
        mTimerLooperView.setSelected(0, 0);
        onSelectedChange(0, 0);
    }


    @Override
    public void onSelectedChange(int hh, int mm) {
        // Two-wheel changes are treated as zero seconds.
        onSelectedChange(hh, mm, 0);
    }

    @Override
    public void onSelectedChange(int hh, int mm, int ss) {
        Log.i(TAG, "onSelectedChange: " + hh + "," + mm + "," + ss);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            initCatchCalendar = Calendar.getInstance();
        } else {
            // Restoring the base each time keeps changes from accumulating: with a 10:00 base,
            // moving the hour wheel to 1 and then to 2 gives 12:00, not 13:00.
            calendar.setTimeInMillis(initCatchCalendar.getTimeInMillis());
        }
        if (mode == DEFAULT_MODE) {
            // Seconds are carried before minutes and minutes before hours, and lenient Calendar
            // rolls any overflow into the next unit or day.
            calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + ss);
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + mm);
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + hh);
        } else if (mode == MODE_SELECTED) {
            calendar.set(Calendar.SECOND, ss);
            calendar.set(Calendar.MINUTE, mm);
            calendar.set(Calendar.HOUR_OF_DAY, hh);
        }
        // A custom pattern wins; otherwise an unknown format leaves the text unchanged.
        if (showFormat == null) {
            if (format == TimerLooperView.HOUR_MINUTE) {
                mTvResult.setText(TimeUtils.dateFormat(calendar.getTimeInMillis(), TIME_FORMAT));
            } else if (format == TimerLooperView.HOUR_MINUTE_SECOND) {
                mTvResult.setText(TimeUtils.dateFormat(calendar.getTimeInMillis(), TIME_FORMAT_SECOND));
            }
        } else {
            mTvResult.setText(TimeUtils.dateFormat(calendar.getTimeInMillis(), showFormat));
        }
    }

    public void setSelected(int hh, int mm) {
        mTimerLooperView.setSelected(hh, mm);
        // Refreshes the text directly with the new values.
        onSelectedChange(hh, mm);
    }

    public void setSelected(int hh, int mm, int second) {
        mTimerLooperView.setSelected(hh, mm, second);
        onSelectedChange(hh, mm, second);
    }

    public void setTitleVisible(int visible) {
        mTvResult.setVisibility(visible);
    }

    public void setShowFormat(String showFormat) {
        this.showFormat = showFormat;
    }

    public int getHour() {
        return mTimerLooperView.getHHSelected();
    }

    public int getMinute() {
        return mTimerLooperView.getMMSelected();
    }

    public int getSecond() {
        return mTimerLooperView.getSecondSelected();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Affects only later changes; the current text is not recomputed.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Also reconfigures the wheels, so the seconds wheel appears or hides to match.
     */
    public void setTimeFormat(int format) {
        this.format = format;
        mTimerLooperView.setTimeFormat(format);
    }
}
