/*
 * Builds a horizontally scrolling row of text tabs from the ViewPager's adapter. setViewPager
 * makes one TextView per page, labelled with its page title. Each tab's click either moves the
 * pager to its page or, when that page is already current and a listener is set, reports a
 * reselect.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tab row for a ViewPager: one tab per page title; tapping a tab shows its page, tapping the current one reports a reselect. */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabs;
    private ViewPager pager;
    private OnTabReselectedListener reselectedListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clearing first lets setViewPager be called again without duplicating tabs. The tab count
        // is read only at this call, so adapter changes need another call.
        tabs.removeAllViews();
        // A pager with no adapter yet gets no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> {
                // With no listener, tapping the current tab calls setCurrentItem on the page
                // already shown.
                if (pager.getCurrentItem() == position && reselectedListener != null) reselectedListener.onTabReselected(position);
                else pager.setCurrentItem(position);
            });
            tabs.addView(tab);
        }
    }
}
