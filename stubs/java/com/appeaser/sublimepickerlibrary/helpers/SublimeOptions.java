// Stand-in for SublimePicker (SublimeOptions): which pickers the dialog shows; travels in the
// fragment's arguments under "SUBLIME_OPTIONS".
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER }

    private int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    private Picker pickerToShow = Picker.DATE_PICKER;
    private boolean canPickDateRange;

    public SublimeOptions() {
    }

    protected SublimeOptions(Parcel in) {
        displayOptions = in.readInt();
        pickerToShow = Picker.values()[in.readInt()];
        canPickDateRange = in.readInt() != 0;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    /**
     * Only stored and written to the parcel: this dialog stacks every active picker at once, while
     * SublimePicker opens on this picker and switches to the others.
     */
    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public boolean isActive(int picker) {
        return (displayOptions & picker) != 0;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayOptions);
        dest.writeInt(pickerToShow.ordinal());
        dest.writeInt(canPickDateRange ? 1 : 0);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
