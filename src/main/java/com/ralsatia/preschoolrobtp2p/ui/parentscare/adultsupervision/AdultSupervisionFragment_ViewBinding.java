/*
 * Binds the fragment's GIF view and grid by id from the supplied root view, and unbind sets both
 * fields back to null. The root must be the inflated fragment layout, since both ids are required.
 * unbind may be called only once, because a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;

import pl.droidsonroids.gif.GifImageView;

public class AdultSupervisionFragment_ViewBinding implements Unbinder {
    private AdultSupervisionFragment target;

    @UiThread
    public AdultSupervisionFragment_ViewBinding(AdultSupervisionFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent from source or the found view is not of the
        // given class.
        target.mGifName = Utils.findRequiredViewAsType(source, R.id.gif_name, "field 'mGifName'", GifImageView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdultSupervisionFragment target = this.target;
        // Guards against calling unbind twice; target is cleared before the fields are set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGifName = null;
        target.mRecycleView = null;
    }
}
