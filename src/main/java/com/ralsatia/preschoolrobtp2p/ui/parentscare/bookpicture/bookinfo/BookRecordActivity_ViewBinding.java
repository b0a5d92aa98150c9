/*
 * Finds BookRecordActivity's required views under a root view, assigns them to its fields, and
 * routes clicks on the re-record text, the record icon and the next text to buttonClick. unbind
 * undoes this. Each lookup throws if the id is absent or the type is wrong, so the activity's
 * layout must already be set when the constructor runs. The three clickable views are also held
 * here only so that unbind can remove their listeners. unbind nulls the target, so a second call
 * throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class BookRecordActivity_ViewBinding implements Unbinder {
  private BookRecordActivity target;

  /**
   * Kept so unbind can detach the re-record listener; the next two fields do the same for the
   * record icon and the next text.
   */
  private View view2131820832;

  private View view2131820833;

  private View view2131820835;

  @UiThread
  public BookRecordActivity_ViewBinding(BookRecordActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRecordActivity_ViewBinding(final BookRecordActivity target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mPageView'", ViewPager.class);
    target.mRelyView = Utils.findRequiredViewAsType(source, R.id.book_picture_show_layout, "field 'mRelyView'", RelativeLayout.class);
    target.mBookPicLeft = Utils.findRequiredViewAsType(source, R.id.book_img_left, "field 'mBookPicLeft'", ImageView.class);
    target.mBookPicRight = Utils.findRequiredViewAsType(source, R.id.book_img_right, "field 'mBookPicRight'", ImageView.class);
    target.mEditorText = Utils.findRequiredViewAsType(source, R.id.book_picture_show_editor, "field 'mEditorText'", TextView.class);
    target.mCurrentPage = Utils.findRequiredViewAsType(source, R.id.bookpicture_page, "field 'mCurrentPage'", TextView.class);
    target.mRecordBar = Utils.findRequiredViewAsType(source, R.id.book_picture_info_record_bar_layout, "field 'mRecordBar'", RelativeLayout.class);
    // Found once as a View, cast for the field, and the same instance gets the listener; the
    // description text shows up in the exception if the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.re_recode_text, "field 'mReRcord' and method 'buttonClick'");
    target.mReRcord = Utils.castView(view, R.id.re_recode_text, "field 'mReRcord'", TextView.class);
    view2131820832 = view;
    // The debouncing listener lets only the first of rapid repeated taps through to buttonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The record icon follows the same pattern; all three clickable views share buttonClick, which
    // receives the clicked View.
    view = Utils.findRequiredView(source, R.id.book_picture_info_record_icon, "field 'mRecordIcon' and method 'buttonClick'");
    target.mRecordIcon = Utils.castView(view, R.id.book_picture_info_record_icon, "field 'mRecordIcon'", ImageView.class);
    view2131820833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recode_next_text, "field 'mRcordNext' and method 'buttonClick'");
    target.mRcordNext = Utils.castView(view, R.id.recode_next_text, "field 'mRcordNext'", TextView.class);
    view2131820835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The remaining views are bound only as fields and get no listener.
    target.mListenText = Utils.findRequiredViewAsType(source, R.id.try_listen_text, "field 'mListenText'", TextView.class);
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.book_record_start_time, "field 'mStartTimeText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_img, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecordActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mPageView = null;
    target.mRelyView = null;
    target.mBookPicLeft = null;
    target.mBookPicRight = null;
    target.mEditorText = null;
    target.mCurrentPage = null;
    target.mRecordBar = null;
    target.mReRcord = null;
    target.mRecordIcon = null;
    target.mRcordNext = null;
    target.mListenText = null;
    target.mStartTimeText = null;
    target.mProgressBar = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view2131820832.setOnClickListener(null);
    view2131820832 = null;
    view2131820833.setOnClickListener(null);
    view2131820833 = null;
    view2131820835.setOnClickListener(null);
    view2131820835 = null;
  }
}
