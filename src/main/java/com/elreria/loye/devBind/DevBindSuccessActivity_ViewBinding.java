/*
 * Butter Knife binding for DevBindSuccessActivity: the constructor looks up the progress view,
 * text view and next button under the given root, assigns them to the activity's fields and routes
 * button clicks to OnClick; unbind reverses this.
 */
package com.elreria.loye.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.custom_view.CircleProgress.CircleProgress;

public class DevBindSuccessActivity_ViewBinding implements Unbinder {
  private DevBindSuccessActivity target;

  private View btnNextTipsView;

  @UiThread
  public DevBindSuccessActivity_ViewBinding(DevBindSuccessActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindSuccessActivity_ViewBinding(final DevBindSuccessActivity target, View source) {
    this.target = target;

    target.cp_timp_out = Utils.findRequiredViewAsType(source, R.id.cp_timp_out, "field 'cp_timp_out'", CircleProgress.class);
    target.tv_wifi_add_welcome_content = Utils.findRequiredViewAsType(source, R.id.tv_wifi_add_welcome_content, "field 'tv_wifi_add_welcome_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "field 'btn_next_tips' and method 'OnClick'");
    target.btn_next_tips = Utils.castView(view, R.id.btn_next_tips, "field 'btn_next_tips'", Button.class);
    // The button view is kept so unbind can detach its listener; the debouncing listener filters
    // rapid repeated clicks.
    btnNextTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindSuccessActivity target = this.target;
    // Clearing target first makes a second call throw, and nulling the fields lets the activity's
    // reply handler detect that it has been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_timp_out = null;
    target.tv_wifi_add_welcome_content = null;
    target.btn_next_tips = null;

    btnNextTipsView.setOnClickListener(null);
    btnNextTipsView = null;
  }
}
