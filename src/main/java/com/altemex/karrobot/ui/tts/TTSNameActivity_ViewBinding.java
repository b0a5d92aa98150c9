/*
 * Binds TTSNameActivity's confirm button, name field and count label, and routes confirm clicks to
 * onViewClicked. The button is also kept in view2131296331 so that unbind can remove its click
 * listener after nulling the fields. unbind may run only once.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSNameActivity_ViewBinding implements Unbinder {
  private TTSNameActivity target;

  private View view2131296331;

  @UiThread
  public TTSNameActivity_ViewBinding(TTSNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSNameActivity_ViewBinding(final TTSNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296331 = view;
    // A debouncing listener, so rapid repeat taps on confirm do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtTtsName = Utils.findRequiredViewAsType(source, R.id.et_tts_name, "field 'mEtTtsName'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSNameActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mEtTtsName = null;
    target.mTvNum = null;

    // Removing the listener drops its hold on the final target it captured.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
