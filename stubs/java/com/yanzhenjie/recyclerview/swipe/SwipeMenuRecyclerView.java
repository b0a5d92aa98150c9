// Stand-in for SwipeRecyclerView 1.0.x (SwipeMenuRecyclerView): a RecyclerView whose rows can be
// long-pressed and dragged to a new place (ItemTouchHelper); each move is offered to the OnItemMoveListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    private boolean longPressDragEnabled;
    private OnItemMoveListener onItemMoveListener;
    private ItemTouchHelper touchHelper;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
        attachTouchHelper();
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }

    private void attachTouchHelper() {
        if (touchHelper == null) {
            touchHelper = new ItemTouchHelper(new Callback());
            touchHelper.attachToRecyclerView(this);
        }
    }

    private class Callback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            LayoutManager lm = recyclerView.getLayoutManager();
            int drag;
            if (lm instanceof GridLayoutManager) {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
            return onItemMoveListener != null
                    && onItemMoveListener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
            if (onItemMoveListener != null) {
                onItemMoveListener.onItemDismiss(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Swiping is always off in this stub, so onItemDismiss is never reached; the library
            // lets rows be swiped away once setItemViewSwipeEnabled(true) is called, a method this
            // stub lacks.
            return false;
        }
    }
}
