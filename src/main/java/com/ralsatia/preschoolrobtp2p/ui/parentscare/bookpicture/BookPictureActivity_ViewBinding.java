/*
 * Connects BookPictureActivity's view fields to views found by id in a layout, and routes clicks
 * on seven views to the activity's buttonClick. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails when its id is absent. The seven
 * clicked views are kept in this object's own fields so that unbind can remove their listeners.
 * unbind clears both the fields and the listeners and may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;

public class BookPictureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private BookPictureActivity target;

  /**
   * Each of these view fields keeps one click target so that unbind can remove the listener set on
   * it.
   */
  private View view2131755434;

  private View view2131755445;

  private View view2131755246;

  private View view2131755439;

  private View view2131755442;

  private View view2131755449;

  private View view2131820857;

  @UiThread
  public BookPictureActivity_ViewBinding(BookPictureActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookPictureActivity_ViewBinding(final BookPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // not under source, and otherwise casts the view to the given class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.book_view_pager, "field 'mViewPager'", NoSlideViewPager.class);
    target.bookpicture_tab = Utils.findRequiredViewAsType(source, R.id.bookpicture_tab_layout, "field 'bookpicture_tab'", RelativeLayout.class);
    target.bookpicture_delete_tab = Utils.findRequiredViewAsType(source, R.id.bookpicture_tab_delete_layout, "field 'bookpicture_delete_tab'", RelativeLayout.class);
    target.bookshelf_name = Utils.findRequiredViewAsType(source, R.id.bookshelves_name, "field 'bookshelf_name'", TextView.class);
    target.bookshelf_img = Utils.findRequiredViewAsType(source, R.id.bookshelves_select, "field 'bookshelf_img'", ImageView.class);
    target.bookpicture_name = Utils.findRequiredViewAsType(source, R.id.bookpicture_name, "field 'bookpicture_name'", TextView.class);
    target.bookpicture_img = Utils.findRequiredViewAsType(source, R.id.bookpicture_select, "field 'bookpicture_img'", ImageView.class);
    // For a view that is both a field and a click target, the view is looked up once, then cast
    // for the field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.code_scan_img, "field 'codescan' and method 'buttonClick'");
    target.codescan = Utils.castView(view, R.id.code_scan_img, "field 'codescan'", ImageView.class);
    view2131755434 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets share buttonClick, which gets the clicked view and must tell the
        // targets apart by it.
        target.buttonClick(p0);
      }
    });
    target.book_picture_layout = Utils.findRequiredViewAsType(source, R.id.book_picture_layout, "field 'book_picture_layout'", RelativeLayout.class);
    target.book_picture_delete_layout = Utils.findRequiredViewAsType(source, R.id.book_picture_delete_layout, "field 'book_picture_delete_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_delete_book, "field 'is_select_book_name' and method 'buttonClick'");
    target.is_select_book_name = Utils.castView(view, R.id.all_delete_book, "field 'is_select_book_name'", TextView.class);
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The next five views only take clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'buttonClick'");
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookshelves_layout, "method 'buttonClick'");
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookpicture_layout, "method 'buttonClick'");
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_layout, "method 'buttonClick'");
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_delete_book, "method 'buttonClick'");
    view2131820857 = view;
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
    BookPictureActivity target = this.target;
    // A second call throws here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later call stop at the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so using one after
    // unbind raises NullPointerException.
    target.mViewPager = null;
    target.bookpicture_tab = null;
    target.bookpicture_delete_tab = null;
    target.bookshelf_name = null;
    target.bookshelf_img = null;
    target.bookpicture_name = null;
    target.bookpicture_img = null;
    target.codescan = null;
    target.book_picture_layout = null;
    target.book_picture_delete_layout = null;
    target.is_select_book_name = null;

    // Each listener is removed before its view reference is dropped, so a click after unbind
    // cannot reach the released activity.
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131820857.setOnClickListener(null);
    view2131820857 = null;
  }
}
