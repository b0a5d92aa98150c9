/*
 * Wires AlbumAddPhotoActivity's annotated fields to views found under a root view. Clicks on the
 * save button and on the album selector go to the activity's onClick through debouncing listeners.
 * unbind undoes this: it clears every bound field and both click listeners. A second call throws
 * IllegalStateException.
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

public class AlbumAddPhotoActivity_ViewBinding implements Unbinder {
  private AlbumAddPhotoActivity target;

  private View view2131821113;

  private View view2131821116;

  @UiThread
  public AlbumAddPhotoActivity_ViewBinding(AlbumAddPhotoActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, which
    // contains the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumAddPhotoActivity_ViewBinding(final AlbumAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or its view has another type, so the layout ids
    // and the field types must stay in step.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.album_add_photo_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.album_add_photo_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.album_add_photo_linear, "field 'mLlLayout'", LinearLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.album_add_photo_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvAlbumName = Utils.findRequiredViewAsType(source, R.id.album_add_photo_albumName, "field 'mTvAlbumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_add_photo_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.album_add_photo_save, "field 'mTvSave'", TextView.class);
    // The clickable views are kept in view2131821113 and view2131821116 so that unbind can remove
    // their listeners later.
    view2131821113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_add_photo_selectAlbum_relative, "field 'mRlSelectAlbum' and method 'onClick'");
    target.mRlSelectAlbum = Utils.castView(view, R.id.album_add_photo_selectAlbum_relative, "field 'mRlSelectAlbum'", LinearLayout.class);
    view2131821116 = view;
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
    AlbumAddPhotoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mLlLayout = null;
    target.mLlEmpty = null;
    target.mTvAlbumName = null;
    target.mTvSave = null;
    target.mRlSelectAlbum = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    view2131821113.setOnClickListener(null);
    view2131821113 = null;
    view2131821116.setOnClickListener(null);
    view2131821116 = null;
  }
}
