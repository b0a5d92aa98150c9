/*
 * Drives a multi-type shop list where each GoodBean's own dataType picks both the layout and the
 * binder: a banner carousel, half-width product cards, a horizontal recommend strip, or title
 * rows. Under a GridLayoutManager, product cards take 3 span units and every other type takes 6,
 * so a 6-span grid shows two products per row. The banner row reuses one ConvenientBanner across
 * binds and starts or stops auto turning depending on how many images it has. getBanner and
 * isTurning let the host pause and resume it. Taps in the recommend strip are forwarded to the
 * outer item click listener, tagged with ITEM_PRODCUT_RECOMMEND.
 */
package com.evvovan.www.loye.code.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.BaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.MultiBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.educationline.widget.EducationLineActivity;
import com.evvovan.www.loye.code.home.bean.BannerBean;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.viewHolder.BannerPaddingImageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMarketAdapter extends MultiBaseAdapter<GoodBean> {
    // 轮播图
    public static final int ITEM_BANNER = 1;

    // 商品列表
    public static final int ITEM_PRODUCT = 2;

    // 推荐、标题、热销榜
    public static final int ITEM_PRODCUT_RECOMMEND = 3;
    public static final int ITEM_MORE_TITLE = 4;
    public static final int ITEM_LINE_TITLE = 5;
    public static final int ITEM_PRODUCT_HOT = 6;
    /**
     * The banner view from the most recent banner bind; it is null until a banner row binds.
     */
    private ConvenientBanner mConvenientBanner;
    /**
     * True once setPages has run at least once, so later binds of the same view only refresh.
     */
    private boolean mBannerLoadOnce;
    /**
     * Set from the image count on each banner bind: true means two or more images.
     */
    private boolean isTurning = false; // 轮播图是否在轮播，作用主要是为了停止和开始
    /**
     * Interval in milliseconds (5000 = 5 s), read each time turning is started; it is static, so
     * it is shared by every instance.
     */
    public static int mTurnCycle = 5000; // 设置轮播的时间间隔
    private Context mContext;
    /**
     * Page source given to setPages; it is cleared and refilled in place so notifyDataSetChanged
     * on the same banner sees the new URLs.
     */
    private List<String> mBannerList;
    // 推荐商品
    private BaseAdapter<GoodBean> mRecommendListAdpater;
    public ShoppingMarketAdapter(Context context, List<GoodBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mContext = context;
    }

    /**
     * Only a GridLayoutManager gets the span lookup; other layout managers keep their default one
     * item per row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    switch (type) {
                        // 商品列表占半行
                        case ITEM_PRODUCT:
                            return 3;
                        // 其余类型占满一行
                        default:
                            return 6;
                    }
                }
            });
        }
    }

    @Override
    protected void convert(ViewHolder holder, GoodBean data, int viewType) {
        switch (viewType) {
            case ITEM_BANNER:
                setBanner(holder, data.getBannerList());
                break;
            case ITEM_PRODUCT:
                setList(holder, data);
                break;
            case ITEM_PRODCUT_RECOMMEND:
                setRecommendData(holder, data);
                break;
            case ITEM_MORE_TITLE:
                setMoreTitle(holder, data);
                break;
            case ITEM_LINE_TITLE:
                setLineTitle(holder, data);
                break;
            default:
                throw new IllegalArgumentException("列表类型错误");
        }
    }

    private void setLineTitle(ViewHolder holder, GoodBean data) {
        holder.setText(R.id.item_common_line_title_text, data.getText());
    }


    private void setMoreTitle(ViewHolder holder, GoodBean bean) {
        holder.setText(R.id.item_common_more_title_text, bean.getText());
    }

    /**
     * Each bind builds a new horizontal adapter over this row's recommendList.
     */
    private void setRecommendData(final ViewHolder holder, final GoodBean data) {
        final RecyclerView gridView = (RecyclerView) holder.getView(R.id.market_recommend_gridview);
        gridView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<GoodBean> recommendListData = data.getRecommendList();
        mRecommendListAdpater = new BaseAdapter<GoodBean>(mContext, recommendListData, false) {
            @Override
            protected int getViewType(int position, GoodBean data) {
                return 0;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent.
                ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_market_recommend_product, null);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, final int position) {
                final ViewHolder viewHolder = (ViewHolder) itemHolder;
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 回调外层列表的条目点击
                        ShoppingMarketAdapter.this.getItemClickListener().onItemClick(holder, data, position, ITEM_PRODCUT_RECOMMEND);
                    }
                });
            }
        };
        gridView.setAdapter(mRecommendListAdpater);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case ITEM_BANNER:
                return R.layout.item_home_banner;
            case ITEM_PRODUCT:
                return R.layout.item_home_list;
            case ITEM_PRODCUT_RECOMMEND:
                return R.layout.item_market_recommend_gridlayout;
            case ITEM_MORE_TITLE:
                return R.layout.item_common_more_title;
            case ITEM_LINE_TITLE:
                return R.layout.item_common_line_title;
            default:
                throw new IllegalArgumentException("列表类型错误:" + viewType);
        }
    }

    @Override
    protected int getViewType(int position, GoodBean data) {
        // For example, a bean with dataType 2 maps to ITEM_PRODUCT, which uses item_home_list and
        // takes half a grid row.
        return data.getDataType();
    }

    /**
     * 设置列表
     */
    private void setList(ViewHolder holder, GoodBean bean) {
        holder.setImageWithGlide(mContext, R.id.item_home_list_image, bean.getOriginal_img());
        holder.setText(R.id.item_home_list_name, bean.getGoods_name());
        holder.setText(R.id.item_home_list_current_price, "￥" + bean.getShop_price());
        // Shows, for example, "已售：12件" for a sales_sum of 12.
        holder.setText(R.id.item_home_list_sales, "已售：" + bean.getSales_sum() + "件");
    }

    /**
     * Returns null until a banner row has been bound.
     */
    public ConvenientBanner getBanner() {
        return mConvenientBanner;
    }

    public boolean isTurning() {
        return isTurning;
    }
    private void setBanner(ViewHolder holder, List<BannerBean> bannerList) {
        // 判断轮播图是否需要自动滚动
        isTurning = bannerList.size() > 1;
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        mBannerList.clear();
        for (BannerBean bannerBean : bannerList){
            mBannerList.add(bannerBean.getAd_code());
        }
        ConvenientBanner banner = (ConvenientBanner) holder.getView(R.id.item_home_banner);
        // True only when pages were already set and the recycled view is the same instance; a
        // newly created banner view gets setPages again.
        boolean sameBanner = mBannerLoadOnce && banner == mConvenientBanner;
        mConvenientBanner = banner;
        // setPages and the indicator setup run once per banner view. Later binds of the same view
        // just refresh the existing pages.
        if (sameBanner) {
            mConvenientBanner.notifyDataSetChanged();
        } else {
            mConvenientBanner.setPages(new CBViewHolderCreator<BannerPaddingImageViewHolder>() {

                @Override
                public BannerPaddingImageViewHolder createHolder() {
                    BannerPaddingImageViewHolder holder = new BannerPaddingImageViewHolder();
                    return holder;
                }
            }, mBannerList)
                    .setPageIndicator(new int[]{R.mipmap.icon_page_indicator, R.mipmap.icon_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        // 设置轮播图点击事件
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, EducationLineActivity.class);
                mContext.startActivity(intent);
            }
        });
        if (isTurning) {
            // Turning is started only if it is not already running, so rebinding the row does not
            // call startTurning again.
            if (!mConvenientBanner.isTurning()) {
                mConvenientBanner.startTurning(mTurnCycle);
            }
            mConvenientBanner.setPointViewVisible(true);
        } else {
            mConvenientBanner.stopTurning();
            mConvenientBanner.setPointViewVisible(false);
            mConvenientBanner.setManualPageable(false);
        }
        // Made visible on every bind; setting the flag last lets the next bind of this view take
        // the refresh path.
        mConvenientBanner.setVisibility(View.VISIBLE);
        mBannerLoadOnce = true;
    }
}
