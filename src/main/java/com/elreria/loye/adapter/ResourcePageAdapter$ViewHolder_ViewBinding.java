/*
 * Connects the six header views of a ResourcePageAdapter.ViewHolder to their ids in the header
 * layout, and later drops those references. Binding happens once in the constructor. unbind
 * reverses it and may be called only once.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ResourcePageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ResourcePageAdapter.ViewHolder target;

    @UiThread
    public ResourcePageAdapter$ViewHolder_ViewBinding(ResourcePageAdapter.ViewHolder target, View source) {
        // Stored so unbind can find the holder again; it becomes null once the bindings are
        // cleared.
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is not of the stated class,
        // and the quoted field name goes into that error.
        target.songItemCover = Utils.findRequiredViewAsType(source, R.id.song_item_cover, "field 'songItemCover'", ImageView.class);
        target.songItemTitle = Utils.findRequiredViewAsType(source, R.id.song_item_title, "field 'songItemTitle'", TextView.class);
        target.songItemNum = Utils.findRequiredViewAsType(source, R.id.song_item_num, "field 'songItemNum'", TextView.class);
        target.songItemHeadRoot = Utils.findRequiredViewAsType(source, R.id.song_item_head_root, "field 'songItemHeadRoot'", LinearLayout.class);
        target.songItemBg = Utils.findRequiredViewAsType(source, R.id.song_item_bg, "field 'songItemBg'", ImageView.class);
        target.songItemSc = Utils.findRequiredViewAsType(source, R.id.song_item_sc, "field 'songItemSc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourcePageAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.songItemCover = null;
        target.songItemTitle = null;
        target.songItemNum = null;
        target.songItemHeadRoot = null;
        target.songItemBg = null;
        target.songItemSc = null;
    }
}
