/*
 * Shows a full-width popup with a volume SeekBar just above a given view, slides it in, and
 * reports slider moves to a VolumeChangeListener as percentages of the bar's maximum. getPopupView
 * inflates the layout and sets the view fields, so it has to run before the show animation or
 * setBackground uses them. Each show call and each slider event restarts a five-second timer on
 * the Handler, and the popup dismisses itself when that timer runs out.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.popupwindow.BasePopupWindow;
import com.prirara.publiclib.pub_utils.SeekBarHelper;
import com.prirara.publiclib.pub_utils.UIUtils;

public class VolumePopWindow extends BasePopupWindow {

    private ViewGroup mAnimaView;
    private SeekBar mSeekbar;
    private TextView mTxtVolume;
    private LinearLayout popupView;
    private float mOffset = 0f;


    /**
     * When the show animation starts, the bar is set to the listener's current volume, or to 40 if
     * there is no listener. The volume text stays hidden while the popup slides in and is shown
     * again when the animation ends.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // 设置当前seekBar值
            mSeekbar.setProgress(mListener == null ? 40 : mListener.getCurrentVolume());
            mTxtVolume.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mTxtVolume.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public VolumePopWindow(Activity context, VolumeChangeListener listener) {
        // The popup's height comes from the public_fifty_five_dip dimension, and the same
        // dimension is used for the animation distance and for the vertical placement in
        // showPopupWindow(View).
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.public_fifty_five_dip));
        this.mListener = listener;
    }

    @Override
    protected Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        Animation translateAnimation = getTranslateAnimation((int) mContext.getResources().getDimension(R.dimen.public_fifty_five_dip), 0, 300);
        set.addAnimation(translateAnimation);
        set.setAnimationListener(animationListener);
        return set;
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    public View getPopupView() {
        // The layout is cast to LinearLayout, so its root must be a LinearLayout. The three views
        // found here are kept in fields for the listeners and setBackground.
        popupView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.robot_window_volume, null);
        mSeekbar = (SeekBar) popupView.findViewById(R.id.sb_volume);
        mAnimaView = (ViewGroup) popupView.findViewById(R.id.anim_view);
        mTxtVolume = (TextView) popupView.findViewById(R.id.txt_volume);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekBarHelper.bindTextView(seekBar, mTxtVolume);
                // Every progress change restarts the dismiss timer, so the popup stays open while
                // the user keeps dragging.
                autoDismiss();
                if(mListener != null) {
                    // Integer percentage that truncates toward zero. For example, progress 30 with
                    // max 50 gives 60, and progress 1 with max 3 gives 33. The bar's max must be
                    // above zero.
                    int persentVolume = progress * 100 / seekBar.getMax();
                    mListener.onTouchChange(persentVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                autoDismiss();
                // Reports the final percentage once the drag ends, using the same formula as the
                // live updates.
                int persentVolume = seekBar.getProgress() * 100 / seekBar.getMax();
                if(mListener != null) {
                    mListener.onTouchEnd(persentVolume);
                }
            }
        });
        return popupView;
    }

    private VolumeChangeListener mListener;

    /**
     * Reused for each show call to receive the anchor's on-screen x and y.
     */
    private int[] viewLocation = new int[2];

    public void showPopupWindow(View v, float offset) {
        // The offset is kept in a field so the one-argument overload places the popup with it.
        mOffset = offset;
        showPopupWindow(v);
    }

    @Override
    public void showPopupWindow(View v) {
        try {
            v.getLocationOnScreen(viewLocation);
            // The y position is the anchor's top edge minus the popup height minus the offset
            // converted by UIUtils.dip2px, so the popup sits directly above the anchor. For
            // example, an anchor at 800 with a height of 110 and a converted offset of 20 gives
            // 670.
            mPopupWindow.showAtLocation(v, Gravity.TOP, 0, viewLocation[1] - (int) mContext.getResources().getDimension(R.dimen.public_fifty_five_dip) - UIUtils.dip2px(mOffset));
            Animation set = getShowAnimation();
            getAnimaView().startAnimation(set);
            autoDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPopupWindow() {
        try {
            super.showPopupWindow();
            autoDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void autoDismiss() {
        // Removing any pending message 2 before posting a new one keeps only one dismiss message
        // pending, set five seconds after the latest call.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 5000);
    }

    /**
     * The Handler is created without an explicit Looper, so it uses the Looper of the thread that
     * builds the window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message 2 dismisses the popup, and any other code is ignored.
                default:
                    break;
                case 2:
                    dismiss();
                    break;
            }
        }
    };

    public interface VolumeChangeListener {
        int getCurrentVolume();
        void onTouchChange(int persentVolume);
        void onTouchEnd(int persentVolume);
    }

    @Override
    public View getAnimaView() {
        return mAnimaView;
    }

    /**
     * mAnimaView is set only in getPopupView, so this must be called afterwards. The argument is a
     * color value, not a resource id.
     */
    public void setBackground(@ColorInt int colorId) {
        mAnimaView.setBackgroundColor(colorId);
    }
}
