/*
 * Builds a popup in code: a horizontal progress bar above a line of text on a translucent dark
 * panel. While recording, callers push the input level through setLevel and the remaining time
 * through setTime, and can fade the whole panel with setShowAlpha.
 */
package com.elreria.loye.custom_view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The window shown while a voice message records: the input level and the seconds left.
 */
public class AudioRecoderDialog extends PopupWindow {
    private final ProgressBar level;
    private final TextView time;

    public AudioRecoderDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        // The horizontal style makes the ProgressBar a level bar instead of a spinner.
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Levels run 0 to 100; ProgressBar clamps values outside that range.
        level.setMax(100);
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        root.addView(level);
        root.addView(time);
        setContentView(root);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable leaves the popup's own frame invisible, so only the
        // panel colour shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShowAlpha(float alpha) {
        // Fades the panel and both of its children together, since alpha is set on their shared
        // parent.
        getContentView().setAlpha(alpha);
    }

    public void setLevel(int value) {
        level.setProgress(value);
    }

    /** Milliseconds left. */
    public void setTime(long millis) {
        // Integer division truncates, so 4999 ms shows as 4" and anything under a second as 0".
        time.setText(millis / 1000 + "\"");
    }

    public int getLevel() {
        return level.getProgress();
    }
}
