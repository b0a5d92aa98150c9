/*
 * Three wheel pickers for year, month and day that share one Calendar as the source of the day
 * count. Selecting a year or month writes it into mCalendar and rebuilds the day list for that
 * month. getTime reads the three wheel positions back rather than the Calendar. initCalender seeds
 * both the Calendar and the wheels from epoch milliseconds.
 */
package com.prirara.publiclib.pub_customview.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.loopview.code.LoopView;
import com.prirara.publiclib.pub_customview.loopview.code.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalenderLooperView extends RelativeLayout {
    private View mRootView;
    private LoopView mYeadPickView;
    private LoopView mMouthPickView;
    private LoopView mDayPickView;
    /**
     * Used for its year and month, to count the days; its day field is held at 1 after a wheel
     * change, or at the seeded day.
     */
    private Calendar mCalendar;

    public CalenderLooperView(Context context) {
        super(context);
        init();
    }

    public CalenderLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalenderLooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCalendar = Calendar.getInstance();
        // Starts at January 1970, so the initial day list of 31 entries matches the wheels'
        // starting positions of index 0.
        mCalendar.set(1970, Calendar.JANUARY, 1);
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_calender_looper, this);
        mYeadPickView = mRootView.findViewById(R.id.yeasPickView);
        mMouthPickView = mRootView.findViewById(R.id.mouthPickView);
        mDayPickView = mRootView.findViewById(R.id.dayPickView);
        //年
        List<String> yeasString = new ArrayList<String>();
        // 130 entries, 1970 through 2099; index i means year 1970 + i everywhere in this class.
        for (int i = 0; i < 130; i++) {
            yeasString.add(String.valueOf(i + 1970) + "年");
        }
        mYeadPickView.setItems(yeasString);
        mYeadPickView.setTextSize(14);
        mYeadPickView.lineOffset = -2;
        mYeadPickView.showLine = false;
        mYeadPickView.setScaleX(1.0f);
        mYeadPickView.setViewPadding(20, 10, 20, 10);
        mYeadPickView.setInitPosition(0);
        mYeadPickView.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // 先置为1日,避免日期溢出到下个月
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mCalendar.set(Calendar.YEAR, (1970 + index));
                fillDay();
            }
        });
        //月
        List<String> mouthString = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            mouthString.add(String.valueOf(i) + "月");
        }
        mMouthPickView.setItems(mouthString);
        mMouthPickView.setTextSize(14);
        mMouthPickView.lineOffset = -2;
        mMouthPickView.showLine = false;
        mMouthPickView.setScaleX(1.0f);
        mMouthPickView.setViewPadding(20, 0, 20, 0);
        mMouthPickView.setInitPosition(0);
        mMouthPickView.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // 先置为1日,避免日期溢出到下个月
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // Month index 0 to 11 lines up with Calendar.MONTH, which is also zero-based.
                mCalendar.set(Calendar.MONTH, index);
                fillDay();
            }
        });
        //日
        fillDay();


    }

    /**
     * Builds one entry for each day of mCalendar's month, for example 29 for February 2020 and 28
     * for February 2021. It then resets the day wheel to the first entry, so a year or month
     * change discards the earlier day choice.
     */
    private void fillDay() {
        List<String> dayString = new ArrayList<String>();
        for (int i = 1; i <= mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            dayString.add(String.valueOf(i) + "日");
        }
        mDayPickView.setTextSize(14);
        mDayPickView.lineOffset = -2;
        mDayPickView.showLine = false;
        mDayPickView.setScaleX(1.0f);
        mDayPickView.setViewPadding(20, 0, 20, 0);
        mDayPickView.setItems(dayString);
        mDayPickView.setInitPosition(0);
    }


    /**
     * Converts wheel indexes back to numbers: year index 50, month index 1 and day index 14 give
     * 2020-02-15.
     */
    public String getTime() {
        int yeas = mYeadPickView.getSelectedItem() + 1970;
        int mouth = mMouthPickView.getSelectedItem() + 1;
        int day = mDayPickView.getSelectedItem() + 1;
        return String.format("%d-%02d-%02d", yeas, mouth, day);
    }

    public void initCalender(long time) {
        // Fields are read in the Calendar instance's default time zone. A year before 1970 or
        // after 2099 gives an index outside the year list.
        mCalendar.setTimeInMillis(time);
        int yeas = mCalendar.get(Calendar.YEAR);
        int mouth = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.get(Calendar.HOUR_OF_DAY);
        mCalendar.get(Calendar.MINUTE);

        // The day list is rebuilt for the given month before the positions are set.
        fillDay();
        // The day index is day - 1 and must be set after fillDay, which resets the day wheel to 0.
        mYeadPickView.setInitPosition(yeas - 1970);
        mMouthPickView.setInitPosition(mouth);
        mDayPickView.setInitPosition(day - 1);
        mYeadPickView.invalidate();
    }

    public void setTimeLayoutVisibility(int visibility) {
    }
}
