/*
 * Wraps a PopupWindow whose content is inflated by Builder.setView; create() must follow setView,
 * or the popup gets no content. The window sizes to its content and takes focus. findViewById
 * reaches into that content so callers can wire up its items before showing the popup under an
 * anchor.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Popup menu built from a layout, shown under an anchor view. */
public class BasePopWindow {
    private final PopupWindow popupWindow;
    private final View contentView;

    private BasePopWindow(View contentView, boolean outsideTouchable) {
        this.contentView = contentView;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background gives the window a background drawable, which
        // outside-touch dismissal relies on in older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(outsideTouchable);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layout) {
            view = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public BasePopWindow create() {
            return new BasePopWindow(view, outsideTouchable);
        }
    }
}
