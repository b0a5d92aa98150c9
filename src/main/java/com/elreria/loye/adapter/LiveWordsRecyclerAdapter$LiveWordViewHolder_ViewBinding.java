/*
 * Links the twelve view fields of a LiveWordsRecyclerAdapter.LiveWordViewHolder to children of the
 * given row view, and clears them again through ButterKnife's Unbinder. The constructor performs
 * every lookup at once, so the row must contain each id with a matching view type. A missing or
 * mismatched view makes the constructor throw, and the fields after it stay unset. Holding target
 * between construction and unbind() is what lets unbind() detect a second call.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.BubbleLayout;

public class LiveWordsRecyclerAdapter$LiveWordViewHolder_ViewBinding implements Unbinder {
  private LiveWordsRecyclerAdapter.LiveWordViewHolder target;

  @UiThread
  public LiveWordsRecyclerAdapter$LiveWordViewHolder_ViewBinding(
      LiveWordsRecyclerAdapter.LiveWordViewHolder target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the exception message when the lookup
    // fails.
    target.talkContent = Utils.findRequiredViewAsType(source, R.id.talkContent, "field 'talkContent'", TextView.class);
    target.talkContentRight = Utils.findRequiredViewAsType(source, R.id.talkContentRight, "field 'talkContentRight'", TextView.class);
    // Four of the fields are BubbleLayout, so those ids must point to that custom view class and
    // not to a plain layout.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
    target.bubbleLayoutRight = Utils.findRequiredViewAsType(source, R.id.bubbleLayoutRight, "field 'bubbleLayoutRight'", BubbleLayout.class);
    target.bubbleVoiceLayoutRight = Utils.findRequiredViewAsType(source, R.id.bubbleVoiceLayoutRight, "field 'bubbleVoiceLayoutRight'", BubbleLayout.class);
    target.bubbleVoiceLayoutLeft = Utils.findRequiredViewAsType(source, R.id.bubbleVoiceLayoutLeft, "field 'bubbleVoiceLayoutLeft'", BubbleLayout.class);
    target.rl_bubbleLayout = Utils.findRequiredViewAsType(source, R.id.rl_bubbleLayout, "field 'rl_bubbleLayout'", RelativeLayout.class);
    target.rl_bubbleVoiceLayoutLeft = Utils.findRequiredViewAsType(source, R.id.rl_bubbleVoiceLayoutLeft, "field 'rl_bubbleVoiceLayoutLeft'", RelativeLayout.class);
    target.rl_bubbleLayoutRight = Utils.findRequiredViewAsType(source, R.id.rl_bubbleLayoutRight, "field 'rl_bubbleLayoutRight'", RelativeLayout.class);
    target.rl_bubbleVoiceLayoutRight = Utils.findRequiredViewAsType(source, R.id.rl_bubbleVoiceLayoutRight, "field 'rl_bubbleVoiceLayoutRight'", RelativeLayout.class);
    target.txt_create_time = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
    target.txt_not_read = Utils.findRequiredViewAsType(source, R.id.txt_not_read, "field 'txt_not_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    LiveWordsRecyclerAdapter.LiveWordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind() fail at the check above, and
    // afterwards the holder no longer references any of its row views.
    this.target = null;

    target.talkContent = null;
    target.talkContentRight = null;
    target.bubbleLayout = null;
    target.bubbleLayoutRight = null;
    target.bubbleVoiceLayoutRight = null;
    target.bubbleVoiceLayoutLeft = null;
    target.rl_bubbleLayout = null;
    target.rl_bubbleVoiceLayoutLeft = null;
    target.rl_bubbleLayoutRight = null;
    target.rl_bubbleVoiceLayoutRight = null;
    target.txt_create_time = null;
    target.txt_not_read = null;
  }
}
