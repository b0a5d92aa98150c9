/*
 * Binds MemoryDetailBean items into a two-column grid of square cells, using an "add" cell for
 * items whose dataType is 1 and an album cell for every other item. getViewType picks the type,
 * getItemLayoutId maps that type to a layout, and convert sizes the views and fills them. The
 * constructor caches a 10dp margin in pixels and the screen width, and convert reads both on every
 * bind to compute the cell size.
 */
package com.evvovan.www.loye.code.memory.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.MultiBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.utils.ScreenUtils;

import java.util.List;

public class AlbumAdapter extends MultiBaseAdapter<MemoryDetailBean>{

    public static final int ITEM_ADD = 1;
    public static final int ITEM_LIST = 2;

    private int mMargin;
    private int mScreenWidth;
    private Context mContext;

    /**
     * Divisor for the cell width, so the grid shows two cells per row.
     */
    public static final int mColumn = 2;

    public AlbumAdapter(Context context, List<MemoryDetailBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
        // 10dp converted to pixels for the current density; for example, a density of 3 gives
        // 30px.
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, context.getResources().getDisplayMetrics());
        // The context must be an Activity, because this cast throws a ClassCastException for any
        // other Context.
        mScreenWidth = ScreenUtils.getScreenWidth((Activity)context);
    }

    @Override
    protected int getViewType(int position, MemoryDetailBean data) {
        // Only a dataType of exactly 1 yields the add cell, and any other value, including 0,
        // yields an album cell.
        return data.getDataType() == 1 ? ITEM_ADD : ITEM_LIST;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layoutId;
        switch (viewType){
            case ITEM_ADD:
                layoutId = R.layout.item_growth_album_add;
                break;
            case ITEM_LIST:
                layoutId = R.layout.item_growth_album_list;
                break;
            default:
                throw new IllegalArgumentException("列表类型错误");

        }
        return layoutId;
    }

    @Override
    protected void convert(ViewHolder holder, MemoryDetailBean data, int viewType) {

        switch (viewType){
            case ITEM_ADD:
                RelativeLayout mRelativeLayout = holder.getView(R.id.item_growth_album_add_relative);
                LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
                // The cell is square with side (screen width minus two margins) / 2; for example,
                // (1080 - 2*30) / 2 = 510px. The cast requires the cell's parent to be a
                // LinearLayout.
                addParams.width = addParams.height = (mScreenWidth - mMargin * 2)/mColumn;
                mRelativeLayout.setLayoutParams(addParams);
                break;

            case ITEM_LIST:
                LinearLayout mLinearLayout = holder.getView(R.id.item_growth_album_list_linear);
                ImageView mImageView = holder.getView(R.id.item_growth_album_list_image);
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                imageParams.width = imageParams.height = (mScreenWidth - mMargin * 2)/mColumn;
                mImageView.setLayoutParams(imageParams);
                LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
                // Odd adapter positions get a right margin and even positions get none. The else
                // branch must reset the margin to 0, because a recycled holder would otherwise
                // keep the margin from its earlier position.
                if (holder.getAdapterPosition()% 2 != 0){
                    itemParams.rightMargin = mMargin;
                } else {
                    itemParams.rightMargin = 0;
                }
                mLinearLayout.setLayoutParams(itemParams);

                holder.setImageWithGlide(mContext,R.id.item_growth_album_list_image,data.getFirst_image());
                holder.setText(R.id.item_growth_album_list_title,data.getTitle());
                holder.setText(R.id.item_growth_album_list_num,data.getImage_num()+"张");
                break;
            default:
                throw new IllegalArgumentException("列表类型错误");
        }

    }
}
