/*
 * Connects ChatInteractionFragment's view fields and its click handler to views found by id in an
 * inflated layout, and clears them again in unbind. The constructor looks up each required view,
 * casts it to the field's type and assigns it. The two clickable views are kept in fields so
 * unbind can detach their listeners. Unbind may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.SlideSpeakView;

public class ChatInteractionFragment_ViewBinding implements Unbinder {
  private ChatInteractionFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131821405;

  private View view2131821411;

  @UiThread
  public ChatInteractionFragment_ViewBinding(final ChatInteractionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.home_rl_camera, "field 'mRlCamera' and method 'onClick'");
    target.mRlCamera = Utils.castView(view, R.id.home_rl_camera, "field 'mRlCamera'", RelativeLayout.class);
    view2131821405 = view;
    // The debouncing listener drops rapid repeat clicks; both clickable views route to the same
    // onClick, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mControlRl = Utils.findRequiredViewAsType(source, R.id.home_video_control_rl, "field 'mControlRl'", RelativeLayout.class);
    target.slideSpeak = Utils.findRequiredViewAsType(source, R.id.home_slide_speak, "field 'slideSpeak'", SlideSpeakView.class);
    view = Utils.findRequiredView(source, R.id.home_chat_message, "field 'chatMessage' and method 'onClick'");
    target.chatMessage = Utils.castView(view, R.id.home_chat_message, "field 'chatMessage'", ImageView.class);
    view2131821411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.home_iv_video, "field 'mIvVideo'", ImageView.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.home_chronometer, "field 'mChronometer'", MyChronometer.class);
    target.mImageListRecycler = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageListRecycler'", RecyclerView.class);
    target.immersionTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'immersionTopView'", ImmersionTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInteractionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCamera = null;
    target.mControlRl = null;
    target.slideSpeak = null;
    target.chatMessage = null;
    target.mIvVideo = null;
    target.mChronometer = null;
    target.mImageListRecycler = null;
    target.immersionTopView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131821405.setOnClickListener(null);
    view2131821405 = null;
    view2131821411.setOnClickListener(null);
    view2131821411 = null;
  }
}
