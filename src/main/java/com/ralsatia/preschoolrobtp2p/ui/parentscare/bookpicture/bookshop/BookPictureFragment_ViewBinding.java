/*
 * Butter Knife binding that looks up the fragment's recycler view and default view in the inflated
 * layout and writes them into its fields; unbind later sets both fields back to null.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.CommonDefaultView;

public class BookPictureFragment_ViewBinding implements Unbinder {
  private BookPictureFragment target;

  @UiThread
  public BookPictureFragment_ViewBinding(BookPictureFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.bookpicture_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'mDefaultView'", CommonDefaultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPictureFragment target = this.target;
    // target is cleared after the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mDefaultView = null;
  }
}
