/*
 * Builds and shows confirmation dialogs, and keeps the last one so callers can close it later.
 */
package com.prirara.photoviewlib.customView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.prirara.publiclib.R;

/** Confirmation dialogs of the photo screens. */
public class PhotoEditDialog {
    public interface OnDialogClickListener {
        void onPositiveClick(Dialog dialog, String text, boolean bool);
    }

    /**
     * Holds only the most recent dialog. dismiss closes that one, and does nothing before any
     * dialog has been shown.
     */
    private AlertDialog dialog;

    /** Asks whether to remove the photo; "confirm" hands the dialog to the listener. */
    public void deleteDialog(Context context, final OnDialogClickListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.photo_delete_confirm)
                .setNegativeButton(R.string.public_cancell, null)
                .setPositiveButton(R.string.public_confirm, (d, which) -> listener.onPositiveClick(dialog, "", true))
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
