/*
 * Binds SelectAlbumActivity's refresh layout, scroll view, new-album image and album list from a
 * root view, and forwards clicks on the image to the activity's onClick. unbind nulls those
 * fields, removes the listener and throws on a second call.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MyScrollView;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.NoScrollListView;

public class SelectAlbumActivity_ViewBinding implements Unbinder {
  private SelectAlbumActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * nulled.
   */
  private View newAlbumView;

  @UiThread
  public SelectAlbumActivity_ViewBinding(SelectAlbumActivity target) {
    // Binding from the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAlbumActivity_ViewBinding(final SelectAlbumActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.album_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.sv_album = Utils.findRequiredViewAsType(source, R.id.sv_album, "field 'sv_album'", MyScrollView.class);
    // The required lookup throws if the id is absent, so a layout without it fails at bind time.
    View view = Utils.findRequiredView(source, R.id.iv_new_album, "field 'iv_new_album' and method 'onClick'");
    target.iv_new_album = Utils.castView(view, R.id.iv_new_album, "field 'iv_new_album'", ImageView.class);
    newAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_album = Utils.findRequiredViewAsType(source, R.id.lv_album, "field 'lv_album'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlbumActivity target = this.target;
    // Null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.sv_album = null;
    target.iv_new_album = null;
    target.lv_album = null;

    newAlbumView.setOnClickListener(null);
    newAlbumView = null;
  }
}
