/*
 * Binds NewAlbumActivity's title text, image grid and two input fields from a root view, and sends
 * save clicks to the activity's onClick. unbind clears those fields and the listener, and throws
 * if called twice.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class NewAlbumActivity_ViewBinding implements Unbinder {
  private NewAlbumActivity target;

  /**
   * The save view has no activity field, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View saveView;

  @UiThread
  public NewAlbumActivity_ViewBinding(NewAlbumActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAlbumActivity_ViewBinding(final NewAlbumActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_album_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.new_album_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order sets the indices the activity reads: title at 0 and description at 1.
    target.mEditTextList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.new_album_title_editText, "field 'mEditTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.new_album_describe_editText, "field 'mEditTextList'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlbumActivity target = this.target;
    // A cleared target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mEditTextList = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
