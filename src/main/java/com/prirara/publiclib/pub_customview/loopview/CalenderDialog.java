/*
 * Dialog around a CalenderLooperView with cancel and confirm buttons. Every constructor builds the
 * layout, so the picker can be seeded with initCalender right after construction. Confirm hands
 * the dialog and the picker's selected date to the listener and leaves closing it to that
 * listener. Cancel just closes the dialog.
 */
package com.prirara.publiclib.pub_customview.loopview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.text.ParseException;

public class CalenderDialog extends Dialog {
    private OnClickListener mOnClickListener;
    private CalenderLooperView mCLV;
    private Button mBtnConfirm;

    public CalenderDialog(Context context) {
        super(context, R.style.comm_load_dialog);
        init();
    }

    public CalenderDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected CalenderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs in the constructor, before show(), so the views exist as soon as the dialog is created.
     */
    private void init() {
        setContentView(R.layout.dialog_calender);
        mCLV = findViewById(R.id.clv);
        mBtnConfirm = findViewById(R.id.bt_confirm);
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing and the dialog stays open.
                if (mOnClickListener != null) {
                    mOnClickListener.confirm(CalenderDialog.this, mCLV.getTime());
                }
            }
        });
    }

    /**
     * TimeUtils.convert2long parses the string with the given format. A ParseException reaches the
     * caller, and the picker is left unchanged.
     */
    public void initCalender(String time, String format) throws ParseException {
        initCalender(TimeUtils.convert2long(time, format));
    }

    public void initCalender(long timeMillis) {
        mCLV.initCalender(timeMillis);
    }

    public void setListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setTimeLayoutVisibility(int visibility) {
        mCLV.setTimeLayoutVisibility(visibility);
    }

    public interface OnClickListener {
        /**
         * time is the picker's year-month-day text, for example 2020-02-15.
         */
        void confirm(Dialog dialog, String time);
    }
}
