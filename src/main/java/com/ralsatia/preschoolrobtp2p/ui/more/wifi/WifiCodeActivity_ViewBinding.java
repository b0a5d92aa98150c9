/*
 * Binds WifiCodeActivity's top bar, image and description text fields to views by id, and nulls
 * them on unbind, after which this binding can't be used again.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class WifiCodeActivity_ViewBinding implements Unbinder {
  private WifiCodeActivity target;

  @UiThread
  public WifiCodeActivity_ViewBinding(WifiCodeActivity target) {
    // Searches from the window's decor view, which holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiCodeActivity_ViewBinding(WifiCodeActivity target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'mCodeView'", ImageView.class);
    // If any of the three ids is missing from the layout, construction throws with the field named
    // in the message.
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mDescView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws above instead of touching the
    // activity again.
    this.target = null;

    target.top_view = null;
    target.mCodeView = null;
    target.mDescView = null;
  }
}
