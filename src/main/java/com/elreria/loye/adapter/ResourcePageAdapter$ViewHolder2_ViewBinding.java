/*
 * Fills the view fields of a ResourcePageAdapter.ViewHolder2 song row from its inflated row view,
 * and clears them again on unbind. All lookups happen at once in the constructor, and unbind may
 * run only once per binding.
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

public class ResourcePageAdapter$ViewHolder2_ViewBinding implements Unbinder {
    private ResourcePageAdapter.ViewHolder2 target;

    @UiThread
    public ResourcePageAdapter$ViewHolder2_ViewBinding(ResourcePageAdapter.ViewHolder2 target, View source) {
        // Kept so unbind can reach the same holder later; null marks the binding as already
        // cleared.
        this.target = target;

        // Each lookup throws if the id is missing from the row view or the view is not of the
        // given class, and the quoted field name appears in that error.
        target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
        target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
        target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
        target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
        target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourcePageAdapter.ViewHolder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind call fails at the check above.
        this.target = null;

        target.songItemNumber = null;
        target.songItemName = null;
        target.songItemLike = null;
        target.songItemAdd = null;
        target.songItemRoot = null;
    }
}
