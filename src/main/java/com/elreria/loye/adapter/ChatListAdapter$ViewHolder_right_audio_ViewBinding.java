/*
 * Binds a ViewHolder_right_audio holder to its row. msg_right_bg and msg_right_anim are looked up,
 * cast to TextView and ImageView, stored on the holder and given debouncing listeners that call
 * the holder's OnClick. msg_right_audiotime is bound without a listener. unbind clears the three
 * fields, removes both listeners through the views kept here, and throws if called twice.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ChatListAdapter$ViewHolder_right_audio_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_right_audio target;

  /**
   * Holds the bound view so its listener can be removed in unbind after the holder field is
   * cleared.
   */
  private View msgRightBgView;

  private View msgRightAnimView;

  @UiThread
  public ChatListAdapter$ViewHolder_right_audio_ViewBinding(
      final ChatListAdapter.ViewHolder_right_audio target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_right_bg, "field 'msgRightBg' and method 'OnClick'");
    target.msgRightBg = Utils.castView(view, R.id.msg_right_bg, "field 'msgRightBg'", TextView.class);
    msgRightBgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_right_anim, "field 'msgRightAnim' and method 'OnClick'");
    target.msgRightAnim = Utils.castView(view, R.id.msg_right_anim, "field 'msgRightAnim'", ImageView.class);
    msgRightAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgRightAudiotime = Utils.findRequiredViewAsType(source, R.id.msg_right_audiotime, "field 'msgRightAudiotime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_right_audio target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRightBg = null;
    target.msgRightAnim = null;
    target.msgRightAudiotime = null;

    msgRightBgView.setOnClickListener(null);
    msgRightBgView = null;
    msgRightAnimView.setOnClickListener(null);
    msgRightAnimView = null;
  }
}
