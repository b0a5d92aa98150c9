/*
 * Butter Knife binding for DevBindWelcomeActivity: the constructor assigns the next button and
 * icon fields from views under the given root and routes next-button clicks to OnClick; unbind
 * clears the fields and the listener.
 */
package com.elreria.loye.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class DevBindWelcomeActivity_ViewBinding implements Unbinder {
  private DevBindWelcomeActivity target;

  private View btNextView;

  @UiThread
  public DevBindWelcomeActivity_ViewBinding(DevBindWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindWelcomeActivity_ViewBinding(final DevBindWelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'OnClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Kept so unbind can remove the listener from the same view after the field has been nulled.
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivBindicon = Utils.findRequiredViewAsType(source, R.id.iv_bindicon, "field 'ivBindicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindWelcomeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.ivBindicon = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
