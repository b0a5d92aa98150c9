/*
 * Contract for an indicator bound to a ViewPager: it receives page-change events, can pass them on
 * to another listener, and refreshes or jumps to an item on request.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void notifyDataSetChanged();
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
}
