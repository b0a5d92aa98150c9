/*
 * Base for popups built by a subclass, which supplies the content, the animation and the
 * tap-to-close view. The constructor takes the content from getPopupView, wraps it in a focusable
 * PopupWindow and wires the dismiss view. showPopupWindow centres the window over an anchor and
 * starts the show animation on the view that getAnimaView returns.
 */
package com.prirara.publiclib.pub_customview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * Popup window whose content comes from getPopupView(); showPopupWindow() shows it over the
 * activity and plays getShowAnimation() on getAnimaView(); a tap on getClickToDismissView() closes it.
 */
public abstract class BasePopupWindow {
    protected Activity mContext;
    protected PopupWindow mPopupWindow;
    protected View mPopupView;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        // getPopupView and getClickToDismissView run inside this constructor, before the
        // subclass's own fields are assigned, so they must build their views without those fields.
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, width, height);
        // A transparent background drawable, together with focusable and outside-touchable, lets a
        // touch outside the content or the back key close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) dismissView.setOnClickListener(v -> dismiss());
    }

    protected abstract Animation getShowAnimation();

    protected abstract View getClickToDismissView();

    public abstract View getPopupView();

    public View getAnimaView() {
        // Returns null by default, which skips the show animation; a subclass must override it for
        // getShowAnimation to play.
        return null;
    }

    public void showPopupWindow() {
        // Anchors to the activity's content view, so the popup is centred in the activity window.
        showPopupWindow(mContext.findViewById(android.R.id.content));
    }

    public void showPopupWindow(View anchor) {
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        View animaView = getAnimaView();
        if (animation != null && animaView != null) animaView.startAnimation(animation);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    protected Animation getTranslateAnimation(int fromY, int toY, int duration) {
        // Moves the view vertically only, from fromY to toY pixels relative to its own place. For
        // example, going from the popup's height to 0 slides it up from below.
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        return animation;
    }
}
