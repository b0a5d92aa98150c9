/*
 * Row of seven day check boxes whose states are kept as a seven-character string of '0' and '1',
 * with Sunday first and Saturday last. onCheckedChanged recolors the toggled box white or gray,
 * writes its slot in weekState and reports the whole string to the listener. setWeekState loads a
 * saved string while flag silences those reports, then sends a single report. isChange compares
 * the current string with the last loaded one.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.prirara.publiclib.R;

import java.util.Arrays;

/**
 * Description :周的模式自定义控件
 */

public class WeekView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    CheckBox monCb, tueCb, wedCb, thuCb, friCb, satCb, sunCb;
    /**
     * Ordered from Sunday to Saturday, so index i matches character i of the week string.
     */
    private CheckBox[] boxes;
    /**
     * Current states, written only by onCheckedChanged.
     */
    private char[] weekState = {'0', '0', '0', '0', '0', '0', '0'};
    /**
     * Last string given to setWeekState; this is the baseline isChange compares against.
     */
    private char[] initWeekState = {'0', '0', '0', '0', '0', '0', '0'};
    WeekViewChangeListener wcl;
    /**
     * True while setWeekState is applying a string, so the per-box reports are held back.
     */
    boolean flag;

    /**
     * Every constructor calls initView, so each instance has its check boxes.
     */
    public WeekView(Context context) {
        super(context);
        initView(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        // Inflates with this view as the parent, so the boxes become its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_week_checked, this, true);
        monCb = (CheckBox) view.findViewById(R.id.mon_cb);
        monCb.setOnCheckedChangeListener(this);

        tueCb = (CheckBox) view.findViewById(R.id.tue_cb);
        tueCb.setOnCheckedChangeListener(this);

        wedCb = (CheckBox) view.findViewById(R.id.wed_cb);
        wedCb.setOnCheckedChangeListener(this);

        thuCb = (CheckBox) view.findViewById(R.id.thu_cb);
        thuCb.setOnCheckedChangeListener(this);

        friCb = (CheckBox) view.findViewById(R.id.fri_cb);
        friCb.setOnCheckedChangeListener(this);

        satCb = (CheckBox) view.findViewById(R.id.sat_cb);
        satCb.setOnCheckedChangeListener(this);

        sunCb = (CheckBox) view.findViewById(R.id.sun_cb);
        sunCb.setOnCheckedChangeListener(this);

        boxes = new CheckBox[]{sunCb, monCb, tueCb, wedCb, thuCb, friCb, satCb};
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == monCb.getId()) {
            if (monCb.isChecked()) {
                monCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                monCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }

            // Monday is slot 1 because slot 0 belongs to Sunday.
            weekState[1] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == tueCb.getId()) {
            if (tueCb.isChecked()) {
                tueCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                tueCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[2] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == wedCb.getId()) {
            if (wedCb.isChecked()) {
                wedCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                wedCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[3] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == thuCb.getId()) {
            if (thuCb.isChecked()) {
                thuCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                thuCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[4] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == friCb.getId()) {
            if (friCb.isChecked()) {
                friCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                friCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[5] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == satCb.getId()) {
            if (satCb.isChecked()) {
                satCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                satCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[6] = isChecked ? '1' : '0';
        } else if (buttonView.getId() == sunCb.getId()) {
            if (sunCb.isChecked()) {
                sunCb.setTextColor(getResources().getColor(R.color.public_color_white));
            } else {
                sunCb.setTextColor(getResources().getColor(R.color.public_color_gray_text));
            }
            weekState[0] = isChecked ? '1' : '0';
        }

        // During setWeekState flag is set, so the listener hears only the single report sent once
        // loading ends.
        if (!flag && wcl != null) {
            wcl.onWeekViewChange(getWeekState());
        }
    }

    /**
     * 传递周状态 周日首字符，周六末字符
     *
     * @param weekState 字符串长度7
     */
    public void setWeekState(String weekState) {
        // A string of any other length is ignored and nothing changes. A null string throws.
        if (weekState.toCharArray().length == 7) {
            flag = true;
            initWeekState = weekState.toCharArray();
            for (int i = 0; i < initWeekState.length; i++) {
                // Any character other than '0' counts as checked, so "1000001" checks Sunday and
                // Saturday.
                setChecked(boxes[i], initWeekState[i] != '0');
            }
            // flag is still true at this point, so exactly one report goes out whenever a listener
            // is set.
            if (flag == true && wcl != null) {
                wcl.onWeekViewChange(getWeekState());
            }
            flag = false;


        }
    }

    private void setChecked(CheckBox checked, boolean isCheck) {
        // CompoundButton calls onCheckedChanged only when the state actually flips, so a box
        // already in the wanted state leaves its weekState slot unchanged.
        checked.setChecked(isCheck);
        // The color is set here as well, which covers boxes whose state did not change and so got
        // no callback.
        checked.setTextColor(isCheck ? getResources().getColor(R.color.public_color_white) : getResources().getColor(R.color.public_color_gray_text));

    }

    /**
     * 获取当前周的状态
     */
    public String getWeekState() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < weekState.length; i++) {
            sb.append(weekState[i]);
        }
        return sb.toString();
    }

    /**
     * 周状态是否改变，用于发送数据
     */
    public boolean isChange() {
        // Compares contents through Arrays.toString, so any differing slot gives true, such as
        // Tuesday being ticked after "0100000" was loaded.
        return !(Arrays.toString(weekState).equals(Arrays.toString(initWeekState)));
    }

    public interface WeekViewChangeListener {
        void onWeekViewChange(String weekState);
    }

    public void setWeekViewChangeListener(WeekViewChangeListener wcl) {
        this.wcl = wcl;
    }

}
