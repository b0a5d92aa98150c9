/*
 * Binds each content module into one shared row layout and switches the layout's sections on or
 * off for each module. It shows a title bar, a banner carousel for "banner" modules and a
 * four-column category grid, and it shows a root section only on the first row. A profile card
 * reads the bean given through setBean. Every tap goes to the single MOnItemClickListener along
 * with the row's module, except the profile hint, which posts an empty message to the Handler
 * passed to the constructor. Banner rows depend on mRoll_page_view and pageAdaper being reassigned
 * during each bind.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CircleImageView;
import com.elreria.loye.custom_view.FlowLayout;
import com.elreria.loye.custom_view.hintview.ColorPointHintView;
import com.elreria.loye.custom_view.hintview.RollPagerView;
import com.elreria.loye.info.MentalModelData;
import com.elreria.loye.info.ModuleDetail;
import com.elreria.loye.listener.MyOnItemClickListener;
import com.elreria.loye.model.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容云
 */
public class ContentCloudFragmentAdapter extends BaseQuickAdapter<ModuleDetail.ModulesInfo, BaseViewHolder> {
    private List<ModuleDetail.ModulesInfo> modules_data = new ArrayList<>();
    /**
     * Banner page adapter, rebuilt by startBanner on every banner bind and then filled by
     * initBanner, so it always belongs to the latest banner row bound.
     */
    private MyPageAdapter pageAdaper;

    ArrayList<String> images_banner = new ArrayList<>();
    /**
     * Banner view of the row currently being bound; convert reassigns it before startBanner reads
     * it.
     */
    private RollPagerView mRoll_page_view;
    /**
     * Categories of the most recently bound module, overwritten on every bind.
     */
    private List<ModuleDetail.ModulesInfo.CategoriesInfo> categories;
    private static List<ModuleDetail.ModulesInfo> modules = new ArrayList<>();
    private static List<ModuleDetail.ModulesInfo> bannerData = new ArrayList<>();
    /**
     * Receives all row taps; each handler checks it for null, so taps are ignored until one is
     * set.
     */
    private MOnItemClickListener mOnItemClickListener;
    /**
     * Profile shown in the card; when it is null or has no nickname, the hint view is shown
     * instead.
     */
    private MentalModelData.GrowplanBean bean;
    private Handler mHandler;

    public MentalModelData.GrowplanBean getBean() {
        return bean;
    }

    /**
     * Rebinds all rows because every row reads bean during convert to fill its profile card.
     */
    public void setBean(MentalModelData.GrowplanBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * data may be null, as annotated; the handler is used only by the profile hint's click.
     */
    public ContentCloudFragmentAdapter(Handler mHandler, @Nullable List<ModuleDetail.ModulesInfo> data) {
        super(R.layout.adapter_content_cloud, data);
        this.mHandler = mHandler;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleDetail.ModulesInfo item) {
        String attr = item.getAttr();
        View v_view = helper.getView(R.id.v_view);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        LinearLayout ll_mental_model = helper.getView(R.id.ll_mental_model);
        LinearLayout tv_search = helper.getView(R.id.tv_search);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        LinearLayout ll_title_sss = helper.getView(R.id.ll_title_sss);
        LinearLayout zhuanjimore = helper.getView(R.id.ll_title);
        ImageView item_title_icon = helper.getView(R.id.item_title_icon);
        mRoll_page_view = helper.getView(R.id.roll_page_view);
        GridView gridView = helper.getView(R.id.content_adapter_gridview);
        TextView model_name = helper.getView(R.id.model_name);
        CircleImageView model_icon = helper.getView(R.id.user_icon_civ);
        TextView model_msg = helper.getView(R.id.model_msg);
        FlowLayout hobby = helper.getView(R.id.hobby_fl);
        // The title bar and divider appear only for "mod" modules that have an icon; a module with
        // no categories hides the title bar again further down, while the divider stays.
        if (item.getIcon() != null && attr.equals("mod")) {
            ll_title_sss.setVisibility(View.VISIBLE);
            v_view.setVisibility(View.VISIBLE);
        } else {
            ll_title_sss.setVisibility(View.GONE);
            v_view.setVisibility(View.GONE);
        }
        // Rows are recycled, so the root section is set both ways: visible at adapter position 0,
        // gone everywhere else.
        if (helper.getAdapterPosition() == 0) {
            ll_root.setVisibility(View.VISIBLE);
        } else {
            ll_root.setVisibility(View.GONE);
        }

        // Order matters: startBanner creates the page adapter with an empty list, and initBanner
        // then fills it with the categories' image URLs.
        if ("banner".equals(attr)) {
            startBanner(new ArrayList<String>(), item);
            initBanner(item.getCategories());
        }
        //title icon
        Glide.with(mContext).load(item.getIcon()).error(R.drawable.baobao_lianix_b).into(item_title_icon);
        tv_title_name.setText(item.getTitle());

        //items data
        categories = item.getCategories();
        if (categories == null || categories.size() == 0) {
            ll_title_sss.setVisibility(View.GONE);
        }
        gridView.setNumColumns(4);
        // A new grid adapter is built on every bind, so the grid always shows this module's
        // categories; a null list gives an empty grid.
        GridViewAdaaptert gridViewAdaaptert = new GridViewAdaaptert(categories);
        gridView.setAdapter(gridViewAdaaptert);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // The grid position is passed on so the listener can index the item's
                    // categories; banner taps use the same callback.
                    mOnItemClickListener.onClickOne(view, item, position);
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickSearch(v, item);
                }
            }
        });
        ll_mental_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickMentalModel(v, item);
                }
            }
        });

        zhuanjimore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickTitle(v, item);
                }
            }
        });

        // The card needs a nickname and shows "nickname / age", the tips and the avatar, falling
        // back to a default head icon; tag chips appear only when tags exist.
        if (bean != null && bean.getNickname() != null) {
            helper.getView(R.id.xinli_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.hint_tv).setVisibility(View.GONE);
            String age = bean.getAge();
            model_name.setText(bean.getNickname() + " / " + age);
            Glide.with(mContext).load(bean.getImg()).error(R.drawable.icon_baby_head).into(model_icon);
            model_msg.setText(bean.getTips());
            if (bean.getTags() == null || bean.getTags().size() == 0) {
                hobby.setVisibility(View.GONE);
            } else {
                hobby.setVisibility(View.VISIBLE);
                setAdapterViews(hobby, bean.getTags(), R.color.main_color);
            }
        } else {
            // With no profile, the hint is shown, and tapping it sends message 0 to the
            // constructor's handler, which decides what happens next.
            helper.getView(R.id.hint_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.sendEmptyMessage(0);
                }
            });
            helper.getView(R.id.xinli_ll).setVisibility(View.GONE);
            helper.getView(R.id.hint_tv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the flow layout with one chip per string, each outlined in the given color; the color
     * resource is resolved once, before any chip is built, and the adapter is returned.
     */
    private FlowAdapter<String> setAdapterViews(FlowLayout view, List<String> split, @ColorRes final int colorRes) {
        final int color = ContextCompat.getColor(mContext, colorRes);
        FlowAdapter<String> mAdapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                return LayoutInflater.from(ContentCloudFragmentAdapter.this.mContext).inflate(R.layout.item_text_tow, view, false);
            }

            @Override
            protected void onBindView(View view, String item, boolean isChecked) {
                RoundTextView tv = (RoundTextView) view.findViewById(R.id.content_tv_1);
                tv.setText(item);
                tv.getDelegate().setStrokeColor(color);
            }

            @Override
            protected void isMaxChecked(int limitedMaxNum) {
                super.isMaxChecked(limitedMaxNum);
            }
        };
        mAdapter.setNewData(split);
        view.setAdapter(mAdapter);
        return mAdapter;
    }


    private OnUpdateListener onUpdateListener;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate(ModuleDetail.ModulesInfo itemData, int position);
    }

    /**
     * Caches a grid cell's image and title so recycled cells skip findViewById.
     */
    class ViewHolder {
        public ImageView image;
        public TextView title;
    }

    /**
     * Grid adapter over the category list given at construction, one cell per category showing its
     * thumbnail and title.
     */
    class GridViewAdaaptert extends BaseAdapter {
        private List<ModuleDetail.ModulesInfo.CategoriesInfo> mdata;

        public GridViewAdaaptert(List<ModuleDetail.ModulesInfo.CategoriesInfo> categories) {
            mdata = categories;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells.
            return mdata != null ? mdata.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new cell is inflated and its holder stored as the view tag; a recycled cell reuses
            // the holder from its tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_content_cloud, null);
                viewHolder.image = (ImageView) view.findViewById(R.id.item_image_one);
                viewHolder.title = (TextView) view.findViewById(R.id.item_one);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            ModuleDetail.ModulesInfo.CategoriesInfo categoriesInfo = mdata.get(position);
            // The thumbnail falls back to the default head icon when loading fails.
            Glide.with(mContext).load(categoriesInfo.getThumb()).error(R.drawable.icon_baby_head).into(viewHolder.image);
            viewHolder.title.setText(mdata.get(position).getTitle());

            return view;
        }
    }


    /**
     * Collects each category's img, in order, as the banner pages; null categories give an empty
     * list. pageAdaper must already exist, so this runs only after startBanner.
     */
    private void initBanner(List<ModuleDetail.ModulesInfo.CategoriesInfo> categories) {
        List<String> list = new ArrayList<>();
        for (int i = 0; categories != null && i < categories.size(); i++) {
            list.add(categories.get(i).getImg());
        }
        pageAdaper.setData(list);
    }

    private void startBanner(List<String> list, final ModuleDetail.ModulesInfo item) {
        // Sizes the banner to the full screen width at a 750:350 ratio; a width of 1080 gives 1080
        // * 350 / 750 = 504. Multiplying before dividing matters, because the integer 350 / 750
        // alone would be 0.
        ViewGroup.LayoutParams params = mRoll_page_view.getLayoutParams();
        params.width = Constant.screenW;
        params.height = Constant.screenW * 350 / 750;

        // A new page adapter is created on each bind with the given list, which convert always
        // passes empty.
        pageAdaper = new MyPageAdapter(mRoll_page_view, list, mContext);
        mRoll_page_view.setAdapter(pageAdaper);

        mRoll_page_view.setPlayDelay(4000);
        mRoll_page_view.setAnimationDurtion(500);
        mRoll_page_view.setHintView(new ColorPointHintView(mContext, Color.parseColor("#ff8903"), Color.WHITE));

        // Banner taps reuse onClickOne with the page position, so a listener receives grid taps
        // and banner taps through one method.
        mRoll_page_view.setOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickOne(v, item, position);
                }
            }
        });
    }

    /**
     * Tap callbacks for a row: onClickOne for a grid cell or banner page plus its position, and
     * the other three for the title bar, search and mental-model areas, each passed the module
     * bound to that row.
     */
    public interface MOnItemClickListener {
        void onClickOne(View view, ModuleDetail.ModulesInfo item, int position);

        void onClickTitle(View view, ModuleDetail.ModulesInfo item);

        void onClickSearch(View view, ModuleDetail.ModulesInfo item);

        void onClickMentalModel(View view, ModuleDetail.ModulesInfo item);
    }

    public MOnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(MOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
