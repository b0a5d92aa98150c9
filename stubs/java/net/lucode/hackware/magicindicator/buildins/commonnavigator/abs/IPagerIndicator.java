// Stand-in for MagicIndicator (IPagerIndicator): the mark under the current title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits in the navigator. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
