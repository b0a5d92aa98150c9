/*
 * Shows a grid for picking a post's images. The first cells are the picked LocalMedia, drawn from
 * their compressed files, and one extra add cell follows while fewer than the maximum are picked.
 * Tapping the add cell calls the listener, which opens the picker. A picture's delete mark removes
 * it from the list and redraws the grid.
 */
package com.evvovan.www.loye.code.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.utils.LoadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, then an "add" cell while fewer than the maximum are picked; the
 * add cell asks the listener to open the picker, a picture's delete mark removes it.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context mContext;
    private final onAddPicClickListener mListener;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Defaults to nine pictures. setSelectMax changes the limit.
     */
    private int mSelectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list without copying it, so deletes also remove from that list. There
        // is no notify here, so the caller must refresh the grid.
        mList = list;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    /**
     * The add cell is the one just past the last picture. When the maximum is reached, that
     * position is never counted.
     */
    private boolean isAddCell(int position) {
        return position == mList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 picked with a maximum of 9 gives 4 cells, with cell 3 as add. With 9
        // picked there are 9 cells and no add cell.
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.mipmap.icon_circle_edit);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAddPicClick();
                }
            });
        } else {
            LocalMedia media = mList.get(position);
            LoadUtils.setImageWithGlide(mContext, holder.image, fileUrl(media.getCompressPath()));
            holder.delete.setVisibility(View.VISIBLE);
            // A recycled holder may have been the add cell, so its click is cleared here.
            holder.image.setOnClickListener(null);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position is read at tap time because earlier deletes shift the
                    // positions. The bounds check rejects NO_POSITION, which is -1, and stale
                    // taps.
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < mList.size()) {
                        mList.remove(index);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private static String fileUrl(String path) {
        // Turns a file path into a file: URI string for the loader. A missing compressed path
        // gives null.
        return path == null ? null : new File(path).toURI().toString();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_grid_image);
            delete = itemView.findViewById(R.id.item_grid_image_delete);
        }
    }
}
