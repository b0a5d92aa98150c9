/*
 * ButterKnife binding for PhotoSelectorFragment: the constructor finds a TextView and a
 * RecyclerView under the given root and stores them in the fragment's fields. Unbind clears those
 * fields and the stored target.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.photoeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;

public class PhotoSelectorFragment_ViewBinding implements Unbinder {
    private PhotoSelectorFragment target;

    @UiThread
    public PhotoSelectorFragment_ViewBinding(PhotoSelectorFragment target, View source) {
        this.target = target;

        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.photo_select_num_tv, "field 'mNumTv'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.photo_select_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoSelectorFragment target = this.target;
        // Clearing target on the first unbind makes a second call fail here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNumTv = null;
        target.mRecycleView = null;
    }
}
