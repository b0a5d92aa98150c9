/*
 * Connects a VideoMonitorFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it in the fragment. The clickable views get a
 * debouncing listener that forwards to the fragment's onClick. Every view that receives a listener
 * is also kept in a field of its own so unbind can detach it later. unbind may run only once,
 * after the constructor; it clears the fragment's view fields and removes the listeners, so the
 * fragment must not use those fields afterwards.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyChronometer;
import com.ralsatia.preschoolrobtp2p.ui.customview.SlideView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.SlideSpeakView;

/**
 * VideoMonitorFragment_ViewBinding
 */

public class VideoMonitorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private VideoMonitorFragment target;

  /**
   * This field and those below keep each view that received a click listener, including three with
   * no field in the fragment, so that unbind can remove the listener.
   */
  private View view2131821607;

  private View view2131821611;

  private View view2131821615;

  private View view2131821616;

  private View view2131821405;

  private View view2131821411;

  private View view2131821608;

  private View view2131821610;

  private View view2131821438;

  private View view2131821437;

  private View view2131821612;

  @UiThread
  public VideoMonitorFragment_ViewBinding(final VideoMonitorFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored and given a listener, so the view can be cast and
    // recorded before the next lookup overwrites it.
    View view;
    target.immersionTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'immersionTopView'", ImmersionTopView.class);
    target.landSlideView = Utils.findRequiredViewAsType(source, R.id.home_land_slideView, "field 'landSlideView'", SlideView.class);
    // Looked up untyped first because the same view serves both the field and the listener.
    // castView then checks its type against ImageView.
    view = Utils.findRequiredView(source, R.id.home_land_call_end_tv, "field 'mLandCallEndTv' and method 'onClick'");
    target.mLandCallEndTv = Utils.castView(view, R.id.home_land_call_end_tv, "field 'mLandCallEndTv'", ImageView.class);
    view2131821607 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the rest
    // to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_video_record, "field 'mVideoRecord' and method 'onClick'");
    target.mVideoRecord = Utils.castView(view, R.id.home_video_record, "field 'mVideoRecord'", CheckBox.class);
    view2131821611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.home_chronometer, "field 'mChronometer'", MyChronometer.class);
    target.landAnswerLl = Utils.findRequiredViewAsType(source, R.id.home_land_answer_ll, "field 'landAnswerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_land_refuse_iv, "field 'landRefuseIv' and method 'onClick'");
    target.landRefuseIv = Utils.castView(view, R.id.home_land_refuse_iv, "field 'landRefuseIv'", ImageView.class);
    view2131821615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_land_answer_iv, "field 'landAnswerIv' and method 'onClick'");
    target.landAnswerIv = Utils.castView(view, R.id.home_land_answer_iv, "field 'landAnswerIv'", ImageView.class);
    view2131821616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cameraControlRl = Utils.findRequiredViewAsType(source, R.id.home_camera_control_rl, "field 'cameraControlRl'", RelativeLayout.class);
    target.mHomeFlContent = Utils.findRequiredViewAsType(source, R.id.home_fl_content, "field 'mHomeFlContent'", RelativeLayout.class);
    // The camera area, chat button, landscape record button and switch-camera button all report to
    // the same onClick as the call controls.
    view = Utils.findRequiredView(source, R.id.home_rl_camera, "field 'mRlCamera' and method 'onClick'");
    target.mRlCamera = Utils.castView(view, R.id.home_rl_camera, "field 'mRlCamera'", RelativeLayout.class);
    view2131821405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mControlRl = Utils.findRequiredViewAsType(source, R.id.home_video_control_rl, "field 'mControlRl'", RelativeLayout.class);
    target.mHomeVideoVoice = Utils.findRequiredViewAsType(source, R.id.home_video_voice, "field 'mHomeVideoVoice'", RelativeLayout.class);
    target.slideSpeak = Utils.findRequiredViewAsType(source, R.id.home_slide_speak, "field 'slideSpeak'", SlideSpeakView.class);
    target.landSlideSpeak = Utils.findRequiredViewAsType(source, R.id.home_land_slide_speak, "field 'landSlideSpeak'", SlideSpeakView.class);
    view = Utils.findRequiredView(source, R.id.home_chat_message, "field 'chatMessage' and method 'onClick'");
    target.chatMessage = Utils.castView(view, R.id.home_chat_message, "field 'chatMessage'", ImageView.class);
    view2131821411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.home_iv_video, "field 'mIvVideo'", ImageView.class);
    // The id home_land_record_click_tv is stored in the field named homeLandRecordIv and cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.home_land_record_click_tv, "field 'homeLandRecordIv' and method 'onClick'");
    target.homeLandRecordIv = Utils.castView(view, R.id.home_land_record_click_tv, "field 'homeLandRecordIv'", ImageView.class);
    view2131821608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_switch_camera, "field 'homeSwitchCamera' and method 'onClick'");
    target.homeSwitchCamera = Utils.castView(view, R.id.home_switch_camera, "field 'homeSwitchCamera'", ImageButton.class);
    view2131821610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Cast to RecyclerView. A view of another type under image_list fails the whole bind.
    target.mImageListRecycler = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageListRecycler'", RecyclerView.class);
    // The last three views are bound only for clicks, so the fragment has no field for them. They
    // are reachable only through these holder fields.
    view = Utils.findRequiredView(source, R.id.home_record_click_tv, "method 'onClick'");
    view2131821438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_call_end_tv, "method 'onClick'");
    view2131821437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_video_catch, "method 'onClick'");
    view2131821612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    VideoMonitorFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the fragment, so code that runs after unbind sees null rather than
    // a detached view.
    target.immersionTopView = null;
    target.landSlideView = null;
    target.mLandCallEndTv = null;
    target.mVideoRecord = null;
    target.mChronometer = null;
    target.landAnswerLl = null;
    target.landRefuseIv = null;
    target.landAnswerIv = null;
    target.cameraControlRl = null;
    target.mHomeFlContent = null;
    target.mRlCamera = null;
    target.mControlRl = null;
    target.mHomeVideoVoice = null;
    target.slideSpeak = null;
    target.landSlideSpeak = null;
    target.chatMessage = null;
    target.mIvVideo = null;
    target.homeLandRecordIv = null;
    target.homeSwitchCamera = null;
    target.mImageListRecycler = null;

    // Removing the listeners stops a late click from calling onClick on a fragment whose fields
    // are already null. Each holder field is then dropped.
    view2131821607.setOnClickListener(null);
    view2131821607 = null;
    view2131821611.setOnClickListener(null);
    view2131821611 = null;
    view2131821615.setOnClickListener(null);
    view2131821615 = null;
    view2131821616.setOnClickListener(null);
    view2131821616 = null;
    view2131821405.setOnClickListener(null);
    view2131821405 = null;
    view2131821411.setOnClickListener(null);
    view2131821411 = null;
    view2131821608.setOnClickListener(null);
    view2131821608 = null;
    view2131821610.setOnClickListener(null);
    view2131821610 = null;
    view2131821438.setOnClickListener(null);
    view2131821438 = null;
    view2131821437.setOnClickListener(null);
    view2131821437 = null;
    view2131821612.setOnClickListener(null);
    view2131821612 = null;
  }
}
