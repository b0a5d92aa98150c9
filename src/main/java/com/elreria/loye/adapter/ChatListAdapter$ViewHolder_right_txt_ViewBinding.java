/*
 * Binds the ProgressBar and the message TextView of a ViewHolder_right_txt holder from an inflated
 * row, requiring each id to exist with the expected type. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ChatListAdapter$ViewHolder_right_txt_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_right_txt target;

  @UiThread
  public ChatListAdapter$ViewHolder_right_txt_ViewBinding(ChatListAdapter.ViewHolder_right_txt target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.msgRightTxtprogressBar = Utils.findRequiredViewAsType(source, R.id.msg_right_txtprogressBar, "field 'msgRightTxtprogressBar'", ProgressBar.class);
    target.msgRightTxt = Utils.findRequiredViewAsType(source, R.id.msg_right_txt, "field 'msgRightTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_right_txt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRightTxtprogressBar = null;
    target.msgRightTxt = null;
  }
}
