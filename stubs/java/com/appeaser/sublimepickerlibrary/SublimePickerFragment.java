// Stand-in for SublimePicker (SublimePickerFragment): a dialog built on Android's DatePicker and
// TimePicker (plus an end date when ranges are allowed, and the repeat choices when asked for) that
// reports the picked date, time and repeat option to its Callback, or onCancelled.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker.RecurrenceOption;

import java.util.Calendar;

public class SublimePickerFragment extends DialogFragment {
    private static final String OPTIONS_KEY = "SUBLIME_OPTIONS";

    private Callback callback;
    private DatePicker startPicker;
    private DatePicker endPicker;
    private CheckBox rangeBox;
    private TimePicker timePicker;
    private RadioGroup repeatGroup;
    private boolean answered;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        SublimeOptions options = getArguments() == null ? null
                : (SublimeOptions) getArguments().getParcelable(OPTIONS_KEY);
        if (options == null) {
            options = new SublimeOptions();
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        if (options.isActive(SublimeOptions.ACTIVATE_DATE_PICKER)) {
            // The picker opens on today's date: a start date preset through
            // SublimeOptions.setDateParams is not applied here, as it would be in SublimePicker.
            startPicker = new DatePicker(context);
            column.addView(startPicker);
            if (options.canPickDateRange()) {
                // A checkbox and a second DatePicker stand in for range picking; SublimePicker
                // itself picks a range on a single calendar by long-pressing a day and dragging.
                rangeBox = new CheckBox(context);
                rangeBox.setText("选择日期范围");
                column.addView(rangeBox);
                endPicker = new DatePicker(context);
                endPicker.setVisibility(View.GONE);
                column.addView(endPicker);
                rangeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        endPicker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
        if (options.isActive(SublimeOptions.ACTIVATE_TIME_PICKER)) {
            timePicker = new TimePicker(context);
            // Always a 24-hour clock at the current time here, whereas SublimePicker takes the
            // start time and the 12/24-hour choice from SublimeOptions.setTimeParams.
            timePicker.setIs24HourView(true);
            column.addView(timePicker);
        }
        if (options.isActive(SublimeOptions.ACTIVATE_RECURRENCE_PICKER)) {
            repeatGroup = new RadioGroup(context);
            for (RecurrenceOption option : RecurrenceOption.values()) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(option.getLabel());
                button.setTag(option);
                repeatGroup.addView(button);
                if (option == RecurrenceOption.DOES_NOT_REPEAT) {
                    repeatGroup.check(button.getId());
                }
            }
            column.addView(repeatGroup);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        column.addView(buttons);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }

    private void confirm() {
        Calendar start = Calendar.getInstance();
        if (startPicker != null) {
            start.set(startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth());
        }
        Calendar end = (Calendar) start.clone();
        if (endPicker != null && rangeBox.isChecked()) {
            end.set(endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
            if (end.before(start)) {
                Calendar swap = start;
                start = end;
                end = swap;
            }
        }
        int hour = start.get(Calendar.HOUR_OF_DAY);
        int minute = start.get(Calendar.MINUTE);
        if (timePicker != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
            } else {
                hour = timePicker.getCurrentHour();
                minute = timePicker.getCurrentMinute();
            }
        }
        RecurrenceOption option = RecurrenceOption.DOES_NOT_REPEAT;
        if (repeatGroup != null) {
            View checked = repeatGroup.findViewById(repeatGroup.getCheckedRadioButtonId());
            if (checked != null) {
                option = (RecurrenceOption) checked.getTag();
            }
        }
        answered = true;
        if (callback != null) {
            callback.onDateTimeRecurrenceSet(new SelectedDate(start, end), hour, minute, option, option.getRule());
        }
        dismiss();
    }

    private void cancel() {
        answered = true;
        if (callback != null) {
            callback.onCancelled();
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (!answered && callback != null) {
            answered = true;
            callback.onCancelled();
        }
    }

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     RecurrenceOption recurrenceOption, String recurrenceRule);
    }
}
