/*
 * Wires the four annotated fields of GrowthAlbumFragment to views in its inflated layout, and
 * routes clicks on the create-album text to the fragment's onClick. The constructor performs the
 * lookups and unbind undoes them, so unbind may run only once per binding.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class GrowthAlbumFragment_ViewBinding implements Unbinder {
    private GrowthAlbumFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View create_album;

    @UiThread
    public GrowthAlbumFragment_ViewBinding(final GrowthAlbumFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.growth_album_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.growth_album_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_create_album, "field 'tv_create_album' and method 'onClick'");
        target.tv_create_album = Utils.castView(view, R.id.tv_create_album, "field 'tv_create_album'", TextView.class);
        create_album = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthAlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind fails the null check above.
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.tv_create_album = null;

        create_album.setOnClickListener(null);
        create_album = null;
    }
}
