/*
 * Custom row view for one alarm entry. It inflates its layout into itself, binds the child views
 * by id, and exposes setters that callers use to fill the text fields. The view keeps a boolean
 * switch state that changes only through setSwitchTrue or a tap on the switch image. The image
 * follows that state only once setAlarmSwitch runs. The next arrow and the switch image share one
 * slot, so each of hideNextButton and showNextButton leaves exactly one of them visible.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;

public class AlarmClockItemView extends LinearLayout implements View.OnClickListener{

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.tv_alarm_time)
    TextView tv_alarm_time;

    @BindView(R.id.tv_alarm_morning_after)
    TextView tv_alarm_morning_after;

    @BindView(R.id.tv_alarm_function)
    TextView tv_alarm_function;

    @BindView(R.id.tv_alarm_days)
    TextView tv_alarm_days;

    @BindView(R.id.iv_alarm_next)
    ImageView iv_alarm_next;

    @BindView(R.id.iv_alarm_switch)
    ImageView iv_alarm_switch;

    private Context mContext;
    /**
     * Switch state read by setAlarmSwitch. It stays false until a caller or a tap sets it.
     */
    private boolean isSwitchTrue = false; //默认是false

    public AlarmClockItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Each full constructor stores the context before initView, because the inflater inside
     * initView reads mContext.
     */
    public AlarmClockItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Delegates with defStyleAttr 0, so inflation from XML also runs initView exactly once.
     */
    public AlarmClockItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Inflated into this view, so the layout's root LayoutParams apply. The bindings below
        // require every bound id to exist in this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_alarm_clock_item, this, true);
        // Binding runs against this view, which now holds the inflated layout, so lookups search
        // the inflated layout.
        ButterKnife.bind(this, view);
        // All three views get this listener, but only iv_alarm_switch has a case in onClick, so
        // taps on the other two reach its default branch.
        ll_delete.setOnClickListener(this);
        iv_alarm_next.setOnClickListener(this);
        iv_alarm_switch.setOnClickListener(this);
    }

    /**
     * GONE takes the delete area out of the layout, so the row's other children take its space.
     * showDeleteView brings it back.
     */
    public void hideDeleteView() {
        ll_delete.setVisibility(GONE);
    }

    public void showDeleteView() {
        ll_delete.setVisibility(VISIBLE);
    }

    public void setAlarmTime(String time) {
        tv_alarm_time.setText(time);
    }

    /**
     * Shows the switch in place of the next arrow. The two always change together, so exactly one
     * is visible afterwards.
     */
    public void hideNextButton(){
        iv_alarm_next.setVisibility(GONE);
        iv_alarm_switch.setVisibility(VISIBLE);
    }

    public void showNextButton(){
        iv_alarm_next.setVisibility(VISIBLE);
        iv_alarm_switch.setVisibility(GONE);
    }

    public void setAlarmFunction(String funcation) {
        tv_alarm_function.setText(funcation);
    }

    public void setAlarmDays(String days) {
        tv_alarm_days.setText(days);
    }

    public void setAlarmMorningAfter(String state) {
        tv_alarm_morning_after.setText(state);
    }

    /**
     * Picks the on or off drawable from the stored flag. setSwitchTrue alone does not redraw, so
     * call this after it.
     */
    public void setAlarmSwitch() {
        if (isSwitchTrue()) {
            iv_alarm_switch.setImageResource(R.drawable.btn_lock_on);
        } else {
            iv_alarm_switch.setImageResource(R.drawable.btn_lock_off);
        }
    }

    public boolean isSwitchTrue() {
        return isSwitchTrue;
    }

    /**
     * Only stores the flag; the image changes the next time setAlarmSwitch runs.
     */
    public void setSwitchTrue(boolean switchTrue) {
        isSwitchTrue = switchTrue;
    }

    @Override
    public void onClick(View v) {
        // A tap on the switch flips the flag and then refreshes the image, so each tap alternates
        // between on and off.
        switch (v.getId()){
            case R.id.iv_alarm_switch:
                if (isSwitchTrue()) {
                    setSwitchTrue(false);
                } else {
                    setSwitchTrue(true);
                }
                setAlarmSwitch();
                break;
            default:break;
        }
    }
}
