/*
 * Binds FavoriteActivity's views: four clickable tab views for singles and albums, two recycler
 * views, two SmartRefreshLayouts, and a toolbar with back, title and go-to-audio text. Clicks on
 * all four tab views go to one OnClick handler, so the activity must tell them apart by view id.
 * unbind nulls all twelve fields, then detaches the four listeners through private copies of the
 * views, and throws on a second call.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

/**
 * ButterKnife binding for FavoriteActivity. It looks up its views and routes clicks to OnClick.
 */
public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * Private copies of the four clicked views, so unbind can still reach them after it nulls the
   * activity fields.
   */
  private View viewfavorite_single;
  private View viewfavorite_single_line;
  private View viewfavorite_album;
  private View viewfavorite_album_line;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if favorite_single is absent, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.favorite_single, "field 'favoriteSingle' and method 'OnClick'");
    target.favoriteSingle = Utils.castView(view, R.id.favorite_single, "field 'favoriteSingle'", TextView.class);
    viewfavorite_single = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // favorite_single_line also gets a listener and reaches the same OnClick as its label.
    view = Utils.findRequiredView(source, R.id.favorite_single_line, "field 'favoriteSingleLine' and method 'OnClick'");
    // The cast is to plain View, so any view type in the layout is accepted here.
    target.favoriteSingleLine = Utils.castView(view, R.id.favorite_single_line, "field 'favoriteSingleLine'", View.class);
    viewfavorite_single_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_album, "field 'favoriteAlbum' and method 'OnClick'");
    target.favoriteAlbum = Utils.castView(view, R.id.favorite_album, "field 'favoriteAlbum'", TextView.class);
    viewfavorite_album = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_album_line, "field 'favoriteAlbumLine' and method 'OnClick'");
    target.favoriteAlbumLine = Utils.castView(view, R.id.favorite_album_line, "field 'favoriteAlbumLine'", View.class);
    viewfavorite_album_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // mRecyclerView1 and mRecyclerView are distinct ids, and both must exist in the layout or
    // binding throws.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This binding sets no listener on the refresh layouts or the toolbar views.
    target.mRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refresh_layout_1, "field 'mRefreshLayout1'", SmartRefreshLayout.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout_2, "field 'mRefreshLayout2'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    // mGoToAudio is bound as a field only, unlike the four tab views, so this binding does not
    // route its clicks to OnClick.
    target.mGoToAudio = Utils.findRequiredViewAsType(source, R.id.go_to_Audio, "field 'mGoToAudio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind fails the check above.
    this.target = null;

    // The fields are cleared first, and the listener removal below uses the private copies rather
    // than these fields.
    target.favoriteSingle = null;
    target.favoriteSingleLine = null;
    target.favoriteAlbum = null;
    target.favoriteAlbumLine = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout1 = null;
    target.mRefreshLayout2 = null;
    target.mToolbar = null;
    target.mToolbarBack = null;
    target.mToolbarTxt = null;
    target.mGoToAudio = null;

    // Removing each listener drops the anonymous class and, with it, the reference to the
    // activity.
    viewfavorite_single.setOnClickListener(null);
    viewfavorite_single = null;
    viewfavorite_single_line.setOnClickListener(null);
    viewfavorite_single_line = null;
    viewfavorite_album.setOnClickListener(null);
    viewfavorite_album = null;
    viewfavorite_album_line.setOnClickListener(null);
    viewfavorite_album_line = null;
  }
}
