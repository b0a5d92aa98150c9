/*
 * Fills BabysettingFragment's form fields from a layout and sends taps on the avatar, the birthday
 * text and the finish button to its OnClick. Each view is found by id and cast to its declared
 * class, so a missing or mistyped view fails when binding. The three tapped views are kept here so
 * unbind can remove their listeners; unbind may run only once, and afterwards every bound field on
 * the fragment is null.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * ButterKnife binding for BabysettingFragment. It looks up its views and routes clicks to OnClick.
 */
public class BabysettingFragment_ViewBinding implements Unbinder {
  private BabysettingFragment target;

  private View viewbtn_finish;
  private View viewiv_baby_avatar;
  private View viewbaby_birthday;

  @UiThread
  public BabysettingFragment_ViewBinding(final BabysettingFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both stored as ivBabyAvatar and wired to OnClick from one lookup; the text
    // names both for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.iv_baby_avatar, "field 'ivBabyAvatar' and method 'OnClick'");
    target.ivBabyAvatar = Utils.castView(view, R.id.iv_baby_avatar, "field 'ivBabyAvatar'", ImageView.class);
    viewiv_baby_avatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.babyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'babyName'", EditText.class);
    // The birthday is a TextView that takes taps, so OnClick handles its changes; babyName, bound
    // above, is an EditText.
    view = Utils.findRequiredView(source, R.id.baby_birthday, "field 'babyBirthday' and method 'OnClick'");
    target.babyBirthday = Utils.castView(view, R.id.baby_birthday, "field 'babyBirthday'", TextView.class);
    viewbaby_birthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.radBoy = Utils.findRequiredViewAsType(source, R.id.rad_boy, "field 'radBoy'", RadioButton.class);
    target.radGirl = Utils.findRequiredViewAsType(source, R.id.rad_girl, "field 'radGirl'", RadioButton.class);
    // The two radio buttons and their group are bound separately, so the fragment can read either
    // the group's checked id or each button.
    target.idRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.id_radio_group_gender, "field 'idRadioGroupGender'", RadioGroup.class);
    // The finish button is stored and also wired to OnClick.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'OnClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewbtn_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // btnDelete is stored but gets no listener here, so taps on it reach OnClick only if the
    // fragment wires them itself.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvUpdateAvatar = Utils.findRequiredViewAsType(source, R.id.tv_update_avatar, "field 'tvUpdateAvatar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabysettingFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment stops holding views after
    // unbinding.
    target.ivBabyAvatar = null;
    target.babyName = null;
    target.babyBirthday = null;
    target.radBoy = null;
    target.radGirl = null;
    target.idRadioGroupGender = null;
    target.btnFinish = null;
    target.btnDelete = null;
    target.cbDefault = null;
    target.tvAdvice = null;
    target.tvUpdateAvatar = null;

    // Only the three views given listeners have them removed here.
    viewbtn_finish.setOnClickListener(null);
    viewbtn_finish = null;
    viewiv_baby_avatar.setOnClickListener(null);
    viewiv_baby_avatar = null;
    viewbaby_birthday.setOnClickListener(null);
    viewbaby_birthday = null;
  }
}
