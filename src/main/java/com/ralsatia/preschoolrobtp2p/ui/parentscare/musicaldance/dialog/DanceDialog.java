/*
 * Wraps a BaseDialog built from the dialog_step_name layout, which edits a step name in a text
 * field and offers cancel and confirm actions. The views are looked up before the dialog is built.
 * Callers attach listeners and call show, read the text back with getStepName, and finally call
 * dismiss.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseDialog;

public class DanceDialog {
    private EditText etStepName;
    private TextView tvStepCancel;
    private TextView tvStepConfirm;
    private BaseDialog dialog;

    public DanceDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_step_name, null);
        initView(contentView);
        dialog = new BaseDialog.Builder(context)
                .setContentView(contentView)
                .setCanceledOrTouchOutside(false)
                .create();
    }

    private void initView(View contentView) {
        etStepName = (EditText) contentView.findViewById(R.id.etStepName);
        tvStepCancel = (TextView) contentView.findViewById(R.id.tvStepCancel);
        tvStepConfirm = (TextView) contentView.findViewById(R.id.tvStepConfirm);
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * The dialog reference is dropped after dismissing, so show and the listener setters must not
     * be called afterwards; a second dismiss does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setStepName(String stepName){
        etStepName.setText(stepName);
    }

    public String getStepName(){
        return etStepName.getText().toString();
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        dialog.setOnClickListener(R.id.tvStepCancel, listener);
    }

    public void setConfirmListener(DialogInterface.OnClickListener listener) {
        dialog.setOnClickListener(R.id.tvStepConfirm, listener);
    }
}
