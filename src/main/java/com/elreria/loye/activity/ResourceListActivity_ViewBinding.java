/*
 * Binds ResourceListActivity's header views. The constructor looks up the four views in the
 * window's decor view, or in a given root, and casts them into the activity's fields. It also
 * routes clicks on the collect view to onclicksong_item_sc through a debouncing listener. unbind
 * reverses this: it nulls the fields and detaches the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ResourceListActivity_ViewBinding implements Unbinder {
  private ResourceListActivity target;

  /**
   * Kept so that unbind can detach the click listener after the field has been nulled.
   */
  private View view2131824379;

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceListActivity_ViewBinding(final ResourceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.song_item_sc, "field 'song_item_sc' and method 'onclicksong_item_sc'");
    target.song_item_sc = Utils.castView(view, R.id.song_item_sc, "field 'song_item_sc'", TextView.class);
    view2131824379 = view;
    // ButterKnife's debouncing listener drops a second click posted before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicksong_item_sc();
      }
    });
    target.song_item_cover = Utils.findRequiredViewAsType(source, R.id.song_item_cover, "field 'song_item_cover'", ImageView.class);
    target.song_item_title = Utils.findRequiredViewAsType(source, R.id.song_item_title, "field 'song_item_title'", TextView.class);
    target.song_item_num = Utils.findRequiredViewAsType(source, R.id.song_item_num, "field 'song_item_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.song_item_sc = null;
    target.song_item_cover = null;
    target.song_item_title = null;
    target.song_item_num = null;

    view2131824379.setOnClickListener(null);
    view2131824379 = null;
  }
}
