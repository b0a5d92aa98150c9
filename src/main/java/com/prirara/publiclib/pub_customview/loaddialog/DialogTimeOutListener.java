/*
 * Callback through which a dialog is handed back to its owner when the dialog's timeout fires.
 */
package com.prirara.publiclib.pub_customview.loaddialog;

import android.app.Dialog;

public interface DialogTimeOutListener {
	public void timeOut(Dialog dialog);
}
