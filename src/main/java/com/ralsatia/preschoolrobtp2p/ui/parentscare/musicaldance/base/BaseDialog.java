/*
 * Builds dialogs whose content is set up before the dialog exists. Builder takes a layout or a
 * view, fills in texts and listeners on it by id, and create() puts that view into a new
 * BaseDialog. Only the Builder can make a BaseDialog, because the constructor is private.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** Dialog built from a content layout or view, with texts and click listeners set by id. */
public class BaseDialog extends Dialog {

    private BaseDialog(Context context) {
        super(context);
    }

    /** A tap on the view with this id is reported to the listener as a click on the dialog (which = id). */
    public BaseDialog setOnClickListener(final int id, final DialogInterface.OnClickListener listener) {
        // The id must belong to a view inside the dialog's content, or findViewById returns null
        // and this call throws.
        findViewById(id).setOnClickListener(v -> listener.onClick(this, id));
        return this;
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Defaults to true: tapping outside cancels the dialog unless the caller turns it off.
         */
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layout) {
            contentView = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        /**
         * Like setOnClickListener below, this needs setContentView to have been called first,
         * since it searches contentView.
         */
        public Builder setText(int id, CharSequence text) {
            ((TextView) contentView.findViewById(id)).setText(text);
            return this;
        }

        public Builder setOnClickListener(int id, View.OnClickListener listener) {
            contentView.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder setCanceledOrTouchOutside(boolean cancel) {
            cancelOutside = cancel;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
