// Stand-in for the BasePopup 1.x library (razerdp.basepopup.BasePopupWindow): a PopupWindow around the
// view that the subclass builds in onCreatePopupView(), shown over the hosting activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopupWindow.this.onDismiss();
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow() {
        View parent = hostView();
        if (parent != null) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            startShowAnimation();
        }
    }

    public void showPopupWindow(View anchor) {
        popupWindow.showAsDropDown(anchor);
        startShowAnimation();
    }

    /**
     * The popup closes at once, with no exit animation. BasePopup 1.x lets a subclass supply one
     * through initExitAnimation and plays it before closing.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopupWindow.this.onDismiss();
                listener.onDismiss();
            }
        });
    }

    /** Called when the popup has been dismissed. */
    public void onDismiss() {
    }

    /** Sets one click listener on each of the views. */
    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    private void startShowAnimation() {
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    private View hostView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView();
        }
        return null;
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
