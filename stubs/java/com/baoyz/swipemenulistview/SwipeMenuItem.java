// Stand-in for SwipeMenuListView (SwipeMenuItem): one button of a row's swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    private int width;
    private String title;
    private int titleSize = 16;
    private int titleColor = 0xFFFFFFFF;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    Context getContext() {
        return context;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }
}
