// Stand-in for SwipeRecyclerView 1.0.x (OnItemMoveListener): rows dragged to a new place or swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

public interface OnItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
