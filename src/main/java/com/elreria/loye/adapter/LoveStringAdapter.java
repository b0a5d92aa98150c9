/*
 * Binds a list of PlayResourceEntity items into rows of the love_string_adapter layout. It
 * forwards row actions to a single registered MOnItemClickListener. Each row shows the item name,
 * its 1-based position and a like icon chosen by whether the item's favorite id is nonzero.
 * Tapping the like icon asks the listener to add or remove the favorite and switches the icon at
 * once. The add button, a row tap and a row long press each go to their own listener method, while
 * the setters store image and title strings that convert reads on every bind.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovan.www.loye.R;
import com.elreria.loye.info.PlayResourceEntity;

import java.util.List;

public class LoveStringAdapter extends BaseQuickAdapter<PlayResourceEntity, BaseViewHolder> {
    private Context mContext;
    private MOnItemClickListener mOnItemClickListener;
    private String mName = "";
    private String mImage = "";
    private String TName = "";
    private String title;
    private String img;
    private int favorites;
    private int isshoucang;
    private String ssss;

    public String getTitleName(String name) {
        return titleName;
    }

    /**
     * Stores the argument in TName and also returns it, so it acts as a setter; convert prefers
     * TName over titleName whenever TName is non-null.
     */
    public String getTName(String name) {
        TName = name;
        return name;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    private String titleName = "";

    /**
     * Callbacks for row actions; convert calls onClickAdd, onClickLike, onClickDel, onClickPlay
     * and deleteCustomResource, each only when a listener has been set.
     */
    public interface MOnItemClickListener {
        void onClickAdd(View view, PlayResourceEntity item);

        void onClickLike(View view, PlayResourceEntity item);

        void onClickPlay(View view, PlayResourceEntity item);

        void onClickDel(View view, PlayResourceEntity item);

        void onClickCollect(View view, PlayResourceEntity item);

        void DltecollectionAlbums(View view, PlayResourceEntity item);

        void deleteCustomResource(View view, PlayResourceEntity item);

    }

    /**
     * Passes the data straight to BaseQuickAdapter, which inflates love_string_adapter for each
     * row.
     */
    public LoveStringAdapter(@Nullable List<PlayResourceEntity> data, Context context) {
        super(R.layout.love_string_adapter, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayResourceEntity item) {
        ImageView album_cover = helper.getView(R.id.song_item_bg);
        LinearLayout album_name_layout = helper.getView(R.id.song_item_head_root);
        TextView album_count = helper.getView(R.id.song_item_num);
        LinearLayout song_item_root = helper.getView(R.id.song_item_root);
        TextView song_item_number = helper.getView(R.id.song_item_number);
        TextView song_item_name = helper.getView(R.id.song_item_name);
        ImageView song_item_like = helper.getView(R.id.song_item_like);
        ImageView song_item_add = helper.getView(R.id.song_item_add);
        favorites = item.getFavoriteId();

        song_item_name.setText(item.getName());
        // img takes precedence over mImage whenever img is non-null; the same order applies to
        // TName over titleName below.
        if (img != null) {
            ssss = img;
        } else if (mImage != null) {
            ssss = mImage;


        }
        // getAdapterPosition is zero-based, so the first row shows "1" and position 4 shows "5".
        song_item_number.setText((helper.getAdapterPosition() + 1) + "");
        if (TName != null) {
            title = TName;
        } else if (titleName != null) {
            title = titleName;
        }
        // A nonzero favorite id marks the item as already liked: id 12 shows the selected icon and
        // id 0 the normal one.
        song_item_like.setImageResource(item.getFavoriteId() != 0 ? R.drawable.collection_list_icon_selected : R.drawable.collection_list_icon_normal);
        song_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isshoucang++;
                // The favorite state is read before the listener runs, so the icon choice below
                // uses the state at tap time even if the listener updates the item.
                boolean wasFavorited = item.getFavoriteId() != 0;
                if (mOnItemClickListener != null) {
                    // An already liked item goes to onClickDel and an unliked one to onClickLike.
                    if (item.getFavoriteId() != 0) {
                        mOnItemClickListener.onClickDel(view, item);
                    } else {
                        mOnItemClickListener.onClickLike(view, item);
                    }
                }
                // The icon after a tap follows the request made: a like shows selected, a removal
                // shows normal.
                if (!wasFavorited) {
                    song_item_like.setImageResource(R.drawable.collection_list_icon_selected);

                } else {
                    song_item_like.setImageResource(R.drawable.collection_list_icon_normal);

                }

            }

        });
        song_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickAdd(view, item);
                }


            }
        });
        song_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickPlay(view, item);
                }
            }
        });
        // A long press asks the listener to delete the custom resource; returning true consumes
        // the event, so the row's click handler, which requests playback, does not also fire.
        song_item_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.deleteCustomResource(view, item);
                }

                return true;
            }
        });
    }

    public void setNums(String nums) {
        mName = nums;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public MOnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops every row
     * callback.
     */
    public void setmOnItemClickListener(MOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
