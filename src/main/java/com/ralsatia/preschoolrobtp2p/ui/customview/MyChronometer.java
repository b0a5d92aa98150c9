/*
 * Adds nothing to the platform Chronometer; its two constructors let it be created in code or
 * inflated from layout XML.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/** Call-time counter (mm:ss) of the video screens. */
public class MyChronometer extends Chronometer {
    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
