/*
 * Binds BookInfoActivity's view fields to views found under a root view, and routes clicks on the
 * play button, the record layout and the sound-select layout to the activity's buttonClick method.
 * unbind undoes this. Every lookup is required and throws if the id is absent or the view has the
 * wrong type, so the activity's layout must already be set when the constructor runs. The three
 * clicked views are kept in fields so that unbind can detach their listeners. unbind also nulls
 * the target, so a second call throws.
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

public class BookInfoActivity_ViewBinding implements Unbinder {
  private BookInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the play button; the next two fields do
   * the same for the record and sound-select layouts.
   */
  private View view2131820818;

  private View view2131820828;

  private View view2131820829;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mPageView'", ViewPager.class);
    target.mBookPicLeft = Utils.findRequiredViewAsType(source, R.id.book_img_left, "field 'mBookPicLeft'", ImageView.class);
    target.mBookPicRight = Utils.findRequiredViewAsType(source, R.id.book_img_right, "field 'mBookPicRight'", ImageView.class);
    // book_play is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and that same instance receives the listener; the description string appears
    // in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.book_play, "field 'mBookPlay' and method 'buttonClick'");
    target.mBookPlay = Utils.castView(view, R.id.book_play, "field 'mBookPlay'", ImageView.class);
    view2131820818 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's frame
    // has finished, so a quick double tap reaches buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    target.mSoundName = Utils.findRequiredViewAsType(source, R.id.book_speak_name, "field 'mSoundName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_img, "field 'mProgressBar'", ProgressBar.class);
    target.mEditorText = Utils.findRequiredViewAsType(source, R.id.book_picture_show_editor, "field 'mEditorText'", TextView.class);
    target.mCurrentPage = Utils.findRequiredViewAsType(source, R.id.bookpicture_page, "field 'mCurrentPage'", TextView.class);
    target.mShowBottom = Utils.findRequiredViewAsType(source, R.id.book_picture_show_bottom_layout, "field 'mShowBottom'", RelativeLayout.class);
    target.mShowToast = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'mShowToast'", RelativeLayout.class);
    // These two layouts get only a listener and no field; all three listeners call the same
    // buttonClick, which receives the clicked View as its argument.
    view = Utils.findRequiredView(source, R.id.book_picture_record_layout, "method 'buttonClick'");
    view2131820828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_picture_select_sound_layout, "method 'buttonClick'");
    view2131820829 = view;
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
    BookInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mPageView = null;
    target.mBookPicLeft = null;
    target.mBookPicRight = null;
    target.mBookPlay = null;
    target.mSoundName = null;
    target.mProgressBar = null;
    target.mEditorText = null;
    target.mCurrentPage = null;
    target.mShowBottom = null;
    target.mShowToast = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131820818.setOnClickListener(null);
    view2131820818 = null;
    view2131820828.setOnClickListener(null);
    view2131820828 = null;
    view2131820829.setOnClickListener(null);
    view2131820829 = null;
  }
}
