/*
 * Holds BaseViewHolder, which caches the child views of one list row so each id is searched for
 * once per row rather than on every redraw.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Row holder of BaseListViewAdapter. */
public class ViewHolder {

    /** Finds each child view of a row once. */
    public static class BaseViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        public View getView(int id) {
            View v = views.get(id);
            // A stored null also lands here, so an id missing from the row is searched again on
            // each call.
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }

        public ImageView getImageView(int id) {
            // Throws ClassCastException when the view with this id is not an ImageView.
            return (ImageView) getView(id);
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }

        public void setTextView(int id, CharSequence text) {
            getTextView(id).setText(text);
        }
    }
}
