/*
 * Maps the SeekBar's integer progress 0..N onto the values min, min+step, … up to max, and reports
 * the mapped value instead of the raw progress. The constructor installs its own SeekBar listener
 * that forwards every event to an OnSeekBarStepChangeListener; calling setOnSeekBarChangeListener
 * would replace it and stop those callbacks. Call setMaxMin before setCurrentProgress, since until
 * then the range is 0..100 in steps of 1.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar over the values min..max in steps; its listener gets the selected value.
 */
public class SeekBarStep extends SeekBar {
    private float mMin = 0;
    private float mMax = 100;
    private float mStep = 1;
    private OnSeekBarStepChangeListener mListener;

    public SeekBarStep(Context context) {
        this(context, null);
    }

    public SeekBarStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) mListener.onProgressChanged(getCurrentValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStartTrackingTouch(getCurrentValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStopTrackingTouch(getCurrentValue());
            }
        });
    }

    public void setMaxMin(int max, int min, int step) throws SeekBarStepException {
        // The range must split into whole steps: 0..10 with step 3 is rejected because 10 % 3 = 1,
        // while step 2 gives setMax(5) and so the six values 0, 2, …, 10.
        if (max <= min || step <= 0 || (max - min) % step != 0) {
            throw new SeekBarStepException("bad range " + min + ".." + max + " step " + step);
        }
        mMax = max;
        mMin = min;
        mStep = step;
        setMax((max - min) / step);
    }

    public void setCurrentProgress(float value) throws SeekBarStepException {
        if (value < mMin || value > mMax) {
            throw new SeekBarStepException("value " + value + " outside " + mMin + ".." + mMax);
        }
        // Values that fall between steps snap to the nearest one: with min 0 and step 2, 5 gives
        // round(2.5) = 3, which is the value 6.
        setProgress(Math.round((value - mMin) / mStep));
    }

    public float getCurrentValue() {
        // Reverses the mapping: progress 3 with min 10 and step 5 gives 25.
        return mMin + getProgress() * mStep;
    }

    public void setOnSeekBarStepChangeListener(OnSeekBarStepChangeListener listener) {
        mListener = listener;
    }

    public interface OnSeekBarStepChangeListener {
        void onProgressChanged(float currentSelectValue);

        void onStartTrackingTouch(float currentSelectValue);

        void onStopTrackingTouch(float currentSelectValue);
    }
}
