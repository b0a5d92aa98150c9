// Stand-in for AndroidPicker (DateTimePicker): a dialog with Android's DatePicker and TimePicker,
// limited to the given date range and daily time range, that reports the choice as zero-padded text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    private final Activity activity;
    private final int mode;
    private int[] dateStart;
    private int[] dateEnd;
    private int startMinuteOfDay = 0;
    private int endMinuteOfDay = 23 * 60 + 59;
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** month is 1 to 12. */
    public void setDateRangeStart(int year, int month, int day) {
        dateStart = new int[]{year, month, day};
    }

    /** month is 1 to 12. */
    public void setDateRangeEnd(int year, int month, int day) {
        dateEnd = new int[]{year, month, day};
    }

    public void setTimeRangeStart(int hour, int minute) {
        startMinuteOfDay = hour * 60 + minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endMinuteOfDay = hour * 60 + minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses Android's DatePicker and TimePicker in an AlertDialog, whereas AndroidPicker shows its
     * own wheel views; here the daily time range only sets the starting time and is applied on
     * confirm.
     */
    public void show() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(activity);
        if (dateStart != null) {
            datePicker.setMinDate(millis(dateStart));
        }
        if (dateEnd != null && (dateStart == null || millis(dateEnd) >= millis(dateStart))) {
            datePicker.setMaxDate(millis(dateEnd));
        }
        column.addView(datePicker);
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(mode != HOUR_12);
        setTime(timePicker, startMinuteOfDay / 60, startMinuteOfDay % 60);
        column.addView(timePicker);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        new AlertDialog.Builder(activity)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pick(datePicker, timePicker);
                    }
                })
                .show();
    }

    private void pick(DatePicker datePicker, TimePicker timePicker) {
        if (listener == null) {
            return;
        }
        int hour = Build.VERSION.SDK_INT >= 23 ? timePicker.getHour() : timePicker.getCurrentHour();
        int minute = Build.VERSION.SDK_INT >= 23 ? timePicker.getMinute() : timePicker.getCurrentMinute();
        // Unlike the library, whose wheels offer only times in range, any time can be chosen and
        // is clamped here: with 08:00 to 21:00, a pick of 22:30 is reported as 21:00.
        int minuteOfDay = Math.max(startMinuteOfDay, Math.min(endMinuteOfDay, hour * 60 + minute));
        listener.onDateTimePicked(String.valueOf(datePicker.getYear()), two(datePicker.getMonth() + 1),
                two(datePicker.getDayOfMonth()), two(minuteOfDay / 60), two(minuteOfDay % 60));
    }

    private static void setTime(TimePicker timePicker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2]);
        return c.getTimeInMillis();
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
