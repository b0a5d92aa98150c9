/*
 * Connects a ViewHolder_lift_audio holder to the views of its row and later disconnects it. The
 * constructor looks up five required views by id and stores each in a holder field. It gives
 * msg_lift_bg and msg_lift_anim debouncing click listeners that both call the holder's OnClick.
 * unbind nulls those fields, removes both listeners and works only once per instance.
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

public class ChatListAdapter$ViewHolder_lift_audio_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder_lift_audio target;

  /**
   * Keeps the msg_lift_bg view itself, so unbind can still remove its listener after the holder
   * field has been nulled.
   */
  private View msgLiftBgView;

  private View msgLiftAnimView;

  @UiThread
  public ChatListAdapter$ViewHolder_lift_audio_ViewBinding(
      final ChatListAdapter.ViewHolder_lift_audio target, View source) {
    this.target = target;

    View view;
    target.msgLiftAudioicon = Utils.findRequiredViewAsType(source, R.id.msg_lift_audioicon, "field 'msgLiftAudioicon'", ImageView.class);
    target.msgLiftAudioname = Utils.findRequiredViewAsType(source, R.id.msg_lift_audioname, "field 'msgLiftAudioname'", TextView.class);
    // findRequiredView throws when source has no view with this id. The same View is then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.msg_lift_bg, "field 'msgLiftBg' and method 'OnClick'");
    target.msgLiftBg = Utils.castView(view, R.id.msg_lift_bg, "field 'msgLiftBg'", TextView.class);
    msgLiftBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_lift_anim, "field 'msgLiftAnim' and method 'OnClick'");
    target.msgLiftAnim = Utils.castView(view, R.id.msg_lift_anim, "field 'msgLiftAnim'", ImageView.class);
    msgLiftAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgLiftAudiotime = Utils.findRequiredViewAsType(source, R.id.msg_lift_audiotime, "field 'msgLiftAudiotime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder_lift_audio target = this.target;
    // target doubles as the bound flag, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLiftAudioicon = null;
    target.msgLiftAudioname = null;
    target.msgLiftBg = null;
    target.msgLiftAnim = null;
    target.msgLiftAudiotime = null;

    msgLiftBgView.setOnClickListener(null);
    msgLiftBgView = null;
    msgLiftAnimView.setOnClickListener(null);
    msgLiftAnimView = null;
  }
}
