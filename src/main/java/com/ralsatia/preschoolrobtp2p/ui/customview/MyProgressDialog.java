/*
 * Changes only outside touches: they no longer dismiss the dialog, while the back key still
 * cancels it.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.app.ProgressDialog;
import android.content.Context;

/** Waiting dialog that cannot be cancelled by a tap outside. */
public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
