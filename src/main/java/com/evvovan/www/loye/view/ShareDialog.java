/*
 * Shows a bottom sheet with four share buttons plus cancel, and turns a tap into the matching
 * listener call. builder inflates dialog_share, attaches one shared click listener to all five
 * buttons, and creates the dialog at the bottom with a window animation style. show needs builder
 * to have run first; the listener is read only at tap time.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evvovan.www.loye.R;

/** A bottom sheet of share targets: WeChat friend, WeChat moments, QQ friend, Weibo. */
public class ShareDialog {

    /**
     * Each method matches one button; cancel has no method of its own.
     */
    public interface OnDialogClickListener {
        void shareToWeChatFriend();

        void shareToWeChatCircle();

        void shareToQqFriend();

        void shareToWeiBo();
    }

    private final Context mContext;
    private Dialog mDialog;
    private OnDialogClickListener mListener;

    public ShareDialog(Context context) {
        mContext = context;
    }

    public ShareDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap, cancel included, dismisses first; with no listener set, nothing else
                // happens.
                mDialog.dismiss();
                if (mListener == null) {
                    return;
                }
                // The clicked id picks the callback. The cancel id matches no branch, so cancel
                // only closes the sheet.
                int id = v.getId();
                if (id == R.id.dialog_share_wechat) {
                    mListener.shareToWeChatFriend();
                } else if (id == R.id.dialog_share_wechat_circle) {
                    mListener.shareToWeChatCircle();
                } else if (id == R.id.dialog_share_qq) {
                    mListener.shareToQqFriend();
                } else if (id == R.id.dialog_share_weibo) {
                    mListener.shareToWeiBo();
                }
            }
        };
        // All five ids get the same listener, so adding a target means adding its id both here and
        // as a branch above.
        for (int id : new int[]{R.id.dialog_share_wechat, R.id.dialog_share_wechat_circle,
                R.id.dialog_share_qq, R.id.dialog_share_weibo, R.id.dialog_share_cancel}) {
            view.findViewById(id).setOnClickListener(click);
        }
        mDialog = new Dialog(mContext, R.style.CommonDialogStyle);
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Sets the animation used as the sheet enters and leaves.
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        return this;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
