/*
 * Dialog that wraps a TimeLooperView hour picker with cancel and confirm buttons. Each constructor
 * runs init, so the layout, the picker and both buttons exist before any public method can be
 * called. Cancel only dismisses the dialog. Confirm does not dismiss; it hands the dialog and the
 * picker's current value to the registered listener, which decides whether to close it.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.timeview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.text.ParseException;

public class TimeLoopDlg extends Dialog {

    private Button mBtnConfirm;

    public TimeLoopDlg(@NonNull Context context) {
        super(context, R.style.comm_load_dialog);
        init();
    }

    public TimeLoopDlg(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TimeLoopDlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {

        setContentView(R.layout.view_time_loopview_dlg);
        mCLV = (TimeLooperView) findViewById(R.id.clv);

        mBtnConfirm = (Button) findViewById(R.id.bt_confirm);

        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeLoopDlg.this.dismiss();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open. The time
                // passed is the picker's hour label text, e.g. "3".
                if(mOnClickListener != null) mOnClickListener.confirm(TimeLoopDlg.this, mCLV.getTime());
            }
        });

    }


    private TimeLooperView mCLV;

    /**
     * Converts the text to a long with TimeUtils.convert2long using the given type, then forwards
     * it. A parse failure reaches the caller as ParseException and leaves the picker as it was.
     */
    public void initCalender(String time, String type) throws ParseException {
        initCalender(TimeUtils.convert2long(time, type));
    }

    public void initCalender(long time) {
        mCLV.initCalender(time);
    }

    private OnClickListener mOnClickListener;

    public void setListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }


    public void setTimeLayoutVisibility(int visibility) {
        mCLV.setTimeLayoutVisibility(visibility);
    }


    /**
     * Confirm callback. It receives the dialog so the receiver can dismiss it.
     */
    public interface OnClickListener {
        void confirm(Dialog dialog, String time);
    }
}
