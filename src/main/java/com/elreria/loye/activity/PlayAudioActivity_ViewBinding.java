/*
 * Connects PlayAudioActivity's player screen to its layout: each control is found by id, cast to
 * its widget type and stored in the activity. Seven of them (play, back, title, volume, like,
 * previous and next) send taps to the one OnClick method, which has to tell them apart by the view
 * passed in. The name text, the big icon and its container are only stored. unbind nulls every
 * field and removes each listener, and it throws if called a second time.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ButterKnife binding for PlayAudioActivity. It looks up its views and routes clicks to OnClick.
 */
public class PlayAudioActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check at the start of unbind relies on this.
   */
  private PlayAudioActivity target;

  /**
   * These seven fields hold the clickable views only so unbind can clear their listeners; nothing
   * else here reads them.
   */
  private View viewplay_back;
  private View viewplay_volume;
  private View viewplay_like;
  private View viewlast_paly;
  private View viewplay;
  private View viewnext_play;
  private View viewplay_title;

  @UiThread
  public PlayAudioActivity_ViewBinding(PlayAudioActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAudioActivity_ViewBinding(final PlayAudioActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is absent, which is why
    // each string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'OnClick'");
    // castView checks that the found view really is an ImageView and fails with the same
    // description if it is not.
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewplay = view;
    // All seven listeners call the same OnClick with the tapped view as the argument; that view is
    // the only thing that tells the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_back, "field 'playBack' and method 'OnClick'");
    target.playBack = Utils.castView(view, R.id.play_back, "field 'playBack'", ImageView.class);
    viewplay_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_title, "field 'playTitle' and method 'OnClick'");
    target.playTitle = Utils.castView(view, R.id.play_title, "field 'playTitle'", TextView.class);
    viewplay_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Not clickable, so it is looked up and cast in one step and needs no kept reference.
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_volume, "field 'playVolume' and method 'OnClick'");
    target.playVolume = Utils.castView(view, R.id.play_volume, "field 'playVolume'", ImageView.class);
    viewplay_volume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_like, "field 'playLike' and method 'OnClick'");
    target.playLike = Utils.castView(view, R.id.play_like, "field 'playLike'", ImageView.class);
    viewplay_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_paly, "field 'lastPaly' and method 'OnClick'");
    target.lastPaly = Utils.castView(view, R.id.last_paly, "field 'lastPaly'", ImageView.class);
    viewlast_paly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_play, "field 'nextPlay' and method 'OnClick'");
    target.nextPlay = Utils.castView(view, R.id.next_play, "field 'nextPlay'", ImageView.class);
    viewnext_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The big icon and its container are found the same way; a missing or wrongly typed view stops
    // the binding here, and the activity is left partly bound.
    target.bigIcon = Utils.findRequiredViewAsType(source, R.id.big_icon, "field 'bigIcon'", ImageView.class);
    target.bigIconRoot = Utils.findRequiredViewAsType(source, R.id.big_icon_root, "field 'bigIconRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws rather than touching the views again.
    this.target = null;

    target.play = null;
    target.playBack = null;
    target.playTitle = null;
    target.playName = null;
    target.playVolume = null;
    target.playLike = null;
    target.lastPaly = null;
    target.nextPlay = null;
    target.bigIcon = null;
    target.bigIconRoot = null;

    // Detaching the listeners stops them calling OnClick on an activity whose fields are now null.
    viewplay_back.setOnClickListener(null);
    viewplay_back = null;
    viewplay_volume.setOnClickListener(null);
    viewplay_volume = null;
    viewplay_like.setOnClickListener(null);
    viewplay_like = null;
    viewlast_paly.setOnClickListener(null);
    viewlast_paly = null;
    viewplay.setOnClickListener(null);
    viewplay = null;
    viewnext_play.setOnClickListener(null);
    viewnext_play = null;
    viewplay_title.setOnClickListener(null);
    viewplay_title = null;
  }
}
