/*
 * Connects Relation0fBabyFragmentActivity's title bar, recycler view and send button to views
 * found by id under a source view and routes debounced button clicks to clickBindDevice. unbind
 * nulls the fields and removes the listener, and may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class Relation0fBabyFragmentActivity_ViewBinding implements Unbinder {
  private Relation0fBabyFragmentActivity target;

  private View sendBindDeviceButtonView;

  @UiThread
  public Relation0fBabyFragmentActivity_ViewBinding(Relation0fBabyFragmentActivity target) {
    // The lookup root is the window's decor view, so this constructor needs the activity's content
    // view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Relation0fBabyFragmentActivity_ViewBinding(final Relation0fBabyFragmentActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or the view's type differs, so layout errors
    // surface at bind time.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.relation_family_recycle, "field 'mRecycleView'", RecyclerView.class);
    // The found view doubles as the field value and the click source, and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_send_bind_device_button, "field 'mBtnBindDevice' and method 'clickBindDevice'");
    target.mBtnBindDevice = Utils.castView(view, R.id.btn_send_bind_device_button, "field 'mBtnBindDevice'", Button.class);
    sendBindDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Relation0fBabyFragmentActivity target = this.target;
    // The null target left by an earlier unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mRecycleView = null;
    target.mBtnBindDevice = null;

    // Clearing the listener drops its hold on the activity.
    sendBindDeviceButtonView.setOnClickListener(null);
    sendBindDeviceButtonView = null;
  }
}
