// Stand-in for FlycoRoundView (RoundViewDelegate): keeps a rounded background (fill and stroke) for its view.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public RoundViewDelegate(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        strokeWidth = (int) (density + 0.5f);
        background.setColor(0);
        view.setBackground(background);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.invalidate();
    }

    public void setStrokeColor(int color) {
        background.setStroke(strokeWidth, color);
        view.invalidate();
    }

    /**
     * Takes pixels, unlike FlycoRoundView, whose setCornerRadius takes dp.
     */
    public void setCornerRadius(float radiusPx) {
        background.setCornerRadius(radiusPx);
        view.invalidate();
    }
}
