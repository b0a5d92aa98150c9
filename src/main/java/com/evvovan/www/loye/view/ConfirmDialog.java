/*
 * Builds a yes/no dialog from the dialog_confirm layout and forwards a confirm tap to a listener.
 * builder must run first, because it creates the dialog and the title view that setTopTitle and
 * show use. The listener is read only when confirm is tapped, so it may be set before or after
 * builder.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/** A question with cancel and confirm; confirm calls the listener. */
public class ConfirmDialog {

    /**
     * There is no callback for cancel; that button only dismisses.
     */
    public interface onBackListener {
        void confirm();
    }

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private onBackListener mListener;

    public ConfirmDialog(Context context) {
        mContext = context;
    }

    public ConfirmDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        mTitle = view.findViewById(R.id.dialog_confirm_title);
        view.findViewById(R.id.dialog_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before calling back, so the listener runs with the dialog
                // already gone. With no listener set, the tap only closes it.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.confirm();
                }
            }
        });
        mDialog = new Dialog(mContext, R.style.CommonDialogStyle);
        mDialog.setContentView(view);
        return this;
    }

    /**
     * Returns this, so it can be chained straight after builder.
     */
    public ConfirmDialog setTopTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public void setOnBackListener(onBackListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
