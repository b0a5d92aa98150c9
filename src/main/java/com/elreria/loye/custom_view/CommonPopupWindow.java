/*
 * Builds popup windows from a layout resource through the nested Builder, which sets the size, the
 * outside-touch behaviour and a dim level. It inflates the layout and hands the inflated view to a
 * ViewInterface so the caller can wire up its children. Dimming works by changing the alpha of the
 * owning activity's window, and dismiss sets that alpha back to 1.
 */
package com.elreria.loye.custom_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout; the screen fills its views in getChildView. While shown, the
 * screen behind is dimmed to the background level until it is dismissed.
 */
public class CommonPopupWindow extends PopupWindow {
    private final Context context;
    /**
     * Copied from the builder in create.
     */
    private float backGroundLevel = 1f;

    private CommonPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the popup closes, so the screen behind returns to full opacity.
        dim(1f);
    }

    private void dim(float level) {
        // Only an Activity has a window to change; any other context leaves dimming undone, with
        // no error.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = level;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Both default to 0 unless setWidthAndHeight is called.
         */
        private int width;
        private int height;
        private boolean outsideTouchable;
        /**
         * 1 means no dimming; lower values make the activity's window less opaque.
         */
        private float level = 1f;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow window = new CommonPopupWindow(context);
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            window.setContentView(view);
            window.setWidth(width);
            window.setHeight(height);
            window.setOutsideTouchable(outsideTouchable);
            // Focus follows the same flag as outside touches.
            window.setFocusable(outsideTouchable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.backGroundLevel = level;
            // Dims at build time, before the popup is shown.
            window.dim(level);
            if (listener != null) {
                // Called after the content is set and with the same layout id, so one callback can
                // serve several layouts.
                listener.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
