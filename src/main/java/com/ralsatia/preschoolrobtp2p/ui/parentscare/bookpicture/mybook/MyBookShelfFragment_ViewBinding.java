/*
 * Binds the two views MyBookShelfFragment needs, the book grid and the default-state view, by
 * looking up their ids in the root view and casting them to their types. unbind clears both fields
 * again and may be called only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.mybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.CommonDefaultView;

public class MyBookShelfFragment_ViewBinding implements Unbinder {
  private MyBookShelfFragment target;

  @UiThread
  public MyBookShelfFragment_ViewBinding(MyBookShelfFragment target, View source) {
    this.target = target;

    // A required lookup expects each id to exist in the layout with the expected view type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.bookpicture_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'mDefaultView'", CommonDefaultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookShelfFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mDefaultView = null;
  }
}
