/*
 * Fills the three view fields of a ViewHolder_lift_txt holder from an inflated row by id: an icon
 * and two text views, each required and type-checked. unbind sets the three fields back to null.
 * No listeners are attached here, so unbind has nothing else to undo.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ChatListAdapter$ViewHolder_lift_txt_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_lift_txt target;

  @UiThread
  public ChatListAdapter$ViewHolder_lift_txt_ViewBinding(ChatListAdapter.ViewHolder_lift_txt target,
      View source) {
    this.target = target;

    target.msgLiftIcon = Utils.findRequiredViewAsType(source, R.id.msg_lift_icon, "field 'msgLiftIcon'", ImageView.class);
    target.msgLiftTxt = Utils.findRequiredViewAsType(source, R.id.msg_lift_txt, "field 'msgLiftTxt'", TextView.class);
    target.msg_lift_name = Utils.findRequiredViewAsType(source, R.id.msg_lift_name, "field 'msg_lift_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_lift_txt target = this.target;
    // Nulling target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLiftIcon = null;
    target.msgLiftTxt = null;
    target.msg_lift_name = null;
  }
}
