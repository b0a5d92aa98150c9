// Stand-in for SwipeMenuListView (SwipeMenuCreator): fills each row's menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
