/*
 * Links each view field of a HistoryListAdapter.ViewHolder to a child of the given row view, and
 * later clears those links through ButterKnife's Unbinder. The constructor does the binding and
 * unbind() does the release. Keeping target between the two calls lets unbind() run only once.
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

public class HistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryListAdapter.ViewHolder target;

  @UiThread
  public HistoryListAdapter$ViewHolder_ViewBinding(HistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, and the
    // quoted text names the field in the message, so the row must contain all six ids.
    target.songItemNumber = Utils.findRequiredViewAsType(source, R.id.song_item_number, "field 'songItemNumber'", TextView.class);
    target.songItemName = Utils.findRequiredViewAsType(source, R.id.song_item_name, "field 'songItemName'", TextView.class);
    target.songItemLike = Utils.findRequiredViewAsType(source, R.id.song_item_like, "field 'songItemLike'", ImageView.class);
    target.songItemAdd = Utils.findRequiredViewAsType(source, R.id.song_item_add, "field 'songItemAdd'", ImageView.class);
    target.songItemRoot = Utils.findRequiredViewAsType(source, R.id.song_item_root, "field 'songItemRoot'", LinearLayout.class);
    target.shoucan_ll = Utils.findRequiredViewAsType(source, R.id.shoucan_ll, "field 'shoucan_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind() fail at the check above instead of
    // clearing again.
    this.target = null;

    target.songItemNumber = null;
    target.songItemName = null;
    target.songItemLike = null;
    target.songItemAdd = null;
    target.songItemRoot = null;
    target.shoucan_ll = null;
  }
}
