/*
 * Connects BabyChatFragment's two @BindView fields to their views by id when constructed, and sets
 * them back to null in unbind.
 */
package com.elreria.loye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.windows.ChatInputMenu1;

public class BabyChatFragment_ViewBinding implements Unbinder {
  private BabyChatFragment target;

  @UiThread
  public BabyChatFragment_ViewBinding(BabyChatFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.charMessageList = Utils.findRequiredViewAsType(source, R.id.char_message_list, "field 'charMessageList'", RecyclerView.class);
    target.chatInputMenu1 = Utils.findRequiredViewAsType(source, R.id.chat_input_menu1, "field 'chatInputMenu1'", ChatInputMenu1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyChatFragment target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charMessageList = null;
    target.chatInputMenu1 = null;
  }
}
