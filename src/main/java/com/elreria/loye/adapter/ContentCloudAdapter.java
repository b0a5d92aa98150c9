/*
 * Supplies RecyclerView rows for a list of modules, optionally preceded by up to three fixed
 * header views. getItemCount, getItemViewType and getRealPosition share one position rule: every
 * header that is set takes one leading position, and module rows follow. onCreateViewHolder wraps
 * a header view as-is or inflates a module row. onBindViewHolder fills a module row's title, icon
 * and four category slots and records the module index in the holder. The holder's OnClick uses
 * that index to open a screen for the module or for one of its categories. setData filters the
 * incoming list and posts an EventBus message after the list is replaced.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.ResourceListActivity;
import com.elreria.loye.activity.ResourcesActivity;
import com.elreria.loye.info.ModuleDetail.ModulesInfo;
import com.elreria.loye.other.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContentCloudAdapter extends RecyclerView.Adapter<ContentCloudAdapter.MyViewHolder> {
    private final String TAG = "Joshua>>CloudAdapter";
    /**
     * Module rows, in display order. Module i sits at layout position i plus the number of headers
     * that are set.
     */
    private List<ModulesInfo> modules_data;
    private Context mContext;

    /**
     * Optional header views. Each non-null one adds one row ahead of the modules, in the order
     * header, header1, header2. They are used directly as item views, never inflated.
     */
    private View mHeaderView;
    private View mHeaderView1;
    private View mHeaderView2;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. A header code
     * is only produced while its view is set.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER1 = 2;
    public static final int TYPE_HEADER2 = 3;

    /**
     * Copies every entry of modulesInfoList into a new list, whatever its attr; only setData
     * filters by attr. modules_data is always null at this point, so the check simply creates the
     * list.
     */
    public ContentCloudAdapter(Context context, List<ModulesInfo> modulesInfoList) {
        super();
        mContext = context;

        if (modules_data == null) {
            modules_data = new ArrayList<>();
        }
        modules_data.clear();
        modules_data.addAll(modulesInfoList);
    }

    /**
     * Starts with an empty module list, so until setData runs only the headers that are set
     * produce rows.
     */
    public ContentCloudAdapter(Context context) {
        super();

        if (modules_data == null) {
            modules_data = new ArrayList<>();
        }
        mContext = context;
    }

    /**
     * The header setters only store the view. Counts, view types and real positions read these
     * fields again on every call.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
    }

    public void setHeaderView1(View view) {
        mHeaderView1 = view;
    }

    public void setHeaderView2(View view) {
        mHeaderView2 = view;
    }

    /**
     * Replaces the contents of the existing list in place. getAttr must be non-null for every
     * element, since equals is called on its result.
     */
    public void setData(List<ModulesInfo> modulesInfoList) {
        if (modules_data == null) {
            modules_data = new ArrayList<>();
        }
        modules_data.clear();

        //只保留 attr 为 "mod" 的模块
        for (int i = 0; i < modulesInfoList.size(); ++i) {
            if (modulesInfoList.get(i).getAttr().equals("mod")) {
                modules_data.add(modulesInfoList.get(i));
            }
        }
        // Posted after the list is rebuilt, so any subscriber reacting to this event sees only the
        // filtered modules.
        EventBus.getDefault().post(new MessageEvent("ContentCloudAdapter", "ContentCloudFragment", "3"));
    }

    /**
     * Header types are returned only for headers that are set, in the order header, header1,
     * header2, taking the first positions; all later positions are normal rows.
     */
    @Override
    public int getItemViewType(int position) {
        // Example with header and header2 set and header1 null: position 0 gives TYPE_HEADER.
        // Position 1 is decremented to 0, header1 is skipped, and it gives TYPE_HEADER2. Position
        // 2 is decremented to 1 and gives TYPE_NORMAL.
        if (mHeaderView != null) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            position--;
        }
        if (mHeaderView1 != null) {
            if (position == 0) {
                return TYPE_HEADER1;
            }
            position--;
        }
        // There is no decrement after header2 because only module rows can follow it.
        if (mHeaderView2 != null && position == 0) {
            return TYPE_HEADER2;
        }

        return TYPE_NORMAL;
    }

    @Override
    public ContentCloudAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header holder wraps the single stored header view itself, not a copy.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ContentCloudAdapter.MyViewHolder(mHeaderView);
        }

        if (mHeaderView1 != null && viewType == TYPE_HEADER1) {
            return new ContentCloudAdapter.MyViewHolder(mHeaderView1);
        }

        if (mHeaderView2 != null && viewType == TYPE_HEADER2) {
            return new ContentCloudAdapter.MyViewHolder(mHeaderView2);
        }

        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler, parent, false);
        return new ContentCloudAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentCloudAdapter.MyViewHolder holder, int position) {
        // Header holders were never bound, so their fields are all null and binding must stop
        // here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER1) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER2) {
            return;
        }

        // The module index is stored so OnClick can find this row's module later. It is the layout
        // position minus the number of headers that are set.
        holder.setIndex(getRealPosition(holder));
        if (holder instanceof MyViewHolder) {
            // holder is declared as MyViewHolder, so this test is true whenever holder is
            // non-null.
            holder.mTvItem.setText(modules_data.get(getRealPosition(holder)).getTitle());
            Glide.with(mContext).load(modules_data.get(getRealPosition(holder)).getIcon()).into(holder.itemTitleIcon);

            // Up to four categories fill the four slots in order, and getCategories must not
            // return null. All four slots are cleared first, so slots past the list's size show
            // nothing.
            List<ModulesInfo.CategoriesInfo> categoryInfos = modules_data.get(getRealPosition(holder)).getCategories();
            // Holders are recycled. A holder that last showed four categories would keep stale
            // images and titles in slots past a shorter list if they were not cleared. Loading
            // null into Glide also cancels any load still pending for that view.
            Glide.with(mContext).load((String) null).into(holder.itemImage);
            holder.itemSongname.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage1);
            holder.itemSongname1.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage2);
            holder.itemSongname2.setText("");
            Glide.with(mContext).load((String) null).into(holder.itemImage3);
            holder.itemSongname3.setText("");
            // The checks nest, so a list of two categories fills slots 0 and 1 and leaves slots 2
            // and 3 cleared.
            if (categoryInfos.size() > 0) {
                Glide.with(mContext).load(categoryInfos.get(0).getThumb()).into(holder.itemImage);
                holder.itemSongname.setText(categoryInfos.get(0).getTitle());
                if (categoryInfos.size() > 1) {
                    Glide.with(mContext).load(categoryInfos.get(1).getThumb()).into(holder.itemImage1);
                    holder.itemSongname1.setText(categoryInfos.get(1).getTitle());
                    if (categoryInfos.size() > 2) {
                        Glide.with(mContext).load(categoryInfos.get(2).getThumb()).into(holder.itemImage2);
                        holder.itemSongname2.setText(categoryInfos.get(2).getTitle());
                        if (categoryInfos.size() > 3) {
                            Glide.with(mContext).load(categoryInfos.get(3).getThumb()).into(holder.itemImage3);
                            holder.itemSongname3.setText(categoryInfos.get(3).getTitle());
                        }
                    }
                }
            }
        }
    }

    // 除去头部后的数据位置
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example with all three headers set: layout position 3 maps to module 0. The layout
        // position is the one from the most recent layout pass.
        int position = holder.getLayoutPosition();
        if (mHeaderView != null) {
            position--;
        }
        if (mHeaderView1 != null) {
            position--;
        }
        if (mHeaderView2 != null) {
            position--;
        }
        return position;
    }


    @Override
    public int getItemCount() {
        // Example: 5 modules with two headers set gives 7 rows.
        int itemcount = modules_data.size();
        if (mHeaderView != null) {
            itemcount += 1;
        }
        if (mHeaderView1 != null) {
            itemcount += 1;
        }
        if (mHeaderView2 != null) {
            itemcount += 1;
        }
        return itemcount;
    }

    /**
     * An inner, non-static class, so it can read the adapter's header views, modules_data and
     * mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.item_title_icon)
        ImageView itemTitleIcon;
        @BindView(R.id.item_more)
        ImageView itemMore;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_songname)
        TextView itemSongname;
        @BindView(R.id.item_image1)
        ImageView itemImage1;
        @BindView(R.id.item_songname1)
        TextView itemSongname1;
        @BindView(R.id.item_image2)
        ImageView itemImage2;
        @BindView(R.id.item_songname2)
        TextView itemSongname2;
        @BindView(R.id.item_image3)
        ImageView itemImage3;
        @BindView(R.id.item_songname3)
        TextView itemSongname3;
        @BindView(R.id.item_root)
        LinearLayout item_root;

        /**
         * Module index recorded by onBindViewHolder and read by OnClick. It stays 0 until the
         * holder is bound.
         */
        private int index;

        public void setIndex(int index) {
            this.index = index;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // 头部视图不做绑定
            if (itemView != mHeaderView && itemView != mHeaderView1 && itemView != mHeaderView2) {
                ButterKnife.bind(this, itemView);
            }
        }

        @OnClick({R.id.item_root,
                R.id.item_image,
                R.id.item_image1,
                R.id.item_image2,
                R.id.item_image3})
        public void OnClick(View view) {
            // The row root opens ResourcesActivity with the module's id under "ID". Each image
            // slot opens ResourceListActivity for the category at that slot's position.
            switch (view.getId()) {
                case R.id.item_root:
                    int col_id = modules_data.get(index).getId();
                    Intent intent = new Intent(mContext, ResourcesActivity.class);
                    intent.putExtra("ID", col_id);
                    mContext.startActivity(intent);
                    break;
                case R.id.item_image:
                    ModulesInfo.CategoriesInfo categoryInfo_imange = modules_data.get(index).getCategories().get(0);
                    Intent intent_image = new Intent(mContext, ResourceListActivity.class);
                    // Extras sent: the category id as "cid", its title as "name", an empty "src",
                    // "page" set to 1 and its img as "img".
                    intent_image.putExtra("cid", categoryInfo_imange.getId());
                    intent_image.putExtra("name", categoryInfo_imange.getTitle());
                    intent_image.putExtra("src", "");
                    intent_image.putExtra("page", 1);
                    intent_image.putExtra("img", categoryInfo_imange.getImg());
                    mContext.startActivity(intent_image);
                    break;
                case R.id.item_image1:
                    // The size check makes a tap on an unfilled slot do nothing. For example, with
                    // two categories, taps on image2 or image3 start no activity.
                    if (modules_data.get(index).getCategories().size() > 1) {
                        ModulesInfo.CategoriesInfo categoryInfo_imange1 = modules_data.get(index).getCategories().get(1);
                        Intent intent_image1 = new Intent(mContext, ResourceListActivity.class);
                        intent_image1.putExtra("cid", categoryInfo_imange1.getId());
                        intent_image1.putExtra("name", categoryInfo_imange1.getTitle());
                        intent_image1.putExtra("src", "");
                        intent_image1.putExtra("page", 1);
                        intent_image1.putExtra("img", categoryInfo_imange1.getImg());
                        mContext.startActivity(intent_image1);
                    }
                    break;
                case R.id.item_image2:
                    if (modules_data.get(index).getCategories().size() > 2) {
                        ModulesInfo.CategoriesInfo categoryInfo_imange2 = modules_data.get(index).getCategories().get(2);
                        Intent intent_image2 = new Intent(mContext, ResourceListActivity.class);
                        intent_image2.putExtra("cid", categoryInfo_imange2.getId());
                        intent_image2.putExtra("name", categoryInfo_imange2.getTitle());
                        intent_image2.putExtra("src", "");
                        intent_image2.putExtra("page", 1);
                        intent_image2.putExtra("img", categoryInfo_imange2.getImg());
                        mContext.startActivity(intent_image2);
                    }
                    break;
                case R.id.item_image3:
                    if (modules_data.get(index).getCategories().size() > 3) {
                        ModulesInfo.CategoriesInfo categoryInfo_imange3 = modules_data.get(index).getCategories().get(3);
                        Intent intent_image3 = new Intent(mContext, ResourceListActivity.class);
                        intent_image3.putExtra("cid", categoryInfo_imange3.getId());
                        intent_image3.putExtra("name", categoryInfo_imange3.getTitle());
                        intent_image3.putExtra("src", "");
                        intent_image3.putExtra("page", 1);
                        intent_image3.putExtra("img", categoryInfo_imange3.getImg());
                        mContext.startActivity(intent_image3);
                    }
                    break;
            }
        }
    }

}
