/*
 * Shows the chosen photo paths as fixed-size square thumbnails, and reports taps to an optional
 * listener.
 */
package com.prirara.photoviewlib.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Grid of chosen photos; an empty path is the "add" cell. */
public class AddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLocationClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Starts empty so getItemCount works before setList. setList keeps the caller's list, not a
     * copy.
     */
    private List<String> list = new ArrayList<>();
    private OnLocationClickListener listener;

    public AddPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Converts 96 dp to pixels. At density 2.0 that is 192 pixels; at 1.5 it is 144.
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        String path = list.get(position);
        // A null or empty path shows the platform add icon. Any other path is decoded from file
        // during binding.
        if (TextUtils.isEmpty(path)) image.setImageResource(android.R.drawable.ic_input_add);
        else image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves since binding.
            // getAdapterPosition returns NO_POSITION (-1) for an item being removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
