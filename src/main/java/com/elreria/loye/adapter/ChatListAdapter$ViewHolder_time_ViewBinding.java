/*
 * Binds the single time TextView of a ViewHolder_time holder on construction and nulls it on
 * unbind. Because the stored target is cleared, unbind works once.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ChatListAdapter$ViewHolder_time_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_time target;

  @UiThread
  public ChatListAdapter$ViewHolder_time_ViewBinding(ChatListAdapter.ViewHolder_time target,
      View source) {
    this.target = target;

    // Throws if msg_list_time is missing from source or is not a TextView.
    target.msgListTime = Utils.findRequiredViewAsType(source, R.id.msg_list_time, "field 'msgListTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_time target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgListTime = null;
  }
}
