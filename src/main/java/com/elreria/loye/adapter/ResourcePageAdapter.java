/*
 * Backs a RecyclerView song list that can begin with an album header row. Callers set the header
 * values and then the list through setItems. When the header is enabled, setItems inserts an empty
 * placeholder entity at index 0, and getItemViewType maps that position to the header layout and
 * every other position to a song row. Taps on rows and on header buttons go to an optional
 * onPlayOnClickListener, which does the playing, favoriting, collecting and deleting.
 */
package com.elreria.loye.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evvovan.www.loye.R;
import com.elreria.loye.info.PlayResourceEntity;
import com.elreria.loye.other.BlurTransformation;

import java.util.List;

public class ResourcePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    private final int DEFAULT = 0;//默认
    private final int HEAD = 1;//头部

    /**
     * Header values (count, title, image URL) are read each time the header row is bound, so
     * setting them later shows only after the header is rebound.
     */
    private String nums;
    private String mName = "";
    private String img;
    /**
     * Non-zero means the album is already collected. It picks the header button text and which
     * listener method a click on that button calls.
     */
    private int favorites;
    /**
     * Must be set before setItems, because only setItems inserts the header placeholder; changing
     * it afterwards leaves the list out of step with getItemViewType.
     */
    private boolean isHead = true;
    private List<PlayResourceEntity> mItems;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private onPlayOnClickListener onPlayOnClickListener;

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ResourcePageAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnPlayOnClickListener(onPlayOnClickListener onPlayOnClickListener) {
        this.onPlayOnClickListener = onPlayOnClickListener;
    }

    /**
     * 清空item
     */
    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item
     */
    public void setItems(List<PlayResourceEntity> items, int favorites) {
        // The caller's list object is stored and, with a header, gains the placeholder at index 0.
        // The caller's list therefore grows by one, and later changes to it show up here.
        this.favorites = favorites;
        mItems = items;
        if (isHead){
            mItems.add(0, new PlayResourceEntity());
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item
     */
    public void setItems(List<PlayResourceEntity> items) {
        // Works like the other overload but leaves favorites unchanged, so the header keeps its
        // previous collected state.
        mItems = items;
        if (isHead){
            mItems.add(0, new PlayResourceEntity());
        }
        notifyDataSetChanged();
    }


    public PlayResourceEntity getItem(int position) {
        // Positions include the header placeholder, so with a header, position 1 returns the first
        // real song.
        return mItems.get(position);
    }

    public void setIsHead(boolean isHead){
        this.isHead = isHead;
    }

    @Override
    public int getItemCount() {
        // the head placeholder is already part of mItems
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than DEFAULT or HEAD; getItemViewType only produces
        // those two.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case DEFAULT:
                view = mLayoutInflater.inflate(R.layout.song_list_item, parent, false);
                holder = new ResourcePageAdapter.ViewHolder2(view);
                break;
            case HEAD:
                view = mLayoutInflater.inflate(R.layout.song_list_head, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // At the header position this is the empty placeholder entity, which the HEAD branch never
        // reads.
        final PlayResourceEntity detail = getItem(position);
        switch (getItemViewType(position)) {
            case DEFAULT:
                ViewHolder2 viewHolder2 = (ViewHolder2) holder;

                viewHolder2.songItemName.setText(detail.getName());
                // With a header, the placeholder takes position 0, so the first song is at
                // position 1 and shows "1". Without one, the first song is at 0, and position + 1
                // also gives "1".
                if (isHead){
                    viewHolder2.songItemNumber.setText(position + "");
                }else {
                    viewHolder2.songItemNumber.setText((position + 1) + "");
                }
                // A non-zero favorite id marks the song as liked and selects the filled icon.
                viewHolder2.songItemLike.setImageResource(detail.getFavoriteId() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);

                // Listeners are set again on every bind because holders are recycled, and each one
                // captures this bind's detail.
                viewHolder2.songItemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null)
                            onPlayOnClickListener.play(detail);
                    }
                });

                viewHolder2.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onPlayOnClickListener != null)
                            onPlayOnClickListener.deleteCustomResource(detail);
                        // Returning true consumes the long press, so the row's play click does not
                        // also fire.
                        return true;
                    }
                });

                viewHolder2.songItemLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The branch uses the favorite id held by this bound entity. The icon is
                        // not changed here, so it only updates when the row is bound again.
                        if (onPlayOnClickListener != null)
                            if (detail.getFavoriteId() != 0) {
                                onPlayOnClickListener.delFavorites(detail);
                            } else {
                                onPlayOnClickListener.addFavorites(detail);
                            }
                    }
                });

                viewHolder2.songItemAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayOnClickListener != null)
                            onPlayOnClickListener.addCustomAlbum(detail);
                    }
                });
                break;
            case HEAD:
                final ViewHolder viewHolder1 = (ViewHolder) holder;

                viewHolder1.songItemTitle.setText(mName);
                viewHolder1.songItemNum.setText("共" + nums + "首");
                Glide.with(mContext).load(img).into(viewHolder1.songItemCover);
                // The same image URL loads twice: unchanged into the cover, and into the
                // background with CenterCrop and then the blur applied in array order, fading in.
                Glide.with(mContext).load(img)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext), new BlurTransformation(mContext, 30.0f)})
                        .crossFade().into(viewHolder1.songItemBg);

                // Chosen from favorites at bind time, so a change to favorites shows only after
                // the header is bound again.
                viewHolder1.songItemSc.setText(favorites != 0 ? "√ 已收藏" : "+ 收 藏");
                viewHolder1.songItemSc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // favorites is a field read when the button is clicked, not when it was
                        // bound. The button's TextView itself is handed to the listener.
                        if (onPlayOnClickListener != null)
                            if (favorites != 0) {
                                onPlayOnClickListener.delCollectionAlbums(viewHolder1.songItemSc);
                            } else {
                                onPlayOnClickListener.collectionAlbums(viewHolder1.songItemSc);
                            }
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only while isHead is true. For example, with isHead
        // false, every position including 0 is a song row.
        return position == 0 && isHead ? HEAD : DEFAULT;
    }

    /**
     * Song-row holder; ButterKnife fills its fields from the song_list_item views.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.song_item_number)
        TextView songItemNumber;
        @BindView(R.id.song_item_name)
        TextView songItemName;
        @BindView(R.id.song_item_like)
        ImageView songItemLike;
        @BindView(R.id.song_item_add)
        ImageView songItemAdd;
        @BindView(R.id.song_item_root)
        LinearLayout songItemRoot;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder for song_list_head; it is static because it uses no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.song_item_cover)
        ImageView songItemCover;
        @BindView(R.id.song_item_title)
        TextView songItemTitle;
        @BindView(R.id.song_item_num)
        TextView songItemNum;
        @BindView(R.id.song_item_head_root)
        LinearLayout songItemHeadRoot;
        @BindView(R.id.song_item_bg)
        ImageView songItemBg;
        @BindView(R.id.song_item_sc)
        TextView songItemSc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for every action the rows and header expose. With no listener set, those taps do
     * nothing.
     */
    public interface onPlayOnClickListener {
        void addFavorites(PlayResourceEntity detail);

        void delFavorites(PlayResourceEntity detail);

        void addCustomAlbum(PlayResourceEntity detail);

        void delCollectionAlbums(TextView songItemSc);

        void collectionAlbums(TextView songItemSc);

        void play(PlayResourceEntity detail);

        void deleteCustomResource(PlayResourceEntity mItem);
    }

    class MasterViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView del_favorites;
        TextView add_favorites;
        RelativeLayout root_layout;

        public MasterViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            del_favorites = (TextView) itemView.findViewById(R.id.del_favorites);
            add_favorites = (TextView) itemView.findViewById(R.id.add_favorites);
            root_layout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        }
    }
}
