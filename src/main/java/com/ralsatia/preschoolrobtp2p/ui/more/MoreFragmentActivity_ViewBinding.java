/*
 * Connects MoreFragmentActivity to its inflated layout. The constructor looks up four views by id
 * into the fragment's fields and puts a debouncing click listener on eleven row views, each
 * forwarding to buttonClick. The row views are kept in fields so that unbind can detach their
 * listeners and drop every reference. unbind may run only once; a second call throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class MoreFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker of live bindings.
   */
  private MoreFragmentActivity target;
  /**
   * Each of these holds one clicked row view, kept only so unbind can reach it again.
   */
  private View view2131821044;
  private View view2131821445;
  private View view2131821447;
  private View view2131821448;
  private View view2131821449;
  private View view2131821430;
  private View view2131821444;
  private View view2131821446;
  private View view2131821452;
  private View view2131820945;
  private View view2131821451;

  /**
   * Must run on the UI thread, and source is the root view returned by inflation. The target
   * fields it writes are package-private, so this class can set them from the same package.
   */
  @UiThread
  public MoreFragmentActivity_ViewBinding(MoreFragmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException when the id is absent or the view
    // has another type, and the quoted text names the field in the message.
    target.meHeadImg = Utils.findRequiredViewAsType(source, R.id.me_head_img, "field 'meHeadImg'", CircleImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.aboutMeTop = Utils.findRequiredViewAsType(source, R.id.about_me_top, "field 'aboutMeTop'", ImmersionTopView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    // One local is reused for every lookup; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'buttonClick'");
    view2131821044 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a reset posted
    // after the first one, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and buttonClick tells rows apart by its id.
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_rl, "method 'buttonClick'");
    view2131821445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_rl, "method 'buttonClick'");
    view2131821447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_rl, "method 'buttonClick'");
    view2131821448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'buttonClick'");
    view2131821449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_faq_tv, "method 'buttonClick'");
    view2131821430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_rl, "method 'buttonClick'");
    view2131821444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invit_rl, "method 'buttonClick'");
    view2131821446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_control_tv, "method 'buttonClick'");
    view2131821452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_wifi_connect_rl, "method 'buttonClick'");
    view2131820945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The quit row gets the same forwarding; its branch in buttonClick starts another component
    // and finishes the activity.
    view = Utils.findRequiredView(source, R.id.home_quit_tv, "method 'buttonClick'");
    view2131821451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragmentActivity target = this.target;
    // A second unbind sees the null target and throws here, instead of failing later on null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the destroyed views be collected while the fragment object
    // lives on.
    target.meHeadImg = null;
    target.name_tv = null;
    target.aboutMeTop = null;
    target.redPoint = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable; each view field is nulled right after.
    view2131821044.setOnClickListener(null);
    view2131821044 = null;
    view2131821445.setOnClickListener(null);
    view2131821445 = null;
    view2131821447.setOnClickListener(null);
    view2131821447 = null;
    view2131821448.setOnClickListener(null);
    view2131821448 = null;
    view2131821449.setOnClickListener(null);
    view2131821449 = null;
    view2131821430.setOnClickListener(null);
    view2131821430 = null;
    view2131821444.setOnClickListener(null);
    view2131821444 = null;
    view2131821446.setOnClickListener(null);
    view2131821446 = null;
    view2131821452.setOnClickListener(null);
    view2131821452 = null;
    view2131820945.setOnClickListener(null);
    view2131820945 = null;
    view2131821451.setOnClickListener(null);
    view2131821451 = null;
  }
}
