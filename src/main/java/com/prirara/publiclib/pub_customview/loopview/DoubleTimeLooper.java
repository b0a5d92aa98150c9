/*
 * Start and end time picker made of four wheels, an hour and a minute wheel for each end, with its
 * own cancel and confirm buttons. Each wheel's selected index equals the hour or minute it shows,
 * so the setters and getters pass positions straight through. Confirm converts each pair to
 * minutes since midnight and passes both results through TimeUtils.minuteFormat to the
 * OnTimeSelectListener. Cancel calls onCancel.
 */
package com.prirara.publiclib.pub_customview.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.loopview.code.LoopView;
import com.prirara.publiclib.pub_customview.loopview.code.OnItemSelectedListener;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleTimeLooper extends RelativeLayout implements View.OnClickListener {
    private View mRootView;

    private LoopView startHHPickView;
    private LoopView startMMPickView;
    private LoopView endMMPickView;
    private LoopView endHHPickView;
    /**
     * Despite its name, this holds the OnTimeSelectListener that receives both button clicks;
     * while it is null the buttons do nothing.
     */
    private OnTimeSelectListener mOnClickListener;

    public DoubleTimeLooper(Context context) {
        super(context);
        init();
    }

    public DoubleTimeLooper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleTimeLooper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate attaches the layout to this view, so the buttons and wheels are looked up under
        // mRootView.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_double_timer_looper, this);
        startHHPickView = (LoopView) mRootView.findViewById(R.id.strathhPickView);
        startMMPickView = (LoopView) mRootView.findViewById(R.id.stratmmPickView);
        endMMPickView = (LoopView) mRootView.findViewById(R.id.endmmPickView);
        endHHPickView = (LoopView) mRootView.findViewById(R.id.endhhPickView);
        Button cancel = mRootView.findViewById(R.id.cancel);
        Button confirm = mRootView.findViewById(R.id.confirm);
        // This view handles clicks for both buttons, and onClick tells them apart by id.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        startHHPickView.setTextSize(23);
        startHHPickView.lineOffset = -2;
        startHHPickView.showLine = false;
        startHHPickView.setScaleX(1.0f);
        startHHPickView.setViewPadding(100, 0, 30, 0);
        startHHPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {

                }
            }
        });

        startMMPickView.setTextSize(23);
        startMMPickView.lineOffset = -2;
        startMMPickView.showLine = false;
        startMMPickView.setScaleX(1.0f);
        startMMPickView.setViewPadding(30, 0, 120, 0);
        List<String> hhStrings = new ArrayList<String>();
        // Hour items 0 to 23 without padding, so position n shows hour n.
        for (int i = 0; i < 24; i++) {
            hhStrings.add(String.valueOf(i));
        }
        startHHPickView.setItems(hhStrings);
        startHHPickView.setInitPosition(0);
        List<String> mmStrings = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            // Minutes 0 to 9 get the pickview_zreo string in front. The text changes, but position
            // n still means minute n.
            if (i < 10) {
                mmStrings.add(getResources().getString(R.string.pickview_zreo) + String.valueOf(i));
            } else {
                mmStrings.add(String.valueOf(i));
            }
        }
        startMMPickView.setItems(mmStrings);
        startMMPickView.setInitPosition(0);
        startMMPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {

                }
            }
        });

        endHHPickView.setTextSize(23);
        endHHPickView.lineOffset = -2;
        endHHPickView.showLine = false;
        endHHPickView.setScaleX(1.0f);
        endHHPickView.setViewPadding(100, 0, 30, 0);
        endHHPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {

                }
            }
        });

        endMMPickView.setTextSize(23);
        endMMPickView.lineOffset = -2;
        endMMPickView.showLine = false;
        endMMPickView.setScaleX(1.0f);
        endMMPickView.setViewPadding(30, 0, 120, 0);
        // The end wheels get their own lists with the same contents as the start wheels.
        List<String> hStrings = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            hStrings.add(String.valueOf(i));
        }
        endHHPickView.setItems(hStrings);
        endHHPickView.setInitPosition(0);
        List<String> mStrings = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mStrings.add(getResources().getString(R.string.pickview_zreo) + String.valueOf(i));
            } else {
                mStrings.add(String.valueOf(i));
            }
        }
        endMMPickView.setItems(mStrings);
        endMMPickView.setInitPosition(0);
        endMMPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnClickListener != null) {

                }
            }
        });
    }

    /**
     * hh and mm are positions, 0 to 23 and 0 to 59; this method does no range check of its own.
     */
    public void setStartSelected(int hh, int mm) {
        startHHPickView.setInitPosition(hh);
        startMMPickView.setInitPosition(mm);
    }

    public void setEndSelected(int hh, int mm) {
        endHHPickView.setInitPosition(hh);
        endMMPickView.setInitPosition(mm);
    }

    /**
     * Each getter returns the wheel position, which is the hour or minute itself because every
     * list starts at 0.
     */
    public int getStartHHSelected() {
        return startHHPickView.getSelectedItem();
    }

    public int getStartMMSelected() {
        return startMMPickView.getSelectedItem();
    }

    public int getEndHHSelected() {
        return endHHPickView.getSelectedItem();
    }

    public int getEndMMSelected() {
        return endMMPickView.getSelectedItem();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on both buttons are ignored.
        if (mOnClickListener != null) {
            int id = v.getId();
            if (id == R.id.cancel) {
                mOnClickListener.onCancel();

            } else if (id == R.id.confirm) {
                // Minutes since midnight: hour 9 and minute 30 give 9 × 60 + 30 = 570 before
                // formatting.
                String start = TimeUtils.minuteFormat((startHHPickView.getSelectedItem() * 60 + startMMPickView.getSelectedItem()));
                String end = TimeUtils.minuteFormat((endHHPickView.getSelectedItem() * 60 + endMMPickView.getSelectedItem()));

                // Start and end are sent as chosen, and an end earlier than the start is passed on
                // as it is.
                mOnClickListener.onConfirmClick(start, end);

            }
        }

    }

    public interface OnTimeSelectListener {
        /**
         * start and end are the minuteFormat strings of the two chosen times.
         */
        void onConfirmClick(String start, String end);

        void onCancel();
    }
}
