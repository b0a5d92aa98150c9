/*
 * A 24-hour time picker built from three LoopView wheels: hours 00 to 23, minutes and seconds 00
 * to 59, each starting at position 0. A change on any wheel reads the current positions of the
 * other wheels and reports all values to the single registered OnSelectedChangedListener.
 * setTimeFormat picks which listener overload the hour and minute wheels call, shows or hides the
 * seconds wheel and repositions the minute wheel. Because item i of each wheel is the label for i,
 * a selected index equals the time value itself.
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
import java.util.List;

public class TimerLooperView extends RelativeLayout {

    /**
     * Format codes accepted by setTimeFormat; any other value leaves the padding, layout and
     * visibility unchanged, and the hour and minute wheels then report nothing.
     */
    public static final int HOUR_MINUTE = 10;
    public static final int HOUR_MINUTE_SECOND = 11;

    /**
     * Single receiver for wheel changes; null means changes are dropped.
     */
    private OnSelectedChangedListener mOnClickListener;
    private View mRootView;
    private LoopView mHHPickView;
    private LoopView mMMPickView;
    private LoopView mSSPickView;

    /**
     * Starts equal to HOUR_MINUTE and is reset by the setTimeFormat call at the end of init.
     */
    private int format = 10;

    public TimerLooperView(Context context) {
        super(context);
        init();
    }

    public TimerLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerLooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's wheels directly under this
        // RelativeLayout.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_timer_looper, this);
        mHHPickView = (LoopView) mRootView.findViewById(R.id.hhPickView);
        mMMPickView = (LoopView) mRootView.findViewById(R.id.mmPickView);
        mSSPickView = (LoopView) mRootView.findViewById(R.id.ssPickView);

        mHHPickView.setTextSize(23);
        mHHPickView.lineOffset = -2;
        mHHPickView.showLine = false;
        mHHPickView.setScaleX(1.0f);
        mHHPickView.setViewPadding(200, 0, 50, 0);
        // The hour wheel only knows its own index, so the minute and seconds values are read from
        // the other wheels at the moment of the change.
        mHHPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {
                    if (format == HOUR_MINUTE) {
                        mOnClickListener.onSelectedChange(index, mMMPickView.getSelectedItem());
                    } else if (format == HOUR_MINUTE_SECOND) {
                        mOnClickListener.onSelectedChange(index, mMMPickView.getSelectedItem(),
                                mSSPickView.getSelectedItem());
                    }
                }
            }
        });

        List<String> hhStrings = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            // Pads single digits so every label is two characters, e.g. 7 becomes "07" while 12
            // stays "12".
            if (i <= 9)
                stringBuilder.append(0);
            stringBuilder.append(i);
            hhStrings.add(stringBuilder.toString());
        }
        mHHPickView.setItems(hhStrings);
        mHHPickView.setInitPosition(0);

        mMMPickView.setTextSize(23);
        mMMPickView.lineOffset = -2;
        mMMPickView.showLine = false;
        mMMPickView.setScaleX(1.0f);
        mMMPickView.setViewPadding(50, 0, 200, 0);

        List<String> mmStrings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            if (i <= 9)
                stringBuilder.append(0);
            stringBuilder.append(i);
            mmStrings.add(stringBuilder.toString());
        }
        mMMPickView.setItems(mmStrings);
        mMMPickView.setInitPosition(0);
        mMMPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {
                    if (format == HOUR_MINUTE) {
                        mOnClickListener.onSelectedChange(mHHPickView.getSelectedItem(), index);
                    } else if (format == HOUR_MINUTE_SECOND) {
                        mOnClickListener.onSelectedChange(mHHPickView.getSelectedItem(), index,
                                mSSPickView.getSelectedItem());
                    }
                }
            }
        });

        // These params are replaced by the setTimeFormat call at the end of init, which uses
        // MATCH_PARENT height.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mMMPickView.setLayoutParams(layoutParams);


        mSSPickView.setTextSize(23);
        mSSPickView.lineOffset = -2;
        mSSPickView.showLine = false;
        mSSPickView.setScaleX(1.0f);
        mSSPickView.setViewPadding(50, 0, 50, 0);
        // Seconds start hidden to match the default two-wheel format.
        mSSPickView.setVisibility(GONE);


        List<String> ssStrings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            if (i <= 9)
                stringBuilder.append(0);
            stringBuilder.append(i);
            ssStrings.add(stringBuilder.toString());
        }
        mSSPickView.setItems(ssStrings);
        mSSPickView.setInitPosition(0);
        // Always reports three values, whatever the current format.
        mSSPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSelectedChange(mHHPickView.getSelectedItem(), mMMPickView.getSelectedItem(), index);
                }
            }
        });
        // Must run last, after all wheels are configured, since it overwrites their padding and
        // the minute wheel's layout params.
        setTimeFormat(HOUR_MINUTE);
    }

    /**
     * In two-wheel mode the minute wheel sits at the right edge, with the wide outer paddings on
     * the hour and minute wheels. In three-wheel mode it is centred, with equal padding on all
     * three wheels.
     */
    public void setTimeFormat(int format) {
        this.format = format;
        if (format == HOUR_MINUTE) {
            mHHPickView.setViewPadding(200, 0, 50, 0);
            mMMPickView.setViewPadding(50, 0, 200, 0);

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mMMPickView.setLayoutParams(layoutParams);
            mSSPickView.setVisibility(GONE);
        } else if (format == HOUR_MINUTE_SECOND) {
            mHHPickView.setViewPadding(90, 0, 90, 0);
            mMMPickView.setViewPadding(90, 0, 90, 0);

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mMMPickView.setLayoutParams(layoutParams);
            mSSPickView.setVisibility(VISIBLE);
            mSSPickView.setViewPadding(90, 0, 90, 0);
        }
    }

    /**
     * Positions are item indices, so hh must be within 0 to 23 and mm within 0 to 59 to match an
     * item.
     */
    public void setSelected(int hh, int mm) {
        mHHPickView.setInitPosition(hh);
        mMMPickView.setInitPosition(mm);
    }

    public void setSelected(int hh, int mm, int ss) {
        mHHPickView.setInitPosition(hh);
        mMMPickView.setInitPosition(mm);
        mSSPickView.setInitPosition(ss);
    }

    public int getHHSelected() {
        return mHHPickView.getSelectedItem();
    }

    public int getMMSelected() {
        return mMMPickView.getSelectedItem();
    }

    /**
     * Returns the seconds wheel's position even while that wheel is hidden.
     */
    public int getSecondSelected() {
        return mSSPickView.getSelectedItem();
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        mOnClickListener = listener;
    }


    /**
     * The two-value overload is used in HOUR_MINUTE format and the three-value overload in
     * HOUR_MINUTE_SECOND format; the seconds wheel always uses the three-value form.
     */
    public interface OnSelectedChangedListener {
        void onSelectedChange(int hh, int mm);

        void onSelectedChange(int hh, int mm, int second);
    }
}
