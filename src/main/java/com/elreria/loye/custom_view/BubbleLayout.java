/*
 * Behaves as a plain LinearLayout: both constructors only pass their arguments through, and it
 * adds no drawing or layout of its own.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bubble around a chat message.
 */
public class BubbleLayout extends LinearLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
