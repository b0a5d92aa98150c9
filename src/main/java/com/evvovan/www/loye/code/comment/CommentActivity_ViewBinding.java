/*
 * Connects CommentActivity to its layout: the constructors put the rating bar and the text field
 * into the activity's fields and send clicks on other_comment_btn to onClick(). unbind() undoes
 * all of this and may run only once; a second call throws.
 */
package com.evvovan.www.loye.code.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Butter Knife binding of CommentActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;
  /**
   * Kept so unbind() can detach the listener from the same view it was attached to.
   */
  private View viewOtherCommentBtn;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the decor view so that every view in the activity's window can be found; call this only
    // after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming "field 'mRatingBar'" if the id is absent or the view is
    // not a RatingBar, so a layout change fails here and not later.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.other_comment_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.other_comment_editText, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.other_comment_btn, "method 'onClick'");
    viewOtherCommentBtn = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() fails the check above.
    this.target = null;

    target.mRatingBar = null;
    target.mEdtContent = null;

    viewOtherCommentBtn.setOnClickListener(null);
    viewOtherCommentBtn = null;
  }
}
