/*
 * Shows the detail screen for one nanny service item. It reads the item id and title from the
 * launching intent, asks NannyDetailPresenter to load the detail, and fills the banner, rating,
 * tabbed pages, recommendation list, comment count and price once addNannyDetailData is called
 * back. The scroll area and bottom bar stay hidden until that callback runs. Pull-to-refresh
 * starts the same load but is disabled after the first success. The spec map from the response is
 * kept for the order button, and banner auto-scroll follows the activity's resume and pause.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hedgehog.ratingbar.RatingBar;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.comment.CommentListActivity;
import com.evvovan.www.loye.code.home.viewHolder.BannerImageViewHolder;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.bean.GoodImage;
import com.evvovan.www.loye.code.market.bean.GoodSpec;
import com.evvovan.www.loye.code.market.bean.StoreRecommend;
import com.evvovan.www.loye.code.nanny.presenter.NannyDetailPresenter;
import com.evvovan.www.loye.code.nanny.view.NannyDetailView;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.ShowViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NannyDetailActivity extends BaseActivity implements NannyDetailView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nanny_detail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.nanny_detail_scrollView)
    ScrollView mScrollView;
    @BindView(R.id.nanny_detail_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.nanny_detail_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.nanny_detail_viewPager)
    ShowViewPager mViewPager;
    /**
     * Tab titles: index 0 labels the service page and index 1 the store page. Index 1 is read only
     * when store info is present, so that is the only case that needs two entries.
     */
    @BindArray(R.array.nanny_detail_titles)
    String[] mTitles;
    @BindView(R.id.nanny_detail_recommend_linear)
    LinearLayout mLlRecommend;
    @BindView(R.id.nanny_detail_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nanny_detail_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.nanny_detail_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.nanny_detail_score)
    TextView mTvScore;
    @BindView(R.id.nanny_detail_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.nanny_detail_price)
    TextView mTvPrice;

    /**
     * Reused across loads. The list is cleared and refilled in place, only the first load passes
     * it to setPages, and later loads only call notifyDataSetChanged.
     */
    private List<String> mBannerList;
    private CommonBaseAdapter<StoreRecommend> mAdapter;
    /**
     * Auto-scroll period given to startTurning, both from initBanner and from onResume.
     */
    private int mTurnCycle = 5000;
    /**
     * isTurning is true only when the latest response had more than one image. mBannerLoadOnce
     * becomes true after the first initBanner, so later calls skip setPages.
     */
    private boolean isTurning = false, mBannerLoadOnce;
    /**
     * Spec groups from the last response, sent to the order screen as a Serializable extra. The
     * value is null until data arrives, and the cast succeeds only if the map's runtime type is
     * Serializable.
     */
    private Map<String, List<GoodSpec>> mSpecMap;
    /**
     * Built in a field initializer with this activity as its view, so it exists before loadLayout
     * and initView run.
     */
    private NannyDetailPresenter mPresenter = new NannyDetailPresenter(this);
    /**
     * Read from the "id" extra; Bundle.getInt gives 0 when the key is absent. The same id drives
     * the load, the order screen and the comment list.
     */
    private int mNannyId;

    @OnClick({R.id.nanny_detail_place_order, R.id.nanny_detail_commentNum})
    public void onClick(View view) {
        switch (view.getId()) {
            // The order screen receives the spec map under "map" and the id under "nannyId".
            case R.id.nanny_detail_place_order:
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("map", (Serializable) mSpecMap);
                mBundle.putInt("nannyId", mNannyId);
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, NannyPlaceOrderActivity.class);
                startActivity(mIntent);
                break;
            // The comment list receives this item's id under the key "goodId".
            case R.id.nanny_detail_commentNum:
                startActivity(new Intent(this, CommentListActivity.class)
                        .putExtra("goodId", mNannyId));
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_detail);
        // Requires an intent with extras. An intent carrying only "id", as the recommendation
        // click below sends, gives a null title.
        setTitleBar(getIntent().getExtras().getString("title"), true);
        mNannyId = getIntent().getExtras().getInt("id");
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Content and bottom bar stay invisible until addNannyDetailData reveals them, so empty
        // views are never shown.
        mScrollView.setVisibility(View.INVISIBLE);
        mRlBottomBar.setVisibility(View.INVISIBLE);
        // Starts the first load directly, rather than waiting for a swipe gesture.
        onRefresh();
    }

    /**
     * Copies each image's URL into mBannerList and configures pages and indicator on the first
     * call only. The tap listener is replaced on every call and reads the list captured by that
     * call, so a tap toasts the URL of the tapped image.
     */
    private void initBanner(final List<GoodImage> bannerList) {
        isTurning = bannerList.size() > 1;
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        mBannerList.clear();
        for (GoodImage goodImage : bannerList) {
            mBannerList.add(goodImage.getImage_url());
        }
        if (mBannerLoadOnce) {
            mBanner.notifyDataSetChanged();
        } else {
            mBanner.setPages(new CBViewHolderCreator<BannerImageViewHolder>() {
                        @Override
                        public BannerImageViewHolder createHolder() {
                            return new BannerImageViewHolder();
                        }
                    }, mBannerList)
                    .setPageIndicator(new int[]{R.mipmap.icon_page_indicator, R.mipmap.icon_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ToastUtils.showShort(NannyDetailActivity.this, bannerList.get(position).getImage_url());
            }
        });
        // Example: three images start auto-scroll at mTurnCycle and show the dots. One image, or
        // none, stops scrolling and hides the dots, and manual paging is turned off as well.
        if (isTurning) {
            if (!mBanner.isTurning()) {
                mBanner.startTurning(mTurnCycle);
            }
            mBanner.setPointViewVisible(true);
        } else {
            mBanner.stopTurning();
            mBanner.setPointViewVisible(false);
            mBanner.setManualPageable(false);
        }
        mBannerLoadOnce = true;
    }

    private void initRatingBar(int rate2) {
        // Divides by 20 and rounds up to whole stars. For example, 85 gives ceil(4.25) = 5 and 60
        // gives 3, so 100 maps to the full 5 stars. The score text shows the same integer followed
        // by a unit label.
        int num = (int) Math.ceil(rate2 / 20.0);
        mRatingBar.setStarCount(5);
        mRatingBar.setStar(num);
        mTvScore.setText(num + "分");
    }

    /**
     * The service tab is always added. The store tab is added only when store info exists, and the
     * tab strip's layout weight is 2 with two tabs and 0.5 with one.
     */
    private void initViewPager(GoodDetailBean goodDetailBean) {
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPageAdapter.addFragment(new NannyServiceFragment(goodDetailBean.getGoods().getGoods_content()), mTitles[0]);
        if (goodDetailBean.getStore_info() != null) {
            mPageAdapter.addFragment(new StoreInfoFragment(goodDetailBean.getStore_info()), mTitles[1]);
            mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 2));
        } else {
            mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
        }
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs
        // never recreates a page.
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initRecyclerView(List<StoreRecommend> mList) {
        // Vertical scrolling is disabled because the list sits inside mScrollView. The outer view
        // does the scrolling, and the list lays out all its rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new CommonBaseAdapter<StoreRecommend>(this, mList, true) {
            @Override
            protected void convert(ViewHolder holder, StoreRecommend data) {
                holder.setImageWithGlide(getBaseContext(), R.id.item_nanny_list_image, data.getOriginal_img());
                holder.setText(R.id.item_nanny_list_title, data.getGoods_name());
                // Item content is HTML, so it is reduced to plain text before display.
                holder.setText(R.id.item_nanny_list_content, Html.fromHtml(data.getGoods_content()).toString());
                holder.setText(R.id.item_nanny_list_price, "￥" + data.getShop_price() + "元");
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_nanny_list;
            }
        };
        mAdapter.setOnItemClickListener(new com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener<StoreRecommend>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, StoreRecommend data, int position) {
                // Opens another instance of this activity for the recommended item, stacked on top
                // of the current one.
                startActivity(new Intent(NannyDetailActivity.this, NannyDetailActivity.class)
                        .putExtra("id", data.getGoods_id()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Uses the id read in loadLayout. The presenter reports back through showProgress and
        // hideProgress, then addNannyDetailData or showLoadFail.
        mPresenter.loadNannyDetailData(this, mNannyId);
    }

    @Override
    public void addNannyDetailData(GoodDetailBean goodDetailBean) {
        // After the first successful load the swipe gesture is turned off, so the screen is not
        // refreshed again by pulling.
        mRefresh.setEnabled(false);
        mSpecMap = goodDetailBean.getFilter_spec();
        initBanner(goodDetailBean.getGoods_images_list());
        // The statistics map must contain "rate2": unboxing a missing value to int throws
        // NullPointerException.
        initRatingBar(goodDetailBean.getCommentStatistics().get("rate2"));
        initViewPager(goodDetailBean);
        // A null or empty recommendation list hides the whole section, and the RecyclerView is
        // then never given an adapter.
        if (goodDetailBean.getStore_recommend() == null || goodDetailBean.getStore_recommend().size() == 0) {
            mLlRecommend.setVisibility(View.GONE);
        } else {
            initRecyclerView(goodDetailBean.getStore_recommend());
        }
        // String.valueOf turns a missing "c0" entry into the text "null" rather than failing.
        mTvCommentNum.setText(String.valueOf(goodDetailBean.getCommentStatistics().get("c0")) + "条评论");
        mTvPrice.setText("￥" + goodDetailBean.getGoods().getShop_price());
        // Revealed only after every section has been filled.
        mScrollView.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgress() {
        // Loading progress is shown by the swipe layout's own spinner.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        // Paired with onPause. Auto-scroll runs only while the activity is in the foreground and
        // restarts with the same period.
        super.onResume();
        //开始轮播
        if (!mBanner.isTurning()) {
            mBanner.startTurning(mTurnCycle);
        }
    }

    @Override
    public void onPause() {
        // Stops auto-scroll whenever the activity leaves the foreground.
        super.onPause();
        //结束轮播
        mBanner.stopTurning();
    }
}
