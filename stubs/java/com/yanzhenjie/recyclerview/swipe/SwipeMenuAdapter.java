// Stand-in for SwipeRecyclerView 1.0.x (SwipeMenuAdapter): the adapter builds each row's content view
// and then its holder around it.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
