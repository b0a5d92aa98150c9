/*
 * Shows and hides one app-wide loading overlay: a full-screen transparent popup with a spinning
 * image and a message. Because there is a single static field, a second showDialog replaces the
 * first, and dismissDialog closes whichever is current. Both methods swallow every exception, so a
 * failure leaves no overlay and reports no error.
 */
package com.altemex.karrobot.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovan.www.loye.R;

public class DialogUtils {
    /**
     * Set by showDialog and cleared to null by either method after dismissing, so at most one
     * overlay is referenced at a time.
     */
    private static PopupWindow dialog;

    public static void showDialog(Context context, String content) {

        try {
            // The previous popup is closed first so that two overlays never stack.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }


            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_leyuan, null);
            dialog = new PopupWindow(view);
            LinearLayout layout_loading = (LinearLayout) view.findViewById(R.id.layout_loading);
            ImageView img_loading = (ImageView) view.findViewById(R.id.img_loading);
            TextView text_loading = (TextView) view.findViewById(R.id.text_loading);
            TextView text_result = (TextView) view.findViewById(R.id.text_result);
            Animation mRotateAnim = AnimationUtils.loadAnimation(context,
                    R.anim.rotate_360_anim);
            img_loading.startAnimation(mRotateAnim);
            text_loading.setText(content);
            // Consuming every touch, together with the full-screen size and disabled outside
            // touches, keeps taps from reaching the screen underneath while loading.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.setTouchable(true);

            // A focusable popup with a background set can be dismissed by Back; dismissDialog
            // copes with that because it checks isShowing before dismissing.
            dialog.setFocusable(true);

            dialog.setOutsideTouchable(false);

            // ARGB 0 is fully transparent, so only the layout's own content shows.
            ColorDrawable dw = new ColorDrawable(0x00000000);

            dialog.setBackgroundDrawable(dw);


            // The cast needs an Activity context. Any other Context throws ClassCastException,
            // which is swallowed and leaves an unshown popup in the field.
            dialog.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }


    /**
     * Does nothing when no overlay exists, and resets the field either way.
     */
    public static void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }

        } catch (Exception e) {

        }
    }


}
