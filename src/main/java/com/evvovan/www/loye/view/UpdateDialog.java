/*
 * Builds a new-version dialog from dialog_update, with a title, content text, and cancel and
 * update buttons that are forwarded to a listener. builder must run before setTitle, setContent,
 * isMust and show, because it creates the views and the dialog they change. The listener is read
 * only at tap time.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/**
 * The new-version dialog: update or cancel. A forced update cannot be dismissed by the back key
 * or a touch outside.
 */
public class UpdateDialog {

    public interface onBackListener {
        void cancel();

        void update();
    }

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mContent;
    private onBackListener mListener;

    public UpdateDialog(Context context) {
        mContext = context;
    }

    public UpdateDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        mTitle = view.findViewById(R.id.dialog_update_title);
        mContent = view.findViewById(R.id.dialog_update_content);
        view.findViewById(R.id.dialog_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then call back, so the listener runs with the
                // dialog already closed.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
        view.findViewById(R.id.dialog_update_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.update();
                }
            }
        });
        mDialog = new Dialog(mContext, R.style.CommonDialogStyle);
        mDialog.setContentView(view);
        return this;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * With must set to true, neither the back key nor an outside touch closes the dialog, so only
     * its two buttons do; false allows both again.
     */
    public void isMust(boolean must) {
        mDialog.setCancelable(!must);
        mDialog.setCanceledOnTouchOutside(!must);
    }

    public void setOnBackListener(onBackListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
