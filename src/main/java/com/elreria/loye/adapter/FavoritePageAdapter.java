/*
 * Shows a list of collection entries, each with a 1-based number, a title and a delete icon.
 * Tapping a row reports play. Tapping the delete icon or long-pressing the row opens a
 * confirmation dialog, and confirming reports delFavorites. Items come from setItems or addItems,
 * and each change calls notifyDataSetChanged. The listener is optional and is checked for null
 * before every callback.
 */
package com.elreria.loye.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.elreria.loye.info.CollectionResponse;
import com.elreria.loye.utils.DialogUtil;

import java.util.List;

public class FavoritePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private List<CollectionResponse> mItems;
    /**
     * Display mode set at construction. Binding treats 1 and -1 specially and handles every other
     * value in a shared else branch.
     */
    private int type;

    private onPlayOnClickListener onPlayOnClickListener;

    public void setOnPlayOnClickListener(FavoritePageAdapter.onPlayOnClickListener onPlayOnClickListener) {
        this.onPlayOnClickListener = onPlayOnClickListener;
    }

    public FavoritePageAdapter(Activity context,int type) {
        this.type = type;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface onPlayOnClickListener{
        /**
         * 取消收藏
         * @param detail
         */
        void delFavorites(CollectionResponse detail);

        /**
         * 添加收藏
         * @param detail
         */
        void addFavorites(CollectionResponse detail);

        void likeFavorites(CollectionResponse detail);

        /**
         * 播放
         * @param detail
         */
        void play(CollectionResponse detail);
    }


    /**
     * Clears the list it holds in place, which is the same list the caller passed to setItems. It
     * does nothing if no list has been set.
     */
    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public List<CollectionResponse> getItems() {
        return mItems;
    }

    public void setItems(List<CollectionResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Needs a list from setItems first. If mItems is still null this throws NullPointerException.
     */
    public void addItems(List<CollectionResponse> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public CollectionResponse getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems==null?0:mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
            view = mLayoutInflater.inflate(R.layout.song_list_item, parent, false);
            MasterViewHolder holder = new MasterViewHolder(view);
            return holder;
    }

    class MasterViewHolder extends RecyclerView.ViewHolder{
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

        public MasterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click and dialog callbacks report the entry that was bound to this row.
        final CollectionResponse detail = getItem(position);
        MasterViewHolder mainWordViewHolder = (MasterViewHolder) holder;
        mainWordViewHolder.songItemLike.setVisibility(View.GONE);
        // Numbers start at 1: position 0 shows "1".
        mainWordViewHolder.songItemNumber.setText((position+1)+"");
        if (type==1){
            mainWordViewHolder.songItemAdd.setVisibility(View.GONE);
        }else if (type==-1){
            mainWordViewHolder.songItemLike.setVisibility(View.GONE);
            // The like icon shows the selected drawable when the entry's id is nonzero.
            mainWordViewHolder.songItemLike.setImageResource(detail.getId()!=0?R.drawable.collection_list_icon_selected: R.drawable.collection_list_icon_normal);
            mainWordViewHolder.songItemAdd.setVisibility(View.GONE);
        }else {
            mainWordViewHolder.songItemAdd.setVisibility(View.GONE);
        }
        mainWordViewHolder.songItemName.setText(detail.getTitle());
        mainWordViewHolder.songItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayOnClickListener!=null){
                    onPlayOnClickListener.play(detail);
                }
            }
        });
        mainWordViewHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayOnClickListener!=null){
                    onPlayOnClickListener.addFavorites(detail);
                }
            }
        });
        // This runs after the type branch, so every row shows this view with the delete icon.
        mainWordViewHolder.songItemAdd.setVisibility(View.VISIBLE);//显示删除按钮
        mainWordViewHolder.songItemAdd.setImageResource(R.drawable.delete_lajitong);
        // A view keeps only its last click listener, so tapping this icon opens the delete
        // confirmation.
        mainWordViewHolder.songItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The onLeft callback reports delFavorites for this entry. The onRight callback
                // does nothing.
                DialogUtil.showBaseDialog(mContext,"提示","是否删除该收藏","确定","取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        if (onPlayOnClickListener!=null){
                            onPlayOnClickListener.delFavorites(detail);
                        }
                    }
                    @Override
                    public void onRight() { }
                });
            }
        });
        mainWordViewHolder.songItemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtil.showBaseDialog(mContext,"提示","是否删除该收藏","确定","取消", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        if (onPlayOnClickListener!=null){
                            onPlayOnClickListener.delFavorites(detail);
                        }
                    }
                    @Override
                    public void onRight() { }
                });
                // Returning true consumes the long press, so the row's tap handler (play) does not
                // also run.
                return true;
            }
        });
        // Forwards to likeFavorites, though binding has hidden this icon by this point.
        mainWordViewHolder.songItemLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayOnClickListener!=null){
                    onPlayOnClickListener.likeFavorites(detail);
                }
            }
        });
    }
}
