/*
 * Builds a one-field input dialog from the dialog_edit layout, titled with the constructor's text,
 * and passes the typed text to a listener on confirm. builder must run before setCancelable,
 * setCanceledOnTouchOutside or show, since those act on the dialog it creates. The listener is
 * read at tap time, so it may be set at any point before the tap.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/** Asks for one line of text under a title; confirm hands the text to the listener. */
public class EditDialog {

    /**
     * Called only on confirm; cancel just dismisses without a callback.
     */
    public interface onBackListener {
        void afterInput(String inputText);
    }

    private final Context mContext;
    private final String mTitle;
    private Dialog mDialog;
    private onBackListener mListener;

    public EditDialog(Context context, String title) {
        mContext = context;
        mTitle = title;
    }

    public EditDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        ((TextView) view.findViewById(R.id.dialog_edit_title)).setText(mTitle);
        // Final so the confirm click handler can read the field when it is tapped.
        final EditText input = view.findViewById(R.id.dialog_edit_input);
        view.findViewById(R.id.dialog_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_edit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    // The text is passed exactly as typed, with no trimming, and is an empty
                    // string when nothing was entered.
                    mListener.afterInput(input.getText().toString());
                }
            }
        });
        mDialog = new Dialog(mContext, R.style.CommonDialogStyle);
        mDialog.setContentView(view);
        return this;
    }

    public void setOnBackListener(onBackListener listener) {
        mListener = listener;
    }

    /**
     * Forwarded to the platform dialog; false stops the back key from closing it.
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        mDialog.show();
    }
}
