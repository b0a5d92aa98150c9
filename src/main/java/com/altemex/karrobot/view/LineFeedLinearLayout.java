/*
 * Wraps a list of views into horizontal rows. Each row is a new LinearLayout of fixed width, and a
 * new row starts when the next view's measured width would push the row total past that width. The
 * width is the screen width minus 28 dp, fixed at construction. container holds the views in
 * order; addView, removeView and clearAllViews change it, and the first two rebuild all rows
 * through refreshLayout.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 自动换行显示标签的布局
 */
public class LineFeedLinearLayout extends FlowLayout {

  private LinkedList<View> container = new LinkedList<View>();
  /**
   * Margin in dp taken off the screen width to get the row width.
   */
  private static final int MARGIN_DIMEN = 28;
  private int mWidth = 0;

  public LineFeedLinearLayout(Context context) {
    super(context);
    init(context);
  }

  public LineFeedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    // Read once, so a later change in display width does not change the row width.
    mWidth = display.getWidth() - dipToPixels(getContext(), MARGIN_DIMEN);
  }

  /**
   * Replaces the tracked views with the given views and lays them out in rows.
   */
  public void addView(List<View> views) {
    container.clear();
    for (View childView : views) {
      container.add(childView);
    }
    refreshLayout();
  }

  /**
   * 删除标签
   */
  public void removeView(String tag) {
    int len = container.size();
    for (int i = 0; i < len; i++) {
      View view = container.get(i);
      // Each view's tag must be a String, and a null tag throws on equals. Only the first matching
      // view is removed.
      String name = (String) view.getTag();
      if (name.equals(tag)) {
        deleteFromContainer(i);
        break;
      }
    }
  }

  /**
   * 删掉对应位置的标签
   *
   * @param location 标签位置
   */
  private void deleteFromContainer(int location) {
    if (location < 0 || location >= container.size()) {
      return;
    }
    container.remove(location);
    refreshLayout();
  }

  /**
   * 重设标签布局
   */
  public void refreshLayout() {
    int len;
    // Views are detached from the old rows before those rows are dropped, because a view that
    // still has a parent cannot be added to a new row.
    for (int j = 0; j < getChildCount(); j++) {
      LinearLayout row = (LinearLayout) getChildAt(j);
      row.removeAllViews();
    }

    removeAllViews();
    len = container.size();

    // UNSPECIFIED lets each view measure at its natural width.
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    LinearLayout row = null;
    for (int i = 0; i < len; i++) {
      // The first view always opens the first row, even when it is wider than mWidth.
      if (i == 0) {
        row = new LinearLayout(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.get(i).measure(w, h);
        row.addView(container.get(i));
        super.addView(row);
        continue;
      }
      container.get(i).measure(w, h);
      int width = container.get(i).getMeasuredWidth();
      // Example: mWidth 1000 with a row holding 400 + 450 = 850 px; a next view of 200 gives 1050
      // > 1000, so it opens a new row. Margins are not counted, because getMeasuredWidth excludes
      // them.
      if ((getChildItemWidth(row) + width) > mWidth) {
        row = new LinearLayout(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(container.get(i));
        super.addView(row);
      } else {
        row.addView(container.get(i));
      }
    }
  }

  private int getChildItemWidth(LinearLayout layout) {
    // Adds up the measured widths of the row's children, all set by measure calls in
    // refreshLayout.
    int w = 0;
    int childCount = layout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // Sums measured widths.
      w += layout.getChildAt(i).getMeasuredWidth();
    }
    return w;
  }

  public void clearAllViews() {
    container.clear();
    removeAllViews();
  }

  private int dipToPixels(Context context, float dipValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to the nearest pixel. At density 3, 28 dp gives 84 px.
    return (int) (dipValue * scale + 0.5f);
  }

}
