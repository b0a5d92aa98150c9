/*
 * Binds one text row per post, plus an optional ProgressBar row after the last post. The text
 * shows the post's time, place and photo count. Each row's "X" mark reports the tapped position to
 * the delete listener.
 */
package com.prirara.photoviewlib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirara.photoviewlib.entity.FamilyPhotoInfo;
import com.prirara.photoviewlib.listener.OnDeleteClickListener;

import java.util.ArrayList;
import java.util.List;

/** Family posts: time, place and photo count per row, a delete mark each, and a loading footer while more pages come. */
public class FamilyPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the footer row; every other row uses type 0.
     */
    private static final int FOOTER = 1;
    private final Context context;
    private List<FamilyPhotoInfo> list = new ArrayList<>();
    private boolean footerEnable;
    private OnDeleteClickListener deleteClickListener;

    public FamilyPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FamilyPhotoInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setFooterEnable(boolean enable) {
        footerEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last post is the footer. It only exists while footerEnable
        // adds 1 to the item count.
        return position == list.size() ? FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a bare ProgressBar with nothing to bind.
        if (viewType == FOOTER) return new RecyclerView.ViewHolder(new ProgressBar(context)) {
        };
        LinearLayout row = new LinearLayout(context);
        // Width 0 with weight 1 lets the text take all the space the "X" mark leaves.
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(context);
        delete.setText("X");
        row.addView(delete);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer rows return early because list.get(position) would be past the end of the list.
        if (getItemViewType(position) == FOOTER) return;
        FamilyPhotoInfo info = list.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // A null url list counts as zero photos.
        int count = info.getImageUrls() == null ? 0 : info.getImageUrls().size();
        ((TextView) row.getChildAt(0)).setText(info.getCreateTime() + "  " + (info.getLocation() == null ? "" : info.getLocation()) + "  (" + count + ")");
        // The click reads getAdapterPosition when tapped, so the position stays correct after rows
        // move; the listener may be null.
        row.getChildAt(1).setOnClickListener(v -> {
            if (deleteClickListener != null) deleteClickListener.onDeleteClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size() + (footerEnable ? 1 : 0);
    }
}
