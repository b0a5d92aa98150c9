/*
 * Binds MusicalDanceActivity's title and lvMusicList fields to views found by id, and fails if a
 * view is missing or has the wrong type. unbind clears both fields and works only once: a second
 * call throws IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.customview.TitleLayout;

public class MusicalDanceActivity_ViewBinding implements Unbinder {
  private MusicalDanceActivity target;

  @UiThread
  public MusicalDanceActivity_ViewBinding(MusicalDanceActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicalDanceActivity_ViewBinding(MusicalDanceActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'title'", TitleLayout.class);
    target.lvMusicList = Utils.findRequiredViewAsType(source, R.id.lvMusicList, "field 'lvMusicList'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicalDanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvMusicList = null;
  }
}
