/*
 * Keeps a single loading dialog for the whole app in the static dialog field, shown and hidden
 * through the static show and dimiss methods. builder inflates the layout, creates a Dialog as
 * wide as the display, records its owner Activity and stores the dialog in the static field.
 * Closing it by back press or through dimiss clears that field and cancels every queued and
 * running call on the dispatcher of the shared OkHttp client. Hiding the spinner therefore also
 * aborts the requests it was waiting on.
 */
package com.evvovan.www.loye.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;

public class LoadingDialog {
    private Context context;
    private Display display;
    /**
     * Shared by every caller. When it is null, the next show builds a new dialog.
     */
    public static Dialog dialog = null;

    public LoadingDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public LoadingDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        view.setMinimumWidth(display.getWidth());
        initView(view);
        dialog = new Dialog(context, R.style.CommonDialogStyle);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.setCancelable(true);
        // A back press cancels the dialog and runs the listener below, but a touch outside does
        // nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LoadingDialog.dialog = null;
                System.gc();
                OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); // 宽度
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        return this;
    }

    private void initView(View view) {
        TextView mTips = (TextView) view.findViewById(R.id.loading_dialog_tips);
        mTips.setText("请稍等...");
    }

    /**
     * The context is used only when no dialog is cached. A later call with another context reuses
     * the old dialog, unless the activity that built it is finishing.
     */
    public static void show(Context context) {

        Activity owner = dialog == null ? null : dialog.getOwnerActivity();
        if (dialog == null || (owner != null && owner.isFinishing())) {
            // builder assigns the static field itself, so dialog is non-null on the next line.
            new LoadingDialog(context).builder();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Acts only while the dialog is showing. A dialog that is built but hidden stays cached, and
     * no requests are cancelled.
     */
    public static void dimiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                System.gc();
                OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
            }
        }
    }
}
