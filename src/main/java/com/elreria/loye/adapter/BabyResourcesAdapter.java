/*
 * Shows home-page category items as rows with a thumbnail, a title and a total count. Tapping a
 * title opens ResourceListActivity for that category. During binding the holder stores its
 * position through setIndex. The click handler then reads the item at that index from the
 * adapter's list to fill the intent extras.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.ResourceListActivity;
import com.elreria.loye.info.HomePageCateItem;

import java.util.ArrayList;
import java.util.List;

public class BabyResourcesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created once and never replaced, so setItems changes only its contents.
     */
    private List<HomePageCateItem> items = new ArrayList<>();

    public BabyResourcesAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View baby_resources_item = LayoutInflater.from(context).inflate(R.layout.baby_resources_item,parent,false);

        return new ViewHolder(baby_resources_item);
    }

    /**
     * Stores the position in the holder before filling the views, because the title click finds
     * its item through that stored index.
     */
    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setIndex(position);
        // The icon loads from getImg, while the click sends getThumb, a separate field, as the img
        // extra.
        Glide.with(context).load(items.get(position).getImg()).into(((ViewHolder)holder).resourcesIcon2);
        ((ViewHolder)holder).resourcesName2.setText(items.get(position).getTitle());
        ((ViewHolder)holder).resourcesNum2.setText(items.get(position).getTotal()+"");
    }

    @Override
    public int getItemCount() {
        return (items == null || items.size() <= 0) ? 0 : items.size();
    }

    /**
     * Clears first, so repeated calls replace the items rather than append them. Passing null
     * throws from addAll after the old items are already gone.
     */
    public void setItems(List<HomePageCateItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * An inner class, not a static one, so the click handler can reach the adapter's context and
     * items.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.resources_icon2)
        ImageView resourcesIcon2;
        @BindView(R.id.resources_name2)
        TextView resourcesName2;
        @BindView(R.id.resources_num2)
        TextView resourcesNum2;
        private  int index;

        @OnClick(R.id.resources_name2)
        public void OnClick() {
            Intent intent = new Intent(context, ResourceListActivity.class);
            // The tapped category's id, title, src and thumb are sent as extras along with page 1.
            // The detail extra holds the toString of the whole list, not just this item.
            intent.putExtra("cid", items.get(index).getId());
            intent.putExtra("name", items.get(index).getTitle());
            intent.putExtra("src",items.get(index).getSrc());
            intent.putExtra("page", 1);
            intent.putExtra("img", items.get(index).getThumb());
            intent.putExtra("detail", items.toString());
            context.startActivity(intent);
        }

        ViewHolder(View view) {
            super(view);
            // Binds the annotated view fields and the title click handler to this row.
            ButterKnife.bind(this,view);
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
