/*
 * Popup holding a volume seek bar that slides up into place above an anchor view and dismisses
 * itself after a period without input. getPopupView inflates the layout and wires the seek bar,
 * whose changes are reported to a VolumeChangeListener as percentages of its maximum. Each change
 * and each show restarts the dismissal timer. When the show animation starts, the bar is set to
 * the listener's current volume, and the value text stays hidden until the animation ends.
 */
package com.prirara.publiclib.pub_customview;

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

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_customview.popupwindow.BasePopupWindow;
import com.prirara.publiclib.pub_utils.CommUtils;
import com.prirara.publiclib.pub_utils.SeekBarHelper;

import timber.log.Timber;

public class VolumePopWindow extends BasePopupWindow {


    private float mOffset = 0;
    /**
     * Milliseconds without input before the window dismisses; the two-argument constructor passes
     * 5000.
     */
    private int mAutoDismissTime = DEFAULT_AUTO_DISMISS_DELAY;

    public VolumePopWindow(Activity context, int autoDismissTime, VolumeChangeListener listener) {
        // The popup spans the full width and is public_fifty_five_dip tall. The show animation and
        // the positioning use that same height.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.public_fifty_five_dip));
        mListener = listener;
        mAutoDismissTime = autoDismissTime;
    }

    public VolumePopWindow(Activity context, VolumeChangeListener listener) {
        this(context, 5000, listener);
    }


    @Override
    protected Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Slides the content from one popup height below its place up to offset 0 over 300 ms.
        Animation trasn = getTranslateAnimation((int) mContext.getResources().getDimension(R.dimen.public_fifty_five_dip), 0, 300);
        set.addAnimation(trasn);
        set.setAnimationListener(animationListener);
        return set;
    }

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Without a listener, the bar starts at 40.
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

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    public View getPopupView() {
        // Assigns the views that the animation listener, setBackground and getAnimaView rely on,
        // so this has to run before them.
        popupView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.window_volume, null);
        mSeekbar = (SeekBar) popupView.findViewById(R.id.sb_volume);
        mAnimaView = (ViewGroup) popupView.findViewById(R.id.anim_view);
        mTxtVolume = (TextView) popupView.findViewById(R.id.txt_volume);


        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekBarHelper.bindTextView(seekBar, mTxtVolume);
                // Any progress change, whether from the user or from code, pushes the dismissal
                // back.
                autoDismiss();
                if (mListener != null) {
                    // Integer percent, truncated. Progress 30 with max 60 gives 50, and progress 1
                    // with max 3 gives 33.
                    int percentVolume = progress * 100 / seekBar.getMax();
                    mListener.onTouchChange(percentVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                autoDismiss();
                int percentVolume = seekBar.getProgress() * 100 / seekBar.getMax();
                if (mListener != null) {
                    mListener.onTouchEnd(percentVolume);
                }
            }
        });
        return popupView;
    }


    private LinearLayout popupView;
    private SeekBar mSeekbar;
    private TextView mTxtVolume;
    private VolumeChangeListener mListener;
    private ViewGroup mAnimaView;
    public static final int DEFAULT_AUTO_DISMISS_DELAY = 5000;

    public interface VolumeChangeListener {
        void onTouchChange(int percentVolume);

        void onTouchEnd(int percentVolume);

        int getCurrentVolume();
    }


    public void showPopupWindow(View v, float offset) {
        this.mOffset = offset;
        showPopupWindow(v);
    }

    @Override
    public void showPopupWindow(View v) {

        try {
            v.getLocationOnScreen(viewLocation);
            // With Gravity.TOP, y is a distance from the top of the screen. The popup's bottom
            // edge sits at the anchor's top, raised further by mOffset after CommUtils.dip2px.
            mPopupWindow.showAtLocation(v, Gravity.TOP, 0, viewLocation[1] - (int) mContext.getResources().getDimension(R.dimen.public_fifty_five_dip) - CommUtils.dip2px(mContext, mOffset));
            Animation showAnimation = getShowAnimation();
            getAnimaView().startAnimation(showAnimation);
            autoDismiss();
        } catch (Exception e) {
            Timber.w(e, "showPopupWindow view error");
        }

    }

    @Override
    public void showPopupWindow() {
        try {
            super.showPopupWindow();
            //window啟動后，autoDismiss
            autoDismiss();
        } catch (Exception e) {
            Timber.w(e, "showPopupWindow error");
        }

    }

    /**
     * 延时自动dismiss
     */
    private void autoDismiss() {

        // Removing the pending message first restarts the timer instead of stacking dismissals, so
        // only the latest call counts.
        handler.removeMessages(dismiss);
        handler.sendEmptyMessageDelayed(dismiss, mAutoDismissTime);
    }

    /**
     * Message code used for the delayed dismissal.
     */
    private static final int dismiss = 2;

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs the window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case dismiss:
                    dismiss();
                    break;
            }

        }
    };

    /**
     * Reused buffer for getLocationOnScreen: index 0 is x and index 1 is y.
     */
    private int[] viewLocation = new int[2];

    @Override
    public View getAnimaView() {
        return mAnimaView;
    }

    public void setBackground(@ColorInt int colorId) {
        mAnimaView.setBackgroundColor(colorId);
    }
}
