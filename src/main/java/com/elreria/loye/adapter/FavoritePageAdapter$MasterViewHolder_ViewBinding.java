/*
 * Binds the five views of FavoritePageAdapter.MasterViewHolder (number, title, like icon, add icon
 * and row root) by id, throwing if any is missing or has the wrong type. unbind sets each field
 * back to null. It throws IllegalStateException on a second call because the target reference has
 * already been cleared by then. All binding happens in the constructor, so the holder's fields are
 * ready as soon as the constructor returns.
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

public class FavoritePageAdapter$MasterViewHolder_ViewBinding implements Unbinder {
  private FavoritePageAdapter.MasterViewHolder target;

  @UiThread
  public FavoritePageAdapter$MasterViewHolder_ViewBinding(FavoritePageAdapter.MasterViewHolder target,
      View source) {
    this.target = target;

    target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
    target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
    target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
    target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
    target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavoritePageAdapter.MasterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songItemNumber = null;
    target.songItemName = null;
    target.songItemLike = null;
    target.songItemAdd = null;
    target.songItemRoot = null;
  }
}
